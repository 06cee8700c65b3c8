/*
 * Plain setters and getters with no checks; every field starts null.
 */
package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds one examination centre: name, address, e-mail and its phone numbers.
 */
public class IspitniCentriDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String address;
	private String mail;
	/**
	 * Stored and returned by reference, not copied, so changes to the array after setTel or
	 * through getTel show in this object.
	 */
	private String[] tel;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String[] getTel() {
		return tel;
	}
	public void setTel(String[] tel) {
		this.tel = tel;
	}

}

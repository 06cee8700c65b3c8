package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds the contact details of one AMD office, the flags of the services it offers and its
 * coordinates as strings.
 */
public class ClassAmdKontakt implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String adress;
	private String tel1;
	private String tel2;
	private String fax;
	private String email;
	/**
	 * One entry per service column of the amd table, "1" where the office offers that service.
	 */
	private String[] uslugi;
	/**
	 * Coordinates as text; callers parse them before use.
	 */
	private String lat;
	private String lng;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}
	public String getTel1() {
		return tel1;
	}
	public void setTel1(String tel1) {
		this.tel1 = tel1;
	}
	public String getTel2() {
		return tel2;
	}
	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	/**
	 * Returns the array itself, so changing an entry changes this object.
	 */
	public String[] getUslugi() {
		return uslugi;
	}
	/**
	 * Keeps the given array without copying; later writes by the caller show here.
	 */
	public void setUslugi(String[] uslugi) {
		this.uslugi = uslugi;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}

}

/*
 * A passive record of thirteen strings: each setter stores its argument as given and each getter
 * returns it unchanged, and with only the default constructor a new object starts with every field
 * null.
 */
package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds one branch office of the insurance broker as read from the database. Every value is a
 * plain string and may be null.
 */
public class BrokerEkspozituraDataSet implements Serializable {

	/**
	 * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
	 * compatible field changes keep earlier serialized objects readable.
	 */
	private static final long serialVersionUID = 1L;

	private String naziv;
	private String adresa;
	/**
	 * The three phone numbers are separate fields, not an array.
	 */
	private String tel1;
	private String tel2;
	private String tel3;
	private String faks;
	private String web;
	private String email;
	private String embs;
	private String edbs;
	private String smetka;
	private String sifra;
	private String grad;

	public String getNaziv() {
		return naziv;
	}
	public void setNaziv(String naziv) {
		this.naziv = naziv;
	}
	public String getAdresa() {
		return adresa;
	}
	public void setAdresa(String adresa) {
		this.adresa = adresa;
	}
	public String getTel1() {
		return tel1;
	}
	public void setTel1(String tel1) {
		this.tel1 = tel1;
	}
	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}
	public void setTel3(String tel3) {
		this.tel3 = tel3;
	}
	public String getFaks() {
		return faks;
	}
	public void setFaks(String faks) {
		this.faks = faks;
	}
	public void setWeb(String web) {
		this.web = web;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setEmbs(String embs) {
		this.embs = embs;
	}
	public void setEdbs(String edbs) {
		this.edbs = edbs;
	}
	public void setSmetka(String smetka) {
		this.smetka = smetka;
	}
	public void setSifra(String sifra) {
		this.sifra = sifra;
	}
	public void setGrad(String grad) {
		this.grad = grad;
	}

}

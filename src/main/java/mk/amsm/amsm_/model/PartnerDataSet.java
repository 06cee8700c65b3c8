/*
 * A passive record of eleven strings with plain accessors; values are stored as given and unset
 * ones stay null.
 */
package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds one partner of a point of interest. The coordinates are kept as strings; callers parse
 * them before using them as numbers.
 */
public class PartnerDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * idp is kept apart from the id in Poi, so a partner and its category hold separate ids.
	 */
	private String idp;
	private String namep;
	private String ponuda;
	private String web;
	private String logo;
	private String description;
	/**
	 * lat and lng are set independently, so an object can hold one coordinate without the other.
	 * Any text is accepted, and a bad number fails only where a caller parses it.
	 */
	private String lat;
	private String lng;
	private String phone;
	private String email;
	private String address;

	public void setIdp(String idp) {
		this.idp = idp;
	}
	public String getNamep() {
		return namep;
	}
	public void setNamep(String namep) {
		this.namep = namep;
	}
	public String getPonuda() {
		return ponuda;
	}
	public void setPonuda(String ponuda) {
		this.ponuda = ponuda;
	}
	public String getWeb() {
		return web;
	}
	public void setWeb(String web) {
		this.web = web;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public void setDescription(String description) {
		this.description = description;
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
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}

}

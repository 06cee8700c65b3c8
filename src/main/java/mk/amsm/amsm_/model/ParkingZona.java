/*
 * Serializable holder for a zone name, pin latitude and longitude, price, max time and
 * description. Every value, including the coordinates, is a String, so callers must parse pinLat
 * and pinLon before using them as numbers.
 */
package mk.amsm.amsm_.model;

public class ParkingZona implements java.io.Serializable {

	private String zona;
	private String pinLat;
	private String pinLon;
	private String cena;
	private String maxTime;
	private String opis;
	public String getZona() {
		return zona;
	}
	public void setZona(String zona) {
		this.zona = zona;
	}
	public String getPinLat() {
		return pinLat;
	}
	public void setPinLat(String pinLat) {
		this.pinLat = pinLat;
	}
	public String getPinLon() {
		return pinLon;
	}
	public void setPinLon(String pinLon) {
		this.pinLon = pinLon;
	}
	public String getCena() {
		return cena;
	}
	public void setCena(String cena) {
		this.cena = cena;
	}
	public String getMaxTime() {
		return maxTime;
	}
	public void setMaxTime(String maxTime) {
		this.maxTime = maxTime;
	}
	public String getOpis() {
		return opis;
	}
	public void setOpis(String opis) {
		this.opis = opis;
	}
	
	
	
}

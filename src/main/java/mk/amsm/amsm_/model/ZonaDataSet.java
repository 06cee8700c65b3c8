/*
 * Serializable zone record with a name, a color string, a list of GeoPoints and an int master
 * value. equals and hashCode use only the name, so two zones with equal names count as one in sets
 * and maps, whatever their points or color.
 */
package mk.amsm.amsm_.model;

import com.google.android.maps.GeoPoint;

import java.util.List;

public class ZonaDataSet implements java.io.Serializable {
	
	private String ime;
	private String color;
	private List<GeoPoint> geoPoint;
	private int master;
	
	public void setMaster(int master){
		this.master = master;
	}
	public int getMaster(){
		return master;
	}
	public void setColor(String color){
		this.color = color;
	}
	public String getColor(){
		return color;
	}
	public void setIme(String ime){
		this.ime = ime;    
	}
	public String getIme(){
		return ime;
	}
	public void setGeoPoint(List<GeoPoint> geoPoint){
		this.geoPoint = geoPoint;
	}
	public List<GeoPoint> getGeoPoint(){
		return geoPoint;
	}

	@Override
	public boolean equals(Object o) {

		// Zones are equal when they are the same or have the same name; hashCode follows the name.
		if (o == this || o instanceof ZonaDataSet && getIme() != null && getIme().equals(((ZonaDataSet) o).getIme())) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A null name hashes to 0, and such a zone equals only itself, so equals and hashCode stay
		// consistent.
		return getIme() == null ? 0 : getIme().hashCode();
	}

}

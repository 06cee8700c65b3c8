/*
 * Serializable bean with four String fields, lupdate, location, chksum and uupdated, each with a
 * plain getter and setter. Values are stored exactly as given with no parsing, so any numeric or
 * time content stays text.
 */
package mk.amsm.amsm_.model;

public class LastUpdateDataSet implements java.io.Serializable {

	private String lupdate;
	private String location;
	private String chksum;
	private String uupdated;

	public String getLupdate() {
		return lupdate;
	}

	public void setLupdate(String lupdate) {
		this.lupdate = lupdate;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getChksum() {
		return chksum;
	}

	public void setChksum(String chksum) {
		this.chksum = chksum;
	}

	public String getUupdated() {
		return uupdated;
	}

	public void setUupdated(String uupdated) {
		this.uupdated = uupdated;
	}

}

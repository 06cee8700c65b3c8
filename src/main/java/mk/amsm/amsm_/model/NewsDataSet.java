/*
 * Serializable holder for an id, short and long info strings, and two datum strings, all kept as
 * text with plain getters and setters and no validation, so unset fields stay null.
 */
package mk.amsm.amsm_.model;

public class NewsDataSet implements java.io.Serializable {

	private String id;
	private String sinfo;
	private String linfo;
	private String datum;
	private String datum1;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSinfo() {
		return sinfo;
	}
	public void setSinfo(String sinfo) {
		this.sinfo = sinfo;
	}
	public String getLinfo() {
		return linfo;
	}
	public void setLinfo(String linfo) {
		this.linfo = linfo;
	}
	public String getDatum() {
		return datum;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}
	public String getDatum1() {
		return datum1;
	}
	public void setDatum1(String datum1) {
		this.datum1 = datum1;
	}
	
}

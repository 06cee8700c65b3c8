package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds one travel agency offer: short and long text, picture address, date and type.
 */
public class TuristickaAgencijaDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All values are strings, id and datum included, and stay null until their setter runs.
	 */
	private String id;
	private String image;
	private String sinfo;
	private String linfo;
	private String datum;
	private String tip;

	public void setId(String id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setSinfo(String sinfo) {
		this.sinfo = sinfo;
	}
	public void setLinfo(String linfo) {
		this.linfo = linfo;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}

}

/*
 * A passive record of six strings, each set by its own setter with no checks; unset fields stay
 * null.
 */
package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds one road news item. The date is kept as the unparsed string from the feed.
 */
public class ItemPatniNovostiDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String link;
	private String description;
	private String datum;
	/**
	 * naslov and detail are separate from title and description; setting one of a pair leaves the
	 * other unchanged.
	 */
	private String naslov;
	private String detail;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDatum() {
		return datum;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}
	public void setNaslov(String naslov) {
		this.naslov = naslov;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}

}

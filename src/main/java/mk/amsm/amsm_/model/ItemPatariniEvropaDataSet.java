/*
 * A passive record of five strings filled one setter at a time; fields never set stay null.
 */
package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds one toll entry for a European country, read from one item of the toll feed.
 */
public class ItemPatariniEvropaDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String header;
	private String opis;
	private String oddalecenost;
	/**
	 * cena and oddalecenost stay text, so any unit or formatting in the feed is kept and nothing
	 * here converts or checks them.
	 */
	private String cena;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public String getOpis() {
		return opis;
	}
	public void setOpis(String opis) {
		this.opis = opis;
	}
	public String getOddalecenost() {
		return oddalecenost;
	}
	public void setOddalecenost(String oddalecenost) {
		this.oddalecenost = oddalecenost;
	}
	public String getCena() {
		return cena;
	}
	public void setCena(String cena) {
		this.cena = cena;
	}

}

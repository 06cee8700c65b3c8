package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds one fuel price entry. The price and date are kept as strings, exactly as in the feed.
 */
public class GorivoDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Every field starts null until its setter runs.
	 */
	private String id;
	private String tip;
	private String cena;
	private String valuta;
	private String datum;

	public void setId(String id) {
		this.id = id;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getCena() {
		return cena;
	}
	public void setCena(String cena) {
		this.cena = cena;
	}
	public void setValuta(String valuta) {
		this.valuta = valuta;
	}
	/**
	 * Kept as text, so compare or sort dates only after converting them.
	 */
	public String getDatum() {
		return datum;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}

}

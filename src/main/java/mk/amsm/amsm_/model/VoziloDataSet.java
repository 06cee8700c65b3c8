/*
 * Holds three strings, registracija, marka_voziolo and tip_vozilo, with plain getters and setters;
 * it is not Serializable.
 */
package mk.amsm.amsm_.model;

public class VoziloDataSet {

	private String registracija;
	private String marka_voziolo;
	private String tip_vozilo;


	public String getRegistracija() {
		return registracija;
	}
	public void setRegistracija(String registracija) {
		this.registracija = registracija;
	}
	public String getMarka_voziolo() {
		return marka_voziolo;
	}
	public void setMarka_voziolo(String marka_voziolo) {
		this.marka_voziolo = marka_voziolo;
	}
	public String getTip_vozilo() {
		return tip_vozilo;
	}
	public void setTip_vozilo(String tip_vozilo) {
		this.tip_vozilo = tip_vozilo;
	}

	@Override
	public String toString() {
		// Fields are joined with colons, so A, B and C give "A:B:C", and a null field prints as
		// "null".
		return registracija + ":" + marka_voziolo + ":" + tip_vozilo;
	}
}

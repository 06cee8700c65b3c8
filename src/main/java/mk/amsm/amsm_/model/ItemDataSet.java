/*
 * Serializable record of four strings plus an optional Bitmap. The four-argument constructor takes
 * izdanie, broj, doc, slika in that order, which is not the field order, so callers must follow
 * the parameter list.
 */
package mk.amsm.amsm_.model;

import android.graphics.Bitmap;

public class ItemDataSet implements java.io.Serializable {
	
	private String slika;
	private String doc;
	private String izdanie;
	private String broj;
	/**
	 * transient keeps the Bitmap out of Java serialization, so a deserialized copy has slikaBmp
	 * null and the caller must set it again.
	 */
	private transient Bitmap slikaBmp;
	
	
	public ItemDataSet() {
		
	}
	
	public ItemDataSet(String izdanie, String broj, String doc, String slika) {
		this.slika = slika;
		this.doc = doc;
		this.izdanie = izdanie;
		this.broj = broj;
	}

	public String getSlika() {
		return slika;
	}
	public void setSlika(String slika) {
		this.slika = slika;
	}
	public String getDoc() {
		return doc;
	}
	public void setDoc(String doc) {
		this.doc = doc;
	}
	public String getIzdanie() {
		return izdanie;
	}
	public void setIzdanie(String izdanie) {
		this.izdanie = izdanie;
	}
	public String getBroj() {
		return broj;
	}
	public void setBroj(String broj) {
		this.broj = broj;
	}

	public Bitmap getSlikaBmp() {
		return slikaBmp;
	}

	public void setSlikaBmp(Bitmap slikaBmp) {
		this.slikaBmp = slikaBmp;
	}
}

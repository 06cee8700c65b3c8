/*
 * One list row's label plus drawable and background ids. The label is stored as Object, and each
 * constructor sets exactly one of isString, isSpanned and isInt to record whether it holds a
 * String, a Spanned or an int resource id, so callers can check before casting.
 */
package mk.amsm.amsm_.model;

import android.text.Spanned;

public class Kontakt {

	private Object name;
	public boolean isString, isInt, isSpanned;
	public Object getName() {
		return name;
	}
	/**
	 * setName leaves the three flags as the constructor set them; they are not recomputed from the
	 * new value.
	 */
	public void setName(Object name) {
		this.name = name;
	}

	private int drawableId;
	private int backgroundId;


	public Kontakt(String name, int drawableId, int backgroundId) {
		this.name = name;
		this.drawableId = drawableId;
		this.backgroundId = backgroundId;
		isString = true;
		isSpanned = false;
		isInt = false;
	}
	public Kontakt(Spanned name, int drawableId, int backgroundId) {
		this.name = name;
		this.drawableId = drawableId;
		this.backgroundId = backgroundId;
		isString = false;
		isInt = false;
		isSpanned = true;
	}
	public Kontakt(int resId, int drawableId, int backgroundId) {
		this.name =  resId;
		this.drawableId = drawableId;
		this.backgroundId = backgroundId;
		isString = false;
		isInt = true;
		isSpanned = false;
	}


	public int getDrawableId() {
		return drawableId;
	}
	public void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}
	public int getBackgroundId() {
		return backgroundId;
	}
	public void setBackgroundId(int backgroundId) {
		this.backgroundId = backgroundId;
	}
	@Override
	public String toString() {
		// For the int constructor this gives the id's digits, not the resource text; a null name
		// throws NullPointerException.
		return name.toString();
	}

}

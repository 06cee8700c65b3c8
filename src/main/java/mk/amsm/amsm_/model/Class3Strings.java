package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds three loosely named string values. What each position means is up to the caller.
 */
public class Class3Strings implements Serializable {

	private static final long serialVersionUID = 1L;

	private String firstStr;
	private String secondStr;
	private String thirdStr;

	/**
	 * All three values start as null.
	 */
	public Class3Strings() {
	}

	/**
	 * Copies the three values of other, so later changes to one object do not show in the other.
	 */
	public Class3Strings(Class3Strings other) {
		// Strings are immutable, so copying the references gives an independent copy; other must
		// not be null.
		this.firstStr = other.firstStr;
		this.secondStr = other.secondStr;
		this.thirdStr = other.thirdStr;
	}

	public String getFirstStr() {
		return firstStr;
	}
	public void setFirstStr(String firstStr) {
		this.firstStr = firstStr;
	}
	public String getSecondStr() {
		return secondStr;
	}
	public void setSecondStr(String secondStr) {
		this.secondStr = secondStr;
	}
	public String getThirdStr() {
		return thirdStr;
	}
	public void setThirdStr(String thirdStr) {
		this.thirdStr = thirdStr;
	}

}

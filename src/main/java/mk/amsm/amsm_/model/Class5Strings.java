/*
 * Holds one mainStr plus four item strings in plain mutable fields. With only the default
 * constructor, every field starts null until its setter runs.
 */
package mk.amsm.amsm_.model;

public class Class5Strings {
	
	private String mainStr;
	private String itm1;
	private String itm2;
	private String itm3;
	private String itm4;
	
	
	
	public String getMainStr() {
		return mainStr;
	}
	public void setMainStr(String mainStr) {
		this.mainStr = mainStr;
	}
	public String getItm1() {
		return itm1;
	}
	public void setItm1(String itm1) {
		this.itm1 = itm1;
	}
	public String getItm2() {
		return itm2;
	}
	public void setItm2(String itm2) {
		this.itm2 = itm2;
	}
	public String getItm3() {
		return itm3;
	}
	public void setItm3(String itm3) {
		this.itm3 = itm3;
	}
	public String getItm4() {
		return itm4;
	}
	public void setItm4(String itm4) {
		this.itm4 = itm4;
	}
	
	
}

/*
 * A mutable holder for four independent strings with plain getters and setters and no validation,
 * so unset fields read as null. Unlike several other model classes here, it is not Serializable.
 */
package mk.amsm.amsm_.model;

public class Class4Strings {

	private String first_itm;
	private String second_itm;
	private String third_itm;
	private String fourth_itm;
	public String getFirst_itm() {
		return first_itm;
	}
	public void setFirst_itm(String first_itm) {
		this.first_itm = first_itm;
	}
	public String getSecond_itm() {
		return second_itm;
	}
	public void setSecond_itm(String second_itm) {
		this.second_itm = second_itm;
	}
	public String getThird_itm() {
		return third_itm;
	}
	public void setThird_itm(String third_itm) {
		this.third_itm = third_itm;
	}
	public String getFourth_itm() {
		return fourth_itm;
	}
	public void setFourth_itm(String fourth_itm) {
		this.fourth_itm = fourth_itm;
	}
	
	
	
}

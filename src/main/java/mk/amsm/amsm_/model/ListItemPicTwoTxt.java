/*
 * Bundles three texts with two ints, img and backgroungId, as the data for one list row. The
 * constructor sets all five at once, and the setters allow changes afterward.
 */
package mk.amsm.amsm_.model;

/**
 * 
 * for easy data insert for the list items
 *
 */
public class ListItemPicTwoTxt {
	
	private String mainTxt;
	private String secondTxt;
	private String infoTxt;
	private int img;
	private int backgroungId;
	
	
	/**
	 * Arguments go main, second and info text, then img, then backgroungId; the two ints and the
	 * three strings share types, so a swapped argument still compiles.
	 */
	public ListItemPicTwoTxt(String mainTxt, String secondTxt, String infoTxt,
			int img, int backgroungId) {
		this.mainTxt = mainTxt;
		this.secondTxt = secondTxt;
		this.infoTxt = infoTxt;
		this.img = img;
		this.backgroungId = backgroungId;
	}
	public String getMainTxt() {
		return mainTxt;
	}
	public void setMainTxt(String mainTxt) {
		this.mainTxt = mainTxt;
	}
	public String getSecondTxt() {
		return secondTxt;
	}
	public void setSecondTxt(String secondTxt) {
		this.secondTxt = secondTxt;
	}
	public String getInfoTxt() {
		return infoTxt;
	}
	public void setInfoTxt(String infoTxt) {
		this.infoTxt = infoTxt;
	}
	public int getImg() {
		return img;
	}
	public void setImg(int img) {
		this.img = img;
	}
	public int getBackgroungId() {
		return backgroungId;
	}
	public void setBackgroungId(int backgroungId) {
		this.backgroungId = backgroungId;
	}

}

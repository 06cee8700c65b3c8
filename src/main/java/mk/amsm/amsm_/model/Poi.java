package mk.amsm.amsm_.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one point-of-interest category with its image, colour and the partners listed under it.
 */
public class Poi implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String image;
	/**
	 * Kept as text as given; parse it before use as a colour.
	 */
	private String color;
	private List<PartnerDataSet> partners;

	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setColor(String color) {
		this.color = color;
	}
	/**
	 * Returns the list that was set, not a copy; null when the category had no submenu.
	 */
	public List<PartnerDataSet> getPartners() {
		return partners;
	}
	/**
	 * Stores the list itself; later changes to it show through getPartners.
	 */
	public void setPartners(List<PartnerDataSet> partners) {
		this.partners = partners;
	}

}

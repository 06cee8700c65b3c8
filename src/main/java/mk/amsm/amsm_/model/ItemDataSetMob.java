package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds one item of a mobile RSS channel. image is the address of the item's picture, not a
 * decoded bitmap.
 */
public class ItemDataSetMob implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String link;
	private String image;
	private String description;
	private String category;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	/**
	 * The address is loaded into a view separately; this object never holds the picture itself.
	 */
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Stays null until set.
	 */
	public void setCategory(String category) {
		this.category = category;
	}

}

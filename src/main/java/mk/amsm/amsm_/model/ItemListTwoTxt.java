package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * One row of a two-line list: a title, a description under it and the background resource id of
 * the row. Zero means no background.
 */
public class ItemListTwoTxt implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private String description;
	private int backgroundId;

	/**
	 * backgroundId is a drawable resource id; pass 0 for a row without background. None of the
	 * values can change later.
	 */
	public ItemListTwoTxt(String title, String description, int backgroundId) {
		this.title = title;
		this.description = description;
		this.backgroundId = backgroundId;
	}

	public String getTitle() {
		return title;
	}
	public String getDescription() {
		return description;
	}
	public int getBackgroundId() {
		return backgroundId;
	}

}

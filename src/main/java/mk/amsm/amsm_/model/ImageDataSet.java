package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds the image block of an RSS channel: its title, the picture address and the link it points
 * to.
 */
public class ImageDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each value stays null until its setter runs.
	 */
	private String title;
	private String url;
	private String link;

	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setLink(String link) {
		this.link = link;
	}

}

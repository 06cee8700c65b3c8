package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * One camera at a toll or border crossing: its name, the address of its video stream and the
 * address of its preview image.
 */
public class ClassTollBorderCameras implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String url;
	private String img;

	/**
	 * Values are fixed here; the class has no setters, so an instance never changes.
	 */
	public ClassTollBorderCameras(String name, String url, String img) {
		this.name = name;
		this.url = url;
		this.img = img;
	}

	public String getName() {
		return name;
	}
	public String getUrl() {
		return url;
	}
	public String getImg() {
		return img;
	}

}

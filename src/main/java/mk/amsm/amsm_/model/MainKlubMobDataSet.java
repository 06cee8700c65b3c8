package mk.amsm.amsm_.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a parsed mobile RSS channel: the channel image and its items in feed order.
 */
public class MainKlubMobDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private ImageDataSet slika;
	private List<ItemDataSetMob> item;

	public void setSlika(ImageDataSet slika) {
		this.slika = slika;
	}
	/**
	 * Null until the channel end tag has been parsed.
	 */
	public List<ItemDataSetMob> getItem() {
		return item;
	}
	/**
	 * Keeps the given list without copying, so later additions by the caller show through getItem.
	 */
	public void setItem(List<ItemDataSetMob> item) {
		this.item = item;
	}

}

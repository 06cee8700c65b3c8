package mk.amsm.amsm_.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the Klub Mobility feed: its title and one ItemDataSet per magazine issue.
 */
public class KlubMobilityDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private String title;
	private List<ItemDataSet> items;

	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * Returns the stored list itself; null until setItems runs.
	 */
	public List<ItemDataSet> getItems() {
		return items;
	}
	public void setItems(List<ItemDataSet> items) {
		this.items = items;
	}

}

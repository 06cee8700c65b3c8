package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds an id and a name as plain strings. Several screens use the pair loosely, e.g. a menu title
 * in id and its text in name.
 */
public class Class2Strings implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;

	/**
	 * Leaves both values null until the setters run.
	 */
	public Class2Strings() {
	}

	/**
	 * Stores both values as given; null is accepted.
	 */
	public Class2Strings(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

}

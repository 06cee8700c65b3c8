// Stand-in for the Google Maps v1 library (not available here): only the members the app calls.
package com.google.android.maps;

import java.io.Serializable;

/**
 * A point on the map in microdegrees, e.g. 41.99 degrees is 41990000.
 */
public class GeoPoint implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int latitudeE6;
	private final int longitudeE6;

	/**
	 * No equals here, so points with the same coordinates are unequal, unlike the Maps library's
	 * GeoPoint.
	 */
	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}

}

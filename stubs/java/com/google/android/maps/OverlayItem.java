// Stand-in for the Google Maps v1 library (not available here): only the members the app calls.
package com.google.android.maps;

/**
 * One marked point of an ItemizedOverlay; its title and snippet are kept but not shown.
 */
public class OverlayItem {

	private final GeoPoint point;
	private final String title;
	private final String snippet;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public GeoPoint getPoint() {
		return point;
	}

}

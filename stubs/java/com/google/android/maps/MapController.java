// Stand-in for the Google Maps v1 library (not available here): only the members the app calls.
package com.google.android.maps;

/**
 * Moves the map of one MapView: sets its centre and zoom level and redraws it.
 */
public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	/** Centres the map on the point at once (no animation here). */
	public void animateTo(GeoPoint point) {
		mapView.centar = point;
		mapView.invalidate();
	}

	/** Sets the zoom level, kept within 1 to 21, and returns the level set. */
	public int setZoom(int zoomLevel) {
		mapView.zoom = Math.max(1, Math.min(21, zoomLevel));
		mapView.invalidate();
		return mapView.zoom;
	}

}

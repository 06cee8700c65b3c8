// Stand-in for the Google Maps v1 library (not available here): only the members the app calls.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Something drawn over the map. MapView draws each overlay twice, first the shadow pass.
 */
public abstract class Overlay {

	/** Draws nothing; overlays override it. */
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** Calls the three-argument draw and asks for no further frame. */
	public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		draw(canvas, mapView, shadow);
		return false;
	}

	/** A tap on the map at this point; false leaves it to the overlays below. */
	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}

	/** Sets the marker's bounds so its bottom centre is the point it marks. */
	protected static Drawable boundCenterBottom(Drawable balloon) {
		int w = balloon.getIntrinsicWidth();
		int h = balloon.getIntrinsicHeight();
		balloon.setBounds(-w / 2, -h, w - w / 2, 0);
		return balloon;
	}

}

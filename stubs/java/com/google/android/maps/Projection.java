// Stand-in for the Google Maps v1 library (not available here): only the members the app calls.
package com.google.android.maps;

import android.graphics.Point;

/**
 * Turns map points into pixels of the view: a Mercator world of 256 * 2^zoom pixels, with the
 * map's centre in the middle of the view.
 */
public class Projection {

	private final GeoPoint centar;
	private final int zoom;
	private final int sirina;
	private final int visina;

	Projection(GeoPoint centar, int zoom, int sirina, int visina) {
		this.centar = centar;
		this.zoom = zoom;
		this.sirina = sirina;
		this.visina = visina;
	}

	/** Writes the pixel of the point into out (a new Point when out is null) and returns it. */
	public Point toPixels(GeoPoint in, Point out) {
		if (out == null) {
			out = new Point();
		}
		double golemina = 256 * Math.pow(2, zoom);
		out.x = (int) Math.round((x(in) - x(centar)) * golemina + sirina / 2.0);
		out.y = (int) Math.round((y(in) - y(centar)) * golemina + visina / 2.0);
		return out;
	}

	/** Longitude as a share of the world's width, 0 to 1. */
	private static double x(GeoPoint gp) {
		return (gp.getLongitudeE6() / 1e6 + 180) / 360;
	}

	/** Latitude as a share of the world's height, 0 at the top. */
	private static double y(GeoPoint gp) {
		double lat = Math.toRadians(gp.getLatitudeE6() / 1e6);
		return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
	}

}

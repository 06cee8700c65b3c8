// Stand-in for the Google Maps v1 library (not available here): only the members the app calls.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The map, usable from a layout. No tiles are served here: it paints a plain ground (light for the
 * street map, dark green for satellite), then draws its overlays in order, each first in the
 * shadow pass and then in the normal one.
 */
public class MapView extends View {

	GeoPoint centar = new GeoPoint(0, 0);
	int zoom = 1;
	private boolean satelit;
	private boolean ulici;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** The projection of the current centre and zoom onto this view's size. */
	public Projection getProjection() {
		return new Projection(centar, zoom, getWidth(), getHeight());
	}

	public GeoPoint getMapCenter() {
		return centar;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public void setSatellite(boolean on) {
		satelit = on;
		invalidate();
	}

	public boolean isSatellite() {
		return satelit;
	}

	public void setStreetView(boolean on) {
		ulici = on;
		invalidate();
	}

	public boolean isStreetView() {
		return ulici;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(satelit ? Color.rgb(40, 80, 40) : Color.rgb(238, 234, 220));
		long when = getDrawingTime();
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this, true, when);
			overlay.draw(canvas, this, false, when);
		}
	}

}

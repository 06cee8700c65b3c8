// Stand-in for the Google Maps v1 library (not available here): only the members the app calls.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's own position on the map, from the LocationManager's enabled providers, drawn as a
 * blue dot. Runnables given to runOnFirstFix run once the first position is known.
 */
public class MyLocationOverlay extends Overlay implements LocationListener {

	private final LocationManager locationManager;
	private final MapView mapView;
	private final List<Runnable> naPrvaLokacija = new ArrayList<Runnable>();
	private Location lokacija;

	public MyLocationOverlay(Context context, MapView mapView) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.mapView = mapView;
	}

	/** Listens to every enabled provider; false when none is enabled. */
	public boolean enableMyLocation() {
		List<String> provajderi = locationManager.getProviders(true);
		for (String provajder : provajderi) {
			locationManager.requestLocationUpdates(provajder, 0, 0, this);
		}
		return !provajderi.isEmpty();
	}

	public void disableMyLocation() {
		locationManager.removeUpdates(this);
	}

	/** Runs the runnable now when a position is known, or else at the first one. */
	public boolean runOnFirstFix(Runnable runnable) {
		if (lokacija != null) {
			runnable.run();
			return true;
		}
		naPrvaLokacija.add(runnable);
		return false;
	}

	public GeoPoint getMyLocation() {
		return lokacija == null ? null
				: new GeoPoint((int) (lokacija.getLatitude() * 1E6), (int) (lokacija.getLongitude() * 1E6));
	}

	@Override
	public void onLocationChanged(Location location) {
		boolean prva = lokacija == null;
		lokacija = location;
		if (prva) {
			for (Runnable runnable : naPrvaLokacija) {
				runnable.run();
			}
			naPrvaLokacija.clear();
		}
		mapView.invalidate();
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || lokacija == null) {
			return;
		}
		Point pt = mapView.getProjection().toPixels(getMyLocation(), null);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLUE);
		// Unlike the Maps library, no accuracy circle or bearing is drawn, only a fixed 8-pixel
		// dot.
		canvas.drawCircle(pt.x, pt.y, 8, paint);
	}

}

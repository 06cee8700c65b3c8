// Stand-in for the Google Maps v1 library (not available here): only the members the app calls.
package com.google.android.maps;

import android.app.Activity;

/**
 * The screen that holds a MapView: a plain Activity that says whether it shows a route.
 */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();

}

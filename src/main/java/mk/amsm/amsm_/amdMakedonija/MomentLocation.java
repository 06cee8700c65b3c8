/*
 * Shows one society's location on a Google Maps MapView with a "here" marker. The user can switch
 * between satellite and street view, or open driving directions. The coordinates are the two
 * strings in State's Amd_lokacjaList, latitude first and then longitude, which AmdKontakt sets
 * before starting this activity. A MyLocationOverlay tracks the device: it is enabled in onResume,
 * disabled in onPause, and added to the map after the first fix. The route button builds a
 * maps.google.com directions link from State's current location to the destination.
 */
package mk.amsm.amsm_.amdMakedonija;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.overlay.ItemizedOverlay;
import mk.amsm.amsm_.state.State;

public class MomentLocation extends MapActivity implements View.OnClickListener{

	MapView mapView;
	GeoPoint gp;
	ItemizedOverlay itemOverlay;
	List<String> pokaziLok;
	Handler threadHandler;
	private RelativeLayout rel_footer, linear, rel_hidden;
	Button btnMapa;
	Button btnSatelite;
	private ImageView  img_show_route;
	MyLocationOverlay mMyLocationOverlay;
	AlertDialog ald_arhiva;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.map);

		mapView = (MapView) findViewById(R.id.mapview);
		rel_footer = (RelativeLayout) findViewById(R.id.rel_footer);
		rel_footer.setVisibility(View.GONE);
		linear = (RelativeLayout) findViewById(R.id.linear_);
		// Of the layout's panels, only rel_hidden is shown on this screen.
		linear.setVisibility(View.GONE);
		rel_hidden = (RelativeLayout) findViewById(R.id.rel_hidden);
		rel_hidden.setVisibility(View.VISIBLE);

		pokaziLok = State.getState().getAmd_lokacjaList();
		btnMapa = (Button) findViewById(R.id.btn_mapa);
		btnSatelite = (Button) findViewById(R.id.btn_satelit);
		img_show_route=(ImageView)findViewById(R.id.img_show_route);
		img_show_route.setOnClickListener(this);
		btnSatelite.setOnClickListener(this);
		btnMapa.setOnClickListener(this);
		
		showLocation();

		// The overlay is created in onCreate, and onResume runs after onCreate, so
		// enableMyLocation always finds it set.
		mMyLocationOverlay = new MyLocationOverlay(MomentLocation.this, mapView);

		mMyLocationOverlay.runOnFirstFix(new Runnable() {
			public void run() {
				// The overlay joins the map only once a first location fix arrives, so until then
				// just the destination marker is drawn.
				mapView.getOverlays().add(mMyLocationOverlay);
			}
		});

		mapView.setClickable(true);
		mapView.setEnabled(true);
	}

	private void showLocation() {
		mapView.invalidate();

		pokaziLok = State.getState().getAmd_lokacjaList();

		// GeoPoint takes integer microdegrees, so "41.5" becomes 41500000, and the cast drops any
		// further fraction. A string that is not a number makes parseDouble throw
		// NumberFormatException.
		gp = new GeoPoint((int) (Double.parseDouble(pokaziLok.get(0)) * 1E6), (int) (Double.parseDouble(pokaziLok.get(1)) * 1E6));
		Drawable d_here = getResources().getDrawable(R.drawable.here);
		itemOverlay = new ItemizedOverlay(d_here);
		
		OverlayItem item = new OverlayItem(gp, "", "");
		itemOverlay.addOverlay(item);
		mapView.getOverlays().add(itemOverlay);
		mapView.getController().animateTo(gp);
		mapView.getController().setZoom(10);
		

	}

	

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMyLocationOverlay.disableMyLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMyLocationOverlay.enableMyLocation();
	}

	@Override
	public void onClick(View view) {
		 // The two layers are switched as a pair, so only one of satellite or street view is on at
		 // a time.
		 if (view.getId() == R.id.btn_satelit) {

			mapView.setSatellite(true);
			mapView.setStreetView(false);

		} else if (view.getId() == R.id.btn_mapa) {

			mapView.setSatellite(false);
			mapView.setStreetView(true);

		}
		 else if (view.getId() == R.id.img_show_route) {
			 try{
			 // Any exception in this block, such as one from a current location not yet known, is
			 // caught and only printed, so the tap then does nothing.
			 String latCurrentLocation = Double.toString(State.getState().getLocation().getLatitude());
			 String lonCurrentLocation=Double.toString(State.getState().getLocation().getLongitude());
			 String currentLocation=latCurrentLocation+","+lonCurrentLocation;
			 String latDestLocation = pokaziLok.get(0);
			 String lonDestLocation = pokaziLok.get(1);
			 String destLocation = latDestLocation+","+lonDestLocation;

			 // Both ends are sent as "lat,lon" pairs, with saddr for the current position and
			 // daddr for the society, and the link is opened with ACTION_VIEW by whatever app
			 // handles it.
			 startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?f=d&saddr="+ currentLocation +"&daddr=" +destLocation + "&ie=UTF8&om=0&output=kml")));
			 }
			 catch(Exception e)
			 {
				 // the current location has not been determined yet
				 System.out.println("Се уште нема пресметано моментална локација");
			 }
			 
	        	 
			
		 }
	}
}

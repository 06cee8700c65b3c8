/*
 * Robolectric tests that walk three screens in order: the society list Amd, the contact screen
 * AmdKontakt reached by tapping a society, and the map MomentLocation reached from the contact's
 * location row. The helpers kontakt and mapa chain App.open, App.tap and App.next, so each test
 * starts on the screen it checks. Rows are compared as App.rows text, one row per line with a
 * trailing space. Actions are checked through the intents that the screens start.
 */
package mk.amsm.amsm_.amdMakedonija;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.overlay.ItemizedOverlay;
import mk.amsm.amsm_.utils.InfoActivity;

@RunWith(RobolectricTestRunner.class)
public class AmdTest {

	/**
	 * Opens the list and taps the row that matches drustvo. The next started activity comes back
	 * typed as AmdKontakt.
	 */
	private static AmdKontakt kontakt(String drustvo) {
		Amd amd = (Amd) App.open("Авто-мото друштва");
		App.tap(amd, (ListView) amd.findViewById(R.id.amd_list), drustvo);
		return App.next(amd);
	}

	/**
	 * Needs a contact screen from kontakt. It taps the row with the location label and returns the
	 * map that this starts.
	 */
	private static MomentLocation mapa(AmdKontakt kontakt) {
		App.tap(kontakt, (ListView) kontakt.findViewById(R.id.amd_list), "Види локација");
		return App.next(kontakt);
	}

	@Test
	public void listShowsTheSocietiesAndInfoOpensTheirPage() {
		Amd amd = (Amd) App.open("Авто-мото друштва");
		assertEquals("АМД Скопје \nАМД Битола \nАМД Охрид \nАМД Куманово \nАМД Струмица \n",
				App.rows((ListView) amd.findViewById(R.id.amd_list)));

		amd.findViewById(R.id.info_btn).performClick();
		InfoActivity info = App.next(amd);
		assertEquals("Авто-мото друштва", App.text(info.findViewById(R.id.main_title)).trim());
		assertTrue(App.text(info.findViewById(R.id.info_tekst)).startsWith("Авто-мото друштвата"));
	}

	@Test
	public void aSingleSocietyIsListedOnce() {
		// The extra statement deletes every amd row with a rowid above 1, leaving only the first
		// society. One remaining row must give exactly one list entry.
		Amd amd = (Amd) App.open("Авто-мото друштва", "DELETE FROM amd WHERE rowid > 1");
		assertEquals("АМД Скопје \n", App.rows((ListView) amd.findViewById(R.id.amd_list)));
	}

	@Test
	public void contactsShowTheFlaggedServicesAndCallOrMail() {
		AmdKontakt kontakt = kontakt("АМД Битола");
		ListView lv = (ListView) kontakt.findViewById(R.id.amd_list);
		assertEquals("АМД Битола", App.text(kontakt.findViewById(R.id.main_title)).trim());
		// flags 1,0,1,1,0,1,1,0: services 2, 5 and 8 are left out
		assertEquals("::Контакт \nул. Првомајска бр. 12, 7000 Битола \n047/228-200 \n047/228-201 \n047/228-210 \n"
				+ "amd.bitola@amsm.mk \n::Услуги \nПомош на пат \nТехнички преглед \nРегистрација на возила \n"
				+ "Меѓународни документи \nОсигурување \n::Локација \nВиди локација \n", App.rows(lv));

		// A phone row starts ACTION_CALL with tel: followed by the row's exact text, slash
		// included.
		App.tap(kontakt, lv, "047/228-201");
		Intent call = shadowOf(kontakt).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:047/228-201", call.getDataString());

		App.tap(kontakt, lv, "047/228-210");
		assertNull("the fax row calls nothing", shadowOf(kontakt).getNextStartedActivity());

		App.tap(kontakt, lv, "amd.bitola@amsm.mk");
		// The mail row starts a chooser. The ACTION_SEND intent sits in the chooser's EXTRA_INTENT
		// extra, and the address is the first entry of EXTRA_EMAIL.
		Intent mail = shadowOf(kontakt).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("amd.bitola@amsm.mk", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void servicesAreExactlyTheFlaggedOnesUpToTheEighth() {
		// All eight service names must appear in order, directly between the services header row
		// and the location header row.
		String skopje = App.rows((ListView) kontakt("АМД Скопје").findViewById(R.id.amd_list));
		assertTrue(skopje, skopje.contains("::Услуги \nПомош на пат \nВлечна служба \nТехнички преглед \n"
				+ "Регистрација на возила \nАвто школа \nМеѓународни документи \nОсигурување \nПродажба на опрема \n::Локација"));
		// flags 1,0,0,1,0,0,0,1: none of services 5 to 7
		String kumanovo = App.rows((ListView) kontakt("АМД Куманово").findViewById(R.id.amd_list));
		assertTrue(kumanovo, kumanovo.contains("::Услуги \nПомош на пат \nРегистрација на возила \nПродажба на опрема \n::Локација"));
	}

	@Test
	public void mapCentresOnTheSocietyAndSwitchesViews() {
		MomentLocation mapa = mapa(kontakt("АМД Охрид"));
		MapView mapView = (MapView) mapa.findViewById(R.id.mapview);
		// Coordinates are in microdegrees, so 41117200 means a latitude of 41.1172. The marker,
		// which is the first item of the first overlay, must sit exactly at the map centre.
		assertEquals(41117200, mapView.getMapCenter().getLatitudeE6());
		assertEquals(20801600, mapView.getMapCenter().getLongitudeE6());
		OverlayItem marker = ((ItemizedOverlay) mapView.getOverlays().get(0)).getItem(0);
		assertEquals(mapView.getMapCenter(), marker.getPoint());

		// The satellite button turns satellite mode on. The map button turns it off again and
		// leaves street view on.
		mapa.findViewById(R.id.btn_satelit).performClick();
		assertTrue(mapView.isSatellite());
		mapa.findViewById(R.id.btn_mapa).performClick();
		assertFalse(mapView.isSatellite());
		assertTrue(mapView.isStreetView());
	}

	@Test
	public void routeGoesFromTheLastKnownPositionToTheSociety() {
		// Gives the shadow LocationManager a GPS last known location. The route URL uses it as
		// saddr, and the society's coordinates, written with five decimals, as daddr.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(41.99);
		here.setLongitude(21.43);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		MomentLocation mapa = mapa(kontakt("АМД Куманово"));
		mapa.findViewById(R.id.img_show_route).performClick();
		assertEquals("http://maps.google.com/maps?f=d&saddr=41.99,21.43&daddr=42.13220,21.71440&ie=UTF8&om=0&output=kml",
				shadowOf(mapa).getNextStartedActivity().getDataString());
	}

	@Test
	public void routeWithoutAPositionOpensNothing() {
		// No last known location is set in this test. So the route click starts nothing, and the
		// map screen does not finish.
		MomentLocation mapa = mapa(kontakt("АМД Куманово"));
		mapa.findViewById(R.id.img_show_route).performClick();
		assertNull(shadowOf(mapa).getNextStartedActivity());
		assertFalse(mapa.isFinishing());
	}
}

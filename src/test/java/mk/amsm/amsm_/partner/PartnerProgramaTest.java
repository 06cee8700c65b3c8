/*
 * Exercises the partner programme screens against feeds served by App.server(): the list of points
 * of interest, the partners at one point, a partner's detail rows with their call, mail, web and
 * map actions, the near-me list driven by a last known GPS location set on the shadow
 * LocationManager, and the behaviour when the feed cannot be fetched. Each test opens the screen
 * from the launcher through App.open and waits for the info button to become enabled, which these
 * tests take as the sign that the feed has loaded. Screens are chained by tapping a row and taking
 * the activity it started with App.next.
 */
package mk.amsm.amsm_.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.maps.MapView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.amdMakedonija.MomentLocation;
import mk.amsm.amsm_.show_your_card.Show_Your_Card_Web;
import mk.amsm.stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PartnerProgramaTest {

	/**
	 * Started afresh before each test and kept so the after-step, and a test that needs the feed
	 * to fail, can stop it.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = App.server();
	}

	@After
	public void stop() {
		// Stopping after every test keeps one test's server from answering the next test's
		// requests.
		server.stop();
	}

	/** The partner programme from the launcher, once its feed is loaded. */
	private static PartnerPrograma programa() throws Exception {
		final PartnerPrograma programa = (PartnerPrograma) App.open("Партнер програма");
		// The info button stays disabled while no feed is loaded
		// (feedDownShowsTheToastAndAnEmptyList checks this), so waiting on it keeps the row checks
		// from racing the download.
		App.waitUntil(() -> programa.findViewById(R.id.info_btn).isEnabled());
		return programa;
	}

	/** Waits until the row's picture has come from the stand-in server. */
	private static void waitForPicture(final ListView lv, final int row) throws Exception {
		// A fresh row view is asked from the adapter on every poll rather than taken from the
		// laid-out children, so the check also works for rows not on screen.
		App.waitUntil(() -> ((ImageView) lv.getAdapter().getView(row, null, lv).findViewById(R.id.icon)).getDrawable() != null);
	}

	/** The details of a partner, reached by tapping its point of interest and then the partner. */
	private static PartnerOpis opis(String poiName, String partner) throws Exception {
		PartnerPrograma programa = programa();
		App.tap(programa, (ListView) programa.findViewById(R.id.amd_list), poiName);
		// App.next takes the activity started by the tap just above, so the tap has to come first.
		PartnerAtPoi poi = App.next(programa);
		App.tap(poi, (ListView) poi.findViewById(R.id.amd_list), partner);
		return App.next(poi);
	}

	/**
	 * Sets the GPS last known location before the screen opens, taps the info button, checks that
	 * the near-me title is shown and returns that list's rows.
	 */
	private static String nearMe(double lat, double lng) throws Exception {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(lng);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		PartnerPrograma programa = programa();
		programa.findViewById(R.id.info_btn).performClick();
		PartnerAtPoi near = App.next(programa);
		assertEquals("Партнери-блиску до мене", App.text(near.findViewById(R.id.main_title)).trim());
		return App.rows((ListView) near.findViewById(R.id.amd_list));
	}

	@Test
	public void poisWithPicturesAndATapListsItsPartnersWithLogos() throws Exception {
		PartnerPrograma programa = programa();
		ListView lv = (ListView) programa.findViewById(R.id.amd_list);
		// Rows come back as each row's text followed by " \n", so three points of interest give
		// three such pieces.
		assertEquals("Хотели \nВозила и паркинг \nРесторани \n", App.rows(lv));
		// Row 1 is the vehicles-and-parking row; waiting on its picture checks that the icons
		// load.
		waitForPicture(lv, 1);

		App.tap(programa, lv, "Возила и паркинг");
		PartnerAtPoi poi = App.next(programa);
		assertEquals("Возила и паркинг", App.text(poi.findViewById(R.id.main_title)).trim());
		ListView partners = (ListView) poi.findViewById(R.id.amd_list);
		assertEquals("Вулканизер Центар \nАвто Сервис Карпош \nПаркинг Чаир \nПерална Бутел \n", App.rows(partners));
		// Row 3 is the last partner, so the logos must load down to the end of the list.
		waitForPicture(partners, 3);
	}

	@Test
	public void partnerDetailsCallSendOpenThePageAndTheMap() throws Exception {
		PartnerOpis opis = opis("Хотели", "Хотел Центар");
		assertEquals("Хотел Центар", App.text(opis.findViewById(R.id.main_title)).trim());
		ListView lv = (ListView) opis.findViewById(R.id.amd_list);
		// A partner with an offer has six rows: address, phone, e-mail, web page, offer text and
		// finally "локација".
		assertEquals("ул. Македонија бр. 5, Скопје \n023111222 \ninfo@hotel-centar.example \nhttp://www.hotel-centar.example/ \n"
				+ "10% попуст на ноќевање за членови \nлокација \n", App.rows(lv));

		App.tap(opis, lv, "023111222");
		// The phone row starts ACTION_CALL with a tel: URI at once, with no dialer step.
		Intent call = shadowOf(opis).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:023111222", call.getDataString());

		App.tap(opis, lv, "info@hotel-centar.example");
		// The started intent carries the ACTION_SEND one in EXTRA_INTENT, so it is unpacked before
		// its action and address are checked.
		Intent mail = shadowOf(opis).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("info@hotel-centar.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		App.tap(opis, lv, "http://www.hotel-centar.example/");
		// The web row opens the app's own WebView screen with the URL.
		Show_Your_Card_Web web = App.next(opis);
		assertEquals("http://www.hotel-centar.example/", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

		App.tap(opis, lv, "локација");
		MomentLocation map = App.next(opis);
		MapView mapView = (MapView) map.findViewById(R.id.mapview);
		// MapView centres are in microdegrees, so 41998100 is latitude 41.9981 and 21425400 is
		// longitude 21.4254.
		assertEquals(41998100, mapView.getMapCenter().getLatitudeE6());
		assertEquals(21425400, mapView.getMapCenter().getLongitudeE6());
	}

	@Test
	public void partnerWithoutAnOfferHasNoOfferRowAndTheLastRowStillOpensTheMap() throws Exception {
		PartnerOpis opis = opis("Возила и паркинг", "Вулканизер Центар");
		ListView lv = (ListView) opis.findViewById(R.id.amd_list);
		// Without an offer there are five rows, so the map row moves up one place and is found by
		// its text, not its position.
		assertEquals(5, lv.getAdapter().getCount());
		App.tap(opis, lv, "локација");
		MomentLocation map = App.next(opis);
		assertEquals(41993000, ((MapView) map.findViewById(R.id.mapview)).getMapCenter().getLatitudeE6());
	}

	@Test
	public void nearMeListsOnlyThePartnersWithinTwoKilometres() throws Exception {
		// Only the partners the screen counts as near this point are listed, in the order
		// asserted.
		assertEquals("Хотел Центар \nВулканизер Центар \nПаркинг Чаир \nРесторан Стара Чаршија \n", nearMe(41.9961, 21.4316));
	}

	@Test
	public void nearMeFarFromEveryPartnerListsNone() throws Exception {
		// A point far from every partner still opens the list; it just has no rows, so the joined
		// text is empty.
		assertEquals("", nearMe(41.0311, 21.3347));
	}

	@Test
	public void nearMeWithoutAKnownPositionOpensNothing() throws Exception {
		PartnerPrograma programa = programa();
		programa.findViewById(R.id.info_btn).performClick();
		// Running the main looper lets any work posted by the click finish before the test checks
		// that nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(programa).getNextStartedActivity());
	}

	@Test
	public void feedDownShowsTheToastAndAnEmptyList() throws Exception {
		// Stopping before the screen opens makes its feed request fail.
		server.stop();
		PartnerPrograma programa = (PartnerPrograma) App.open("Партнер програма");
		// The toast shows up only after the failed request, so the test waits for it.
		App.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Нема интернет конекција", ShadowToast.getTextOfLatestToast());
		// With no feed the list gets no adapter and the near-me button stays disabled, leaving
		// nothing to tap.
		assertNull(((ListView) programa.findViewById(R.id.amd_list)).getAdapter());
		assertFalse(programa.findViewById(R.id.info_btn).isEnabled());
	}
}

/*
 * Checks the fuel price screen: with the feed served it lists three prices with the date of their
 * last change, and its info button opens the map centred on a fixed point; with the server stopped
 * it shows an alert saying "No internet connection".
 */
package mk.amsm.amsm_.petrol_gorivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.amdMakedonija.MomentLocation;
import mk.amsm.stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GorivoTest {

	@Test
	public void fuelPricesWithDatesAndTheLocationOnTheMap() throws Exception {
		StandInServer server = App.server();
		// This class has no after-step, so finally stops the server even when an assertion fails.
		try {
			Gorivo gorivo = (Gorivo) App.open("Цени на горива");
			final ListView lv = (ListView) gorivo.findViewById(R.id.amd_list);
			// Rows are read only once the list has an adapter, since the screen sets one after
			// loading.
			App.waitUntil(() -> lv.getAdapter() != null);
			String rows = App.rows(lv);
			assertEquals(3, lv.getAdapter().getCount());
			// Only the first and last rows are compared; the rows are passed as the message so a
			// failure prints the whole list.
			assertTrue(rows, rows.startsWith("Еуросупер БС-95 Цена: 79,50 ден.\nПоследна промена: 09.12.2026 \n"));
			assertTrue(rows, rows.endsWith("Екстра лесно масло Цена: 66,00 ден.\nПоследна промена: 02.12.2026 \n"));

			gorivo.findViewById(R.id.info_btn).performClick();
			MomentLocation map = App.next(gorivo);
			GeoPoint center = ((MapView) map.findViewById(R.id.mapview)).getMapCenter();
			// Microdegrees: 42024084 is latitude 42.024084 and 21433666 is longitude 21.433666.
			assertEquals(42024084, center.getLatitudeE6());
			assertEquals(21433666, center.getLongitudeE6());
		} finally {
			server.stop();
		}
	}

	@Test
	public void feedDownShowsNoInternetConnection() throws Exception {
		// The server is stopped straight away, so the screen's request fails.
		App.server().stop();
		App.open("Цени на горива");
		App.waitUntil(() -> {
			AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
			// Polled until the newest alert is both showing and carrying this message;
			// String.valueOf turns the CharSequence message into a String for equals.
			return shown.isShowing() && "No internet connection".equals(String.valueOf(shadowOf(shown).getMessage()));
		});
	}
}

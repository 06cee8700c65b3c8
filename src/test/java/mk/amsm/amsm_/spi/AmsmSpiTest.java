/*
 * Checks that the SPI menu shows its five rows and title. A text row opens a page whose HTML is
 * loaded into a web view and sets the shared State's base URL. The road-conditions row opens
 * SostojbaNaPatista. The info-line screen shows its phone number, and its call button starts
 * ACTION_CALL to that number.
 */
package mk.amsm.amsm_.spi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.info_linija.Amsm_info_linija;
import mk.amsm.amsm_.sostojba_na_patista.SostojbaNaPatista;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

@RunWith(RobolectricTestRunner.class)
public class AmsmSpiTest {

	@Test
	public void menuOpensTheTextPagesTheRoadConditionsAndTheInfoLine() {
		Amsm_spi spi = (Amsm_spi) App.open("АМСМ СПИ");
		ListView lv = (ListView) spi.findViewById(R.id.amd_list);
		assertEquals("Помош на пат 196 \nВлечење на возила \nПопусти за членови \nСостојба на патиштата \nАМСМ инфо линија \n",
				App.rows(lv));
		assertEquals("АМСМ СПИ", App.text(spi.findViewById(R.id.main_title)).trim());

		App.tap(spi, lv, "Влечење на возила");
		PlainTextActivity tekst = App.next(spi);
		// After the tap, the shared State's base URL must equal Utils.popust.
		assertEquals(Utils.popust, State.getState().getBaseURL());
		assertEquals("Влечење на возила", App.text(tekst.findViewById(R.id.main_title)).trim());
		// The page text arrives through loadDataWithBaseURL, so the check searches the loaded data
		// for a word of the body.
		assertTrue(shadowOf((WebView) tekst.findViewById(R.id.text)).getLastLoadDataWithBaseURL().data.contains("влечат"));

		App.tap(spi, lv, "Состојба на патиштата");
		Activity sostojba = App.next(spi);
		// The exact class is compared, so a subclass would fail this check.
		assertEquals(SostojbaNaPatista.class, sostojba.getClass());
		assertEquals("Состојба на патиштата", App.text(sostojba.findViewById(R.id.main_title)).trim());
	}

	@Test
	public void infoLineShowsItsTextAndCallsItsNumber() {
		Amsm_spi spi = (Amsm_spi) App.open("АМСМ СПИ");
		App.tap(spi, (ListView) spi.findViewById(R.id.amd_list), "АМСМ инфо линија");
		Amsm_info_linija linija = App.next(spi);
		assertEquals("АМСМ инфо линија", App.text(linija.findViewById(R.id.main_title)).trim());
		// The number is shown formatted as "(02/5550-100)".
		assertTrue(App.text(linija.findViewById(R.id.txt_info)).contains("(02/5550-100)"));

		linija.findViewById(R.id.btn_call).performClick();
		Intent call = shadowOf(linija).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number is dialled with its punctuation removed, as "tel:025550100".
		assertEquals("tel:025550100", call.getDataString());
	}
}

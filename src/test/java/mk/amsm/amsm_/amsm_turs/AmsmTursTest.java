/*
 * Robolectric tests for the travel agency screens opened from the launcher: an offer list loaded
 * from the StandInServer, plus four buttons leading to the air tickets, transport, hotels and
 * contact screens. Each test gets its own server from App.server in start and stops it in stop. A
 * test may stop the server early to check the screen when the feed is unreachable. The transport
 * and hotel buttons both lead to AmsmTursAvtobus, whose WebView HTML the html helper reads back
 * through the Robolectric shadow.
 */
package mk.amsm.amsm_.amsm_turs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.show_your_card.Show_Your_Card_Web;
import mk.amsm.stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AmsmTursTest {

	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = App.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Opens the travel agency from the launcher and taps one of its four buttons. */
	private static <T extends android.app.Activity> T button(int id) {
		// The caller's variable decides which activity type button returns.
		AmsmTurs turs = (AmsmTurs) App.open("АМСМ Турс");
		turs.findViewById(id).performClick();
		return App.next(turs);
	}

	private static String html(AmsmTursAvtobus screen) {
		// Returns the data string from the last loadDataWithBaseURL call on amd_web, as the
		// WebView shadow recorded it.
		return shadowOf((WebView) screen.findViewById(R.id.amd_web)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void offersWithPicturesAndATapOpensTheItemsPage() throws Exception {
		AmsmTurs turs = (AmsmTurs) App.open("АМСМ Турс");
		final ListView lv = (ListView) turs.findViewById(R.id.list_mobiliti);
		// Polls until the list has an adapter, so the rows are not read from an empty list.
		App.waitUntil(() -> lv.getAdapter() != null);
		assertEquals("Истанбул за викенд 3 ноќевања со авионски билет, од 199 EUR \n"
				+ "Лето во Охрид 7 ноќевања со појадок, од 245 EUR \n", App.rows(lv));
		// the description line is white: the list needs a ground of another colour
		TextView opis = (TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.txt_below_label);
		// The background must be a ColorDrawable, or the cast fails. The description text colour
		// must differ from that background colour.
		assertNotEquals(opis.getCurrentTextColor(), ((ColorDrawable) lv.getBackground()).getColor());
		// the second picture's file name has a space, sent as %20
		App.waitUntil(() -> ((ImageView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.icon)).getDrawable() != null);

		App.tap(turs, lv, "Лето во Охрид");
		Show_Your_Card_Web page = App.next(turs);
		// Tapping an offer opens Show_Your_Card_Web, whose WebView must have loaded that offer's
		// page URL.
		assertEquals("http://www.travel-agency.example/ponudi/ohrid.html", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
	}

	@Test
	public void feedDownShowsTheToastAndCloses() throws Exception {
		// The server is stopped before the screen opens, so the feed cannot be reached. The screen
		// must show the no-connection toast and finish itself.
		server.stop();
		AmsmTurs turs = (AmsmTurs) App.open("АМСМ Турс");
		App.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("Нема интернет конекција", ShadowToast.getTextOfLatestToast());
		assertTrue(turs.isFinishing());
	}

	@Test
	public void airTicketsShowTheRowsWithTheirCarrierPictures() throws Exception {
		AmsmTursAviobileti avio = button(R.id.btn_1left);
		assertEquals("Авио Билети", App.text(avio.findViewById(R.id.main_title)).trim());
		ListView lv = (ListView) avio.findViewById(R.id.amd_list);
		// Each row's text holds an inner newline between the route and the via line, then the
		// price.
		assertEquals("Скопје-Европа\nпреку Истанбул 159 EUR \nСкопје-Европа\nпреку Виена 189 EUR \nСкопје-Европа\nпреку Цирих 210 EUR \n", App.rows(lv));
		// Builds a new view for position 2, the third carrier. Its background must be created from
		// R.drawable.avio_3.
		ImageView carrier = (ImageView) lv.getAdapter().getView(2, null, lv).findViewById(R.id.img_avio_prevoznici);
		assertEquals(R.drawable.avio_3, shadowOf(carrier.getBackground()).getCreatedFromResId());
		avio.findViewById(R.id.btn_close).performClick();
		assertTrue(avio.isFinishing());
	}

	@Test
	public void busShowsThreeParagraphsEachWithItsPicture() throws Exception {
		AmsmTursAvtobus bus = button(R.id.btn_2left);
		assertEquals("Превоз", App.text(bus.findViewById(R.id.main_title)).trim());
		String html = html(bus);
		// The html is passed as the assertion message, so a failure prints the whole page.
		assertTrue(html, html.startsWith("<img style='float:left' hspace='5px' src = \"file:///android_asset/bus_01.png\"/>АМСМ Турс организира"));
		assertTrue(html, html.contains("bus_02.png\"/>Нудиме изнајмување"));
		assertTrue(html, html.contains("bus_03.png\"/>Редовни линии"));
		// Opening each asset fails with an IOException if a picture that the HTML refers to is
		// missing from assets. Each stream is closed right away.
		for (String picture : new String[] {"bus_01.png", "bus_02.png", "bus_03.png", "zvonce.png"}) {
			bus.getAssets().open(picture).close();
		}
	}

	@Test
	public void hotelsShowTheBellAndTheText() throws Exception {
		// The hotels button opens the same AmsmTursAvtobus class as the transport button, with
		// different HTML.
		AmsmTursAvtobus hotel = button(R.id.btn_3left);
		assertEquals("Хотели", App.text(hotel.findViewById(R.id.main_title)).trim());
		assertTrue(html(hotel).startsWith("<img src = \"file:///android_asset/zvonce.png\"/></br>АМСМ Турс организира"));
	}

	@Test
	public void contactCallsThePhonesAndSendsTheMailsButNotTheFax() throws Exception {
		AmsmTursKontakt kontakt = button(R.id.btn_4left);
		assertEquals("АМСМ ТУРС Контакт", App.text(kontakt.findViewById(R.id.main_title)).trim());
		ListView lv = (ListView) kontakt.findViewById(R.id.amd_list);
		// Empty rows separate the groups. Each later group is a heading followed by its address.
		assertEquals("ул. Иво Лола Рибар бр. 51, Скопје \n023181150 \n023181151 \n023181159 \nturs@amsm.example \n\n"
				+ "Работно време: пон-пет 08-20, саб 09-14 \n\nКонтакт \nАвио билети \navio@amsm.example \n\n"
				+ "Автобуски превоз \navtobus@amsm.example \n\nХотелско сместување \nhoteli@amsm.example \n", App.rows(lv));

		App.tap(kontakt, lv, "023181151");
		Intent call = shadowOf(kontakt).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:023181151", call.getDataString());

		App.tap(kontakt, lv, "avio@amsm.example");
		// Here the mail intent is a plain ACTION_SEND, not one wrapped in a chooser as on the
		// AmdKontakt screen.
		Intent mail = shadowOf(kontakt).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("avio@amsm.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// The fax row starts nothing, so the next started activity is null.
		App.tap(kontakt, lv, "023181159");
		assertNull(shadowOf(kontakt).getNextStartedActivity());
	}
}

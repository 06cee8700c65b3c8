/*
 * Drives each row of the road-conditions menu against the local server from App.server(), which is
 * started before and stopped after every test. Each test opens its screen through open(), which
 * goes through the launcher, the shared State and the menu. Lists filled from the network are
 * awaited with App.waitUntil before their rows are compared, and dialog choices go through pick().
 * The last test stops the server early and expects each screen to show a no-connection toast,
 * close its dialog and stay open.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.toll_border_cameras.BlueMediaPlayerActivity;
import mk.amsm.amsm_.toll_border_cameras.MediaApi;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SostojbaNaPatistaTest {

	/**
	 * One server per test: start() assigns it and stop() shuts it down.
	 */
	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = App.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Opens a row of the road-conditions menu, started the way the SPI menu starts it. */
	private static Activity open(String row) {
		// The order matters: the launcher runs first, and the service title goes into the shared
		// State before the menu activity is built.
		App.launcher();
		State.getState().setTitle_servis("Состојба на патиштата");
		SostojbaNaPatista menu = Robolectric.buildActivity(SostojbaNaPatista.class).setup().get();
		App.tap(menu, (ListView) menu.findViewById(R.id.amd_list), row);
		// App.next gives the activity started by the tap, typed by the caller.
		return App.next(menu);
	}

	/**
	 * Waits until the list has an adapter with at least one row, because these rows arrive from
	 * the server after the screen opens. It then returns them joined by App.rows.
	 */
	private static String loaded(Activity a, int id) throws Exception {
		final ListView lv = (ListView) a.findViewById(id);
		App.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		return App.rows(lv);
	}

	private static String page(Activity a, int id) {
		// Reads the HTML last passed to loadDataWithBaseURL, not a loaded URL.
		return shadowOf((WebView) a.findViewById(id)).getLastLoadDataWithBaseURL().data;
	}

	/**
	 * ShadowAlertDialog keeps only the most recently shown dialog, so this reads the list of
	 * whichever dialog opened last.
	 */
	private static ListView dialogList() {
		return ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
	}

	/**
	 * Scans the latest dialog's items for an exact text match, clicks it and idles the main looper
	 * so the choice handler runs. If nothing matches, the test fails with "no " plus the text.
	 */
	private static void pick(String text) {
		ListView lv = dialogList();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			if (text.equals(lv.getAdapter().getItem(i))) {
				shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no " + text);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void dailyInfoShowsTheFirstItem() throws Exception {
		final Activity a = open("Дневни информации");
		// A filled title marks that the daily item has loaded.
		App.waitUntil(() -> text(a, R.id.web_title).length() > 0);
		assertEquals("Дневна информација за 13.12.", text(a, R.id.web_title));
		assertTrue(page(a, R.id.amd_web).contains("Патиштата се суви и проодни.<br>Се препорачува"));
		// The second item's text must be absent, so only the first item is shown.
		assertFalse(page(a, R.id.amd_web).contains("Мокри коловози"));
	}

	@Test
	public void roadConditionsListEveryItemWithoutBreakTags() throws Exception {
		String rows = loaded(open("Состојба на патиштата"), R.id.amd_list);
		// The rows contain no break tags, and each item ends with " \n".
		assertEquals("Автопат Скопје – Велес Сув коловоз, нормално одвивање на сообраќајот. \n"
				+ "Магистрален пат Кичево – Охрид Мокар коловоз на превојот Пресека. \n"
				+ "Регионален пат Берово – Пехчево Снег на коловозот, задолжителна зимска опрема. \n", rows);
	}

	@Test
	public void borderCrossingsListEveryItem() throws Exception {
		String rows = loaded(open("Гранични премини"), R.id.amd_list);
		// For "a \nb \nc \n", split gives three pieces because String.split drops the trailing
		// empty string.
		assertEquals(3, rows.split("\n").length);
		assertTrue(rows, rows.startsWith("Табановце Излез: без задржување. Влез: 20 минути. \nБогородица"));
		assertTrue(rows, rows.contains("Кафасан Без задржување во двата правци."));
	}

	@Test
	public void camerasShowNamesAndOwnThumbnailsAndPlayOnTap() throws Exception {
		Activity a = open("Камери на патарини");
		final ListView lv = (ListView) a.findViewById(R.id.toll_border_cameras_list);
		// Exactly three cameras are expected, not just a non-empty list.
		App.waitUntil(() -> lv.getAdapter().getCount() == 3);
		assertTrue(App.rows(lv), App.rows(lv).startsWith("Граничен премин Табановце \nГраничен премин Богородица \n"));
		// A null convertView makes the adapter build a new row, whose thumbnail then loads
		// asynchronously.
		final View row = lv.getAdapter().getView(0, null, lv);
		final ImageView icon = (ImageView) row.findViewById(R.id.icon);
		App.waitUntil(() -> icon.getDrawable() != null);
		// The widths 64 and 60 tell the first and second cameras' thumbnails apart.
		assertEquals(64, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
		// a recycled row shows its new camera's thumbnail, not the one it showed before
		assertEquals(row, lv.getAdapter().getView(1, row, lv));
		App.waitUntil(() -> icon.getDrawable() != null);
		assertEquals(60, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());

		String url = "http://cameras.example/live/bogorodica.mp4";
		// ShadowMediaPlayer can prepare only a data source that has media info registered: here a
		// 60000 ms length and a 10 ms preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(60000, 10));
		lv.performItemClick(row, 1, 1);
		BlueMediaPlayerActivity player = App.next(a);
		assertEquals(url, player.getIntent().getStringExtra("url"));
		// Idling 100 ms covers the 10 ms preparation delay, so playback should have started.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// mediaApi is read by reflection because the player activity does not expose it.
		MediaPlayer mp = ((MediaApi) ReflectionHelpers.getField(player, "mediaApi")).mediaPlayer;
		assertTrue(mp.isPlaying());
	}

	@Test
	public void infoAbroadPagesThroughACountry() throws Exception {
		Activity a = open("Информации за странство");
		ListView lv = (ListView) a.findViewById(R.id.amd_list);
		assertEquals("Србија \nГрција \nБугарија \nАлбанија \nХрватска \n", App.rows(lv));
		// The fifth row, Хрватска, must also get an icon.
		assertNotNull(((ImageView) lv.getAdapter().getView(4, null, lv).findViewById(R.id.icon)).getDrawable());
		App.tap(a, lv, "Србија");
		PlainText_infoStr p = App.next(a);
		assertEquals("Србија", text(p, R.id.txt_naslov));
		assertEquals("Општи информации", text(p, R.id.main_title));
		assertEquals("Главен град: Белград.\nВалута: српски динар (RSD).\nМеѓународен повикувачки број: +381.",
				text(p, R.id.tv_switch_text));
		// Left on the first page stays on "Општи информации"; paging does not wrap.
		click(p, R.id.btn_left);
		assertEquals("Општи информации", text(p, R.id.main_title));
		// Four right clicks move from page one to page five, "Задолжителна опрема", and one left
		// click returns to page four.
		for (int i = 0; i < 4; i++) {
			click(p, R.id.btn_right);
		}
		assertEquals("Задолжителна опрема", text(p, R.id.main_title));
		assertTrue(text(p, R.id.tv_switch_text).startsWith("Светлосен триаголник, прва помош и резервни сијалици.\nЗимска"));
		click(p, R.id.btn_left);
		assertEquals("Ограничувања на брзина", text(p, R.id.main_title));
	}

	@Test
	public void roadNewsCutTitlesAndOpenTheWholeItem() throws Exception {
		Activity a = open("Патни новости");
		String rows = loaded(a, R.id.amd_list);
		String title = "Привремена регулација на сообраќајот на автопатот кај Миладиновци";
		// Titles over 40 characters are cut to their first 40 plus "...", while the shorter second
		// title stays whole; each row is followed by its date.
		assertEquals(title.substring(0, 40) + "... 12.12.2026 \nНов режим на наплата 10.12.2026 \n", rows);
		App.tap(a, (ListView) a.findViewById(R.id.amd_list), "Привремена");
		PlainTextActivity page = App.next(a);
		assertEquals(title, text(page, R.id.main_title));
		// The item body is shown as HTML with its <br/> breaks kept.
		assertTrue(page(page, R.id.text).contains("во една лента.<br/>Се препорачува"));
	}

	@Test
	public void tollsInMacedoniaShowTheFourCategories() throws Exception {
		Activity a = open("Патарини во Македонија");
		ListView lv = (ListView) a.findViewById(R.id.amd_list);
		// There is no wait here, so the six toll rows must already be present when open returns.
		assertEquals(6, lv.getAdapter().getCount());
		App.tap(a, lv, "Куманово – Миладиновци");
		ListView prices = dialogList();
		assertEquals(4, prices.getAdapter().getCount());
		// Each price reads as the category, "-\t", then the amount.
		assertEquals("Категорија 1-\t40 денари.", prices.getAdapter().getItem(0));
		assertEquals("Категорија 4-\t160 денари.", prices.getAdapter().getItem(3));
	}

	@Test
	public void distanceBetweenTwoCitiesAndACityToItself() throws Exception {
		Activity a = open("Патна оддалеченост");
		ListView lv = (ListView) a.findViewById(R.id.lista);
		// With no city chosen, the result is 0 km.
		click(a, R.id.btn_presmetaj);
		assertEquals("Бараното растојание изнесува 0 km", text(a, R.id.txt_presmetka));
		// Positions 3 and 1 each open a choice dialog. Choosing Битола and Охрид must give 70 km.
		lv.performItemClick(null, 3, 3);
		pick("Битола");
		lv.performItemClick(null, 1, 1);
		pick("Охрид");
		click(a, R.id.btn_presmetaj);
		assertEquals("Бараното растојание изнесува 70 km", text(a, R.id.txt_presmetka));
	}

	@Test
	public void tollsInEuropeListTheRouteFromTheService() throws Exception {
		Activity a = open("Патарини во Европа");
		ListView lv = (ListView) a.findViewById(R.id.lista);
		// Position 3 opens the country dialog. Computing after choosing Хрватска starts the
		// results screen titled with that country.
		lv.performItemClick(null, 3, 3);
		pick("Хрватска");
		click(a, R.id.btn_presmetaj);
		Activity list = App.next(a);
		assertEquals("Хрватска", text(list, R.id.main_title));
		String rows = loaded(list, R.id.amd_list);
		assertEquals(3, ((ListView) list.findViewById(R.id.amd_list)).getAdapter().getCount());
		// Each row is the country, its section with <BR> turned into a line break, a blank line,
		// then the distance and toll separated by two spaces. For example, "Скопје –
		// Табановце<BR>автопат А1" shows as two lines.
		assertTrue(rows, rows.startsWith("Македонија Скопје – Табановце\nавтопат А1\n\n40 km  40 ден. \nСрбија"));
		assertTrue(rows, rows.endsWith("Хрватска Бајаково – Загреб\nавтопат А3\n\n300 km  22 EUR \n"));
	}

	@Test
	public void serverDownShowsTheToastAndTheScreenStays() throws Exception {
		// With the server stopped before any screen opens, every request must fail.
		server.stop();
		String[] rows = {"Дневни информации", "Состојба на патиштата", "Гранични премини", "Патни новости", "Патарини во Европа"};
		for (String row : rows) {
			ShadowToast.reset();
			Activity a = open(row);
			// This screen loads only after computing, so the button is pressed and the results
			// screen is checked instead.
			if (row.equals("Патарини во Европа")) {
				click(a, R.id.btn_presmetaj);
				a = App.next(a);
			}
			App.waitUntil(() -> ShadowToast.getLatestToast() != null);
			assertEquals(row, "Нема интернет конекција", ShadowToast.getTextOfLatestToast());
			// The latest dialog, expected to be the loading one, must be closed once the failure
			// is reported.
			assertFalse(row, ShadowAlertDialog.getLatestDialog().isShowing());
			assertFalse(row, a.isFinishing());
		}
		ShadowToast.reset();
		// The camera screen reports the failure with its own toast text, "error1".
		open("Камери на патарини");
		App.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals("error1", ShadowToast.getTextOfLatestToast());
	}
}

/*
 * Covers the start-up update and the news feed. The server answers a last-update XML; when its
 * lupdate is later than the one in the app's database, the database file at the given location is
 * downloaded and replaces it, and the launcher menu then shows its titles. Each test serves a
 * temporary copy of the bundled database whose first menu title is changed and counts how often it
 * is fetched, so a test can tell whether the copy was used. The news screen lists the items held
 * in State, and an id with surrounding whitespace is stored trimmed.
 */
package mk.amsm.amsm_.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.MainActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IzvestuvanjaTest {

	private StandInServer server;
	/**
	 * Incremented by the server's handler and read by the test; AtomicInteger keeps that count
	 * consistent across threads.
	 */
	private final AtomicInteger downloads = new AtomicInteger();

	@Before
	public void start() throws Exception {
		server = App.server();
		// Copies the bundled database and renames menu row 1, so a menu starting with "SOS броеви"
		// can only come from the downloaded copy.
		final File served = File.createTempFile("amsm", ".sqlite");
		Files.copy(new File("target/assets/amsm.sqlite").toPath(), served.toPath(), StandardCopyOption.REPLACE_EXISTING);
		SQLiteDatabase db = SQLiteDatabase.openDatabase(served.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		db.execSQL("UPDATE menu SET title = ? WHERE rowid = 1", new Object[] {"SOS броеви"});
		db.close();
		// Every request counts as a download and gets the copy's bytes.
		server.register("update.amsm.example", "/amsm.sqlite", "application/octet-stream", (method, uri, body) -> {
			downloads.incrementAndGet();
			return Files.readAllBytes(served.toPath());
		});
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Reads the one lastUpdate value straight from the database file, opened read-only, so the
	 * test sees what was stored on disk.
	 */
	private static String lupdate(MainActivity main) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("amsm.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("select lupdate from lastUpdate", null);
		c.moveToFirst();
		String lupdate = c.getString(0);
		c.close();
		db.close();
		return lupdate;
	}

	@Test
	public void newerLupdateDownloadsTheServedDatabase() throws Exception {
		// Answers with a later lupdate than the stored "2026-01-01 00:00" and points location at
		// the registered database path.
		server.register("update.amsm.example", "/lastupdate.xml", "text/xml; charset=utf-8", (method, uri, body) ->
				("<lastupdated><lupdate>2026-12-01 08:00</lupdate><location>http://update.amsm.example/amsm.sqlite</location>"
						+ "<chksum>1</chksum><uupdated>2026-12-01</uupdated></lastupdated>").getBytes("UTF-8"));
		final MainActivity main = App.launcher();
		final ListView menu = (ListView) main.findViewById(R.id.lv_menu);
		// The new title shows only after the download has replaced the database.
		App.waitUntil(() -> App.rows(menu).startsWith("SOS броеви"));
		// One download, not one per check.
		assertEquals(1, downloads.get());
		assertEquals("2026-12-01 08:00", lupdate(main));
	}

	@Test
	public void sameLupdateDownloadsNothingAndNewsOpen() throws Exception {
		MainActivity main = App.launcher();
		// Two news items mean the start-up feeds have been read; with the default last-update
		// answer nothing is downloaded.
		App.waitUntil(() -> State.getState().getListaIzvestuvanja().size() == 2);
		assertEquals(0, downloads.get());
		assertEquals("2026-01-01 00:00", lupdate(main));

		App.tap(main, (ListView) main.findViewById(R.id.lv_menu), "Известувања");
		Izvestuvanja news = App.next(main);
		final ListView lv = (ListView) news.findViewById(R.id.amd_list);
		App.waitUntil(() -> lv.getAdapter() != null);
		// Each row is the news title followed by its date.
		assertEquals("Нов тарифник за помош на пат 10.12.2026 \nЗимска опрема задолжителна од 15 ноември 14.11.2026 \n", App.rows(lv));

		App.tap(news, lv, "Зимска опрема");
		IzvestuvanjaText text = App.next(news);
		assertEquals("Зимска опрема задолжителна од 15 ноември", App.text(text.findViewById(R.id.main_title)).trim());
		// The body is loaded as data with a base URL, so it is checked through
		// getLastLoadDataWithBaseURL.
		assertTrue(shadowOf((WebView) text.findViewById(R.id.amd_web)).getLastLoadDataWithBaseURL().data.contains("зимски гуми"));
	}

	@Test
	public void newsIdKeepsNoIndentation() throws Exception {
		// The id is wrapped in newlines and tabs.
		server.register("update.amsm.example", "/izvestuvanja.xml", "text/xml; charset=utf-8", (method, uri, body) ->
				"<izvestuvanja><news>\n\t<id>\n\t\t7\n\t</id>\n\t<sinfo>Вест</sinfo>\n</news></izvestuvanja>".getBytes("UTF-8"));
		App.launcher();
		App.waitUntil(() -> State.getState().getListaIzvestuvanja().size() == 1);
		assertEquals("7", State.getState().getListaIzvestuvanja().get(0).getId());
	}

	@Test
	public void serverDownLeavesTheStartAndAnEmptyNewsList() throws Exception {
		// Stopped before the launcher starts, so both the update check and the news feed fail.
		server.stop();
		MainActivity main = App.launcher();
		App.tap(main, (ListView) main.findViewById(R.id.lv_menu), "Известувања");
		Izvestuvanja news = App.next(main);
		final ListView lv = (ListView) news.findViewById(R.id.amd_list);
		App.waitUntil(() -> lv.getAdapter() != null);
		// The news list still gets an adapter, only empty.
		assertEquals(0, lv.getAdapter().getCount());
		// Without a download the menu keeps the bundled title "SOS телефони".
		assertTrue(App.rows((ListView) main.findViewById(R.id.lv_menu)).startsWith("SOS телефони"));
	}
}

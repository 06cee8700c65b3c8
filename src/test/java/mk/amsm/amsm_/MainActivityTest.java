/*
 * Robolectric tests of the home screen. The first walks every menu row and checks four things: the
 * row has an icon, it opens the expected screen, the row's title reached State's title_servis, and
 * for screens in the titled list the title shows on screen. The second serves the app's plain HTTP
 * from a local socket: it returns an update feed naming a newer database, then cuts that
 * database's body short. It then checks that the menu table still holds its 18 rows.
 */
package mk.amsm.amsm_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.amdMakedonija.Amd;
import mk.amsm.amsm_.amsm_turs.AmsmTurs;
import mk.amsm.amsm_.avto_skola.AvtoSkola;
import mk.amsm.amsm_.centar_za_vozila.Centar_za_Vozila;
import mk.amsm.amsm_.clenstvo.Clenstvo;
import mk.amsm.amsm_.jambuster.JambusterMainActivity;
import mk.amsm.amsm_.klub_mobiliti.KlubMobility;
import mk.amsm.amsm_.osiguritelen_broker.Osliguritelen_Broker;
import mk.amsm.amsm_.partner.PartnerPrograma;
import mk.amsm.amsm_.petrol_gorivo.Gorivo;
import mk.amsm.amsm_.pomos_na_pat.PomosNaPat;
import mk.amsm.amsm_.settings.Izvestuvanja;
import mk.amsm.amsm_.settings.Profil;
import mk.amsm.amsm_.show_your_card.Show_Your_Card;
import mk.amsm.amsm_.sos_tel.SosActivity;
import mk.amsm.amsm_.spi.Amsm_spi;
import mk.amsm.amsm_.stanica_za_teh_pregled.StanicaTehPregled;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.trejd.AmsmTrejdActivity;
import mk.amsm.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void everyMenuRowOpensItsScreenWithItsTitle() throws Exception {
		// The order must match the menu rows as the launcher lists them, since row i is expected
		// to open screens.get(i).
		List<Class<?>> screens = Arrays.<Class<?>>asList(SosActivity.class, PomosNaPat.class, Amsm_spi.class, Amd.class,
				Gorivo.class, KlubMobility.class, PartnerPrograma.class, AmsmTurs.class, Show_Your_Card.class,
				Clenstvo.class, AvtoSkola.class, StanicaTehPregled.class, Centar_za_Vozila.class,
				Osliguritelen_Broker.class, AmsmTrejdActivity.class, JambusterMainActivity.class, Izvestuvanja.class,
				Profil.class);
		// the screens that show State.title_servis
		List<Class<?>> titled = Arrays.<Class<?>>asList(SosActivity.class, Amsm_spi.class, Gorivo.class,
				Show_Your_Card.class, Clenstvo.class, AvtoSkola.class, StanicaTehPregled.class, Centar_za_Vozila.class,
				Osliguritelen_Broker.class, AmsmTrejdActivity.class, JambusterMainActivity.class);
		// The server answers the screens' network loads, and the finally block stops it even when
		// an assertion fails.
		StandInServer server = App.server();
		try {
			MainActivity main = App.launcher();
			ListView lv = (ListView) main.findViewById(R.id.lv_menu);
			MyCustomAdapter menu = (MyCustomAdapter) lv.getAdapter();
			// Equal counts make the loop below check every listed screen and catch a row that was
			// added or dropped.
			assertEquals(screens.size(), menu.getCount());
			for (int i = 0; i < menu.getCount(); i++) {
				String title = (String) menu.getItem(i);
				// A zero drawable id would mean the row has no icon.
				assertNotEquals(title, 0, menu.getDrawableId(i));
				// A null view is enough here, and the position is passed as the id too.
				lv.performItemClick(null, i, i);
				// next builds the screen from the intent the launcher started last, so each tap is
				// checked on its own.
				Activity screen = App.next(main);
				assertEquals(title, screens.get(i), screen.getClass());
				assertEquals(title, State.getState().getTitle_servis());
				if (titled.contains(screens.get(i))) {
					// App.text gathers only visible texts, so a title that is hidden fails here.
					assertTrue(title, App.text(screen.getWindow().getDecorView()).contains(title));
				}
			}
		} finally {
			server.stop();
		}
	}

	/** The update feed names a newer database whose download breaks off after its first bytes. */
	@Test
	public void aBrokenUpdateDownloadLeavesTheDatabaseAsItWas() throws Exception {
		// Port 0 picks a free port, and binding to loopback keeps the socket local to the test.
		final ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		final AtomicInteger served = new AtomicInteger();
		// Each connection gets one reply and is closed; served counts the replies. The loop ends
		// when closing the socket in finally makes accept throw.
		new Thread() {
			public void run() {
				String feed = "<lastupdated><lupdate>2026-12-01 00:00</lupdate><location>http://update.amsm.example/amsm.sqlite"
						+ "</location><chksum>0</chksum><uupdated>2026-12-01</uupdated></lastupdated>";
				try {
					while (true) {
						Socket s = proxy.accept();
						String request = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
						// Requests for lastupdate.xml get the feed with its exact length. Every
						// other request gets a chunked body of one 16-byte chunk (hex 10) holding
						// the SQLite file header and no final zero-length chunk, so the download
						// breaks off.
						s.getOutputStream().write(("HTTP/1.1 200 OK\r\nConnection: close\r\n" + (request.contains("lastupdate.xml")
								? "Content-Length: " + feed.length() + "\r\n\r\n" + feed
								: "Transfer-Encoding: chunked\r\n\r\n10\r\nSQLite format 3\0\r\n")).getBytes("UTF-8"));
						s.close();
						served.incrementAndGet();
					}
				} catch (IOException closed) {
				}
			}
		}.start();
		// These standard properties route plain HTTP through the local socket, and an empty
		// nonProxyHosts lets no host bypass it.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(proxy.getLocalPort()));
		System.setProperty("http.nonProxyHosts", "");
		try {
			MainActivity main = App.launcher();
			// the feed, the database and then the news
			App.waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					// Waiting for the third reply rather than the second makes sure the app has
					// moved past the failed download before the database is read.
					return served.get() >= 3;
				}
			});
			SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("amsm.sqlite").getPath(), null,
					SQLiteDatabase.OPEN_READONLY);
			// 18 matches the 18 menu rows the first test expects, so the table was not replaced by
			// the partial file.
			assertEquals(18, DatabaseUtils.queryNumEntries(db, "menu"));
			db.close();
		} finally {
			// Closing the socket ends the serving thread through its caught IOException.
			proxy.close();
		}
	}
}

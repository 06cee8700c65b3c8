/*
 * Robolectric tests for the club screen KlubMobility. They cover its news list, the header for the
 * newest issue, articles opened from the list, the issue archive KlubMobilityList, PDF downloads,
 * and the contact and info screens. Each test runs against its own StandInServer. klub waits for
 * the list adapter, and article and archive build on klub. A download counts as done when the
 * second_img drawable switches from km_prevzemi to km_prevzemeno and a file exists under
 * data/data/files on external storage. brokenProxy sets http.proxyPort to a local socket that cuts
 * every reply short; two tests use it to check that failed or cancelled downloads leave no file.
 */
package mk.amsm.amsm_.klub_mobiliti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.facebook.android.Facebook;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.amsm_turs.AmsmTursKontakt;
import mk.amsm.amsm_.utils.InfoActivity;
import mk.amsm.stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class KlubMobilityTest {

	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = App.server();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The club screen from the home menu, once the news and the archive are loaded. */
	private static KlubMobility klub() throws Exception {
		KlubMobility klub = (KlubMobility) App.open("Клуб Мобилити");
		final ListView lv = (ListView) klub.findViewById(R.id.list_mobiliti);
		App.waitUntil(() -> lv.getAdapter() != null);
		return klub;
	}

	/**
	 * Returns the resource id that Robolectric's drawable shadow records for the ImageView's
	 * drawable. This is how the two download states are told apart.
	 */
	private static int resId(View v, int id) {
		return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static File saved(String name) {
		// The PDF location the tests expect: data/data/files under the external storage directory,
		// plus the issue's file name.
		return new File(Environment.getExternalStorageDirectory(), "data/data/files/" + name);
	}

	private static KlubMobilityText article(String title) throws Exception {
		KlubMobility klub = klub();
		App.tap(klub, (ListView) klub.findViewById(R.id.list_mobiliti), title);
		return App.next(klub);
	}

	private static KlubMobilityList archive() throws Exception {
		KlubMobility klub = klub();
		klub.findViewById(R.id.footer_btn).performClick();
		return App.next(klub);
	}

	/**
	 * Takes the next started activity and requires it to be an ACTION_VIEW of type
	 * application/pdf. It returns the intent so callers can check the file path.
	 */
	private static Intent opened(Activity a) {
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		return view;
	}

	@Test
	public void clubNewsWithPicturesAndTheNewestIssue() throws Exception {
		KlubMobility klub = klub();
		final ListView lv = (ListView) klub.findViewById(R.id.list_mobiliti);
		assertEquals("Попуст за членовите на летните сервиси \nНов број на списанието \nВозење по снег и мраз \n", App.rows(lv));
		// Builds each of the three rows anew on every poll and stops only when all three have an
		// icon.
		App.waitUntil(() -> {
			for (int i = 0; i < 3; i++)
				if (((ImageView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.icon)).getDrawable() == null)
					return false;
			return true;
		});
		// The two header texts joined together; first_txt ends with a comma and a space.
		assertEquals("Клуб Мобилити, декември 2026 Број 48 ", App.text(klub.findViewById(R.id.first_txt)) + App.text(klub.findViewById(R.id.second_txt)));
		assertTrue(((ImageView) klub.findViewById(R.id.first_img)).getDrawable() != null);
		// km_prevzemi marks an issue that has not been downloaded yet.
		assertEquals(R.drawable.km_prevzemi, resId(klub.getWindow().getDecorView(), R.id.second_img));
	}

	@Test
	public void articleShowsItsTitleAndText() throws Exception {
		KlubMobilityText text = article("Возење по снег");
		assertEquals("Возење по снег и мраз", App.text(text.findViewById(R.id.main_title)).trim());
		assertTrue(shadowOf((WebView) text.findViewById(R.id.amd_web)).getLastLoadDataWithBaseURL().data
				.contains("<p>Совети за безбедно возење во зимските услови.</p>"));
	}

	@Test
	public void articleSharesByMailAndFacebook() throws Exception {
		KlubMobilityText text = article("Возење по снег");
		String shared = "Возење по снег и мраз\nhttp://www.news-portal.example/vest.asp?id=303";
		text.findViewById(R.id.share_btn).performClick();
		// Menu item id 1 shares by mail and id 0 shares through Facebook. Both share the title and
		// the article link, separated by a newline.
		text.onContextItemSelected(new RoboMenuItem(1));
		// The mail choice starts a chooser, and the ACTION_SEND intent sits in its EXTRA_INTENT
		// extra.
		Intent send = shadowOf(text).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(shared, send.getStringExtra(Intent.EXTRA_TEXT));

		// Facebook.posted is static, so it is cleared first to make sure the checked value comes
		// from this tap.
		Facebook.posted = null;
		text.onContextItemSelected(new RoboMenuItem(0));
		assertEquals(shared, Facebook.posted.getString("message"));
		assertEquals("Успешно споделување", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newestIssueDownloadsThenOpens() throws Exception {
		final KlubMobility klub = klub();
		final View root = klub.getWindow().getDecorView();
		klub.findViewById(R.id.second_img).performClick();
		// The first click downloads the issue. After the icon switches, the saved file must have
		// the same length as the served PDF.
		App.waitUntil(() -> resId(root, R.id.second_img) == R.drawable.km_prevzemeno);
		assertEquals(new File("stubs/feeds/archive-host.example/archive/km_48.pdf").length(), saved("km_48.pdf").length());

		// Once the issue is downloaded, a second click opens the saved file instead of fetching it
		// again.
		klub.findViewById(R.id.second_img).performClick();
		assertEquals(saved("km_48.pdf").getPath(), opened(klub).getData().getPath());
	}

	@Test
	public void archiveListsEveryIssueAndDownloadsTheTappedOne() throws Exception {
		KlubMobilityList list = archive();
		final ListView lv = (ListView) list.findViewById(R.id.list_mobiliti);
		assertEquals("Клуб Мобилити, декември 2026 Број 48 \nКлуб Мобилити, октомври 2026 Број 47 \nКлуб Мобилити, август 2026 Број 46 \n", App.rows(lv));
		for (int i = 0; i < 3; i++)
			assertTrue(((ImageView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.first_img)).getDrawable() != null);

		App.tap(list, lv, "Број 47");
		// Waits for row 1's icon to switch. km_47 must exist and km_48 must not, which shows that
		// only the tapped issue was downloaded.
		App.waitUntil(() -> resId(lv.getAdapter().getView(1, null, lv), R.id.second_img) == R.drawable.km_prevzemeno);
		assertTrue(saved("km_47.pdf").exists());
		assertFalse(saved("km_48.pdf").exists());
		App.tap(list, lv, "Број 47");
		assertEquals(saved("km_47.pdf").getPath(), opened(list).getData().getPath());
	}

	/** A proxy whose every answer, of no stated length, breaks off after the first bytes. */
	private static ServerSocket brokenProxy() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back with getLocalPort.
		final ServerSocket broken = new ServerSocket(0);
		new Thread() {
			public void run() {
				try {
					while (true) {
						Socket s = broken.accept();
						// Reads the request once, up to 4096 bytes, without parsing it.
						s.getInputStream().read(new byte[4096]);
						// Sends a chunked 200 with a single 4-byte chunk and no closing
						// zero-length chunk, then closes. The client gets no Content-Length and an
						// early end of stream.
						s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n4\r\n%PDF\r\n".getBytes("US-ASCII"));
						s.close();
					}
				} catch (Exception e) {
				}
			}
		}.start();
		// Only the port is set here.
		System.setProperty("http.proxyPort", Integer.toString(broken.getLocalPort()));
		return broken;
	}

	@Test
	public void brokenArchiveDownloadKeepsNoPartialFile() throws Exception {
		KlubMobilityList list = archive();
		ServerSocket broken = brokenProxy();
		App.tap(list, (ListView) list.findViewById(R.id.list_mobiliti), "Број 46");
		// Polls until an alert titled Грешка! is showing. Then no km_46.pdf may remain.
		App.waitUntil(() -> "Грешка!".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
		broken.close();
		assertFalse(saved("km_46.pdf").exists());
	}

	@Test
	public void cancelledDownloadOfNoStatedLengthKeepsNoFile() throws Exception {
		KlubMobility klub = klub();
		List<Runnable> background = new ArrayList<>();
		// AsyncTasks are queued in background instead of running, so the test decides when the
		// download runs.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		ServerSocket broken = brokenProxy();
		klub.findViewById(R.id.second_img).performClick();
		// Confirms the dialog and idles so the task gets queued. It then runs the first queued
		// task on this thread against the broken proxy and idles again so the task's main-thread
		// results are handled.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		background.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		broken.close();
		assertEquals("Cancel downloading, file is removed!", ShadowToast.getTextOfLatestToast());
		assertFalse(saved("km_48.pdf").exists());
	}

	@Test
	public void coverMissedWhileReadingIsLoadedForTheHeader() throws Exception {
		final File cover = new File("stubs/feeds/media.example/img/kmobiliti/km_48.png");
		final AtomicInteger asked = new AtomicInteger();
		// The first request for the cover gets null and every later one gets the file's bytes. An
		// exact count of 2 shows the cover was requested again after the miss.
		server.register("media.example", "/img/kmobiliti/km_48.png", "image/png", (method, uri, body) ->
				asked.incrementAndGet() == 1 ? null : java.nio.file.Files.readAllBytes(cover.toPath()));
		final KlubMobility klub = klub();
		App.waitUntil(() -> ((ImageView) klub.findViewById(R.id.first_img)).getDrawable() != null);
		assertEquals(2, asked.get());
	}

	@Test
	public void contactRowsCallAndMailAndInfoOpens() throws Exception {
		KlubMobility klub = klub();
		klub.findViewById(R.id.kontakt_btn).performClick();
		AmsmTursKontakt kontakt = App.next(klub);
		ListView lv = (ListView) kontakt.findViewById(R.id.amd_list);
		assertEquals("Клуб Мобилити Контакт", App.text(kontakt.findViewById(R.id.main_title)).trim());
		assertEquals("ул. Иво Лола Рибар бр. 51, 1000 Скопје \n023181188 \nФакс: 023181189 \nmobiliti@amsm.example \nredakcija@amsm.example \n", App.rows(lv));
		App.tap(kontakt, lv, "023181188");
		assertEquals("tel:023181188", shadowOf(kontakt).getNextStartedActivity().getDataString());
		// The mail row is picked by its partial text. The mail intent is a direct ACTION_SEND
		// whose only address is that row's.
		App.tap(kontakt, lv, "redakcija@");
		Intent mail = shadowOf(kontakt).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] {"redakcija@amsm.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		klub.findViewById(R.id.info_btn).performClick();
		InfoActivity info = App.next(klub);
		assertEquals("Клуб Мобилити", App.text(info.findViewById(R.id.main_title)).trim());
		assertTrue(App.text(info.findViewById(R.id.info_tekst)).contains("Клуб Мобилити"));
	}

	@Test
	public void serverDownShowsTheToast() throws Exception {
		// The server is stopped before opening, so the screen must show the no-connection toast
		// and finish itself.
		server.stop();
		final KlubMobility klub = (KlubMobility) App.open("Клуб Мобилити");
		App.waitUntil(() -> "Нема интернет конекција".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(klub.isFinishing());
	}
}

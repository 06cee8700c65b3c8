/*
 * Robolectric tests for the jam reporter screen. They cover choosing a picture from the gallery or
 * the camera, filling in the description and consent, sending with a position, and the toasts that
 * answer. Before each test, start runs a StandInServer and writes a 40x30 red JPEG to a temp file,
 * which the Galerija provider serves under the mk.amsm.galerija authority. The helpers pick, fill
 * and send drive the screen in that order, and slika reads back which of the two image views is
 * showing. Results are checked through the latest toast and the started intents, and in one test
 * through the request bodies the server received.
 */
package mk.amsm.amsm_.jambuster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;
import mk.amsm.stubs.JamBusterService;
import mk.amsm.stubs.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JambusterMainActivityTest {

	/**
	 * The gallery: answers the app's MediaStore DATA query with the path of the test's JPEG; as the
	 * media store it files a camera's output path as it is (scan_file).
	 */
	public static class Galerija extends ContentProvider {
		/**
		 * Static, so the provider instance that Robolectric creates and the test share the file.
		 * start sets it before any query can run.
		 */
		static File slika;
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			// Every query yields the same single row with the JPEG's path, whatever the URI,
			// projection or selection.
			c.addRow(new Object[] {slika.getPath()});
			return c;
		}
		public String getType(Uri uri) { return "image/jpeg"; }
		/**
		 * Any call returns arg wrapped as a file URI under EXTRA_STREAM, so a path the app passes
		 * in comes back unchanged.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle b = new Bundle();
			b.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return b;
		}
		public Uri insert(Uri uri, ContentValues v) { return null; }
		public int delete(Uri uri, String s, String[] a) { return 0; }
		public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	private StandInServer server;

	@Before
	public void start() throws Exception {
		server = App.server();
		Galerija.slika = File.createTempFile("metez", ".jpg");
		// A real 40x30 red image, compressed to JPEG at quality 90, so the screen has something it
		// can decode.
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(Galerija.slika);
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// Registered under the authority that pick's result URI uses, so the app's query for that
		// URI reaches Galerija.
		Robolectric.setupContentProvider(Galerija.class, "mk.amsm.galerija");
	}

	@After
	public void stop() {
		server.stop();
	}

	private static void pick(Activity a) {
		a.findViewById(R.id.btn_pick_image).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_PICK + " image/*", pick.getAction() + " " + pick.getType());
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://mk.amsm.galerija/1")));
		// Runs onResume after the result, in the same order as a real return from another
		// activity.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
		assertEquals("VISIBLE GONE", slika(a));
	}

	private static void fill(Activity a, String opis, boolean soglasnost) {
		((EditText) a.findViewById(R.id.edit_opis_na_nezgoda)).setText(opis);
		((CheckBox) a.findViewById(R.id.check_informacija)).setChecked(soglasnost);
	}

	/** Sends, gives the position (when the screen asks for it) and returns the toast shown. */
	private static String send(Activity a, double lat, double lon) throws Exception {
		// Clears earlier toasts, so one left over from a previous step cannot end the wait below.
		ShadowToast.reset();
		a.findViewById(R.id.btn_send_image).performClick();
		LocationManager lm = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
		// A registered update listener means the screen is waiting for a fix, so one location is
		// fed only then. Form errors that end before asking for a position skip this step.
		if (!shadowOf(lm).getLocationUpdateListeners().isEmpty()) {
			Location l = new Location(LocationManager.GPS_PROVIDER);
			l.setLatitude(lat);
			l.setLongitude(lon);
			shadowOf(lm).simulateLocation(l);
		}
		App.waitUntil(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Visibility of jam_image and empty_jam_image (the screen sets only VISIBLE and GONE). */
	private static String slika(Activity a) {
		return (a.findViewById(R.id.jam_image).getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE")
				+ (a.findViewById(R.id.empty_jam_image).getVisibility() == View.VISIBLE ? " VISIBLE" : " GONE");
	}

	@Test
	public void reportIsSentWithThePositionAndClearsThePicture() throws Exception {
		Activity a = App.open("Џем репортер");
		pick(a);
		// The description holds <, > and &, which are special in the XML-like request body. The
		// report must still be accepted.
		fill(a, "Колона <2 км> & застој", true);
		String toast = send(a, 41.99, 21.43);
		// Any number of digits is accepted, because the report number depends on the server's
		// state.
		assertTrue(toast, toast.matches("Пријавата е примена под број \\d+\\."));
		// After a successful send the picture is cleared: jam_image is gone and the empty
		// placeholder shows.
		assertEquals("GONE VISIBLE", slika(a));
	}

	@Test
	public void formChecksSendNothingAndMembershipNumberDefaults() throws Exception {
		final List<String> posted = new ArrayList<>();
		final JamBusterService service = new JamBusterService();
		server.register("127.0.0.1", JamBusterService.PATH, JamBusterService.CONTENT_TYPE, (m, u, body) -> {
			posted.add(new String(body, StandardCharsets.UTF_8));
			return service.answer(m, u, body);
		});
		Activity a = App.open("Џем репортер");
		// Each missing input has its own toast, checked in order: picture, then description, then
		// consent. None of these sends anything, as the empty posted list confirms.
		assertEquals(a.getString(R.string.alert_izberete_slika), send(a, 0, 0));
		pick(a);
		assertEquals(a.getString(R.string.alert_vnesi_opis), send(a, 0, 0));
		fill(a, "Метеж", false);
		assertEquals(a.getString(R.string.alert_soglasnost_za_izjava), send(a, 0, 0));
		assertTrue(posted.isEmpty());

		((Spinner) a.findViewById(R.id.tip_na_nezgoda_sinner)).setSelection(2);
		((Spinner) a.findViewById(R.id.vreme_na_cekanje_sinner)).setSelection(7);
		// Lets the spinner selection callbacks run before the form is sent.
		shadowOf(Looper.getMainLooper()).idle();
		fill(a, "Метеж", true);
		// This is the first report the fresh JamBusterService accepts, so its number is 1.
		assertEquals("Пријавата е примена под број 1.", send(a, 41.99, 21.43));
		// Spinner position 2 is sent as idTypeJam 3, and position 7 as waitMin 999. lon comes
		// before lat. With no membership number stored, the user field carries the default value.
		assertTrue(posted.get(0), posted.get(0).contains("<idTypeJam>3</idTypeJam><Description>Метеж</Description>"
				+ "<lon>21.43</lon><lat>41.99</lat><waitMin>999</waitMin><idAmsmUser>default_AMSM_user</idAmsmUser>"));

		// Stores a membership number under key_clenska_kniska in the key_koricnik preferences. A
		// newly opened screen must prefill it into the membership field.
		RuntimeEnvironment.getApplication().getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE).edit()
				.putString(Utils.key_clenska_kniska, "A-1234").commit();
		a = App.open("Џем репортер");
		assertEquals("A-1234", ((EditText) a.findViewById(R.id.edit_broj_na_clenska_kniska)).getText().toString());
	}

	@Test
	public void photoTakenWithTheCameraIsShown() throws Exception {
		// Also registers Galerija under the MediaStore authority, so the camera flow's media-store
		// calls reach it, including the scan_file call that answers with the path unchanged.
		Robolectric.setupContentProvider(Galerija.class, MediaStore.AUTHORITY);
		Activity a = App.open("Џем репортер");
		a.findViewById(R.id.btn_pick_image).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent camera = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// the camera app writes the photo where it was asked to and answers with no data
		Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Copies the JPEG to the EXTRA_OUTPUT path and returns RESULT_OK with null data. The
		// screen can only find the photo at that path.
		Files.copy(Galerija.slika.toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
		assertEquals("VISIBLE GONE", slika(a));
	}

	@Test
	public void refusedReportShowsTheReasonAndKeepsThePicture() throws Exception {
		Activity a = App.open("Џем репортер");
		pick(a);
		fill(a, "Метеж", true);
		// Latitude 95 lies outside -90 to 90. The server's refusal text appears as the toast, and
		// the picture stays for a retry.
		assertEquals("Географската ширина не е број од -90 до 90.", send(a, 95, 21.43));
		assertEquals("VISIBLE GONE", slika(a));
	}

	@Test
	public void withoutGpsOrNetworkTheSendGivesUp() throws Exception {
		Activity a = App.open("Џем репортер");
		pick(a);
		fill(a, "Метеж", true);
		// An empty allowed-providers setting and no active network leave no way to get a position.
		// The send ends with the locating-problem toast.
		Settings.Secure.putString(a.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "");
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		a.findViewById(R.id.btn_send_image).performClick();
		App.waitUntil(() -> ShadowToast.getLatestToast() != null);
		assertEquals(a.getString(R.string.alert_problem_pri_lociranje), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reporterInfoOpensItsTextPage() {
		Activity a = App.open("Џем репортер");
		// The info button opens PlainTextActivity, whose WebView text must contain the expected
		// passage.
		a.findViewById(R.id.btn_reporter_info).performClick();
		PlainTextActivity info = App.next(a);
		assertEquals("Што е АМСМ репортер?", App.text(info.findViewById(R.id.main_title)).trim());
		assertTrue(shadowOf((WebView) info.findViewById(R.id.text)).getLastLoadDataWithBaseURL().data
				.contains("незгода на патот.<br/>Сликајте"));
	}
}

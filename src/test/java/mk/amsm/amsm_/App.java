package mk.amsm.amsm_;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.concurrent.Callable;

import mk.amsm.amsm_.state.State;
import mk.amsm.stubs.StandInServer;

import org.robolectric.Robolectric;

/**
 * Starts screens the way the app does: from the launcher, or from the intent the screen before it
 * started.
 */
public class App {

	/**
	 * Starts the stand-in server (on the port the build reserved, which the DefaultHttpClient
	 * settings in Constant name) and sends the app's plain HTTP through it.
	 */
	public static StandInServer server() throws IOException {
		StandInServer server = StandInServer.start(Integer.getInteger("standin.port", 0));
		StandInServer.useAsProxy(server);
		return server;
	}

	/** Runs the main looper until the condition holds (screens load on threads), for at most 20 s. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** A fresh start of the app: a new process begins with an empty State. */
	public static MainActivity launcher() {
		State.load(new Bundle());
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the home menu row with this title and starts the screen it opens. */
	public static Activity open(String title) {
		MainActivity main = launcher();
		tap(main, (ListView) main.findViewById(R.id.lv_menu), title);
		return next(main);
	}

	/** Like open(title), with the launcher's copy of the database first changed by these statements. */
	public static Activity open(String title, String... sql) {
		MainActivity main = launcher();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("amsm.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
		for (String statement : sql) {
			db.execSQL(statement);
		}
		db.close();
		tap(main, (ListView) main.findViewById(R.id.lv_menu), title);
		return next(main);
	}

	/** Taps the first row of the list whose text is this one. */
	public static void tap(Activity activity, ListView lv, String text) {
		ListAdapter adapter = lv.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, lv);
			if (text(row).contains(text)) {
				lv.performItemClick(row, i, adapter.getItemId(i));
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		fail("no row " + text + " in " + rows(lv));
	}

	/** Starts the activity that the given one started last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		try {
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The texts of every row of a list, one per line. */
	public static String rows(ListView lv) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			sb.append(text(lv.getAdapter().getView(i, null, lv))).append('\n');
		}
		return sb.toString();
	}

	/** All the texts shown inside a view. */
	public static String text(View v) {
		if (v instanceof TextView) {
			String text = ((TextView) v).getText().toString();
			return text.length() == 0 ? "" : text + " ";
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (g.getChildAt(i).getVisibility() == View.VISIBLE) {
					sb.append(text(g.getChildAt(i)));
				}
			}
		}
		return sb.toString();
	}
}

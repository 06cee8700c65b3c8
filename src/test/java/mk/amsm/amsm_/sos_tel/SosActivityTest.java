/*
 * Checks that the launcher menu starts with the SOS row, and that the SOS screen lists both phone
 * groups under its title. An emergency row is then tapped twice. Cancelling the confirm dialog
 * starts nothing, while confirming it starts an ACTION_CALL to that row's number.
 */
package mk.amsm.amsm_.sos_tel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.MainActivity;
import mk.amsm.amsm_.R;

@RunWith(RobolectricTestRunner.class)
public class SosActivityTest {

	@Test
	public void launcherShowsTheMenuTable() {
		MainActivity main = App.launcher();
		String rows = App.rows((ListView) main.findViewById(R.id.lv_menu));
		// The joined rows are passed as the assertion message, so a failed prefix check prints the
		// whole menu.
		assertTrue(rows, rows.startsWith("SOS телефони"));
	}

	@Test
	public void sosListsBothGroupsAndCallsOnlyAfterConfirming() {
		SosActivity sos = (SosActivity) App.open("SOS телефони");
		ListView lv = (ListView) sos.findViewById(R.id.amd_list);
		String rows = App.rows(lv);
		// Each row ends with " \n" in the joined text, so a "::" group header and its first number
		// appear as consecutive lines.
		assertTrue(rows, rows.startsWith("::ПОВАЖНИ ТЕЛЕФОНИ \n192 Полиција \n"));
		assertTrue(rows, rows.contains("::ДЕЖУРНИ СЛУЖБИ \n023181181 Информативен центар АМСМ \n"));
		assertEquals("SOS телефони", App.text(sos.findViewById(R.id.main_title)).trim());

		App.tap(sos, lv, "Брза помош");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Dialog button clicks reach their listener through a message on the main looper. Without
		// idling, no activity would be started yet, and the null check would prove nothing.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(sos).getNextStartedActivity());

		App.tap(sos, lv, "Брза помош");
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// After confirming, the same row is expected to start a call whose data is its number,
		// 194.
		Intent call = shadowOf(sos).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:194", call.getDataString());
	}
}

/*
 * Checks that both partner rows of the card screen open the same partner page in a web view. It
 * then checks that the share button's context menu sends that page's address, either inside a send
 * intent (item 1) or as a Facebook post (item 0). Finally, a newly built web screen must still
 * report a valid Facebook session.
 */
package mk.amsm.amsm_.show_your_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.facebook.android.Facebook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;

@RunWith(RobolectricTestRunner.class)
public class ShowYourCardTest {

	@Test
	public void rowsOpenThePartnersPageAndShareIt() {
		Show_Your_Card syc = (Show_Your_Card) App.open("Show your card");
		ListView lv = (ListView) syc.findViewById(R.id.amd_list);
		String page = "http://www.avtoklub.example/mk/chlenstvo07.asp";
		App.tap(syc, lv, "SyC! партнери низ Македонија");
		// Both rows are expected to load the same page, so one constant serves both assertions.
		assertEquals(page, shadowOf((WebView) App.<Show_Your_Card_Web>next(syc).findViewById(R.id.web)).getLastLoadedUrl());
		App.tap(syc, lv, "SyC! партнери низ Европа");
		Show_Your_Card_Web web = App.next(syc);
		assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

		// The click is expected to register the context menu, and items are then chosen directly
		// by id: 1 for the send intent and 0 for the Facebook post.
		web.findViewById(R.id.btn_share).performClick();
		web.onContextItemSelected(new RoboMenuItem(1));
		// The started activity is a wrapper whose EXTRA_INTENT holds the real send intent, and
		// that intent carries the page as EXTRA_TEXT.
		Intent send = shadowOf(web).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(page, send.getStringExtra(Intent.EXTRA_TEXT));
		// Clearing posted first makes the next assertion prove that item 0 itself posted the
		// message.
		Facebook.posted = null;
		web.onContextItemSelected(new RoboMenuItem(0));
		assertEquals(page, Facebook.posted.getString("message"));
		// the sign-in is kept: the screen opened again has a valid session
		assertTrue(Robolectric.buildActivity(Show_Your_Card_Web.class).setup().get().facebook.isSessionValid());
	}
}

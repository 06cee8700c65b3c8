/*
 * Shows the text stored in State in a WebView after undoing its HTML entity escaping. A share
 * button opens a context menu that sends the service title and link either to the user's Facebook
 * feed or to a system send chooser. The Facebook access token and expiry are saved in private
 * SharedPreferences after a successful login and restored in create, so later shares can skip the
 * login. onActivityResult has to forward results to fb.authorizeCallback for the login flow to
 * finish.
 */
package mk.amsm.amsm_.klub_mobiliti;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

import java.io.IOException;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

public class KlubMobilityText extends BaseActivity implements View.OnClickListener {
	Facebook fb;
	AsyncFacebookRunner mAsyncRunner;
	WebView wv;
	SharedPreferences preferences;
	/**
	 * Preference keys for the saved token expiry and token, in the file named by
	 * Utils.key_koricnik.
	 */
	private static final String ACCESS_EXPIRES = "fb_expires";
	private static final String ACCESS_TOKEN = "fb_preferences";
	private ImageView title;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	TextView tv_main;
	private TextView web_title;
	private Button btn_share;

	@Override
	protected void create() {
		super.create();

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_web_view);
		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title);
		web_title = (TextView) findViewById(R.id.web_title);
		web_title.setVisibility(View.GONE);
		tv_main = (TextView) findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());
		btn_share = (Button) findViewById(R.id.share_btn);
		btn_share.setBackgroundResource(R.drawable.share);
		wv = (WebView) findViewById(R.id.amd_web);
		String data = State.getState().getText();
		// Turns escaped markup back into HTML, so "&lt;p&gt;" becomes "<p>", "&amp;nbsp;" becomes
		// "&nbsp;" and double-quote entities become single quotes.
		data = data.replaceAll("&lt;", "<");
		data = data.replaceAll("&amp;nbsp;", "&nbsp;");
		data = data.replaceAll("&gt;", ">");
		data = data.replaceAll("&quot;", "'");
		// Prefixes every "src=" with a full-width attribute so images scale to the screen; it
		// applies to any tag carrying src.
		data = data.replaceAll("src=", "width='100%' src=");
		data = data.replaceAll("<body style='font-family:Arial;font-size:13px;text-align:justify'>", "</body>");
		wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The base URL from State lets relative image and link addresses in the text resolve.
		wv.loadDataWithBaseURL(State.getState().getBaseURL(), data, "text/html", "UTF-8", null);
		preferences = getSharedPreferences(Utils.key_koricnik, MODE_PRIVATE);

		fb = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(fb);

		// An empty string and 0 are the defaults for "nothing stored", so only saved values are
		// applied to the session.
		String access_token = preferences.getString(ACCESS_TOKEN, "");
		long expires = preferences.getLong(ACCESS_EXPIRES, 0);

		if (!access_token.equals("")) {
			fb.setAccessToken(access_token);
		}
		if (expires != 0) {
			fb.setAccessExpires(expires);
		}
		btn_share.setOnClickListener(this);

	}

	public void onClick(View v) {
		// The menu is registered on the clicked button, long-click is turned off so only a tap
		// opens it, and the menu is shown at once.
		registerForContextMenu(v);
		v.setLongClickable(false);
		openContextMenu(v);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Only the share button gets items; ids 0 and 1 are the cases handled in
		// onContextItemSelected.
		if (v.getId() == R.id.share_btn) {
			menu.setHeaderTitle("Изберете начин на споделување");
			menu.add(0, 0, 0, "преку Facebook");
			menu.add(0, 1, 1, "преку E-mail");
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case (0): {
			// A valid session posts immediately; otherwise login runs first, and onComplete saves
			// the new token and expiry before posting.
			if (fb.isSessionValid()) {
				postMessageOnWall(State.getState().getTitle_servis() + "\n"
						+ State.getState().getLink_service());
			} else
				fb.authorize(KlubMobilityText.this, new String[] { "publish_stream", "read_stream" },
						new Facebook.DialogListener() {

							@Override
							public void onFacebookError(FacebookError e) {
								Toast.makeText(getApplicationContext(), "FBERROR", Toast.LENGTH_LONG)
										.show();

							}

							@Override
							public void onError(DialogError e) {
								Toast.makeText(getApplicationContext(), "ERROR", Toast.LENGTH_LONG)
										.show();

							}

							@Override
							public void onComplete(Bundle values) {
								SharedPreferences.Editor editor = preferences.edit();
								editor.putString(ACCESS_TOKEN, fb.getAccessToken());
								editor.putLong(ACCESS_EXPIRES, fb.getAccessExpires());
								editor.commit();
								postMessageOnWall(State.getState().getTitle_servis() + "\n"
										+ State.getState().getLink_service());

							}

							@Override
							public void onCancel() {
								Toast.makeText(getApplicationContext(), "CANCEL", Toast.LENGTH_LONG)
										.show();

							}
						});
			return true;
		}
		case (1): {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			// The shared text is the service title and link on separate lines, the same text the
			// Facebook post uses.
			sendIntent.putExtra(Intent.EXTRA_TEXT, State.getState().getTitle_servis() + "\n"
					+ State.getState().getLink_service());
			startActivity(Intent.createChooser(sendIntent, "Send mail..."));
			return false;
		}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this forwarding, the DialogListener passed to authorize would not receive the
		// login result.
		fb.authorizeCallback(requestCode, resultCode, data);
	}

	public void postMessageOnWall(String message) {

		Bundle parameters = new Bundle();
		parameters.putString("message", message);
		parameters.putString("name", "Amsm");

		try {
			// Posts to the user's feed through the Graph path "me/feed" as a blocking call on the
			// calling thread; an IOException shows the failure toast instead.
			String response = fb.request("me/feed", parameters, "POST");
			Toast.makeText(getApplicationContext(), "Успешно споделување", Toast.LENGTH_LONG)
					.show();
			Log.i("Info", response);
		} catch (IOException e) {
			Log.e("Error", e.toString());
			Toast.makeText(getApplicationContext(), "Неуспешно споделување", Toast.LENGTH_LONG)
					.show();
		}
	}

}

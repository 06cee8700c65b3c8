/*
 * Shows a web page whose address is State's base URL followed by State's text, and offers to share
 * that same address from a context menu on a share button. For Facebook, create() restores a saved
 * access token and expiry from private preferences. If the session is not valid, the screen
 * authorizes first, saves the new token and then posts. onActivityResult forwards results to
 * facebook.authorizeCallback so the login flow can finish. E-mail sharing hands the address to a
 * plain-text send chooser.
 */
package mk.amsm.amsm_.show_your_card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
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

public class Show_Your_Card_Web extends BaseActivity implements
		View.OnClickListener {

	private WebView wv;
	private Button btn_share;
	/**
	 * Holds this activity so the anonymous chrome client below can set the title and progress on
	 * it.
	 */
	Activity activity = this;
	/**
	 * Both are read once in create() and reused when sharing, so later changes to State do not
	 * affect this screen.
	 */
	String base_url, url;

	Facebook facebook;
	SharedPreferences preferences;
	AsyncFacebookRunner mAsyncRunner;
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	/**
	 * Keys for the stored token and expiry inside the preferences file named by
	 * Utils.key_koricnik.
	 */
	private static final String ACCESS_TOKEN = "fb_preferences";
	private static final String ACCESS_EXPIRES = "fb_expires";

	@Override
	protected void create() {
		super.create();

		// FEATURE_PROGRESS must be requested before setContentView. It enables the title-bar
		// progress that onProgressChanged drives.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.custom_web_view);

		btn_share = (Button) findViewById(R.id.btn_share);
		btn_share.setBackgroundResource(R.drawable.share);
		btn_share.setOnClickListener(this);

		base_url = State.getState().getBaseURL();
		url = State.getState().getText();

		System.out.println("So treba da se shareuva " + base_url + " " + url);

		wv = (WebView) findViewById(R.id.web);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setInitialScale(50);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setSupportZoom(true);

		wv.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int progress) {
				activity.setTitle("Loading...");
				// Window progress runs from 0 to 10000 while WebView reports 0 to 100, so the
				// value is scaled by 100; for example, 45 becomes 4500. At 100 the title returns
				// to the app name.
				activity.setProgress(progress * 100);
				if (progress == 100)
					activity.setTitle(R.string.app_name);
			}
		});

		wv.setWebViewClient(new WebViewClient() {

			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// A load error only shows the Utils toast; nothing is retried.
				Utils.makeToast(getApplicationContext());
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link loads in this same WebView, and returning true stops the system from
				// passing it to an outside browser.
				view.loadUrl(url);
				return true; // then it is not handled by default action
			}

		});

		// When the first screen set an empty base URL, the text alone is the address loaded.
		wv.loadUrl(base_url + url);

		preferences = getSharedPreferences(Utils.key_koricnik,
				Context.MODE_PRIVATE);
		facebook = new Facebook(APP_ID);
		mAsyncRunner = new AsyncFacebookRunner(facebook);
		// The defaults, an empty string and 0, mean nothing was stored, so only saved values are
		// applied to the session.
		String access_token = preferences.getString(ACCESS_TOKEN, "");
		long expires = preferences.getLong(ACCESS_EXPIRES, 0);

		if (!access_token.equals(""))
			facebook.setAccessToken(access_token);
		if (expires != 0)
			facebook.setAccessExpires(expires);
	}

	@Override
	public void onClick(View v) {
		// Registering and then opening the context menu makes a plain tap show the share choices.
		// Turning off long-click stops the registration from also opening it on a long press.
		registerForContextMenu(v);
		v.setLongClickable(false);
		openContextMenu(v);
	}

	@Override
	public void onCreateContextMenu(android.view.ContextMenu menu, View v,
			android.view.ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		// The menu is built only for the share button. Item ids 0 and 1 are the cases handled in
		// onContextItemSelected.
		if (v.getId() == R.id.btn_share) {
			menu.setHeaderTitle("Сподели");

			menu.add(0, 0, 0, "преку Facebook");
			menu.add(0, 1, 1, "преку E-mail");

		}
	}

	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 0:
			if (facebook.isSessionValid()) {
				postMessageOnWall(base_url + url);
			} else {
				// Log in
				facebook.authorize(this, new String[] { "publish_stream",
						"read_stream" }, new Facebook.DialogListener() {

					@Override
					public void onFacebookError(FacebookError e) {
						Toast.makeText(getApplicationContext(), "FBERROR",
								Toast.LENGTH_LONG).show();

					}

					@Override
					public void onError(DialogError e) {
						Toast.makeText(getApplicationContext(), "ERROR",
								Toast.LENGTH_LONG).show();

					}

					@Override
					public void onComplete(Bundle values) {
						// Token and expiry are saved with commit(), which writes synchronously,
						// before posting, so the next create() can restore this session.
						SharedPreferences.Editor editor = preferences.edit();
						editor.putString(ACCESS_TOKEN,
								facebook.getAccessToken());
						editor.putLong(ACCESS_EXPIRES,
								facebook.getAccessExpires());
						editor.commit();

						postMessageOnWall(base_url + url);
					}

					@Override
					public void onCancel() {
						Toast.makeText(getApplicationContext(), "CANCEL",
								Toast.LENGTH_LONG).show();

					}
				});

			}
			return true;
		case 1:

			// The shared text is the same joined address the WebView loaded.
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, base_url + url);
			startActivity(Intent.createChooser(sendIntent, "Send mail..."));

			return true;

		}
		// Returning false for unknown ids lets the default menu handling go on.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Without this call the Facebook login result would never reach the session, and
		// onComplete would not run.
		facebook.authorizeCallback(requestCode, resultCode, data);
	}

	/**
	 * Sends msg as the message, with a fixed name, to the me/feed Graph path through a blocking
	 * request. The response is logged and a success toast is shown. An IOException shows a failure
	 * toast instead.
	 */
	public void postMessageOnWall(String msg) {

		Bundle parameters = new Bundle();
		parameters.putString("message", msg);
		parameters.putString("name", "Avtoklub");

		String response;
		try {
			response = facebook.request("me/feed", parameters, "POST");
			Log.i("Error", response);
			Toast.makeText(getApplicationContext(), "Успешно споделување",
					Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Log.e("Error", e.toString());
			Toast.makeText(getApplicationContext(), "Неуспешно споделување",
					Toast.LENGTH_SHORT).show();
		}

	}

}

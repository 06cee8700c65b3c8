/*
 * Full-screen WebView that opens the online driving test page with JavaScript enabled, so the user
 * can move through the tests inside the app.
 */
package mk.amsm.amsm_.e_ispiti;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mk.amsm.amsm_.R;

public class E_ispiti extends Activity {
	
	private WebView wvIspiti;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_e_ispiti);
		wvIspiti = (WebView) findViewById(R.id.Ispitiwebview);
		wvIspiti.getSettings().setJavaScriptEnabled(true);

		wvIspiti.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// Start page of the test; every other page is reached from here.
		wvIspiti.loadUrl("http://mobile.driving-tests.example/mDemo/SelectTest.aspx");

	}
}

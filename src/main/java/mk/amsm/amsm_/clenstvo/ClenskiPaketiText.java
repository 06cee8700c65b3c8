/*
 * Shows one membership text from the shared State in a WebView, between two "buy membership"
 * links, with an optional picture above it. The title, text and picture name are read from State,
 * so the screen that opens this one must set them first. Tapping either link loads the
 * "#app_link_kupi_clenstvo" fragment, and the WebViewClient reacts to the finished page by opening
 * KupiClenstvo.
 */
package mk.amsm.amsm_.clenstvo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.kupi_clenstvo.KupiClenstvo;
import mk.amsm.amsm_.state.State;

@SuppressLint("SetJavaScriptEnabled")
public class ClenskiPaketiText extends BaseActivity {

	/**
	 * Must equal the href used in both links in the HTML below; onPageFinished matches it against
	 * the end of the URL.
	 */
	private static final String STRING_KUPI_CLENSTVO_LINK = "#app_link_kupi_clenstvo";

	private ImageView slika_clenstvo, title;

	WebView wv;

	private TextView web_title;
	TextView tv_main;
	private RelativeLayout rel_share;

	public class MyJavaScriptInterface {

		@SuppressWarnings("unused")
		public void showHTML(final String html) {

		}

	}

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_web_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setBackgroundResource(R.drawable.h_clenstvo);

		web_title = (TextView) findViewById(R.id.web_title);
		web_title.setVisibility(View.GONE);

		tv_main = (TextView) findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());

		rel_share = (RelativeLayout) findViewById(R.id.rel_share);
		rel_share.setVisibility(View.GONE);

		String slika = State.getState().getLink_service();
		// An empty link means no picture, which is what Clenstvo sets; otherwise the text before
		// the first "." names the drawable, as in ClenskiPaketi.
		if (!slika.equalsIgnoreCase("")) {

			slika_clenstvo = (ImageView) findViewById(R.id.slika_clenstvo);
			slika_clenstvo.setVisibility(View.VISIBLE);
			slika_clenstvo.setBackgroundResource(getResources()
					.getIdentifier(
							slika.substring(0, slika.indexOf(".")),
							"drawable", getPackageName()));

		}

		wv = (WebView) findViewById(R.id.amd_web);

		// The State text sits between two identical buy links, so the link can be reached at the
		// top and at the bottom of the page.
		String html = "<style>body {padding:1%; font-family:Helvetica; font-size:13px; text-align: justify; } .kupic{display:block; background-color:#fff; color:#000; padding:5px 15px; margin:20px 0; text-align:center;} a,a:visited{text-decoration:none; color:#000; font-weight:bold; border:1px solid #ccc; background-color:#f5f5f5; -webkit-border-radius: 10px; -moz-border-radius: 10px;border-radius: 10px; padding:10px 20px;}</style><div class=\"kupic\"><a href=\"#app_link_kupi_clenstvo\">Купи членство</a></div>"
				+ State.getState().getText()
				+ "<div class=\"kupic\"><a href=\"#app_link_kupi_clenstvo\">Купи членство</a></div></body>";

		wv.getSettings().setJavaScriptEnabled(true);
		// Page scripts reach this object under the name HTMLOUT; its method does nothing with the
		// HTML it receives.
		wv.addJavascriptInterface(new MyJavaScriptInterface(), "HTMLOUT");

		// SINGLE_COLUMN fits the text to the screen width.
		wv.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
		wv.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.e("---URL----", url);

				// Following the "#" anchor finishes a page whose URL ends with this fragment; the
				// initial load finishes with "about:blank" and opens nothing.
				if (url.endsWith(STRING_KUPI_CLENSTVO_LINK)) {
					startActivity(new Intent(ClenskiPaketiText.this,
							KupiClenstvo.class));
				}
			}
		});

		// With this base URL, relative image paths in the State text resolve against the app's
		// drawable resources.
		wv.loadDataWithBaseURL("file:///android_res/drawable/", html,
				"text/html", "UTF-8", null);

	}

}

package mk.amsm.amsm_.utils;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;

/**
 * Text page shared by many sections: the title is State.title_servis and the text is State.text,
 * HTML in which every run of '#' and every new line is a line break. State.baseURL names the
 * section, which picks the header picture; State.link_service, when not empty, is opened by the
 * link button.
 */
public class PlainTextActivity extends BaseActivity {

	/** Section keys and, at the same index, their header pictures; other keys, "" and null get top_logo. */
	private static final String[] SEKCII = { Utils.amd, Utils.mobility, Utils.popust, Utils.patni_novosti,
			Utils.avto_skola, Utils.teh_pregled, Utils.centar_vozila, Utils.broker };
	/**
	 * Must keep the order and length of SEKCII: a new section key needs its picture at the same
	 * index here.
	 */
	private static final int[] ZAGLAVIJA = { R.drawable.top_logo, R.drawable.h_mobiliti, R.drawable.h_poms_pat,
			R.drawable.h_poms_pat, R.drawable.h_avto_skola, R.drawable.h_tehnickipregled, R.drawable.h_centarvozila,
			R.drawable.h_broker };

	private ImageView title;
	private TextView tv_main_title;
	private WebView txt;
	private Button btn_link;

	@Override
	protected void create() {
		super.create();
		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.plain_text);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(zaglavie(State.getState().getBaseURL()));
		tv_main_title = (TextView) findViewById(R.id.main_title);
		tv_main_title.setText(State.getState().getTitle_servis());

		// State.text must not be null. Each run of '#' and each new line becomes one break, e.g.
		// "a##b\nc" gives "a<br/>b<br/>c".
		String tekst = State.getState().getText().replaceAll("#+|\n", "<br/>");
		String html = "<style>body {padding:5px 5px 0 5px;font-family:Helvetica; font-size:13px; text-align: justify; }</style><body>"
				+ tekst + "</body>";
		txt = (WebView) findViewById(R.id.text);
		txt.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The base URL lets relative image names in the text load from the app's drawables.
		txt.loadDataWithBaseURL("file:///android_res/drawable/", html, "text/html", "UTF-8", null);

		final String link = State.getState().getLink_service();
		btn_link = (Button) findViewById(R.id.btn_link);
		// The button is made visible only for a non-empty link; otherwise it keeps the visibility
		// from the layout.
		if (link != null && link.length() > 0) {
			btn_link.setVisibility(View.VISIBLE);
			btn_link.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				}
			});
		}
	}

	private int zaglavie(String sekcija) {
		int i = Arrays.asList(SEKCII).indexOf(sekcija);
		return i < 0 ? R.drawable.top_logo : ZAGLAVIJA[i];
	}

}

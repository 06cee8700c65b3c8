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

	/** Section key and the name of its header drawable; other keys, "" and null get top_logo. */
	private static final String[][] SEKCII = {
			{ Utils.amd, "top_logo" },
			{ Utils.mobility, "h_mobiliti" },
			{ Utils.popust, "h_poms_pat" },
			{ Utils.patni_novosti, "h_poms_pat" },
			{ Utils.avto_skola, "h_avto_skola" },
			{ Utils.teh_pregled, "h_tehnickipregled" },
			{ Utils.centar_vozila, "h_centarvozila" },
			{ Utils.broker, "h_broker" } };

	private ImageView title;
	private TextView tv_main_title;
	private WebView txt;
	private Button btn_link;

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.plain_text);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(zaglavie(State.getState().getBaseURL()));
		tv_main_title = (TextView) findViewById(R.id.main_title);
		tv_main_title.setText(State.getState().getTitle_servis());

		String tekst = State.getState().getText().replaceAll("#+|\n", "<br/>");
		String t = "<style>body {padding:5px 5px 0 5px;font-family:Helvetica; font-size:13px; text-align: justify; }</style><body>"
				+ tekst + "</body>";
		txt = (WebView) findViewById(R.id.text);
		txt.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		txt.loadDataWithBaseURL("file:///android_res/drawable/", t, "text/html", "UTF-8", null);

		final String link = State.getState().getLink_service();
		btn_link = (Button) findViewById(R.id.btn_link);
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
		for (int i = 0; i < SEKCII.length; i++) {
			if (SEKCII[i][0].equals(sekcija)) {
				int id = getResources().getIdentifier(SEKCII[i][1], "drawable", getPackageName());
				if (id != 0)
					return id;
			}
		}
		return R.drawable.top_logo;
	}

}

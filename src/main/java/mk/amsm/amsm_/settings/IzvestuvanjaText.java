/*
 * Shows one news item chosen on the list screen, reading it from the shared State instead of from
 * the Intent. The short info becomes the title text and the long info is rendered as HTML in the
 * WebView.
 */
package mk.amsm.amsm_.settings;

import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.model.NewsDataSet;
import mk.amsm.amsm_.state.State;

public class IzvestuvanjaText extends BaseActivity{
	private NewsDataSet novost;
 
	private TextView web_title;
	private ImageView title;
	private WebView web;
	
	private RelativeLayout rel_share;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_web_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		 // Set by the list screen before it starts this activity; if State holds null here, the
		 // getSinfo call below throws.
		 novost=State.getState().getNovost();
		 rel_share =(RelativeLayout) findViewById(R.id.rel_share);
		 rel_share.setVisibility(View.GONE);
		 title =(ImageView)findViewById(R.id.title);
		 title.setImageResource(R.drawable.h_poms_pat);
		 web_title = (TextView) findViewById(R.id.main_title);
		 web_title.setText(novost.getSinfo());
		 
		 web =  (WebView)findViewById(R.id.amd_web);
		 // The long info is passed as an HTML string with a null base URL and UTF-8 encoding, not
		 // fetched from a link.
		 web.loadDataWithBaseURL(null,novost.getLinfo(), "text/html", "utf-8", null);
		 web.getSettings().setJavaScriptEnabled(true);
			
	}
}

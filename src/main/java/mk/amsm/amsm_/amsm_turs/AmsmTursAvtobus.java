/*
 * Shows an HTML page in a WebView under a title from State, built from the turs_avtobus string
 * resource. The text stored in State picks the decoration: "avtobus" interleaves three bus images
 * with the text, "hotel" puts one image above it, and any other value shows the text alone.
 */
package mk.amsm.amsm_.amsm_turs;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;

public class AmsmTursAvtobus extends BaseActivity {

	private WebView wv;
	private TextView main_title;
	private Button btn_close;
	private RelativeLayout rel_share;
	private String txt;
	
	private String text_check;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_web_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_info_title);
		
		main_title = (TextView)findViewById(R.id.main_title);
		main_title.setText(State.getState().getTitle_servis());
		btn_close = (Button)findViewById(R.id.btn_close);
		btn_close.setBackgroundResource(R.xml.button_shape);
		btn_close.setTextColor(Color.WHITE);
		btn_close.setText("Затвори");
		btn_close.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();			
			}
		});
		
		rel_share = (RelativeLayout)findViewById(R.id.rel_share);
		rel_share.setVisibility(View.GONE);
		
		wv = (WebView)findViewById(R.id.amd_web);
		
		// The text from State must not be null, since equalsIgnoreCase is called on it.
		text_check = State.getState().getText();
		txt =  this.getResources().getString(R.string.turs_avtobus);
		
		// The cut points 266 and 583 split the resource into three parts, so the string must be at
		// least 583 characters long or substring throws.
		if(text_check.equalsIgnoreCase("avtobus")) {
			
			
			txt = "<img style='float:left' hspace='5px' src = \"file:///android_asset/bus_01.png\"/>" + 
					txt.substring(0, 266) +
			"<br/><br/><img style='float:left' hspace='5px' src = \"file:///android_asset/bus_02.png\"/>" +
					txt.substring(266, 583) +
			"<br/><br/><img style='float:left' hspace='5px' src = \"file:///android_asset/bus_03.png\"/>" +
					txt.substring(583);
		}
		else  if(text_check.equalsIgnoreCase("hotel")) {
			
			txt = "<img src = \"file:///android_asset/zvonce.png\"/></br>" + txt;
		}
		
		wv.loadDataWithBaseURL(null, txt, "text/html", "utf-8", null);
	}
	
}

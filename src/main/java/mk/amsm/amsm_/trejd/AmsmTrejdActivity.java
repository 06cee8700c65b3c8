/*
 * Shows a text page whose title comes from State and whose body is text from db(), with its #
 * markers turned into HTML line breaks and rendered in a WebView.
 */
package mk.amsm.amsm_.trejd;

import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;

public class AmsmTrejdActivity extends BaseActivity {
	
	private String main_title;
	private String split_text;
	
	private ImageView title;
	private TextView tv_main_title;
	private ImageView main_img;
	
	private ScrollView scroll;
	private WebView txt;
	
	
	@Override
	protected void create() {
		super.create();
		

		// The custom title feature has to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.plain_text);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        title = (ImageView) findViewById(R.id.title);
        title.setBackgroundResource(R.drawable.h_trend);
        tv_main_title = (TextView) findViewById(R.id.main_title);
        main_img = (ImageView) findViewById(R.id.main_img);
        
        main_title = State.getState().getTitle_servis();
        tv_main_title.setText(main_title);
        
        txt = (WebView) findViewById(R.id.text);
		// "##" becomes a line break and "#LI#" a break plus a dash, so "A##B#LI#C" renders as A, B
		// and -C on three lines.
		split_text = db().getAmsmTrejdText();
		split_text = split_text.replace("##", "<br/>");
		split_text = split_text.replace("#LI#", "<br/>-");
		split_text = split_text.replace("####", "<br/><br/>");
		split_text = split_text.replace("###LI#", "<br/><br/>-");
		String html = "<style>body {padding:5px 5px 0 5px;font-family:Helvetica; font-size:13px; text-align: justify; }</style><body>"+split_text+"</body>";		
        
			// The base URL lets relative image paths in the text resolve to the app's drawable
			// resources.
			txt.loadDataWithBaseURL("file:///android_res/drawable/", html , "text/html", "UTF-8",null);

	}
}

/*
 * Shows HTML text from the shared State singleton in a WebView under a custom title bar whose
 * heading is State's service title. It needs both State values set before it starts, as
 * Megjunarodni_dokumenti does on a row tap. The share row and the web title view are hidden, so
 * only the logo, heading and body show.
 */
package mk.amsm.amsm_.megjunarodni_dokumenti;

import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;

public class MegjunarodniDokumentiText extends BaseActivity {


    TextView tv_main;
    WebView wv;
    private ImageView title;
    private TextView web_title;
    private RelativeLayout rel_share;
    private ImageView slika_clenstvo;

    @Override
    protected void create() {
        super.create();
        // The custom title must be requested before setContentView, and setFeatureInt must come
        // after it, or the title layout is not installed.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.amd_web_view);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        title = (ImageView) findViewById(R.id.title);
        title.setBackgroundResource(R.drawable.top_logo);
        web_title = (TextView) findViewById(R.id.web_title);
        web_title.setVisibility(TextView.GONE);
        tv_main = (TextView) findViewById(R.id.main_title);
        tv_main.setText(State.getState().getTitle_servis());
        rel_share = (RelativeLayout) findViewById(R.id.rel_share);
        rel_share.setVisibility(RelativeLayout.GONE);
        wv = (WebView) findViewById(R.id.amd_web);
        // The stored text is placed unescaped inside a body with inline CSS (5px padding except
        // the bottom, 13px Helvetica, justified), so any markup in it renders as HTML.
        String text = "<style>body {" +
                "padding:5px 5px 0 5px;" +
                "font-family:Helvetica; " +
                "font-size:13px; " +
                "text-align: justify; }</style>" +
                "<body>" +
                State.getState().getText() +
                "</body>";
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // With a null base URL the string is loaded as UTF-8 HTML; relative links in the text have
        // no base to resolve against.
        wv.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }

}

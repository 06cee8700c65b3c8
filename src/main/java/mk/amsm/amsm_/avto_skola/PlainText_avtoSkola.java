/*
 * Shows the text stored in State as styled HTML in a WebView, under the title also read from
 * State, and closes itself as soon as it is paused.
 */
package mk.amsm.amsm_.avto_skola;

import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;

public class PlainText_avtoSkola extends BaseActivity {

    WebView tvText;
    TextView tvTitle;
    String showText;
    String showTitle;
    private ImageView title;
    private ScrollView scroll;

    @Override
    protected void create() {
        super.create();
        this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

        setContentView(R.layout.plain_text);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                R.layout.custom_title);
        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.h_avto_skola);

        showTitle = State.getState().getTitle_servis();

        tvTitle = (TextView) findViewById(R.id.main_title);
        tvText = (WebView) findViewById(R.id.text);
        showText = State.getState().getText();
        // The stored text is inserted as raw HTML between this style block and the closing tag, so
        // markup in it is rendered rather than shown.
        String header = "<style>body {padding:5px 5px 0 5px;font-family:Helvetica; font-size:13px; text-align: justify; }</style><body>";
        String end = "</body>";
        String styled = header + showText + end;
        tvText.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The base URL points at the app's drawable resources, so relative image names inside the
        // text load from there.
        tvText.loadDataWithBaseURL("file:///android_res/drawable/", styled,
                "text/html", "UTF-8", null);
        tvTitle.setText(showTitle);

    }

    @Override
    protected void onPause() {
        // Finishing on pause keeps this screen off the back stack; once it loses the foreground,
        // returning to the app shows the previous screen.
        super.onPause();
        finish();
    }
}

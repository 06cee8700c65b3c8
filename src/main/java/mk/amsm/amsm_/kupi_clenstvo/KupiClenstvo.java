/*
 * Loads one fixed web page into a WebView with JavaScript on and the title bar hidden. The
 * anonymous WebViewClient loads every followed link in the same view and silently drops load
 * errors, so a failed page stays blank.
 */
package mk.amsm.amsm_.kupi_clenstvo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import mk.amsm.amsm_.R;

public class KupiClenstvo extends Activity {

    private WebView wv;

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, otherwise Android throws when the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_e_ispiti);

        wv = (WebView) findViewById(R.id.Ispitiwebview);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing it to an outside browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // errors are ignored
            }
        });
        wv.loadUrl("https://amsm.mk/epayclenstvo");
    }

}

/*
 * Downloads a daily-information feed on a background thread, parses it with a SAX handler and
 * shows the first item's title and HTML description in a WebView. A modal dialog stays up while it
 * loads. The worker thread stores the parse result in lista_parse, then posts message 0 to a
 * Handler made on the UI thread, which reads that field. On any exception the worker posts message
 * 1 instead, which shows a toast. The Handler must be assigned before the thread starts, because
 * the worker posts to it.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.model.ItemDataSetMob;
import mk.amsm.amsm_.model.MainKlubMobDataSet;
import mk.amsm.amsm_.parse.HandlerMainKlub;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class DnevniInfo extends BaseActivity  {
	
	private WebView wv;
	private TextView tv_main, web_title;
	private ImageView title, title_;
	private RelativeLayout rel_share;
	MainKlubMobDataSet lista_parse;
	private Handler threadHandler;
	List<ItemDataSetMob> listItems;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_web_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		
		title = (ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.pomos_na_pat);
		title_ = (ImageView)findViewById(R.id.title_amd);
		title_.setBackgroundResource(R.drawable.top_logo);
		tv_main = (TextView)findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());
		rel_share = (RelativeLayout)findViewById(R.id.rel_share);
		rel_share.setVisibility(View.GONE);
		web_title = (TextView)findViewById(R.id.web_title);
		wv = (WebView)findViewById(R.id.amd_web);
		
		final AlertDialog ald_main = new AlertDialog.Builder(this).create();

		ald_main.setTitle("Дневни информации");
		ald_main.setMessage("Please wait \nloading data.....");
		ald_main.show();
		
		
		// Created in create(), so it is bound to the UI thread's looper and may touch views. what
		// 0 means success and what 1 means failure.
		threadHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {		
				super.handleMessage(msg);
				if(msg.what == 0){
					ald_main.dismiss();
					// Only the first parsed item is shown, so the feed must yield at least one
					// item.
					listItems = lista_parse.getItem();
					web_title.setText(listItems.get(0).getTitle());
			
					wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
					// Wraps the description in a body with small side padding and a 13px font,
					// then loads the fragment with no base URL.
					String descr = "<style>body {padding:0px 5px 0 5px;" +
							"font-family:Helvetica; font-size:13px; }</style>" +
							"<body>" + listItems.get(0).getDescription() +
							"</body>";
					wv.loadDataWithBaseURL(null, descr, "text/html", "utf-8", null);
				}
				else if(msg.what == 1){
					Utils.makeToast(getApplicationContext());
				}
			}
			

		};
		
		
		Thread thread = new Thread(){
			
			@Override
			public void run() {
				// Any failure in connecting, reading or parsing jumps to the catch, so message 0
				// is sent only after lista_parse has been set.
				try {
					super.run();
					loadListRss();
					threadHandler.sendEmptyMessage(0);
				} catch (Exception e) {
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(1);
					System.out.println("EXc=" + e);

				}
			}
		};
		thread.start();
	}
	
	private void loadListRss() throws IOException,
	ParserConfigurationException, SAXException {

		URL url = new URL("http://www.roadinfo.example/mk/rss_dnevni.asp");
		URLConnection connection = url.openConnection();
		InputStream inputStream = connection.getInputStream();
		System.out.println("Se prikaci na servisot:" + url.toString());
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		// keep the downloaded feed from resolving external entities
		XMLReader reader = parser.getXMLReader();
		try {
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			// the parser does not offer these features; parse as is
		}
		HandlerMainKlub mainHandller = new HandlerMainKlub();
		// The finally closes the stream whether or not parsing succeeds. A parse exception still
		// reaches the thread's catch.
		try {
			parser.parse(inputStream, mainHandller);
		} finally {
			inputStream.close();
		}
		// Set only after a complete parse; the UI thread reads it once message 0 arrives.
		lista_parse = mainHandller.getRetObj();

	}

}

/*
 * Downloads a border-crossing feed on a background thread, parses it with a SAX handler and lists
 * every parsed item as a two-line row of title and description. A dialog shows while it loads. The
 * worker thread sets lista_parse and posts message 0 to a Handler made on the UI thread, which
 * fills the adapter and attaches it. Any exception posts message 1 instead, which shows a toast.
 * No rows are attached until parsing succeeds.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import android.app.AlertDialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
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
import mk.amsm.amsm_.adapter.MyAdapterTwoLines;
import mk.amsm.amsm_.model.ItemDataSetMob;
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.model.MainKlubMobDataSet;
import mk.amsm.amsm_.parse.HandlerMainKlub;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.StaticStrings;
import mk.amsm.amsm_.utils.Utils;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GranicniPremini extends BaseActivity {
	private ListView lv;
	private TextView tv_main;
	private ImageView title, title_;
	String main_title;

	private MyAdapterTwoLines adapter;
	MainKlubMobDataSet lista_parse;
	private Handler threadHandler;
	List<ItemDataSetMob> listItems;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		
		title = (ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.pomos_na_pat);
		title_ = (ImageView)findViewById(R.id.title_amd);
		title_.setImageResource(R.drawable.top_logo);
		tv_main = (TextView)findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());
		lv = (ListView)findViewById(R.id.amd_list);
		
		adapter = new MyAdapterTwoLines(this);
		
		final AlertDialog ald_main = new AlertDialog.Builder(this).create();

		ald_main.setTitle(StaticStrings.title_granicni_premini);
		ald_main.setMessage(StaticStrings.message_dialog);
		ald_main.show();
		// Bound to the UI thread's looper because it is created in create(). It must exist before
		// the thread starts, since the worker posts to it.
		threadHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {		
				super.handleMessage(msg);
				if(msg.what == 0){
					ald_main.dismiss();
					listItems = lista_parse.getItem();
					// Each item becomes a row with its title on the first line, its description on
					// the second and 0 as the third argument. An empty item list leaves the
					// adapter empty, but it is still attached.
					for (int i = 0; i < listItems.size(); i++) {
						adapter.addItem(new ItemListTwoTxt(listItems.get(i).getTitle(), listItems.get(i).getDescription(), 0));
					}
					// The adapter is attached only after it is filled, so the list never shows
					// part of the feed.
					lv.setAdapter(adapter);
					lv.setBackgroundResource(R.xml.list_shape);
					// The divider gradient runs from fully transparent (0) through opaque grey and
					// back to transparent, so each 2-pixel divider fades out at both ends.
					lv.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] {0, 0xFFABABAB,0}));
					lv.setDividerHeight(2);
					lv.setSelector(android.R.color.transparent);

				
				}
				else if(msg.what == 1){
					Utils.makeToast(getApplicationContext());
				}
			}
			

		};
		
		
		Thread thread = new Thread(){
			
			@Override
			public void run() {
				// Message 0 follows loadListRss only when it returns normally, so lista_parse is
				// set before the UI reads it.
				try {
					super.run();
					loadListRss();
					threadHandler.sendEmptyMessage(0);
				} catch (Exception e) {
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(1);

				}
			}
		};
		thread.start();
	}
	

	
	
	private void loadListRss() throws IOException,
	ParserConfigurationException, SAXException {

		URL url = new URL("http://www.roadinfo.example/mk/rss_granicni.asp");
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
		// Closing in finally releases the connection stream even when parsing throws. The
		// exception still reaches the thread's catch and becomes message 1.
		try {
			parser.parse(inputStream, mainHandller);
		} finally {
			inputStream.close();
		}
		lista_parse = mainHandller.getRetObj();

	}
	
}

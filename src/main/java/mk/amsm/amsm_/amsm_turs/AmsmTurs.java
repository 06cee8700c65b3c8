/*
 * Shows a list of entries read from an RSS feed, plus four buttons that open sub-screens. create()
 * shows a wait dialog, then a background thread downloads and parses the feed into prva_lista and
 * posts code 0 or 1 to threadHandler. The handler runs on the main thread and either fills the
 * list through a LazyAdapter or shows a toast and closes the screen. Item and button clicks pass
 * their data to the next screen through the object returned by State.getState(), so those setters
 * run before startActivity.
 */
package mk.amsm.amsm_.amsm_turs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.LazyAdapter;
import mk.amsm.amsm_.model.ItemDataSetMob;
import mk.amsm.amsm_.model.MainKlubMobDataSet;
import mk.amsm.amsm_.parse.HandlerMainKlub;
import mk.amsm.amsm_.show_your_card.Show_Your_Card_Web;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

public class AmsmTurs extends BaseActivity implements AdapterView.OnItemClickListener,View.OnClickListener{

	/**
	 * Created in create() on the main thread, so handleMessage runs there; the worker thread only
	 * sends it 0 (loaded) or 1 (failed).
	 */
	private Handler threadHandler;
	WebView wv;
	ListView lv;
	AlertDialog ald_arhiva;
	private LazyAdapter				adapter;

	
	private ImageView					title;
	private ImageView					img_popust;
	private ImageButton					btn_avio;
	private ImageButton					btn_avtobus;
	private ImageButton					btn_hotel;
	private ImageButton					btn_kontakt;
	
	TextView tv_main;
	
	
	String txt = null;
	String mess = null;
	List<ItemDataSetMob> listItems;
	MainKlubMobDataSet prva_lista;
	Context ctx = this;
	
	// RSS
	public static String URL = "http://www.travel-agency.example/rss_all.asp/"; 
	
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.ta);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		
	
		
		//-----------------------------------------------------------------------------------------
		// connecting with xml_elements
		//-----------------------------------------------------------------------------------------
		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_turs);
		
		lv = (ListView) findViewById(R.id.list_mobiliti);
		
		btn_avio =(ImageButton) findViewById(R.id.btn_1left);
		btn_avio.setImageResource(R.drawable.turs_avio);
		
		btn_avtobus =(ImageButton) findViewById(R.id.btn_2left);
		btn_avtobus.setImageResource(R.drawable.turs_prevoz);
		
		btn_hotel =(ImageButton) findViewById(R.id.btn_3left);
		btn_hotel.setImageResource(R.drawable.turs_hotel);
		
		btn_kontakt =(ImageButton) findViewById(R.id.btn_4left);
		btn_kontakt.setImageResource(R.drawable.turs_kontakt);
		
		img_popust = (ImageView)findViewById(R.id.popust_dolu);
		img_popust.setBackgroundResource(R.drawable.popust);
		
		final AlertDialog ald_main = new AlertDialog.Builder(this).create();
		ald_main.setTitle("Amsm Tours");
		ald_main.setMessage("Please wait \n" + "loading data.....");
		ald_main.show();
		
		threadHandler = new Handler()
		{
			public void handleMessage(android.os.Message msg) 
			{
				super.handleMessage(msg);
				// Three parallel arrays of equal length are built so index i in each belongs to
				// feed item i; a feed with zero items gives an empty list.
				if (msg.what == 0) 
				{		
					listItems = prva_lista.getItem();
					String img[] = new String[listItems.size()];
					String naslov[] = new String[listItems.size()];
					String desc[] = new String[listItems.size()];
										
					for (int i = 0; i < listItems.size(); i++) 
					{
						// Spaces become %20 so the image address works as a URL, e.g. "a b.jpg"
						// becomes "a%20b.jpg".
						img[i] = listItems.get(i).getImage().replace(" ", "%20");
						naslov[i] = listItems.get(i).getTitle();			
						desc[i] = listItems.get(i).getDescription();					
					}
					
					adapter = new LazyAdapter(AmsmTurs.this, img, naslov, desc);
					lv.setAdapter(adapter);
					ald_main.dismiss();
				}	
				else if ( msg.what == 1 ) {
					Utils.makeToast(getApplicationContext());
					finish();
				}
				
				}
		};
		// prva_lista is assigned inside loadListRss before message 0 is sent, so the handler reads
		// a filled list.
		new Thread()
		{
			public void run() 
			{
				try 
				{
						super.run();
						loadListRss();
						threadHandler.sendEmptyMessage(0);
				}catch (Exception e) 
				{
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(1);
				}
				catch (Throwable y) 
				{
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(1);
				}
			}
		}.start();
		
		lv.setAdapter(adapter);
		btn_avio.setOnClickListener(this);
		btn_avtobus.setOnClickListener(this);
		btn_hotel.setOnClickListener(this);
		btn_kontakt.setOnClickListener(this);
		
		lv.setOnItemClickListener(this);
		
	}
	
	
	/**
	 * Opens the feed, parses it with a SAX parser and a HandlerMainKlub, and stores the handler's
	 * result in prva_lista; failures propagate to the thread's catch blocks.
	 */
	private void loadListRss() throws Throwable
	{
		URL url = new URL("http://www.travel-agency.example/rss_all.asp");
		
		URLConnection con = url.openConnection();

		InputStream is = con.getInputStream();

		System.out.println("Se prikaci na servisot:" + url.toString());

		/* Get a SAXParser from the SAXParserFactory, without external entities. */
		SAXParserFactory spf = SAXParserFactory.newInstance();
		// External general and parameter entities are switched off, so the parser does not fetch
		// outside resources named in the feed's XML.
		spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
		spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser sp;

		sp = spf.newSAXParser();

		/* Parse the xml-data from our URL with a new handler. */
		HandlerMainKlub myHandled = new HandlerMainKlub();
		// The finally closes the stream whether parsing succeeds or throws.
		try {
			sp.parse(is, myHandled);
		} finally {
			is.close();
		}

		this.prva_lista = myHandled.getRetObj();

	}

	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		
		// position indexes prva_lista's items in the same order used to build the adapter arrays;
		// the link reaches Show_Your_Card_Web through State, with an empty base URL.
		State.getState().setBaseURL("");
		State.getState().setText(prva_lista.getItem().get(position).getLink());
		startActivity(new Intent(this, Show_Your_Card_Web.class));
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		// Each case picks the screen to open and sets the title that screen reads from State.
		switch (v.getId()) {
		case R.id.btn_1left:
			intent.setClass(getApplicationContext(), AmsmTursAviobileti.class);
			State.getState().setTitle_servis("Авио Билети");
			break;
			
			
		// Buttons 2 and 3 open the same AmsmTursAvtobus screen; only the text "avtobus" or "hotel"
		// tells it which page to build.
		case R.id.btn_2left:
			intent.setClass(getApplicationContext(), AmsmTursAvtobus.class);
			State.getState().setTitle_servis("Превоз");
			State.getState().setText("avtobus");
			break;
			
		case R.id.btn_3left:
			intent.setClass(getApplicationContext(), AmsmTursAvtobus.class);
			State.getState().setTitle_servis("Хотели");
			State.getState().setText("hotel");
			break;
			
		// The text "amsmturs" selects the travel-agency branch in AmsmTursKontakt.
		case R.id.btn_4left:
			State.getState().setText("amsmturs");
			State.getState().setTitle_servis("АМСМ ТУРС Контакт");
			intent.setClass(getApplicationContext(), AmsmTursKontakt.class);
			break;

		default:
			break;
		}
		startActivity(intent);
	}
	
}

/*
 * Shows a list of fuel prices fetched from a web feed, with a footer button that opens a map
 * screen. create builds the views, shows a wait dialog and starts a worker thread. The worker
 * calls loadRSS, which parses the feed into gorivoRssList, then posts message 0 to threadHandler.
 * The handler was created in create, so it is bound to that thread's looper. It turns each parsed
 * entry into a list row and only then attaches the adapter to the ListView. The worker's finally
 * block dismisses the wait dialog whether loading succeeded or failed.
 */
package mk.amsm.amsm_.petrol_gorivo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.ListAndProgressAdapter;
import mk.amsm.amsm_.amdMakedonija.MomentLocation;
import mk.amsm.amsm_.model.GorivoDataSet;
import mk.amsm.amsm_.model.ItemDataSet;
import mk.amsm.amsm_.parse.HandlerGorivoRss;
import mk.amsm.amsm_.state.State;

public class Gorivo extends BaseActivity {

	private TextView tv_main,txt_list,tv_above_lv, txt_bottom;
	ListView lv ;
	private Button btn_right,btn_left, btn_kontakt;
	private ImageView title;
	private ImageView img_popust;
	private ListAndProgressAdapter adapter;
	private RelativeLayout rel_footer;
	private Handler threadHandler;
	/**
	 * Written by the worker thread in loadRSS and read by threadHandler; the read happens only
	 * after message 0, which is sent after loadRSS returns.
	 */
	List<GorivoDataSet> gorivoRssList = new ArrayList<GorivoDataSet>();
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.petrol_gorivo);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_title);
		title = (ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.h_petrol);
		tv_main = (TextView)findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());
		
		txt_list = (TextView)findViewById(R.id.txt_list);
		txt_list.setText("::Цени на горива во АМСМ Услуги Петрол");
		
		lv = (ListView)findViewById(R.id.amd_list);
		// Rows are added later, in threadHandler, and the adapter is not set on the ListView until
		// then.
		adapter = new ListAndProgressAdapter(Gorivo.this, null);	
		img_popust = (ImageView)findViewById(R.id.img_popust_dolu);
		img_popust.setVisibility(ImageView.INVISIBLE);
		img_popust.setBackgroundResource(R.drawable.popust_gore);
		
		rel_footer = (RelativeLayout)findViewById(R.id.rel_footer);
		rel_footer.setVisibility(View.VISIBLE);
		btn_right =(Button)findViewById(R.id.info_btn);
		btn_right.setVisibility(Button.VISIBLE);
		btn_right.setBackgroundResource(R.drawable.lokacija);
		btn_left= (Button)findViewById(R.id.footer_btn);
		btn_left.setVisibility(View.GONE);
		btn_kontakt = (Button)findViewById(R.id.kontakt_btn);
		btn_kontakt.setVisibility(View.GONE);
		tv_above_lv = (TextView)findViewById(R.id.txt_static);
		tv_above_lv.setText(getResources().getString(R.string.petrol_static_text));
		txt_bottom = (TextView)findViewById(R.id.txt_bottom);
		txt_bottom.setText(getResources().getString(R.string.petrol_bottom_text));
		
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				List<String> list = new ArrayList<String>();
				// The two coordinate strings, first then second, are put into State's location
				// list before MomentLocation is started.
				list.add("42.024084351455336");
				list.add("21.433666348457336");
				State.getState().setAmd_lokacjaList(list);
				startActivity(new Intent(getApplicationContext(), MomentLocation.class));
				
			}
		});
		
		// Declared final so the worker thread can dismiss it in its finally block.
		final AlertDialog ald_main = new AlertDialog.Builder(this).create();
		ald_main.setTitle("Петрол гориво");
		ald_main.setMessage("Please wait \nloading data.....");
		ald_main.show();
		
		threadHandler = new Handler(){
	    	public void handleMessage(Message msg) {
	    		super.handleMessage(msg);
	    		// Only message 0 is handled; a failed load never sends it, so the list is never
	    		// bound and stays empty.
	    		if(msg.what ==0)
	    		{
	    			
	    			for (int i = 0; i < gorivoRssList.size(); i++) {
	    				// Example: an entry with cena "70" and datum D becomes a row titled by its
	    				// tip, with the text "Цена: 70 ден.\nПоследна промена: D".
	    				adapter.addItemGorivo(new ItemDataSet(gorivoRssList.get(i).getTip(), "Цена: "+gorivoRssList.get(i).getCena()+" ден.\nПоследна промена: "+gorivoRssList.get(i).getDatum(), "", "") );
	    			}
	    			
	    				lv.setAdapter(adapter);
							lv.setBackgroundResource(R.xml.list_shape);
							// Transparent-gray-transparent gradient, drawn 2 pixels tall by the
							// next line.
							lv.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,new int[] { 0,0xFFABABAB,0 }));
							lv.setDividerHeight(2);
				
	    		}
	    	};
	    };
		
		Thread newThread = new Thread(){
	    	public void run() {
	    		
	    		try {
					super.run();
					// loadRSS must finish before the message is sent, because the handler reads
					// gorivoRssList as soon as message 0 arrives.
					loadRSS();
					threadHandler.sendEmptyMessage(0);
				} catch (Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							AlertDialog ald = new AlertDialog.Builder(Gorivo.this).create();
							ald.setMessage("No internet connection");
							ald.show();
						}
					});
					System.out.println("EXc="+e);
				}finally{
					// Runs on success and on failure, so the wait dialog never stays up.
					ald_main.dismiss();
					}
			}
		};
		
		newThread.start();
		
		
	}

	// Downloads the fuel price feed and parses it into gorivoRssList; a failed download or parse is thrown
	private void loadRSS() throws Exception {
		
		// Null until the connection opens, so the finally block closes the stream only when one
		// was obtained.
		InputStream urlStream1 = null;
		try {
				URL url = new URL("http://fuel-prices.example/gfp.aspx");
				urlStream1 = url.openConnection().getInputStream();
				System.out.println("Se prikaci na servisot:"+url.toString());
				
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				HandlerGorivoRss handlerGorivoRss = new HandlerGorivoRss();
				// Blocks until the whole document is parsed, so getItems is read only after
				// parsing has finished.
				sp.parse(urlStream1, handlerGorivoRss);
				// Replaces the list reference instead of filling the old list.
				gorivoRssList=handlerGorivoRss.getItems();
			} finally {
				if (urlStream1 != null)
					urlStream1.close();
			}
		
		
	}
}

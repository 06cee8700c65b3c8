/*
 * Loads partner groups from a remote XML feed and lists them, then lets the user open one group's
 * partners or the partners near the device. create shows a wait dialog and starts a thread that
 * runs loadRss. That thread posts message 0 on success or 1 on failure to a Handler, which either
 * fills the list and enables the near-me button or shows a toast. listPoi is filled by the loader
 * thread and read by the click handlers, and both handlers pass their result to PartnerAtPoi
 * through State.
 */
package mk.amsm.amsm_.partner;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyAdapterBitmap;
import mk.amsm.amsm_.model.PartnerDataSet;
import mk.amsm.amsm_.model.Poi;
import mk.amsm.amsm_.parse.HandlerPoiRss;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

public class PartnerPrograma extends BaseActivity implements
		OnItemClickListener, OnClickListener  {
	private TextView main_title;
	private ImageView title;
	private ListView lv;
	private Handler threadHandler;
	private Button kontakt_btn, footer_btn, info_btn;
	private RelativeLayout rel_footer;
	AlertDialog ald_arhiva;
	int footer_hight = 0;
	private MyAdapterBitmap adapter;
	List<Poi> listPoi;

	

	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_partneri);

		rel_footer = (RelativeLayout) findViewById(R.id.rel_footer);
		rel_footer.setVisibility(View.VISIBLE);

		kontakt_btn = (Button) findViewById(R.id.kontakt_btn);
		kontakt_btn.setVisibility(View.GONE);

		footer_btn = (Button) findViewById(R.id.footer_btn);
		footer_btn.setVisibility(View.GONE);
		// "near me" button, enabled once the partner data is loaded
		info_btn = (Button) findViewById(R.id.info_btn);
		info_btn.setVisibility(View.VISIBLE);
		info_btn.setBackgroundResource(R.drawable.nearme);
		info_btn.setEnabled(false);
		main_title = (TextView) findViewById(R.id.main_title);
		main_title.setText("Групни партнери");

		lv = (ListView) findViewById(R.id.amd_list);

		final AlertDialog ald_main = new  AlertDialog.Builder(this).create();
		ald_main.setTitle("Партнер програма");
		ald_main.setMessage("Please wait \nloading data.....");
		ald_main.show();
		// The Handler is created in create, so it runs on that thread rather than on the loader
		// thread, and the adapter and button are updated there.
		threadHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					// The image and name arrays are parallel with listPoi, so in onItemClick a row
					// position indexes listPoi directly.
					String[] imgs = new String[listPoi.size()];
					String[] names = new String[listPoi.size()];
					for (int i = 0; i < listPoi.size(); i++) {
						imgs[i] = listPoi.get(i).getImage();
						System.out.println("SLIKI "+imgs[i]);
						names[i]= listPoi.get(i).getName();
					}
					adapter = new MyAdapterBitmap(PartnerPrograma.this, imgs,
							names);
					lv.setAdapter(adapter);		
					info_btn.setEnabled(true);
					ald_main.dismiss();
				} else if (msg.what == 1) {
					Utils.makeToast(getApplicationContext());
				}
			};
		};
		
		// Network and parsing run off the calling thread. Both the Exception and Throwable
		// branches dismiss the wait dialog and post message 1, so any failure, errors included,
		// ends in a toast.
		new Thread() {
			@Override
			public void run() {
				try {
					super.run();
					loadRss();
					threadHandler.sendEmptyMessage(0);
				} catch(Exception ex)
				{
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(1);
				}
				catch(Throwable th)
				{			
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(1);
				}
			}
		}.start();	
		lv.setOnItemClickListener(this);
		info_btn.setOnClickListener(this);
	}

	
	/**
	 * Opens a connection to the feed, parses the stream with HandlerPoiRss and stores its groups
	 * in listPoi. It runs on the loader thread and throws on any network or parse failure before
	 * listPoi is assigned.
	 */
	public void loadRss() throws Throwable {

			URL url = new URL("http://partners.example/ppd.aspx");
			URLConnection conn = url.openConnection();

			InputStream is = conn.getInputStream();
			System.out.println("Se prikaci na servisot:"+url.toString());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// External general and parameter entities are switched off before the parser is built,
			// so the parser does not fetch resources named inside the feed.
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sp = spf.newSAXParser();
			HandlerPoiRss hp = new HandlerPoiRss();
			try {
				sp.parse(is, hp);
			} finally {
				// Closing the stream in finally releases it even when parsing throws.
				is.close();
			}
			listPoi = hp.getListPoi();

	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The tapped group's partners and name go into State for PartnerAtPoi to read.
		State.getState().setPartners(listPoi.get(position).getPartners());
		State.getState().setTitle_servis(listPoi.get(position).getName());
		this.startActivity(new Intent(getApplicationContext(),
				PartnerAtPoi.class));
	}

	public void onClick(View v) {
		try {
		if (v.getId() == R.id.info_btn) {
			// Scans every partner in every group and measures its distance from the device with
			// Utils.calculateDistance. Partners under 2.0 go into partner, with their distance at
			// the same index in partner_distance. For example, a partner at 1.3 is kept and one at
			// exactly 2.0 is not.
			List<PartnerDataSet> partner = new ArrayList<PartnerDataSet>();
			List<Double> partner_distance = new ArrayList<Double>();
			for (int i = 0; i < listPoi.size(); i++) {
				List<PartnerDataSet> list_partner = listPoi.get(i).getPartners();
				for (PartnerDataSet partnerDataSet : list_partner) {
				// Lat and lng are stored as text and parsed here. A value that doesn't parse
				// throws, the catch below ends the method, and PartnerAtPoi is not opened.
				double distance_partner=Utils.calculateDistance(this, Double.parseDouble(partnerDataSet.getLat()),Double.parseDouble(partnerDataSet.getLng()));
				if(distance_partner<2.0)
				{
					partner.add(partnerDataSet);
					partner_distance.add(distance_partner);
					System.out.println("PARTNER "+partnerDataSet.getNamep());
				}
				
			}
			}
			
			State.getState().setPartners(partner);
			State.getState().setPartnerDistance(partner_distance);
			State.getState().setTitle_servis("Партнери-блиску до мене");
			this.startActivity(new Intent(getApplicationContext(),
					PartnerAtPoi.class));
		}
		} 
		catch (Exception e)
		{
			
		}
	}


	public boolean checkLocProvider() {
		// Reads the setting that lists the allowed location providers, and returns true whenever
		// its value is not equal to the empty string.
		String result = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		if( !result.equals(""))
		{
			return true;
		}
		return false;
	}
}

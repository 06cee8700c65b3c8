/*
 * Downloads an XML news feed on a worker thread and lists each item as a shortened title over its
 * date. create shows a wait dialog and starts the worker. loadListRss fills lista_parse, and
 * message 0 to threadHandler then builds the rows, while message 1 shows a toast after any
 * exception. Tapping a row copies that item's title and description into the shared State and
 * opens PlainTextActivity.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.model.ItemPatniNovostiDataSet;
import mk.amsm.amsm_.parse.HandlerPatniNovostiRss;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.StaticStrings;
import mk.amsm.amsm_.utils.Utils;

import org.xml.sax.SAXException;

public class PatniNovosti extends BaseActivity implements AdapterView.OnItemClickListener {

	public List<ItemPatniNovostiDataSet> lista_parse;
	private ListView lv;

	private Handler threadHandler;
	private MyAdapterTwoLines adapter;
	private ImageView title;
	private TextView tv_main;

	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_poms_pat);
		
		tv_main = (TextView)findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());

		lv = (ListView) findViewById(R.id.amd_list);
		lv.setOnItemClickListener(this);

		adapter = new MyAdapterTwoLines(this);
		final AlertDialog ald_main= new AlertDialog.Builder(this).create();
		ald_main.setTitle(StaticStrings.title_patni_novosti);
		ald_main.setMessage(StaticStrings.message_dialog);
		ald_main.show();
		// Created inside create, so handleMessage runs on that thread and may change the views.
		threadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					ald_main.dismiss();
					
					// There is one row per parsed item, in feed order, so a row's position is also
					// its index in lista_parse.
					for (int i = 0; i < lista_parse.size(); i++) {
						

						adapter.addItemPicterless(new ItemListTwoTxt(skrati(lista_parse.get(i).getTitle()),lista_parse.get(i).getDatum(), R.drawable.tabela_prazno));
					
					}
					
					lv.setAdapter(adapter);
					
					// Padding is in pixels, top and bottom only.
					lv.setPadding(0, 10, 0, 10);
					lv.setBackgroundResource(R.xml.list_shape);
					lv.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,  
		                       new int[] {0,0xFF747170,0}));
					lv.setDividerHeight(2);
					
				} else if (msg.what == 1) {
					Utils.makeToast(getApplicationContext());
				}
			}
		};

		final Thread thread = new Thread() {
			public void run() {
				try {
					super.run();
					
					loadListRss();// parsiranje
					// Sent only after loadListRss returned normally, so lista_parse is set before
					// message 0 is handled.
					threadHandler.sendEmptyMessage(0);

				} catch (Exception e) {
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(1);
				}
			}
		};
		thread.start();

	}

	
	/**
	 * Cuts titles longer than 40 characters to their first 40 plus "...", so a 50-character title
	 * becomes 43 characters. Titles of 40 or fewer come back unchanged, and null throws.
	 */
	public String skrati(String str){
		
		String ret = str;
		if(str.length()>40){
			ret	= str.substring(0, 40)+"...";
		}
		
		return ret;
	}

	private void loadListRss() throws IOException,
			ParserConfigurationException, SAXException {
		String url = "http://amsmspi.mk/mk/rss_patni.asp";

		URL url_ = new URL(url);
		URLConnection connection = url_.openConnection();
		InputStream in_s = connection.getInputStream();

		System.out.println("Se prikaci na servisot:" + url_.toString());
		// RSS Handler

		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		HandlerPatniNovostiRss myRSSHandler = new HandlerPatniNovostiRss();
		// The stream closes in either case; on an exception lista_parse keeps its earlier value,
		// null on the first run, and the worker's catch sends message 1.
		try {
			parser.parse(in_s, myRSSHandler);
		} finally {
			in_s.close();
		}

		lista_parse = myRSSHandler.getListParse();
	}

	/**
	 * Rows exist only after message 0 has attached the adapter, so lista_parse is filled whenever
	 * this runs.
	 */
	public void onItemClick(AdapterView<?> parent, View v, final int position,long id) {

			State.getState().setTitle_servis(
					lista_parse.get(position).getTitle());
			State.getState().setText(lista_parse.get(position).getDescription());
			State.getState().setLink_service("");
			State.getState().setBaseURL(Utils.patni_novosti);
			// The Intent carries no extras; the item's details are left in State, set just above.
			startActivity(new Intent(this
					, PlainTextActivity.class));
	}
	
}

/*
 * Fetches an XML list of tolls for the id kept in State and shows each entry as a two-line row.
 * create shows a wait dialog and starts a worker thread. The worker downloads and SAX-parses the
 * feed into listParse, then posts message 0 to threadHandler, or message 1 if anything throws. The
 * handler fills and styles the list, or shows a toast.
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
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.model.ItemPatariniEvropaDataSet;
import mk.amsm.amsm_.parse.HandlerPatariniEvropaRss;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.StaticStrings;
import mk.amsm.amsm_.utils.Utils;

import org.xml.sax.SAXException;

public class PatariniEvropaList extends BaseActivity {

	private MyAdapterTwoLines adapter;
	private ImageView title_amd, title;
	private TextView tv_main;
	List<ItemPatariniEvropaDataSet> listParse;
	private ListView lv;
	private Handler threadHandler;
	String id ;
	protected void create() {
		super.create();
		// The custom title feature must be requested before setContentView adds content, or the
		// request throws; its layout is set only after.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_title);

		title = (ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.top_logo);
		
		title_amd = (ImageView)findViewById(R.id.title_amd);
		title_amd.setImageResource(R.drawable.pomos_na_pat);
		
		tv_main = (TextView)findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());
		lv = (ListView)findViewById(R.id.amd_list);
		 id = State.getState().getText();

		adapter = new MyAdapterTwoLines(this);
		
		final AlertDialog ald_main= new AlertDialog.Builder(this).create();
		ald_main.setTitle(StaticStrings.title_patni_novosti);
		ald_main.setMessage(StaticStrings.message_dialog);
		ald_main.show();
		// Built inside create, so messages the worker sends are handled on the thread that runs
		// create, where the views may be changed.
		threadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					ald_main.dismiss();

					for (int i = 0; i < listParse.size(); i++) {
						
						// The second line is the description with each "<BR>" as a newline, a
						// blank line, then distance and price joined by two spaces; e.g. "A<BR>B",
						// "120 km" and "5 EUR" give "A\nB\n\n120 km  5 EUR".
						adapter.addItem(new ItemListTwoTxt(listParse.get(i).getTitle(),
								listParse.get(i).getOpis().replace("<BR>", "\n")+"\n\n"+
								listParse
								.get(i).getOddalecenost()+"  "+
								listParse.get(i).getCena(), 0));

					}					

					// The adapter is attached only once filled, so the list shows nothing while
					// loading or after a failure.
					lv.setAdapter(adapter);
					lv.setBackgroundResource(R.xml.list_shape);
					// The divider fades from transparent at both ends to an opaque colour in the
					// middle, and is drawn 2 pixels high.
					lv.setDivider(new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,  
		                       new int[] {0,0xFF747170,0}));
					lv.setDividerHeight(2);
					lv.setSelector(android.R.color.transparent);
				
				} else if (msg.what == 1) {
					Utils.makeToast(getApplicationContext());
				}
			}
		};
		final Thread thread = new Thread() {
			public void run() {
				try {
					super.run();
					loadListRss(id);//parsiranje
					// Sent only when loadListRss returned normally, so listParse is already set
					// when message 0 is handled.
					threadHandler.sendEmptyMessage(0);

				} catch (Exception e) {
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(1);
				}
			}
		};
		thread.start();
	}
	
	
	
	private void loadListRss(String end) throws IOException,
	ParserConfigurationException, SAXException {

		String url = "http://www.amsmspi.mk/mk/patarini_evropa_service.asp?od=1&do="+ end;
		URL url_ = new URL(url);
		URLConnection connection = url_.openConnection();
		InputStream in_s = connection.getInputStream();
		
		System.out.println("Se prikaci na servisot:" + url_.toString());
		// RSS Handler

		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		HandlerPatariniEvropaRss myRSSHandler = new HandlerPatariniEvropaRss();
		// The stream closes whether or not parsing throws; an exception skips the assignment below
		// and reaches the worker's catch.
		try {
			parser.parse(in_s, myRSSHandler);
		} finally {
			in_s.close();
		}
		
		listParse = myRSSHandler.getListaPatarini();
	}

}

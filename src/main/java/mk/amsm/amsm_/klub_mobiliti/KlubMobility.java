/*
 * Shows a news list and the current archive issue. On creation it opens a wait dialog and starts a
 * worker thread that reads two XML feeds with SAX. It then sends message 0 to a main-thread
 * Handler, which fills the list, shows the first archive item's edition, number and cover, and
 * sets the download icon according to whether that item's document already exists under PATH. Any
 * load error sends message 2 instead, which closes the screen. Tapping the icon either opens the
 * stored PDF or starts DownloadFileTask. List and button clicks put values into the shared State
 * singleton before starting other activities.
 */
package mk.amsm.amsm_.klub_mobiliti;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.LazyAdapter;
import mk.amsm.amsm_.amsm_turs.AmsmTursKontakt;
import mk.amsm.amsm_.model.ItemDataSet;
import mk.amsm.amsm_.model.ItemDataSetMob;
import mk.amsm.amsm_.model.KlubMobilityDataSet;
import mk.amsm.amsm_.model.MainKlubMobDataSet;
import mk.amsm.amsm_.parse.HandlerKlubMobilitiRss;
import mk.amsm.amsm_.parse.HandlerMainKlub;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.ImageLoader;
import mk.amsm.amsm_.utils.InfoActivity;
import mk.amsm.amsm_.utils.Utils;

public class KlubMobility extends BaseActivity implements OnItemClickListener, OnClickListener {

	List<String> items = new ArrayList<String>();
	List<ItemDataSetMob> listItems;
	ListView lv;
	private LazyAdapter adapter;
	private ImageView firstImg;
	private TextView firstTxt;
	private TextView secondTxt;
	private ImageView secondImg;
	private TextView txtBelowProgress;
	private ImageView title;
	
	Button btn_kontakt;
	Button btn_info;
	
	TextView tv_dialog;
	RelativeLayout rel_footer;
	ScrollView rel_dialog;
	private ImageLoader imageLoader;
	Button btn_footer;
	private Handler threadHandler;
	/**
	 * External storage root plus a fixed folder. The file-exists checks and the download target
	 * both append the last segment of the document URL to this path.
	 */
	private final String PATH = Environment.getExternalStorageDirectory() + "/data/data/files/";
	AlertDialog ald_arhiva;
	boolean clicked = false;
	
	/**
	 * Holds the most recent task; each tap that needs a download replaces it with a new instance.
	 */
	private DownloadFileTask download;
	
	
	@Override
	protected void create() {
		super.create();
		// Android requires window features to be requested before setContentView, otherwise it
		// throws.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.klub_mobiliti);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
		firstImg = (ImageView) findViewById(R.id.first_img);
		firstTxt = (TextView) findViewById(R.id.first_txt);
		secondTxt = (TextView) findViewById(R.id.second_txt);
		txtBelowProgress = (TextView) findViewById(R.id.txt_below_progress);
		imageLoader = new ImageLoader(this);
		secondImg = (ImageView) findViewById(R.id.second_img);
		secondImg.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Reads the first archive item, the same one the handler shows as the current
				// issue.
				String broj = listRss.getItems().get(0).getDoc();
				// Unlike the other checks, this keeps the slash: a document ".../km12.pdf" gives
				// "/km12.pdf", so the path is PATH plus "/km12.pdf" with a doubled separator.
				broj = broj.substring(broj.lastIndexOf("/"));

				File file = new File(PATH + broj);
				if(file.exists()){
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.fromFile(file), "application/pdf");
					// If no installed app handles the PDF type, startActivity throws; the catch
					// shows a toast and opens the store page for a PDF reader.
					try {
						startActivity(intent);
						
					} catch (Exception e) {
						Toast.makeText(getBaseContext(), "You need to download pdf browser", Toast.LENGTH_LONG).show();
						Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.adobe.reader"));
						startActivity(browse);
					}
				}else{
					// An AsyncTask can be executed only once, so a fresh task is built for every
					// download.
					download = new DownloadFileTask(KlubMobility.this);
					download.execute(listRss.getItems().get(0).getDoc());
				}

			}
		});
		
		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_mobiliti);
		rel_footer = (RelativeLayout) findViewById(R.id.rel_footer);
		rel_footer.setVisibility(View.VISIBLE);
		lv = (ListView) findViewById(R.id.list_mobiliti);
		btn_footer = (Button) findViewById(R.id.footer_btn);
		btn_footer.setBackgroundResource(R.drawable.arhiva_new);
		btn_kontakt = (Button) findViewById(R.id.kontakt_btn);
		btn_kontakt.setBackgroundResource(R.drawable.turs_kontakt);
		btn_kontakt.setOnClickListener(this);
		btn_info = (Button) findViewById(R.id.info_btn);
		btn_info.setVisibility(View.VISIBLE);
		btn_info.setBackgroundResource(R.drawable.info_drawable);
		btn_info.setOnClickListener(this);

		rel_dialog = (ScrollView) findViewById(R.id.relative_bcg_pop_up);
		tv_dialog = (TextView) findViewById(R.id.tv_dialog);
		tv_dialog.setText(getResources().getString(R.string.klub_mobility_dialog));
		// Final so the worker thread and the Handler can both dismiss it.
		final AlertDialog ald_main = new AlertDialog.Builder(KlubMobility.this)
				.create();

		ald_main.setTitle("Klub Mobility");
		ald_main.setMessage("Please wait \nloading data.....");
		ald_main.show();

		// Created on the main thread, so handleMessage runs on the UI thread; the worker only
		// sends integer codes (0 loaded, 2 failed).
		threadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					 // prva_lista was set by loadListRss on the worker before message 0 was sent.
					 listItems = prva_lista.getItem();

					String[] img_url = new String[listItems.size()];
					String[] title = new String[listItems.size()];
					String[] description = new String[listItems.size()];

					for (int i = 0; i < listItems.size(); i++) {
						img_url[i] = listItems.get(i).getImage();
						// Spaces are escaped for use in a URL, e.g. "a b.jpg" becomes "a%20b.jpg".
						img_url[i] = img_url[i].replace(" ", "%20");
						title[i] = listItems.get(i).getTitle();
						// Empty descriptions, so the rows carry only image and title.
						description[i] = "";
					}
					adapter = new LazyAdapter(KlubMobility.this, img_url, title,
							description);
					lv.setAdapter(adapter);
					
					
					// Publishes the archive data through the State singleton for other screens.
					State.getState().setKlubMobility(listRss);
					firstTxt.setText(listRss.getItems().get(0).getIzdanie());
					secondTxt.setText(listRss.getItems().get(0).getBroj());
					Bitmap b = listRss.getItems().get(0).getSlikaBmp();
					if(b!=null){
						// A bitmap already in the item is scaled to 30 by 40 pixels; otherwise the
						// image is fetched by file name from the media host.
						Bitmap bitmap_new = Bitmap.createScaledBitmap(b, 30, 40, true);
						firstImg.setImageBitmap(bitmap_new);
					}else{
						imageLoader.DisplayImage("http://media.example/img/kmobiliti/" + listRss.getItems().get(0).getSlika(),
								firstImg);
					}
					
					String broj = listRss.getItems().get(0).getDoc();
					// The +1 drops the slash: "/x/km12.pdf" becomes "km12.pdf", the same name
					// DownloadFileTask writes.
					broj = broj.substring(broj.lastIndexOf("/")+1);
					
					File file = new File(PATH + broj);
					if(file.exists()){
						secondImg.setImageResource(R.drawable.km_prevzemeno);
					}else{
						secondImg.setImageResource(R.drawable.km_prevzemi);
					}
					
					ald_main.dismiss();
				}else if(msg.what == 1){
					ald_arhiva.dismiss();
					State.getState().setKlubMobility(listRss);
					Intent myIntent = new Intent(getApplicationContext(),
				    		KlubMobilityList.class);
				    
				    startActivity(myIntent);
				}else if(msg.what ==2){
					// On failure the user gets a toast and the activity closes.
					Utils.makeToast(getApplicationContext());
					finish();
				}
				

			}
		};

		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
				
					super.run();
					// The archive feed loads after the list feed. If either throws, message 0 is
					// never sent, so the handler does not read partly loaded data.
					loadListRss();
					loadRSS();
					threadHandler.sendEmptyMessage(0);
				} catch (Exception e) {
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(2);
					
				} catch(Throwable e){
					ald_main.dismiss();
					threadHandler.sendEmptyMessage(2);
				}
			}
		};

		thread.start();

		lv.setOnItemClickListener(this);
		btn_footer.setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refresh the download button depending on whether the document is already stored
		if(listRss!=null){
			String broj = listRss.getItems().get(0).getDoc();
			broj = broj.substring(broj.lastIndexOf("/")+1);
			
			File file = new File(PATH + broj);
			if(file.exists()){
				secondImg.setImageResource(R.drawable.km_prevzemeno);
			}else{
				secondImg.setImageResource(R.drawable.km_prevzemi);
			}
		}
		
	}

	MainKlubMobDataSet prva_lista;
	KlubMobilityDataSet listRss;

	/**
	 * Runs on the worker thread: opens the feed, parses it with HandlerMainKlub, and stores the
	 * result in prva_lista for the handler.
	 */
	private void loadListRss() throws Throwable {

		URL url = new URL("http://www.news-portal.example/rss_all.asp");
		URLConnection connection = url.openConnection();
		InputStream input = connection.getInputStream();
		System.out.println("Se prikaci na servisot:" + url.toString());

		final SAXParserFactory factory = SAXParserFactory.newInstance();
		// Turning off external entities stops the parser from pulling in outside content the feed
		// refers to.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();

		HandlerMainKlub handler = new HandlerMainKlub();
		try {
			parser.parse(input, handler);
		} finally {
			// The stream is closed even when parsing fails; the exception still reaches the
			// thread's catch.
			input.close();
		}
		prva_lista = handler.getRetObj();
	}
	
	/**
	 * Same steps as loadListRss for the archive feed, parsed by HandlerKlubMobilitiRss into
	 * listRss.
	 */
	private void loadRSS() throws Throwable {

		URL url = new URL("http://archive-host.example/archive/rss.xml");
		URLConnection connection = url.openConnection();
		InputStream input = connection.getInputStream();
		System.out.println("Se prikaci na servisot:" + url.toString());

		final SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();

		HandlerKlubMobilitiRss handler = new HandlerKlubMobilitiRss();
		try {
			parser.parse(input, handler);
		} finally {
			input.close();
		}
		listRss = handler.getKlubMobility();
	}
	

	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		// position indexes listItems in the same order as the arrays given to the adapter.
		State.getState().setText(listItems.get(position).getDescription());
		State.getState().setTitle_servis(listItems.get(position).getTitle());
		State.getState().setBaseURL("http://www.news-portal.example");
		
		State.getState().setLink_service(listItems.get(position).getLink());

		Intent myIntent = new Intent(getApplicationContext(),
				KlubMobilityText.class);
		startActivity(myIntent);
	}

	@Override
	public void onClick(View v) {
		// Handles the three footer buttons by view id; the download icon has its own listener.
		if(v.getId()==R.id.footer_btn){
			
			Intent myIntent = new Intent(getApplicationContext(),
		    		KlubMobilityList.class);
		    
		    startActivity(myIntent);

		}else if(v.getId()==R.id.kontakt_btn){
			// Puts a marker string in State before the contact screen starts.
			State.getState().setText("klubmobility");
			Intent myIntent = new Intent(getApplicationContext(),
					AmsmTursKontakt.class);
		       
			  startActivity(myIntent);
		}else if(v.getId() == R.id.info_btn){
			State.getState().setBaseURL(Utils.mobility);
			run(InfoActivity.class);
		}

	}
	
	/**
	 * An inner class, so onSuccess can update the activity's secondImg.
	 */
	public class DownloadFileTask extends AsyncTask<String, Integer, String> {
		private static final int MAX_BUFFER_SIZE = 1024;
		/**
		 * Set to false by the dialog's Cancel button on the UI thread; the copy loop checks it
		 * before each read.
		 */
		boolean work = true;
		File dir;
		private InputStream stream;
		/**
		 * Taken from Content-Length, which is -1 when the server sends none.
		 */
		private int size = 0;
		private int downloaded = 0;
		private Context context;
		private ProgressDialog progressDialog;
		private HttpURLConnection connection = null;

		public DownloadFileTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMessage("Downloading...");
			progressDialog.setCancelable(true);
			progressDialog.setButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					work = false;
				}
			});
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			String outputFile = null;
			OutputStream output = null;
			try {
				// When offline it returns null, and onPostExecute shows the error dialog.
				if (!isOnline()) {
					return null;
				}
				URL url = new URL(urls[0]);
				String path = url.getPath();
				// The file name is the last URL path segment, the same form the handler and
				// onResume check for.
				outputFile = PATH + path.substring(path.lastIndexOf("/") + 1, path.length());
				Log.v(this.getClass().getSimpleName(), "Starting download from URL: " + url);

				connection = (HttpURLConnection) url.openConnection();
				size = connection.getContentLength();
				connection.connect();

				stream = connection.getInputStream();
				dir = new File(PATH);
				// Creates PATH if missing; the result is not checked, so a failure shows up when
				// the FileOutputStream is opened.
				dir.mkdirs();
				output = new FileOutputStream(outputFile);

				byte[] buffer = new byte[MAX_BUFFER_SIZE];
				// A cancelled download still returns the file; onPostExecute removes the incomplete file
				while (work) {
					int read = stream.read(buffer);
					if (read == -1) {
						publishProgress(100);
						break;
					}
					output.write(buffer, 0, read);
					downloaded += read;
					// Integer percentage, e.g. 512000 of 1024000 bytes gives 50.
					publishProgress(downloaded * 100 / size);
				}

				output.close();

				return outputFile;
			} catch (Exception e) {
				Log.e(this.getClass().getSimpleName(), "doInBackground failed", e);
				// After an error the partly written stream is closed and its file deleted.
				if (outputFile != null) {
					try {
						if (output != null)
							output.close();
						new File(outputFile).delete();
					} catch (Exception ignored) {
					}
				}
				return null;
			} finally {
				// Runs on every exit path; connection is still null if the offline check returned
				// early.
				if (connection != null)
					connection.disconnect();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			progressDialog.setProgress(progress[0]);
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			onFailure();
		}

		@Override
		protected void onPostExecute(String outputFile) {
			progressDialog.dismiss();
			if (outputFile != null) {
				boolean deleted;
				// a cancelled download is incomplete also when the server gave no length (size -1)
				if (!work || downloaded < size) {
					deleted = new File(outputFile).delete();
					// If the partial file cannot be deleted, the error dialog tells the user to
					// remove it by hand.
					if (deleted) {
						Toast.makeText(context, "Cancel downloading, file is removed!", Toast.LENGTH_LONG).show();
					} else {
						onFailure();
					}
				} else {
					// Reached only when the loop ended without cancelling and the byte count
					// reached the reported size.
					onSuccess(outputFile);
				}
			} else {
				onFailure();
			}
		}

		/**
		 * Counts connected or connecting as online; a missing service, no active network or any
		 * exception counts as offline.
		 */
		public boolean isOnline() {
			try {
				ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				if (cm == null) {
					return false;
				}

				NetworkInfo netInfo = cm.getActiveNetworkInfo();
				if (netInfo == null) {
					return false;
				}

				return netInfo.isConnectedOrConnecting();
			} catch (Exception e) {
				Log.e(this.getClass().getSimpleName(), "isOnline failed", e);
				return false;
			}
		}

		public void onFailure() {
			// The Macedonian message says the download could not finish and asks the user to
			// delete the document from the storage folder and retry.
			AlertDialog ld = new AlertDialog.Builder(context).create();
			ld.setTitle("Грешка!");
			ld.setMessage("Не може да се комплетира преземањето. Ве молиме избришете го документот од sdcard/data/data/files/ и обидете се повторно");
			ld.setButton("OK", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			ld.show();
		}

		public void onSuccess(String s) {
			Toast.makeText(context, "Download finished, file " + s + " was downloaded!", Toast.LENGTH_LONG).show();
			// Switches the icon to its downloaded state, matching the file-exists checks in the
			// handler and onResume.
			secondImg.setImageResource(R.drawable.km_prevzemeno);
		}

	}
	
	
}

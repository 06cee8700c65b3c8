/*
 * Collects a jam report on one screen and sends it as a SOAP request. The user picks a photo from
 * the gallery or camera, chooses items in two spinners, types text and an optional member number,
 * and ticks a consent box. Pressing send runs setData to validate the form, then setJamReport to
 * wait for a GPS or network location fix. The first fix starts a worker thread that compresses the
 * photo, posts the request and parses the reply, then messages threadHandler on the main thread to
 * show the result. The steps hand data to each other through fields (mBitmap, location,
 * tipNezgoda, vreme, opis, kniskaBr, imageBase64, jamReportResult), so each step relies on the
 * earlier ones having run first.
 */
package mk.amsm.amsm_.jambuster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import mk.amsm.amsm_.R;
import mk.amsm.amsm_.constants.Constant;
import mk.amsm.amsm_.model.JamReportResultDataSet;
import mk.amsm.amsm_.parse.JamReportResultParser;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Base64;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class JambusterMainActivity extends Activity {

	private final Context context=this;



	private Button chooseImage;
	private Button sendImage;


	private CheckBox checkLegal;
	private Button info_kniska;

	/**
	 * Written by the location listener when the first non-null fix arrives, and read by sendData
	 * for the lon and lat elements.
	 */
	private Location location;
	/**
	 * Decoded in onActivityResult and compressed by prepareImage on the worker thread.
	 */
	private Bitmap mBitmap;
	/**
	 * One-based position of the selected tipNaNezgoda item, sent as idTypeJam.
	 */
	private String tipNezgoda;
	private String opis;
	private String kniskaBr;
	/**
	 * Text of the selected vremeNaCekanje item, or "99" or "999" for the last two items, sent as
	 * waitMin.
	 */
	private String vreme;
	private SharedPreferences prefs;

	private Spinner tipNaNezgoda;
	private Spinner vremeNaCekanje;
	private EditText editOpis;
	private EditText editBrojNaClenskaKniska;
	private ImageView jamImage;
	private ImageView emptyJamImage;

	private ProgressDialog progressDialog;
	private ImageView scrollDownArrow;
	private ScrollView scroll;
	private int initialScrollPosition;
	/**
	 * Gates sending in setData and chooses which of jamImage or emptyJamImage is visible in
	 * onResume and after a reply.
	 */
	private boolean isImageChoosen;
	/**
	 * Set by prepareImage and read right after by sendData, both on the same worker thread.
	 */
	private String imageBase64;
	/**
	 * Written by sendData on the worker thread and read in handleMessage only after message 0 has
	 * been posted.
	 */
	private JamReportResultDataSet jamReportResult;

	/**
	 * Built in onCreate on the main thread, so messages the worker thread posts are handled on the
	 * main thread, where touching views is allowed.
	 */
	private Handler threadHandler;

	private ImageView title;

	private TextView mainTitle;

	private Button btn_reporter_info;

	/**
	 * Assigned in setJamReport and shared with the listener and both timer tasks, which add or
	 * remove updates on it.
	 */
	private LocationManager locManager;

	private Timer timerNetwork;

	/**
	 * A fresh timer per send holds both the network fallback task and the timeout task, so
	 * cancelling it stops whichever has not run yet.
	 */
	private Timer timerLocate;

	private Button izjava;

	// where the camera app writes the photo it takes
	private final File photo = new File(Environment.getExternalStorageDirectory(), "jambuster.jpg");


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView adds content, otherwise Android
		// throws.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_jambuster_main);

		// Only takes effect after the content view exists, which is why it follows setContentView.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		try{
			// If this fails prefs stays null, and the guarded read in initLayout then leaves the
			// member-number field empty.
			prefs = this.getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
		}catch(Exception e){

		}


		this.isImageChoosen = false;

		// Views must be looked up before initEvents attaches listeners to them.
		initLayout();
		initEvents();
		setupHandler();




	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("VO 1", "true " +String.valueOf(resultCode));
		// Cancelled pickers or camera runs return a result other than RESULT_OK and leave the
		// current image and flag unchanged.
		if (resultCode == RESULT_OK)
		{
			Log.d("VO 2", "true " +String.valueOf(requestCode));
			if (requestCode == 100 || requestCode == 101) 
			{
				try
				{
					Log.d("VO 3", "true");

					this.isImageChoosen = true;
					String path = requestCode == 101 ? photo.getPath() : getRealPathFromURI(data.getData());

					Log.d("PATEKA",path);
					BitmapFactory.Options op = new BitmapFactory.Options();
					// Marks the decoded pixels as memory the system may reclaim when memory is
					// short.
					op.inPurgeable = true;
					mBitmap = BitmapFactory.decodeFile(path,op);

					jamImage.setImageBitmap(mBitmap);

				}catch(Exception e)
				{
					// Any exception, for example a failed path lookup, clears the flag so setData
					// refuses to send.
					this.isImageChoosen = false;

					Toast.makeText(this, this.getString(R.string.invalid_img_format), Toast.LENGTH_LONG).show();
					e.printStackTrace();


				}



			}


		}
	}


	@Override
	public void onResume()
	{
		super.onResume();

		// Runs after onActivityResult when the user returns from the picker or camera, so the
		// visible view follows the flag just set.
		if(this.isImageChoosen)
		{
			this.jamImage.setVisibility(View.VISIBLE);
			this.emptyJamImage.setVisibility(View.GONE);
		}
		else
		{
			this.jamImage.setVisibility(View.GONE);
			this.emptyJamImage.setVisibility(View.VISIBLE);
		}
	}

	@SuppressWarnings("deprecation")
	private void initLayout() {	
		// One dialog is shared by validation, location and upload. It is dismissed on a validation
		// failure, a caught error, the location timeout, or any handler message.
		this.progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("");



		this.title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.top_logo);

		this.mainTitle = (TextView) findViewById(R.id.main_title);
		// Reads the shared State title, which the reporter-info button overwrites before opening
		// another screen.
		mainTitle.setText(State.getState().getTitle_servis());









		this.scroll = (ScrollView) findViewById(R.id.jambuster_scroll);
		this.initialScrollPosition = scroll.getScrollY();

		this.btn_reporter_info = (Button) findViewById(R.id.btn_reporter_info);
		this.chooseImage = (Button) findViewById(R.id.btn_pick_image);
		this.sendImage = (Button) findViewById(R.id.btn_send_image);
		this.jamImage = (ImageView) findViewById(R.id.jam_image);
		this.emptyJamImage = (ImageView) findViewById(R.id.empty_jam_image);

		this.tipNaNezgoda = (Spinner) findViewById(R.id.tip_na_nezgoda_sinner);
		// Entry order in the resource array matters, because the selected position plus one is
		// sent as the type id.
		ArrayAdapter<CharSequence> tipAdapter = ArrayAdapter.createFromResource(this,R.array.jmbuster_lista_nezgodi, android.R.layout.simple_spinner_item);
		tipAdapter.setDropDownViewResource(R.layout.simple_list_item);
		tipNaNezgoda.setAdapter(tipAdapter);

		this.editOpis = (EditText) findViewById(R.id.edit_opis_na_nezgoda);

		this.vremeNaCekanje = (Spinner) findViewById(R.id.vreme_na_cekanje_sinner);
		ArrayAdapter<CharSequence> vremeAdapter = ArrayAdapter.createFromResource(this,R.array.vreme_na_cekanje, android.R.layout.simple_spinner_item);
		vremeAdapter.setDropDownViewResource(R.layout.simple_list_item);		
		vremeNaCekanje.setAdapter(vremeAdapter);

		this.editBrojNaClenskaKniska = (EditText) findViewById(R.id.edit_broj_na_clenska_kniska);


		try{
			// Prefills the member number saved under Utils.key_clenska_kniska, or empty when none
			// is stored; the try also covers prefs being null.
			editBrojNaClenskaKniska.setText(prefs.getString(Utils.key_clenska_kniska, ""));
		}catch(Exception e){
		}

		info_kniska = (Button) findViewById(R.id.info_kniska);
		this.checkLegal = (CheckBox) findViewById(R.id.check_informacija);
		izjava = (Button) findViewById(R.id.btn_izjava);




	}



	@SuppressLint("InlinedApi")
	private void initEvents() {

		this.btn_reporter_info.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Overwrites fields in the shared State singleton, including the title initLayout
				// reads, before starting PlainTextActivity.
				State.getState().setBaseURL("");
				State.getState().setLink_service("");
				State.getState().setText(getString(R.string.AMSM_reporter_info));
				State.getState().setTitle_servis(getString(R.string.sto_e_AMSM_reporter));

				Intent intent = new Intent(JambusterMainActivity.this,PlainTextActivity.class);
				startActivity(intent);
			}
		});

		this.chooseImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {



				final AlertDialog ald_gal = new AlertDialog.Builder(JambusterMainActivity.this).create();
				ald_gal.setMessage(getResources().getString(R.string.choose_image));
				// Gallery choice uses request code 100 and the camera choice uses 101;
				// onActivityResult tells the two apart by these exact codes.
				ald_gal.setButton(getResources().getString(R.string.od_galerija), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(Intent.ACTION_PICK);
						intent.setType("image/*");
						startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.choose_image)),100);

					}
				});




				ald_gal.setButton2(getResources().getString(R.string.slikaj), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						Intent action = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// With EXTRA_OUTPUT set, the full-size picture goes to the photo file,
						// which is why code 101 reads that path instead of the result intent.
						action.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
						startActivityForResult(action, 101);


					}
				});

				ald_gal.show();

			}
		});

		this.info_kniska.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final AlertDialog ald_main = new AlertDialog.Builder(JambusterMainActivity.this).create();
				ald_main.setMessage(getString(R.string.info_kniska_text));
				ald_main.setButton("Во ред", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ald_main.dismiss();
					}
				});


				ald_main.show();
			}
		});
		this.sendImage.setOnClickListener(new OnClickListener() {	
			public void onClick(View v) {



				// The dialog stays up while location and upload run and is closed later by the
				// handler or the timeout task; it is closed here only when validation fails or an
				// error is thrown.
				progressDialog.show();
				try {
					if(setData())
					{		
						setJamReport();						
					}
					else
					{
						progressDialog.dismiss();					
					}
				} catch (Throwable e) {
					e.printStackTrace();
					progressDialog.dismiss();
					// Catches anything thrown while registering for location or scheduling the
					// timers, and reports it with the same location-problem message as the
					// timeout.
					Toast.makeText(getApplicationContext(), getString(R.string.alert_problem_pri_lociranje), Toast.LENGTH_LONG).show();
				}

			}
		});



		this.tipNaNezgoda.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// For example, choosing the third entry (position 2) stores "3".
				tipNezgoda = String.valueOf(position+1);				
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.vremeNaCekanje.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				vreme = vremeNaCekanje.getItemAtPosition(position).toString();
				// For example, with 5 items, position 3 sends "99", position 4 sends "999", and
				// positions 0 to 2 send their own text.
				if(position==vremeNaCekanje.getCount()-2)
					vreme = "99";
				else if(position==vremeNaCekanje.getCount()-1)
					vreme = "999";
			}
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		this.izjava.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final AlertDialog ald_main = new AlertDialog.Builder(JambusterMainActivity.this).create();
				ald_main.setMessage(getString(R.string.jambuster_legal2));
				ald_main.setButton("Во ред", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ald_main.dismiss();
					}
				});


				ald_main.show();
			}
		});




	}



	private void setupHandler() {

		this.threadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) 
			{
				super.handleMessage(msg);
				// The dialog is closed for every message code, so success and both error paths all
				// end the spinner.
				progressDialog.dismiss();

				if (msg.what == 0)
				{				


					Toast.makeText(JambusterMainActivity.this, jamReportResult.getDesc(), Toast.LENGTH_LONG).show();
					// A reply with status 1 clears the image so the next report needs a new photo.
					// Status 0 keeps the image for a retry, and any other status leaves the views
					// as they are.
					if(Integer.valueOf(jamReportResult.getStatus()) == 1)
					{
						isImageChoosen = false;
						jamImage.setVisibility(View.GONE);	
						emptyJamImage.setVisibility(View.VISIBLE);
					}
					else if(Integer.valueOf(jamReportResult.getStatus()) == 0)
					{
						isImageChoosen = true;
						jamImage.setVisibility(View.VISIBLE);	
						emptyJamImage.setVisibility(View.GONE);
					}


				}

				else if(msg.what == 1)
				{
					// Code 1 comes from an Exception in the worker thread, such as a network or
					// parse error thrown by sendData.
					Toast.makeText(getApplicationContext(), "error1", Toast.LENGTH_LONG).show();
				}
				else if(msg.what == 2)
				{
					// Code 2 comes from any other Throwable, such as an Error raised while
					// compressing or encoding the image.
					Toast.makeText(getApplicationContext(), "error2", Toast.LENGTH_LONG).show();
				}

			}
		};
	}





	private void initThread() {
		// Compression and the HTTP call run off the main thread, because Android refuses network
		// access on the main thread. Only the handler message tells the UI that the work has
		// finished.
		final Thread myThread = new Thread()
		{
			@Override
			public void run() {
				try {
					super.run();
					// The dialog is a view, so its message must be changed on the main thread.
					runOnUiThread(new Runnable()
					{                                
						public void run() {                                 
							progressDialog.setMessage(getString(R.string.loading_information));
						}
					});
					prepareImage();
					// prepareImage must run first, because sendData places imageBase64 into the
					// envelope.
					sendData();
					threadHandler.sendEmptyMessage(0);
				}
				catch (Exception e)
				{
					System.out.println("Error "+e.getMessage());
					threadHandler.sendEmptyMessage(1);
				}
				catch(Throwable t)
				{
					System.out.println("Error "+t.getMessage());
					threadHandler.sendEmptyMessage(2);
					t.printStackTrace();
				}


			}
		};
		myThread.start();

	}


	private void sendData() throws Throwable
	{
		// user-entered values are XML-escaped before being placed into the SOAP body
		String soapEnvelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ReportJam  xmlns=\"http://tempuri.org/\"><fileContent>"+imageBase64+"</fileContent><idTypeJam>"+tipNezgoda+"</idTypeJam><Description>"+TextUtils.htmlEncode(opis)+"</Description><lon>"+String.valueOf(location.getLongitude())+"</lon><lat>"+ String.valueOf(location.getLatitude())+"</lat><waitMin>"+vreme+"</waitMin><idAmsmUser>"+TextUtils.htmlEncode(kniskaBr)+"</idAmsmUser></ReportJam ></soap:Body></soap:Envelope>";

		String url = Constant.JAMBUSTER_SERVICE_LOCATION;

		// Create an HTTP client

		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		// The default value is zero, that means the timeout is not used.
		int timeoutConnection = 15000;
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT) 
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 35000;
		// A slow server can hold the worker thread for up to 15 seconds to connect plus 35 seconds
		// between reads before the call throws.
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);


		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		// Create an HTTP POST
		HttpPost post=new HttpPost(url);


		post.setHeader("Content-Type",Constant.CONTENT_TYPE);
		// The content type and SOAPAction header values come from Constant and select the
		// ReportJam operation on the service.
		post.setHeader("SOAPAction",Constant.ReportJam);

		// Encoded as UTF-8 to match the encoding declared in the XML prolog, so non-ASCII text
		// survives.
		post.setEntity(new StringEntity(soapEnvelope, "UTF-8"));
		// Execute it!
		HttpResponse httpResponse = httpClient.execute(post);

		// get the response entity
		final HttpEntity response_entity = httpResponse.getEntity();
		Log.i("Reponse Header","Begin...");
		Log.i("Reponse Header","StatusLine:" + httpResponse.getStatusLine());
		// Headers are only logged; the status line is not checked, and any body is parsed.
		Header[] headers=httpResponse.getAllHeaders();
		for (int i=0;i<headers.length;i++)
		{  
			Header header=headers[i];
			Log.i("Reponse Header",header.getName() +  ": "+header.getValue());
		}
		Log.i("Reponse Header","END...");


		// With no response entity, jamReportResult keeps its earlier value while initThread still
		// posts message 0.
		if (response_entity != null) {
			String responseText = EntityUtils.toString(response_entity);


			// the received text
			

			Log.d("prakja",soapEnvelope);
			Log.d("vrakja", responseText);

			ByteArrayInputStream bais = new ByteArrayInputStream(responseText.getBytes());

			JamReportResultParser parser;
			SAXParser saxParser;
			SAXParserFactory factory;
			factory = SAXParserFactory.newInstance();
			saxParser = factory.newSAXParser();
			parser = new JamReportResultParser();
			// JamReportResultParser receives the SAX callbacks and builds the result, which
			// getJamReportResult returns once parsing ends.
			saxParser.parse(bais, parser);

			this.jamReportResult = parser.getJamReportResult();

		}

	}

	/**
	 * Reads a whole file into one array and closes it in finally, even when reading fails.
	 */
	public static byte[] readFile(File file) throws IOException {
		// Open file
		RandomAccessFile f = new RandomAccessFile(file, "r");
		try {
			// Get and check length
			long longlength = f.length();
			int length = (int) longlength;
			// Catches lengths that do not fit in an int. For example, 3,000,000,000 bytes casts to
			// a negative int, which no longer equals the long, so an IOException is thrown.
			if (length != longlength)
				throw new IOException("File size >= 2 GB");
			// Read file and return data
			byte[] data = new byte[length];
			f.readFully(data);
			return data;
		} finally {
			f.close();
		}
	}

	/**
	 * Looks up the file path stored in the MediaStore DATA column for a content URI and returns
	 * the first row. Failures throw, and onActivityResult catches them.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}

	/**
	 * Registers the listener for GPS on the main looper at once, then schedules two tasks. After
	 * the GPS wait, the network provider is added; after both waits, the attempt is abandoned. For
	 * example, with GPS on and a connection, the network request starts at 10 s and the timeout
	 * fires at 20 s. With both unavailable, both tasks run at once.
	 */
	private void setJamReport() throws Throwable {

		final LocationListener locListener = new LocationListener() { 

			public void onStatusChanged(String provider, int status, Bundle extras) {
				Log.d("SC", "true");
			}

			public void onProviderEnabled(String provider) {
				Log.d("PE", "true");
			}

			public void onProviderDisabled(String provider) {
				Log.d("PD", provider);
			}
			public void onLocationChanged(Location location) {
				Log.d("LOCATION CHANGED", "true");

				if (location != null) {
					try {


						// Stores the fix on the activity field, not the parameter that shadows it,
						// so sendData can read it.
						JambusterMainActivity.this.location = location;
						double lon = location.getLongitude();
						Log.d("POZICIJA", String.valueOf(location.getLatitude())+", " + String.valueOf(lon));
						// Removing this listener stops updates from both GPS and the network
						// provider, because one listener serves both, so only one upload starts.
						locManager.removeUpdates(this);
						// Cancelling the timer stops LocationTimeout from later closing the dialog
						// and showing an error while the upload runs.
						timerLocate.cancel();
						timerLocate.purge();


						initThread();

					} catch (Throwable e) {
						runOnUiThread(new Runnable()
						{                                
							public void run() {                                 
								progressDialog.dismiss();
								Toast.makeText(getApplicationContext(), getString(R.string.alert_problem_pri_lociranje), Toast.LENGTH_LONG).show();
							}
						});



					}
				} else {
					Log.d("LOCATION NULL", "true");

				}
			}
		};



		Log.d("INTO LOCATION", "true");
		locManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

		this.progressDialog.setMessage(this.getString(R.string.detecting_location));


		// Asks for updates at most every 10 ms with no minimum distance, so the first fix is
		// delivered as soon as it is available.
		locManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,  10, 0, locListener);
		timerLocate = new Timer();

		// Waits 10 s for each provider only when it is usable; an unusable provider adds no wait.
		long gps_waiting_time = isGPSOn() ? 10000 : 0;
		long network_waiting_time = isOnline() ? 10000 : 0;


		// after the GPS wait, also ask the network provider; after both waits, give up
		timerLocate.schedule(new WaitForNetworkLocation(locListener), gps_waiting_time);

		timerLocate.schedule(new LocationTimeout(locListener), gps_waiting_time+network_waiting_time);



		Log.d("OUT OF LOCATION", "true");	



	}
	/////////////////Waiting for location 
	class WaitForNetworkLocation extends TimerTask 
	{
		private LocationListener locListener;

		/**
		 * Holds the same listener as the GPS request, so one removeUpdates call stops both
		 * providers.
		 */
		public WaitForNetworkLocation(LocationListener locListener)
		{
			this.locListener = locListener;
		}

		@Override
		public void run() 
		{
			// the timer thread has no looper, so callbacks are delivered on the main looper
			locManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,  10, 0, locListener, Looper.getMainLooper());

		}
	}

	class LocationTimeout extends TimerTask 
	{
		private LocationListener locListener;
		/**
		 * Fires after both waits if no fix has cancelled the timer first.
		 */
		public LocationTimeout(LocationListener locListener)
		{
			this.locListener = locListener;
		}

		@Override
		public void run() 
		{
			// Stops listening and cancels the timer, then does the view work through
			// runOnUiThread, because this runs on the timer thread.
			locManager.removeUpdates(locListener);
			timerLocate.cancel();
			runOnUiThread(new Runnable(){					
				public void run() {
					progressDialog.dismiss();
					Toast.makeText(getApplicationContext(), getString(R.string.alert_problem_pri_lociranje), Toast.LENGTH_LONG).show();

				}
			});

		}
	}





	/**
	 * Checks run in a fixed order: chosen image, non-empty opis, then the consent box. Only the
	 * first failing check shows its toast. A false return makes the send click close the dialog.
	 */
	private boolean setData() 
	{
		if(!isImageChoosen)
		{
			Toast.makeText(getApplicationContext(), getString(R.string.alert_izberete_slika), Toast.LENGTH_LONG).show();
			return false;
		}

		opis = editOpis.getText().toString();
		kniskaBr = editBrojNaClenskaKniska.getText().toString();

		if(opis.equals(""))
		{
			Toast.makeText(getApplicationContext(), getString(R.string.alert_vnesi_opis), Toast.LENGTH_LONG).show();
			return false;
		}
		else if(kniskaBr.equals(""))
		{
			// An empty member number is replaced by a fixed placeholder instead of blocking the
			// send.
			kniskaBr = "default_AMSM_user";
		}
		if(!checkLegal.isChecked())
		{
			Toast.makeText(getApplicationContext(), getString(R.string.alert_soglasnost_za_izjava), Toast.LENGTH_LONG).show();
			return false;
		}



		return true;

	}


	private void prepareImage() throws Throwable
	{
		ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
		// JPEG quality 30 shrinks the photo before the base64 text is embedded in the request
		// body.
		mBitmap.compress(Bitmap.CompressFormat. JPEG, 30, byteArrayBitmapStream);
		byte[] b = byteArrayBitmapStream.toByteArray();
		byteArrayBitmapStream.flush();
		byteArrayBitmapStream.close();
		// The result is held in imageBase64 for sendData to place in the fileContent element.
		imageBase64 = Base64.encodeToString(b, false);

	}



	private boolean isOnline() {
		ConnectivityManager cm =
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Counts a connecting network as online too. The result only sets the 10 s or 0 s network
		// wait in setJamReport.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) 
			return true;

		return false;


	}	
	private boolean isGPSOn()
	{
		String provider = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

		// The setting holds a comma-separated list of allowed providers. For example,
		// "network,gps" gives true, while "network" or an empty list gives false.
		boolean flag = !provider.equals("");

		if ((flag) && (provider.contains("gps")))
		{
			return true;
		} else
		{
			return false;
		}
	}




}

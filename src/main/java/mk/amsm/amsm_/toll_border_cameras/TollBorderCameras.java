/*
 * Shows a list of cameras downloaded as a JSON array and opens a camera's URL in the media player
 * when its row is tapped. create builds the views and adapter, then setupHandler installs the
 * Handler before initThread starts a background download, because the thread reports back only
 * through that handler. The thread stores the body in jsonResult and sends code 0 on success, 1 on
 * a failed download or parse, or 2 for a Throwable that is not an Exception. The handler parses
 * the array into toll_border_cameras_list, and populateListView copies it into the adapter.
 */
package mk.amsm.amsm_.toll_border_cameras;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyTollBorderCamerasAdapter;
import mk.amsm.amsm_.constants.Constant;
import mk.amsm.amsm_.model.ClassTollBorderCameras;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TollBorderCameras extends BaseActivity {
	
	private ListView lvTollBorderCameras;
	private List<ClassTollBorderCameras> toll_border_cameras_list;
	
	private MyTollBorderCamerasAdapter adapter;
	ImageView title;
	TextView main_title;
	
	//loading bar
	private ProgressDialog progressDialog;
	
	@Override
	protected void create() {
		super.create();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("");
		
		// The custom title feature must be requested before setContentView, and its layout is set
		// right after, so these three calls keep this order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.toll_border_cameras_list);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
        title = (ImageView) findViewById(R.id.title);
        title.setImageResource(R.drawable.top_logo);
		
        lvTollBorderCameras = (ListView) findViewById(R.id.toll_border_cameras_list);
        
        toll_border_cameras_list = new ArrayList<ClassTollBorderCameras>();
        
        main_title = (TextView) findViewById(R.id.main_title);
        main_title.setText(R.string.toll_border_cameras);
        
		adapter = new MyTollBorderCamerasAdapter(TollBorderCameras.this);
		lvTollBorderCameras.setAdapter(adapter);		
		lvTollBorderCameras.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Looks up the tapped row's entry in the adapter and passes its url field to the
				// media player.
				BlueMediaPlayerActivity.openMediaPlayer(TollBorderCameras.this, ((ClassTollBorderCameras)adapter.getItem(position)).getUrl() );
			}
		});
		
		// The handler must exist before the thread starts, since the thread sends every result
		// through threadHandler.
		setupHandler();
		initThread();
		
	}
	
	// Creates the handler that parses the downloaded JSON into the list, or reports an error.
    private void setupHandler() {
        // A Handler made with no Looper binds to the thread calling setupHandler, the one running
        // create, so handleMessage runs there and can dismiss the dialog and update the adapter.
        threadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if(msg.what == 0){
                    try{
                        Log.e("--JSON--", jsonResult);
						progressDialog.dismiss();

						// For example, [{"name":"A","url":"u","img":"i"}] yields one entry holding
						// those three strings.
						JSONArray jr = new JSONArray(jsonResult);

						int len = jr.length();
						for(int i=0;i< len;i++)
						{
							JSONObject jso = jr.getJSONObject(i);
							// getString throws if "name", "url" or "img" is missing. The loop then
							// stops, and the catch shows the objects already parsed.
							String name = jso.getString("name");
							String url = jso.getString("url");
							String img = jso.getString("img");							
							ClassTollBorderCameras o = new ClassTollBorderCameras(name, url, img);
							toll_border_cameras_list.add(o);
	    				}
						
                        populateListView();
                        
                    }catch(JSONException e){
                    	// A parse failure closes the dialog, shows what was parsed and reports error 1.
                    	progressDialog.dismiss();
                        e.printStackTrace();
                        populateListView();
                        threadHandler.sendEmptyMessage(1);
                    }
                }else if(msg.what == 1){
                    //error 1
				    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "error1", Toast.LENGTH_LONG).show();
                }else if(msg.what == 2){
                    //error 2
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),"error2",Toast.LENGTH_LONG).show();
                }
            }
        };
    }
    
    // Setup the thread used to make the request(s) and makes the request(s)
    private void initThread() {
        Thread thread = new Thread() {

            @Override
            public void run() {
                try{
                    super.run();
                    
                    // Views may only be touched from the main thread, so the dialog is shown
                    // through runOnUiThread; that post is queued before the result message, so
                    // show runs before any dismiss.
                    runOnUiThread(new Runnable() {
                         public void run() {
                             progressDialog.setMessage(getString(R.string.loading_information));
                             progressDialog.show();
                         }
                    });
                    
                    // jsonResult is written before the message is sent, so the handler reads the
                    // finished body.
                    jsonResult = getResponseFromUrl(Constant.camerasUrl());
                    // a failed download yields null and is reported as an error
                    threadHandler.sendEmptyMessage(jsonResult != null ? 0 : 1);

                } catch(Exception e) {
                    System.out.println("Error " + e.getMessage());
                    threadHandler.sendEmptyMessage(1);
                } catch(Throwable  e){
                    System.out.println("Error " + e.getMessage());
                    threadHandler.sendEmptyMessage(2);
                    e.printStackTrace();
                }
            }

        };
        thread.start();
    }

	/**
	 * Performs a blocking GET and decodes the body as UTF-8; any caught exception leaves s null,
	 * so callers must check for null before use.
	 */
	public static String getResponseFromUrl(String url) {
		String s = null;
        try {
		    HttpResponse response = new DefaultHttpClient().execute(new HttpGet(url));
		    HttpEntity entity = response.getEntity();
		    s = EntityUtils.toString(entity, HTTP.UTF_8);
			Log.e("--JSON--", s);
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}catch (ClientProtocolException e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * Written by the download thread and read by the handler.
	 */
	private String jsonResult;
	private Handler threadHandler;
	
	
    
	/**
	 * Appends every parsed entry to the adapter in list order, then refreshes the ListView once.
	 */
	public void populateListView() {
		for(int i=0; i<toll_border_cameras_list.size(); i++) {
			adapter.addItemStrelka(toll_border_cameras_list.get(i));
		}
		adapter.notifyDataSetChanged();
		
	}
	
	
	
}

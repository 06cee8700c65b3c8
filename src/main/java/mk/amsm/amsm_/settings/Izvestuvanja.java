/*
 * Loads the news list on a background thread and shows it as a two-line list, with a "please wait"
 * dialog open while loading. The worker thread stores the result in listParse and then messages
 * threadHandler: message 0 dismisses the dialog, fills the adapter and wires up item clicks, and
 * message 1 shows a no-connection toast. Tapping a row puts that news item into the shared State
 * and opens IzvestuvanjaText, which reads it back from there.
 */
package mk.amsm.amsm_.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyAdapterTwoLines;
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.model.NewsDataSet;
import mk.amsm.amsm_.state.State;

public class Izvestuvanja extends BaseActivity{
	
	private TextView main_title;
	 /**
	  * Written by the worker thread before it sends message 0, and read only from the handler and
	  * the click listener after that message arrives.
	  */
	 public List<NewsDataSet> listParse;
	 private Handler threadHandler;
	 
	 private MyAdapterTwoLines adapter;
	  private ListView lv;
	  private Button btn_zatvori;
	  private Button btn_menu;

	@Override
	protected void create() {
		super.create();
		 requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		 setContentView(R.layout.amd_list_bez_footer);
		 getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
		 R.layout.custom_title_vozila);
		 btn_zatvori =(Button) findViewById(R.id.btn_add);
		 btn_zatvori.setBackgroundResource(R.xml.button_shape);
		 btn_zatvori.setText("Затвори");
		 btn_zatvori.setTextSize(16);
		 btn_zatvori.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
				
			}
		});
		 btn_menu =(Button) findViewById(R.id.btn_menu);
		 btn_menu.setVisibility(View.GONE); 
		 main_title = (TextView) findViewById(R.id.txt_naslov);
		 main_title.setText("Новости");
		 
		 lv = (ListView) findViewById(R.id.amd_list);
		  
		 adapter = new MyAdapterTwoLines(Izvestuvanja.this);
		 // Shown before the thread starts and dismissed either in the handler on success or in the
		 // worker's catch blocks on failure.
		 final AlertDialog ald_main= new AlertDialog.Builder(this).create();
		 ald_main.setTitle("Новости");  
		 ald_main.setMessage("Please wait \n" + "loading data.....");
		 ald_main.show();
		 // A Handler built with no Looper binds to the thread running create(), so handleMessage
		 // can touch views that the worker thread must not.
		 threadHandler = new Handler() {
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.what == 0) {
						ald_main.dismiss();
						// Rows are added in listParse order, so a clicked position indexes
						// listParse directly in the click listener below.
						for(int i=0;i<listParse.size();i++){							
							adapter.addItemPicterless(new ItemListTwoTxt(listParse.get(i).getSinfo(), listParse.get(i).getDatum(), 0));
						}
							
						lv.setAdapter(adapter);
						lv.setBackgroundResource(R.xml.table_shape);
						// Alpha 0 at both ends and an opaque grey in the middle give a divider
						// that fades out toward the sides.
						GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] {0, 0xFF747170, 0});
						lv.setDivider(gd);
						lv.setDividerHeight(2);
						lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// State carries the chosen item to the next screen; link_service
								// is cleared to an empty string and text gets the item's long
								// info.
								State.getState().setNovost(listParse.get(position));
								State.getState().setLink_service("");
								State.getState().setText(listParse.get(position).getLinfo());
								startActivity(new Intent(getApplicationContext(),
										IzvestuvanjaText.class));
								
							}
						});

					} else if(msg.what == 1){
						Toast.makeText(getApplicationContext(), "No internet connection", Toast.LENGTH_SHORT).show();
					}
				};
			};
			
			Thread thread = new Thread() {
				@Override
				public void run() {
					try {
						
						super.run();
							// Any Exception or Throwable from the fetch falls to the catch blocks,
							// which send message 1 instead of 0.
							listParse = mk.amsm.amsm_.state.State.getState().getListaIzvestuvanja(); 
						threadHandler.sendEmptyMessage(0);
					} catch (Exception e) {
						ald_main.dismiss();
						threadHandler.sendEmptyMessage(1);
					}catch (Throwable ee){
						ald_main.dismiss();
						threadHandler.sendEmptyMessage(1);
					}
				}

			};
			thread.start();
		
		
	}
	
	
}

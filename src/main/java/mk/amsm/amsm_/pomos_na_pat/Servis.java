/*
 * Screen for the incident chosen in ListaPomos: it shows the title stored in State and offers an
 * info button, a call to 196, and an SMS with the user's stored data and location. The incident's
 * Latin name, also read from State in create, goes into the SMS. Name, membership number and
 * vehicles come from the shared preferences file named by Utils.key_koricnik. If no vehicles are
 * stored, the SMS button offers to open KorisnickiInformaciiVnes instead.
 */
package mk.amsm.amsm_.pomos_na_pat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.telephony.SmsManager;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.InfoActivity;
import mk.amsm.amsm_.utils.Utils;
import mk.amsm.amsm_.zonsko_parkiranje.KorisnickiInformaciiVnes;

import org.json.JSONArray;
import org.json.JSONObject;

public class Servis extends BaseActivity implements View.OnClickListener {

	private Button btn_info, btn_javiSE, btn_pratiSMS;
	private ImageView title;
	private TextView tv_fix, tv_title;
	String title_servis, ime_nezgoda;
	SharedPreferences preferences;
	int DIALOG_CALL =1;
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.servis);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		title = (ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.h_poms_pat);
		tv_fix = (TextView)findViewById(R.id.title_fix);
		tv_title = (TextView)findViewById(R.id.title_servis);
		btn_info = (Button)findViewById(R.id.btn_info);
		btn_info.setBackgroundResource(R.drawable.info_drawable);
		btn_javiSE = (Button)findViewById(R.id.btn_javiSE);
		btn_pratiSMS = (Button)findViewById(R.id.btn_pratiSMS);
		
		btn_info.setOnClickListener(this);
		btn_javiSE.setOnClickListener(this);
		btn_pratiSMS.setOnClickListener(this);
		
		tv_fix.setText("Сервис кој го избравте: ");
		title_servis = State.getState().getTitle_servis();
		tv_title.setText(title_servis);
		// Read once here, so a later change to link_service, such as the "new" set below, does not
		// alter this screen's SMS text.
		ime_nezgoda = State.getState().getLink_service();
		preferences = getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_info:
			State.getState().setBaseURL("pomos_pat");
			State.getState().setTitle_servis("Помош на пат");
			run(InfoActivity.class);
			
			break;
			
		case R.id.btn_javiSE:
			
			AlertDialog ald = new AlertDialog.Builder(this).create();
			ald.setTitle("Потврдете го вашето јавување");
			ald.setMessage("Јавете се на 196 или откажете");
			// The call goes out only through this button; the second button only closes the
			// dialog.
			ald.setButton("Јави се", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent pomos = new Intent(Intent.ACTION_CALL, Uri.parse("tel:196"));
					startActivity(pomos);
					dialog.dismiss();
					
				}
			});
			
			ald.setButton2("Откажи", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			});
			
			ald.show();
		
			break;
			
		case R.id.btn_pratiSMS:
			
			// The stored value is JSON array text. "[]" has length 2, so it counts as no vehicles,
			// as does a missing value read as "".
			if(preferences.getString(Utils.key_vozilo, "").length()>2)
			{
				final List vozila = new ArrayList();
				// A parse error is swallowed, leaving the menu with only the entries added before
				// it.
				try {
					// Each array element is read as an object whose registration field becomes one
					// menu entry.
					JSONArray vozilaArray = new JSONArray(preferences.getString(Utils.key_vozilo, ""));
					for (int i = 0; i < vozilaArray.length(); i++) {
						vozila.add(((JSONObject)vozilaArray.get(i)).getString(Utils.key_registracija));
					}
					vozila.add("Откажи");
				} catch (Exception e) {
				}
				
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Одберете возило");
				builder.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item, vozila), new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog, int item) {
				    	dialog.dismiss();
						// the last entry is the cancel option
						if(item<vozila.size()-1)
						{
							try {
								// A null location makes getLatitude throw, which skips sending and
								// reaches the catch below.
								String sms="Ime:"+preferences.getString(Utils.key_ime, "")+" Prezime:"+preferences.getString(Utils.key_prezime, "")+" Clenska: "+preferences.getString(Utils.key_clenska_kniska, "")+" Vozilo: "+vozila.get(item)+" Problem: "+ime_nezgoda+" lokacija "+State.getState().getLocation().getLatitude()+" "+State.getState().getLocation().getLongitude();
								sendSMS("+38970111222",sms);
								// Shown once sendSMS returns, including when it fell back to
								// opening the messaging app.
								Toast.makeText(getApplicationContext(), "Пораката е испратена на бројот +38970111222", Toast.LENGTH_LONG).show();
							} catch (Exception e) {
								String location = "";
								// Only a missing location adds the second line; other failures
								// show the short message alone.
								if(State.getState().getLocation() ==null)
								{
									location = "\nНе може да се детектира вашата локација";	
								}
								Toast.makeText(getApplicationContext(), "Пораката не е испратена."+location, Toast.LENGTH_LONG).show();
							}
							
						}
					}
				});
				builder.show();
			}else{
				AlertDialog.Builder build = new AlertDialog.Builder(this);
				build.setTitle("");
				build.setMessage("Немате внесено податоци за ниту едно возило!\nДали сакате да внесете податоци за возилото?");
				build.setPositiveButton("Да", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sets link_service to "new" before opening the entry screen; this
						// screen's ime_nezgoda was read earlier and keeps its value.
						State.getState().setLink_service("new");
						startActivity(new Intent(getApplicationContext(), KorisnickiInformaciiVnes.class));	
						
						
						
						dialog.dismiss();
						
					}
				});
				build.setNegativeButton("Не", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
					}
				});
				build.show();
			}
			break;
			
		default:
			break;
		}
		
	}
	
	/**
	 * Sends the message directly through SmsManager. If that throws, it opens the messaging app
	 * with the number and text filled in for the user to send.
	 */
	private void sendSMS(String phoneNumber, String message){
		 try {
			SmsManager smsManager = SmsManager.getDefault();
	         // divideMessage splits text longer than one SMS into parts sent as one multipart
	         // message; the null intents mean no sent or delivery status is reported back.
	         smsManager.sendMultipartTextMessage(phoneNumber, null, smsManager.divideMessage(message), null, null);
		} catch (Exception e) {
			 // fall back to the messaging app when sending directly fails
			 Uri smsUri = Uri.parse("smsto:"+phoneNumber);
			    Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
			    intent.putExtra("sms_body", message);
			    startActivity(intent);
		}
       
	 }

}

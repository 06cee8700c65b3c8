/*
 * Lists the records stored under Utils.key_promena_potrosen_matrijal for the vehicle whose index
 * State holds, and lets the user add, edit or delete them. Each record becomes a Class4Strings row
 * in AdapterSettingsGorivo in stored order, so an adapter position equals the record's index in
 * the JSON array; edit and delete rely on this. Adding and editing both go through
 * PromenaPotrosenMatrijalVnes, with the mode and position passed through State, and on RESULT_OK
 * the list is rebuilt from preferences. Deleting removes the row from the adapter and writes back
 * a copy of the array without that index.
 */
package mk.amsm.amsm_.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.AdapterSettingsGorivo;
import mk.amsm.amsm_.model.Class4Strings;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromenaPotrosenMatrijal extends BaseActivity implements OnClickListener, OnItemClickListener, OnItemLongClickListener {
	SharedPreferences preferences;
	String listVozila_pref;
	
	private AdapterSettingsGorivo adapter;
	private ListView lv_vozila;
	private Button btn_add;
	private Button btn_menu;
	private TextView txt_naslov;
	private TextView txt_nema_podatoci;	
	
	/**
	 * Vehicle index parsed from State. It is read again in onActivityResult and used by the delete
	 * handler.
	 */
	int koe_vozilo;

	@Override
	protected void create() {
		super.create();
		
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		// Reuses the korisnicki_informacii layout, which supplies the list, the two buttons, the
		// title and the no-data text.
		setContentView(R.layout.korisnicki_informacii);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_vozila);

		btn_add = (Button)findViewById(R.id.btn_add);
    	btn_menu = (Button)findViewById(R.id.btn_menu);
    	txt_nema_podatoci = (TextView)findViewById(R.id.txt_nema_podatoci);
    	
    	btn_add.setText("+");
    	btn_add.setTextSize(16);
    	btn_add.setBackgroundResource(R.xml.button_shape);
    	btn_add.setOnClickListener(this);
    	
    	btn_menu.setText("Назад");
    	btn_menu.setTextSize(16);
    	btn_menu.setBackgroundResource(R.xml.button_shape);
    	btn_menu.setOnClickListener(this);
    	
    	txt_naslov = (TextView)findViewById(R.id.txt_naslov);
    	txt_naslov.setText("Промена на масло...");
    	
    	adapter = new AdapterSettingsGorivo(this);

        lv_vozila = (ListView)findViewById(R.id.lv_vozila);
    	
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());
		
		preferences = getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
		
		// Defaults to "[]", so a store with no vehicles parses to an empty array and the list
		// stays empty.
		String listVozila_pref = preferences.getString(Utils.key_vozilo, "[]");
		
		try {
			JSONArray jsonarray = new JSONArray(listVozila_pref);
			
			for (int x = 0; x < jsonarray.length(); x++) {
				if (x == koe_vozilo) {
					JSONObject nov_vozilo = (JSONObject) jsonarray.get(x);
					
					// The back button is relabelled with the vehicle's model value. A missing key
					// throws JSONException, which the catch below turns into a RuntimeException.
					btn_menu.setText(nov_vozilo.getString(Utils.key_model_vozilo));
					
					// A vehicle with no such list yet shows an empty list.
					JSONArray promena_potrosen_matrijal_niza = nov_vozilo.isNull(Utils.key_promena_potrosen_matrijal) ? new JSONArray()
							: nov_vozilo.getJSONArray(Utils.key_promena_potrosen_matrijal);
					
					for (int i = 0; i < promena_potrosen_matrijal_niza.length(); i++) {
						JSONObject promena_potrosen_matrijal = (JSONObject)promena_potrosen_matrijal_niza.get(i);
						
						// The first item holds Utils.key_promena_opis, the second
						// Utils.key_promena_date and the third is empty. The fourth adds a fixed
						// label, so kilometraza "120000" shows as "Километража: 120000".
						Class4Strings nov = new Class4Strings();
						
						nov.setFirst_itm(promena_potrosen_matrijal.getString(Utils.key_promena_opis));
						nov.setSecond_itm(promena_potrosen_matrijal.getString(Utils.key_promena_date));
						nov.setThird_itm("");
						nov.setFourth_itm("Километража: "+promena_potrosen_matrijal.getString(Utils.key_promena_kilometraza));
						
						adapter.addItem(nov);
						
						lv_vozila.setAdapter(adapter);
					}
				}
			}
			
			lv_vozila.setAdapter(adapter);
        	lv_vozila.setBackgroundResource(R.xml.table_shape);	
        	lv_vozila.setOnItemLongClickListener(this);
        	lv_vozila.setOnItemClickListener(this);
        	
        	// The no-data text stays visible only when no rows were added.
        	if (!adapter.isEmpty()) {
        		txt_nema_podatoci.setVisibility(View.GONE);	
        	}
		} 
		catch (Exception e) {throw new RuntimeException();}
    }
	
	public void onClick(View arg0) {
		int id = arg0.getId();
		if (id == R.id.btn_add) {
			// The mode reaches the editor activity through State rather than through the Intent.
			State.getState().setText("new");
			
			Intent intent = new Intent(getApplicationContext(), PromenaPotrosenMatrijalVnes.class);
	     	startActivityForResult(intent, Utils.REQUEST_CODE_SERVISNA_INFORMACIJA);
		}
		else if (id == R.id.btn_menu) {
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Refreshes the vehicle index from State before the list is rebuilt.
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());
		
		if (requestCode == Utils.REQUEST_CODE_SERVISNA_INFORMACIJA) {
			
			if (resultCode == PromenaPotrosenMatrijal.RESULT_OK) {
				// Empties the adapter before reloading so rows are not doubled, calling clear()
				// until isEmpty() is true.
				while (!adapter.isEmpty())
					adapter.clear();
					
				String listVozila_pref = preferences.getString(Utils.key_vozilo, "");
				
				try {
					JSONArray jsonarray = new JSONArray(listVozila_pref);
					
					for (int x = 0; x < jsonarray.length(); x++) {
						if (x == koe_vozilo) {
							JSONObject nov_vozilo = (JSONObject) jsonarray.get(x);
							
							JSONArray promena_potrosen_matrijal_niza = nov_vozilo.getJSONArray(Utils.key_promena_potrosen_matrijal);
							
							for (int i = 0; i < promena_potrosen_matrijal_niza.length(); i++) {
								JSONObject promena_potrosen_matrijal = (JSONObject)promena_potrosen_matrijal_niza.get(i);
								
								Class4Strings nov = new Class4Strings();
								
								nov.setFirst_itm(promena_potrosen_matrijal.getString(Utils.key_promena_opis));
								nov.setSecond_itm(promena_potrosen_matrijal.getString(Utils.key_promena_date));
								nov.setThird_itm("");
								nov.setFourth_itm("Километража: "+promena_potrosen_matrijal.getString(Utils.key_promena_kilometraza));
								
								adapter.addItem(nov);
							}
						}
					}
					
					lv_vozila.setAdapter(adapter);
		        	lv_vozila.setBackgroundResource(R.xml.table_shape);	
		        	
		        	if (!adapter.isEmpty()) {
		        		txt_nema_podatoci.setVisibility(View.GONE);	
		        	}
				}
				catch (Exception e) {System.out.println("EXC " +  e.getMessage());}
			}
			else if (resultCode == PromenaPotrosenMatrijal.RESULT_CANCELED) {
				// Cancel leaves the list as it was.
				System.out.println("Result Cancel");
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped row position goes to the editor as a string in State's link field.
		State.getState().setText("edit");
        State.getState().setLink_service(String.valueOf(position));
        
        Intent intent = new Intent(getApplicationContext(), PromenaPotrosenMatrijalVnes.class);
     	startActivityForResult(intent, Utils.REQUEST_CODE_SERVISNA_INFORMACIJA);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int poz, long l) {
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Бришење");
		
		List<String> lista = new ArrayList<String>();
		lista.add("Избришете ја информацијата");
		lista.add("Откажи");
		
	    alert.setAdapter(new ArrayAdapter<String>(getApplicationContext(), 
	    										  R.layout.simple_list_item, lista), 
	    										  new DialogInterface.OnClickListener() {
        	public void onClick(DialogInterface dialog, int which) {
        		// which is the tapped entry's index in lista: 0 deletes, and 1 only dismisses.
        		if (which == 0) {               
        			/* 1. Избриши го од List View приказот */
        			adapter.removeItem(poz);
        			// Refreshes the view after row poz is removed; if it was the last row, the
        			// no-data text shows again.
        			adapter.notifyDataSetChanged();
        			
        			if (adapter.isEmpty()) {
        				txt_nema_podatoci.setVisibility(View.VISIBLE);	
        			}
        			
        			/* 2. Избриши го од SharedPreferences */
        			String listVozila_pref = preferences.getString(Utils.key_vozilo, "");
        			
        			try {
        				// Rebuilds the vehicle's array without index poz rather than removing in
        				// place. For example, records [A, B, C] with poz 1 become [A, C], matching
        				// the adapter after removeItem.
        				JSONArray jsonarray = new JSONArray(listVozila_pref);
        				
        				for (int x = 0; x < jsonarray.length(); x++) {
        					if (x == koe_vozilo) {
        						JSONObject nov_vozilo = (JSONObject) jsonarray.get(x);
        						JSONArray promena_potrosen_matrijal_niza = nov_vozilo.getJSONArray(Utils.key_promena_potrosen_matrijal);
        						
        						JSONArray nova_niza = new JSONArray();
        						
        						for (int i = 0; i < promena_potrosen_matrijal_niza.length(); i++) {
        							if (poz != i) {
        								nova_niza.put(promena_potrosen_matrijal_niza.get(i));
        							}
        						}
        						
        						nov_vozilo.put(Utils.key_promena_potrosen_matrijal, nova_niza);
        						jsonarray.put(x, nov_vozilo);
        					}
        				
        					// Stores the whole vehicle array string back under Utils.key_vozilo
        					// with a synchronous commit.
        					Editor preferenceEditor = preferences.edit();
        			    	preferenceEditor.putString(Utils.key_vozilo, jsonarray.toString());
        			    	preferenceEditor.commit();
        				}
        			}
        			catch (Exception e) {throw new RuntimeException();}
        		}
        		// Dismisses in both cases, after any delete has been written.
        		dialog.dismiss();    
            }
        });
	    
	    alert.show();
	    
	    return true;
	}
}

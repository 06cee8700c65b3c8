/*
 * Shows the service history of one vehicle, chosen by the index held in shared State, from the
 * vehicles JSON array in shared preferences, and lets the user add or delete entries. Each entry
 * becomes a two-line row showing its description and date. The add button sets State's mode to
 * "new" and opens ServisnaIstorijaVnes for a result; on RESULT_OK the rows are rebuilt from
 * preferences. A long press offers deletion, which removes the row from the adapter and writes
 * back the history without that position. This only works while adapter order matches stored
 * order.
 */
package mk.amsm.amsm_.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyAdapterTwoLines;
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServisnaIstorija extends BaseActivity implements
		OnClickListener, OnItemLongClickListener{

	private TextView txt_naslov, txt_nema_podatoci;
	private Button btn_add, btn_menu;

	private ListView lv_vozila;
	/**
	 * Rows are added in the same order as the stored history array, which lets a list position
	 * double as the index to delete from storage.
	 */
	private MyAdapterTwoLines adapter;

	int koe_vozilo;
	String listVozila_pref;
	SharedPreferences preferences;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		
		setContentView(R.layout.korisnicki_informacii);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_vozila);
		
		btn_add = (Button) findViewById(R.id.btn_add);
		btn_menu = (Button) findViewById(R.id.btn_menu);
		txt_nema_podatoci = (TextView) findViewById(R.id.txt_nema_podatoci);
				
		btn_add.setText("+");
		btn_add.setTextSize(16);
		btn_add.setBackgroundResource(R.xml.button_shape);
		btn_add.setOnClickListener(this);
		
		btn_menu.setText("Назад");
		btn_menu.setTextSize(16);
		btn_menu.setBackgroundResource(R.xml.button_shape);
		btn_menu.setOnClickListener(this);
		
		txt_naslov = (TextView) findViewById(R.id.txt_naslov);
		txt_naslov.setText("Сервис");
		
		adapter = new MyAdapterTwoLines(this);
		
		lv_vozila = (ListView) findViewById(R.id.lv_vozila);
		
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());

		preferences = getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
		// The "[]" default gives an empty list when no vehicles are saved, instead of a parse
		// error.
		listVozila_pref = preferences.getString(Utils.key_vozilo, "[]");
		try {
			JSONArray listVozila = new JSONArray(listVozila_pref);

			for (int vozila = 0; vozila < listVozila.length(); vozila++) {
				if (vozila == koe_vozilo) {
					JSONObject koeVozilo = (JSONObject) listVozila.get(vozila);

					// The back button is labelled with the vehicle's model rather than a fixed
					// text.
					btn_menu.setText(koeVozilo.getString(Utils.key_model_vozilo));

					// A vehicle with no history yet shows an empty list.
					JSONArray listServisniInformacii = koeVozilo.isNull(Utils.key_servisna_istorija) ? new JSONArray()
							: koeVozilo.getJSONArray(Utils.key_servisna_istorija);
					for (int i = 0; i < listServisniInformacii.length(); i++) {
						JSONObject resultServis = (JSONObject) listServisniInformacii.get(i);

						// The description goes on the first line, the date on the second, and
						// every row gets the same drawable.
						adapter.addItem(new ItemListTwoTxt(resultServis.getString(Utils.key_servis_opis), resultServis.getString(Utils.key_servis_datum), R.drawable.tabela_prazno));
					}
				}
			}

			lv_vozila.setAdapter(adapter);
			lv_vozila.setBackgroundResource(R.xml.table_shape);
			lv_vozila.setOnItemLongClickListener(this);

			// The "no data" label is hidden while there are rows; deleting the last one shows it again.
			if (!adapter.isEmpty()) {
				txt_nema_podatoci.setVisibility(View.GONE);
			}

		} catch (Exception e) {
			// Any JSON failure here, such as a missing model key, leaves create as an unchecked
			// exception without the original cause.
			throw new RuntimeException();
		}
		
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.btn_add:
			// The entry form reads this mode in its create; the vehicle index already in State is
			// left as it is.
			State.getState().setText("new");
			startActivityForResult(new Intent(getApplicationContext(), ServisnaIstorijaVnes.class), Utils.REQUEST_CODE_SERVISNA_INFORMACIJA);
			break;
		case R.id.btn_menu:
			finish();
			break;
		}
		
	}
	
	// ---------------------- Startovan Activity  ---------------------- /
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			
			// The vehicle index is read from State again rather than reusing the value taken in
			// create.
			koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());
			
			if (requestCode == Utils.REQUEST_CODE_SERVISNA_INFORMACIJA) {
				if (resultCode == RESULT_OK) {
					System.out.println("Result OK");
					// Empties the adapter before refilling, so existing rows are not duplicated.
					while (!adapter.isEmpty()) {
						adapter.clear();
					}
					// Preferences are read fresh here because the entry form has just written to
					// them. The empty default makes parsing fail when nothing is stored, which is
					// only logged.
					String listVozila_pref1 = preferences.getString(Utils.key_vozilo, "");
					try {
						JSONArray listVozila = new JSONArray(listVozila_pref1);

						for (int vozila = 0; vozila < listVozila.length(); vozila++) {
							if (vozila == koe_vozilo) {
								JSONObject koeVozilo = (JSONObject) listVozila.get(vozila);

								// No isNull check here: a successful save by the entry form has
								// created this key.
								JSONArray listServisniInformacii = koeVozilo.getJSONArray(Utils.key_servisna_istorija);
								for (int i = 0; i < listServisniInformacii.length(); i++) {
									JSONObject resultServis = (JSONObject) listServisniInformacii.get(i);

									adapter.addItem(new ItemListTwoTxt(resultServis.getString(Utils.key_servis_opis), resultServis.getString(Utils.key_servis_datum), R.drawable.tabela_prazno));
								}
							}
						}

						lv_vozila.setAdapter(adapter);
						lv_vozila.setBackgroundResource(R.xml.table_shape);

						if (!adapter.isEmpty()) {
							txt_nema_podatoci.setVisibility(View.GONE);
						}

					} catch (Exception e) {
						System.out.println("EXC " + e.getMessage());
					}
				} else if (resultCode == RESULT_CANCELED) {
					System.out.println("Result Cancel");
				}
			}
		}

		//  ------------- CONTEXT MENU ---------- //
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
			// Builds a two-item dialog for the pressed row; position is captured as final so the
			// dialog's click handler can use it later.
			AlertDialog.Builder builder = new AlertDialog.Builder(ServisnaIstorija.this);
	        builder.setTitle("Бришење");
	    
	        List<String> lista = new ArrayList<String>();
	        lista.add("Избришете ја информацијата");
	        lista.add("Откажи");
	        
	        // which is the index into lista: 0 deletes, 1 only closes the dialog.
	        builder.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item, lista), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	switch (which) {
						case 0:
							// The row leaves the adapter first, and the "no data" label reappears
							// if it was the last one, before storage is updated.
							adapter.removeItem(position);
							adapter.notifyDataSetChanged();
							if (adapter.isEmpty()) {
								txt_nema_podatoci.setVisibility(View.VISIBLE);
							}
							String listVozila = preferences.getString(Utils.key_vozilo, "");
							try {
								JSONArray listVozilaArray = new JSONArray(listVozila);
								
								for (int vozilo = 0; vozilo < listVozilaArray.length(); vozilo++) {
									if (vozilo == koe_vozilo) {
										JSONObject koeVozilo = (JSONObject) listVozilaArray.get(vozilo);
										JSONArray listServisniInformacii = koeVozilo.getJSONArray(Utils.key_servisna_istorija);
										// Copies every entry except the one at position, so later
										// entries move down by one, just as in the adapter.
										// Example: a history of three with position 1 keeps old
										// entries 0 and 2 as new 0 and 1.
										JSONArray novaServisnaIstorija = new JSONArray();
										
										for(int i = 0; i < listServisniInformacii.length(); i++){
											if(position != i){
												novaServisnaIstorija.put(listServisniInformacii.get(i));
											}
										}
										koeVozilo.put(Utils.key_servisna_istorija, novaServisnaIstorija);
										listVozilaArray.put(vozilo, koeVozilo);
									}

									// This write sits inside the vehicle loop, so it runs once per
									// vehicle, each time storing the whole array.
									SharedPreferences.Editor sharedPrefEditor = preferences.edit();
									sharedPrefEditor.putString(Utils.key_vozilo, listVozilaArray.toString());
									sharedPrefEditor.commit();
								}
							} catch (Exception e) {
								throw new RuntimeException();
							}
							break;
						case 1:
							break;
	            	}
	            	dialog.dismiss();
	            }
	        });
	        
	        builder.show();
			// Returning true consumes the long press, so no ordinary item click follows it.
			return true;
		}

}

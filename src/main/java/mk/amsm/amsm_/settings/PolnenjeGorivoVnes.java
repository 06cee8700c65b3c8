/*
 * Form for adding or editing one fuel-fill record (litres, odometer reading, amount, date) of one
 * vehicle kept as JSON in SharedPreferences. The launching screen puts three strings in the State
 * singleton before starting it: the vehicle index, the mode "new" or "edit", and, for edit, the
 * record index. create() reads these and, in edit mode, fills the fields from the stored record.
 * onClick either appends a new record object or overwrites the chosen one, writes the whole
 * vehicle array back as one string, and finishes with a result code. txt_date is set from today's
 * date, from the stored record or from the date picker.
 */
package mk.amsm.amsm_.settings;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PolnenjeGorivoVnes extends BaseActivity implements OnClickListener {
	/**
	 * Points to the Utils.key_koricnik preferences file; the read in create() and the write in
	 * onClick both use this instance.
	 */
	SharedPreferences preferences;
	/**
	 * Text of the JSON array of all vehicles, read once in create(); onClick parses this snapshot
	 * again rather than reading preferences afresh.
	 */
	String listVozila_pref;
	
	/**
	 * "edit" in any case loads and overwrites a record. Any other value gets today's date, and
	 * only "new" appends a record on save.
	 */
	String new_ili_edit = null;
	/**
	 * Index into the stored vehicle array, parsed from State's title field.
	 */
	int koe_vozilo;
	/**
	 * Index into the vehicle's fuel array; set only in edit mode.
	 */
	int koja_informacija;
	
	private Button btn_add;
	private Button btn_menu;
	private Button btn_promeni_datum;
	private EditText edit_litri;
	private EditText edit_kilometraza;
	private EditText edit_iznos;
	private TextView txt_date;
	
	static final int DATE_DIALOG_ID = 0;
	
	@Override
	protected void create() {
		super.create();
		
		// The window API requires the custom title to be requested before setContentView, and
		// setFeatureInt to be called after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.polnenje_gorivo_vnes);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_vozila);
		
		btn_add = (Button)findViewById(R.id.btn_add);
		btn_menu = (Button)findViewById(R.id.btn_menu);
		btn_promeni_datum = (Button)findViewById(R.id.btn_promeni_datum);
		
		edit_litri = (EditText)findViewById(R.id.edit_litri);
		// Litres accept a decimal point; kilometres and amount below accept digits only.
		edit_litri.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		
		edit_kilometraza = (EditText)findViewById(R.id.edit_kilometraza);
		edit_kilometraza.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		edit_iznos = (EditText)findViewById(R.id.edit_iznos);
		edit_iznos.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		edit_litri.setHint("Литри");
		edit_kilometraza.setHint("Моментална километража");
		edit_iznos.setHint("Потрошен износ");
		
		btn_add.setBackgroundResource(R.xml.button_shape);
		btn_add.setText("Зачувај");
		btn_add.setOnClickListener(this);
		
		btn_menu.setBackgroundResource(R.xml.button_shape);
		btn_menu.setText("Откажи");
		btn_menu.setOnClickListener(this);
		
		btn_promeni_datum.setBackgroundResource(R.xml.button_shape);
    	btn_promeni_datum.setText("Промени датум");
    	btn_promeni_datum.setOnClickListener(this);
    	
    	txt_date = (TextView)findViewById(R.id.txt_date);
    	
    	preferences = getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
		
		// parseInt throws NumberFormatException if State's string is not a decimal integer, and
		// nothing here catches it.
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());

		new_ili_edit = State.getState().getText(); /* Dali sum od edit ili new mode */
		
		listVozila_pref = preferences.getString(Utils.key_vozilo, "");
		
		// Edit mode walks to the vehicle at koe_vozilo and its record at koja_informacija, then
		// copies the four stored strings into the views. A missing key or bad JSON is caught and
		// printed, and the fields stay empty.
		if (new_ili_edit.equalsIgnoreCase("edit")) {
			koja_informacija = Integer.parseInt(State.getState().getLink_service());
			
			try {
				JSONArray jsonarray = new JSONArray(listVozila_pref);
				
				for (int x = 0; x < jsonarray.length(); x++) {
					if (x == koe_vozilo) {
						JSONObject nov_vozilo = (JSONObject) jsonarray.get(x);
						
						JSONArray polnenje_gorivo_niza = nov_vozilo.getJSONArray(Utils.key_polnenje_na_gorivo);
						
						for (int i = 0; i < polnenje_gorivo_niza.length(); i++) {
							if (i == koja_informacija) {
								JSONObject polnenje_gorivo = (JSONObject) polnenje_gorivo_niza.get(i);
								
								edit_litri.setText(polnenje_gorivo.getString(Utils.key_gorivo_litri));
								edit_kilometraza.setText(polnenje_gorivo.getString(Utils.key_gorivo_kilometraza));
								edit_iznos.setText(polnenje_gorivo.getString(Utils.key_gorivo_iznos));
								txt_date.setText(polnenje_gorivo.getString(Utils.key_gorivo_datum));
							}
						}
					}
				}
				
			} catch (Exception e) {System.out.println("EXCEPTION " + e.getMessage());}
		}
		else {
			// Default date is today, in the d.M.yyyy form that the picker writes.
			String currentDate = new SimpleDateFormat("d.M.yyyy").format(new Date());
			txt_date.setText(currentDate);
		}
	}
	
	/**
	 * Picker months start at zero, so 1 is added: dayOfMonth 7 and monthOfYear 0 give "7.1."
	 * followed by the year.
	 */
	private OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			String selectedDate = String.valueOf(dayOfMonth) + "." + String.valueOf(monthOfYear + 1) + "." + 
								  String.valueOf(year);
			txt_date.setText(selectedDate);
		}
	};
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar current_date = Calendar.getInstance();
		
		final int mYear = current_date.get(Calendar.YEAR);
		final int mMonth = current_date.get(Calendar.MONTH);
		final int mDay = current_date.get(Calendar.DAY_OF_MONTH);
		
		switch (id) {
			case DATE_DIALOG_ID:
				return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		}
		
		return null;
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_add) {
			// Only when all three fields are empty is nothing saved and RESULT_CANCELED returned.
			// If any one is filled the record is saved, with the blank fields stored as empty
			// strings.
			if ((edit_litri.getText().toString().equalsIgnoreCase("")) && 
				(edit_kilometraza.getText().toString().equalsIgnoreCase("")) &&
				(edit_iznos.getText().toString().equalsIgnoreCase("")) ) {
				Intent returnIntent = new Intent();
				setResult(RESULT_CANCELED, returnIntent);
				finish();
			}
			else {
				if (new_ili_edit.equalsIgnoreCase("edit")) {					
					try {
						// The edit save changes the four values on the existing record object in
						// place, puts the arrays back, and commits the whole vehicle array under
						// Utils.key_vozilo.
						JSONArray jsonarray = new JSONArray(listVozila_pref);
						
						for (int x = 0; x < jsonarray.length(); x++) {
							if (x == koe_vozilo) {
								JSONObject nov_vozilo = (JSONObject) jsonarray.get(x);
								
								JSONArray polnenje_gorivo_niza = nov_vozilo.getJSONArray(Utils.key_polnenje_na_gorivo);
								
								for (int i = 0; i < polnenje_gorivo_niza.length(); i++) {
									if (i == koja_informacija) {
										JSONObject polnenje_gorivo = (JSONObject) polnenje_gorivo_niza.get(i);
										
										polnenje_gorivo.put(Utils.key_gorivo_litri, edit_litri.getText().toString());
										polnenje_gorivo.put(Utils.key_gorivo_kilometraza, edit_kilometraza.getText().toString());
										polnenje_gorivo.put(Utils.key_gorivo_iznos, edit_iznos.getText().toString());
										polnenje_gorivo.put(Utils.key_gorivo_datum, txt_date.getText());
										
										polnenje_gorivo_niza.put(i, polnenje_gorivo);
									}
								}
								
								nov_vozilo.put(Utils.key_polnenje_na_gorivo, polnenje_gorivo_niza);
								
								jsonarray.put(x, nov_vozilo);
								
								Editor editor = preferences.edit();
								editor.putString(Utils.key_vozilo, jsonarray.toString());
								editor.commit();
							}
						}
					} catch (Exception e) {System.out.println("EXCEPTION " + e.getMessage());}
				}
				else if (new_ili_edit.equalsIgnoreCase("new")) {
					// The new save appends to the vehicle's fuel array, creating the array when
					// the key is absent or null. With two stored records, for example, the new one
					// gets index 2.
					try {
						JSONArray jsonarray = new JSONArray(listVozila_pref);
						
						for (int x = 0; x < jsonarray.length(); x++) {
							if (x == koe_vozilo) {
								JSONObject nov_vozilo = (JSONObject) jsonarray.get(x);
								
								JSONArray polnenje_gorivo_niza;
								
								if (nov_vozilo.isNull(Utils.key_polnenje_na_gorivo)) {
									polnenje_gorivo_niza = new JSONArray();	
								}
								else {
									polnenje_gorivo_niza = nov_vozilo.getJSONArray(Utils.key_polnenje_na_gorivo);	
								}
								
								JSONObject polnenje_gorivo = new JSONObject();
								polnenje_gorivo.put(Utils.key_gorivo_kilometraza, edit_kilometraza.getText().toString());
								polnenje_gorivo.put(Utils.key_gorivo_litri, edit_litri.getText().toString());
								polnenje_gorivo.put(Utils.key_gorivo_iznos, edit_iznos.getText().toString());
								polnenje_gorivo.put(Utils.key_gorivo_datum, txt_date.getText());
								
								polnenje_gorivo_niza.put(polnenje_gorivo);
								
								nov_vozilo.put(Utils.key_polnenje_na_gorivo, polnenje_gorivo_niza);
								
								jsonarray.put(x, nov_vozilo);
								
								Editor editor = preferences.edit();
								editor.putString(Utils.key_vozilo, jsonarray.toString());
								editor.commit();
								
								System.out.println("POSLE " + jsonarray);
							}
						}
					} catch (Exception e) {System.out.println("EXCEPTION " + e.getMessage());}	
				}
				
				/* Vrati vo prethodniot activity */
				Intent returnIntent = new Intent();
				// Reached after either save branch, or after neither when the mode is some other
				// string; the caller receives RESULT_OK.
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		}
		else if (id == R.id.btn_menu) {
			Intent intent = new Intent();
		    // Cancel writes nothing, and the caller receives RESULT_CANCELED.
		    setResult(RESULT_CANCELED,intent);
		    finish();
		}
		else if (id == R.id.btn_promeni_datum) {
			// Shows the picker built in onCreateDialog; its listener writes the chosen date into
			// txt_date.
			showDialog(DATE_DIALOG_ID);
		}
	}
}

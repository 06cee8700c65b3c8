/*
 * Edits the first-registration and registration-expiry dates of one vehicle stored as a JSON array
 * string in SharedPreferences. The vehicle's index comes from State's title_servis, parsed as an
 * int. When a field gains focus, a date picker opens and writes the picked date into it. The top
 * button writes both fields into that vehicle's registration object, commits the whole array back
 * under the same key, and then always finishes.
 */
package mk.amsm.amsm_.settings;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PodatociZaRegistracija extends BaseActivity implements
		View.OnFocusChangeListener {

	private EditText edit_prva_reg;
	private EditText edit_istek;

	private TextView txt_prva_reg;
	private TextView txt_istek;
	private TextView txt_naslov;

	/**
	 * Ids that showDialog passes to onCreateDialog, one per date field.
	 */
	static final int DATE_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID_2 = 1;
	private Button btn_add;
	private Button btn_menu;

	SharedPreferences preferences;
	/**
	 * Kept from create() so the button handler can change and save the same parsed array.
	 */
	JSONArray jsonArray;
	String new_ili_edit = null;
	int koe_vozilo;

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.podatoci_za_registracija);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_vozila);
		edit_prva_reg = (EditText) findViewById(R.id.edit_prva_registracija);
		edit_prva_reg.setBackgroundResource(R.xml.edit_shape);
		edit_istek = (EditText) findViewById(R.id.edit_istek_registracija);
		edit_istek.setBackgroundResource(R.xml.edit_shape);
		txt_prva_reg = (TextView) findViewById(R.id.txt_prva_registracija);
		txt_prva_reg.setText("Дата на прва регистрација");
		txt_istek = (TextView) findViewById(R.id.txt_istek_registracija);
		txt_istek.setText("Истек на регистрација");
		btn_add = (Button) findViewById(R.id.btn_add);
		btn_add.setVisibility(View.GONE);
		btn_menu = (Button) findViewById(R.id.btn_menu);
		

		// The button label is State's base URL when that is non-empty; otherwise it falls back to
		// "Назад".
		if (!State.getState().getBaseURL().equalsIgnoreCase("")) {
			btn_menu.setText(State.getState().getBaseURL());
		}else{
			btn_menu.setText("Назад");
		}
		btn_menu.setBackgroundResource(R.xml.button_shape);

		txt_naslov = (TextView) findViewById(R.id.txt_naslov);
		txt_naslov
				.setText(Utils.skrati("Податоци за регистрација"));

		preferences = getSharedPreferences(Utils.key_koricnik, MODE_PRIVATE);
		// Runs outside the try block, so a non-numeric title_servis makes create() throw.
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());

		try {
			// With no stored value the default "" makes the JSONArray constructor throw; the catch
			// below only prints, jsonArray stays null, and the button's handler later hits its own
			// catch, saves nothing and still closes.
			jsonArray = new JSONArray(preferences.getString(Utils.key_vozilo, ""));
			// The loop visits every index but acts only at koe_vozilo; an index past the end loads
			// nothing.
			for (int i = 0; i < jsonArray.length(); i++) {
				if (i == koe_vozilo) {
					JSONObject inside = (JSONObject) jsonArray.get(i);
					// A vehicle with no registration object keeps both fields empty.
					if (inside.isNull(Utils.key_podatoci_za_registracija)) {

					} else {
						inside = inside
								.getJSONObject(Utils.key_podatoci_za_registracija);
						edit_prva_reg.setText(inside
								.getString(Utils.key_prva_registracija));
						edit_istek.setText(inside
								.getString(Utils.key_istek_prva_registracija));
					}

				}

			}
		} catch (Exception e) {
			System.out.println("EXCEPTION " + e.getMessage());
		}

		// Dialogs open on focus gain rather than on click, so a field that already has focus does
		// not reopen its picker on a tap.
		edit_prva_reg.setOnFocusChangeListener(this);
		edit_istek.setOnFocusChangeListener(this);

		btn_menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					
					System.out.println("PRED " + jsonArray);
					for (int i = 0; i < jsonArray.length(); i++) {
						if (i == koe_vozilo) {
							JSONObject inside = (JSONObject) jsonArray.get(i);
							JSONObject podatoci = null;
							
							
							// An existing registration object is reused so any other keys in it
							// survive; otherwise a new one is made.
							if (!inside.isNull(Utils.key_podatoci_za_registracija)) {
								podatoci = inside.getJSONObject(Utils.key_podatoci_za_registracija);
								}
							else{
									podatoci = new JSONObject();
									
							}
									// Both fields are saved as they stand, even if empty.
									podatoci.put(
											Utils.key_prva_registracija,
											edit_prva_reg.getText());
									podatoci.put(
											Utils.key_istek_prva_registracija,
											edit_istek.getText());
								
								inside.put(Utils.key_podatoci_za_registracija, podatoci);
							
							// Writes the changed object back at the same index of the shared
							// array.
							jsonArray.put(i, inside);
						}
					}
					System.out.println("POSLE "+jsonArray);
					 SharedPreferences.Editor editor =
					 preferences.edit();
					 editor.putString(Utils.key_vozilo,
					 jsonArray.toString());
					 // commit() writes synchronously; finish() below runs whether saving worked or
					 // threw.
					 editor.commit();
				} catch (Exception e) {
					System.out.println("GRESKA "+e.getMessage());
				}
				
				finish();
			}
		});
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// Only focus gain opens a picker; losing focus does nothing.
		if (v.getId() == R.id.edit_prva_registracija && hasFocus) {
			showDialog(DATE_DIALOG_ID);
		} else if (v.getId() == R.id.edit_istek_registracija && hasFocus) {

			showDialog(DATE_DIALOG_ID_2);

		}

	}

	private DatePickerDialog.OnDateSetListener mDateSetListener_prva_reg = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			// DatePicker months start at 0, so one is added, with no zero padding: dayOfMonth 5
			// and monthOfYear 2 give "5.3." followed by the year.
			String date = String.valueOf(dayOfMonth) + "." + String.valueOf(monthOfYear + 1) + "." + String.valueOf(year);
			edit_prva_reg.setText(date);

		}
	};

	private DatePickerDialog.OnDateSetListener mDateSetListener_istek_reg = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String date = String.valueOf(dayOfMonth) + "." + String.valueOf(monthOfYear +1) + "." + String.valueOf(year);
			edit_istek.setText(date);

		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		// Both pickers start at the current date, not at the date already in the field.
		Calendar cal = Calendar.getInstance();
		int mYear = cal.get(Calendar.YEAR);
		int mMonth = cal.get(Calendar.MONTH);
		int mDay = cal.get(Calendar.DAY_OF_MONTH);
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener_prva_reg, mYear,
					mMonth, mDay);
		case DATE_DIALOG_ID_2:
			return new DatePickerDialog(this, mDateSetListener_istek_reg,
					mYear, mMonth, mDay);
		}
		// Any other id yields no dialog.
		return null;
	}
}

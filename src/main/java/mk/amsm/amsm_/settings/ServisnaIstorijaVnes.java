/*
 * Adds one service-history entry, a description and a date, to a vehicle or edits an existing one.
 * The vehicles are held as a JSON array string in shared preferences. Like the list screen, it
 * takes the vehicle index and the mode from shared State, plus the entry index when editing.
 * Saving reads preferences fresh, changes or appends the entry, writes the whole array back and
 * finishes with RESULT_OK, which makes ServisnaIstorija reload its rows. An empty description or
 * the cancel button finishes with RESULT_CANCELED.
 */
package mk.amsm.amsm_.settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServisnaIstorijaVnes extends BaseActivity implements
		OnClickListener {

	private Button btn_promeni_datum, btn_add, btn_menu;
	private EditText edit_informacija;
	private TextView txt_date;

	SharedPreferences preferences;
	/**
	 * koja_informacija is the entry's position in the vehicle's history and is set only in edit
	 * mode; koe_vozilo is the vehicle's position in the stored array.
	 */
	int koja_informacija, koe_vozilo;

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.servisni_informacii_vnes);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_vozila);

		btn_add = (Button) findViewById(R.id.btn_add);
		btn_menu = (Button) findViewById(R.id.btn_menu);
		btn_promeni_datum = (Button) findViewById(R.id.btn_promeni_datum);

		btn_add.setBackgroundResource(R.xml.button_shape);
		btn_add.setText("Зачувај");
		btn_add.setOnClickListener(this);

		btn_menu.setBackgroundResource(R.xml.button_shape);
		btn_menu.setText("Откажи");
		btn_menu.setOnClickListener(this);

		btn_promeni_datum.setBackgroundResource(R.xml.button_shape);
		btn_promeni_datum.setText("Промени датум");
		btn_promeni_datum.setOnClickListener(this);

		txt_date = (TextView) findViewById(R.id.txt_date);
		
		edit_informacija = (EditText) findViewById(R.id.edit_info);

		preferences = getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
		// State holds the index as text; a non-numeric value makes parseInt throw and stops
		// create.
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());
		new_ili_edit = State.getState().getText();
		
		// Default date is today, in the d.M.yyyy form that the picker writes.
		DateFormat df = new SimpleDateFormat("d.M.yyyy");
	    Date date = new Date();
		String dateString = df.format(date);
	    
		txt_date.setText(dateString);
		
		// Edit mode loads the description and the date, so saving an edit keeps the original date.
		if (new_ili_edit.equalsIgnoreCase("edit")) {
			// In edit mode the entry index also arrives through State as a string and must parse
			// as an int.
			koja_informacija = Integer
					.parseInt(State.getState().getLink_service());
			try {

				String listVozila_pref = preferences.getString(Utils.key_vozilo, "");
				JSONArray listVozila = new JSONArray(listVozila_pref);
				// Walks to the matching vehicle and entry index; if either is out of range,
				// nothing matches and the form keeps today's date and an empty description.
				for (int vozilo = 0; vozilo < listVozila.length(); vozilo++) {
					if (vozilo == koe_vozilo) {
						JSONObject koeVozilo = (JSONObject) listVozila
								.get(vozilo);
						JSONArray servisnaInformacija = koeVozilo
								.getJSONArray(Utils.key_servisna_istorija);
						for (int pozicija = 0; pozicija < servisnaInformacija
								.length(); pozicija++) {
							if (pozicija == koja_informacija) {
								JSONObject resultServis = (JSONObject) servisnaInformacija
										.get(pozicija);
								edit_informacija.setText(resultServis
										.getString(Utils.key_servis_opis));
								txt_date.setText(resultServis.getString(Utils.key_servis_datum));
							}
						}
					}
				}
			} catch (Exception e) {
				// Failures are only logged, leaving whatever the form already shows.
				System.out.println("EXCEPTION " + e.getMessage());
			}
		}

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.btn_add:
			// Only a completely empty description counts as a cancel; text made only of spaces is
			// saved.
			if (edit_informacija.getText().toString().equalsIgnoreCase("")) {
				Intent mIntent = new Intent();
				setResult(Activity.RESULT_CANCELED, mIntent);
				finish();
			} else {
				// Edit mode overwrites the description and date on the existing entry object, puts
				// it back at the same position and puts the vehicle back at its index.
				if (new_ili_edit.equalsIgnoreCase("edit")) {
					try {

						String listVozila_pref = preferences.getString(Utils.key_vozilo, "");
						JSONArray listVozila = new JSONArray(listVozila_pref);
						for (int vozilo = 0; vozilo < listVozila.length(); vozilo++) {
							if (vozilo == koe_vozilo) {
								JSONObject koeVozilo = (JSONObject) listVozila
										.get(vozilo);
								JSONArray servisnaInformacija = koeVozilo
										.getJSONArray(Utils.key_servisna_istorija);
								for (int pozicija = 0; pozicija < servisnaInformacija
										.length(); pozicija++) {
									if (pozicija == koja_informacija) {
										JSONObject resultServis = (JSONObject) servisnaInformacija
												.get(pozicija);
										resultServis.put(Utils.key_servis_opis, edit_informacija.getText()
												.toString());
										resultServis.put(Utils.key_servis_datum,
												txt_date.getText());
										servisnaInformacija.put(
												pozicija,
												resultServis);
									}
								}
								koeVozilo.put(Utils.key_servisna_istorija, servisnaInformacija);
								listVozila.put(vozilo, koeVozilo);
								// commit is synchronous, so the list screen's reload in
								// onActivityResult reads the new history.
								SharedPreferences.Editor sharedPrefEditor = preferences
										.edit();
								sharedPrefEditor.putString(Utils.key_vozilo,
										listVozila.toString());
								sharedPrefEditor.commit();

							}
						}
					} catch (Exception e) {
						System.out.println("EXCEPTION " + e.getMessage());
					}
				} else if (new_ili_edit.equalsIgnoreCase("new")) {
					try {
						
						String listVozila_pref = preferences.getString(Utils.key_vozilo, "");
						JSONArray listVozila = new JSONArray(listVozila_pref);
						for (int vozilo = 0; vozilo < listVozila.length(); vozilo++) {
							if (vozilo == koe_vozilo) {
								JSONObject koeVozilo = (JSONObject) listVozila
										.get(vozilo);
								JSONArray servisnaInformacija;
								
								// optJSONArray gives null when the key is missing or holds
								// something other than an array, so a vehicle's first entry starts
								// a fresh list.
								if(koeVozilo.optJSONArray(Utils.key_servisna_istorija) == null){
									servisnaInformacija = new JSONArray();
								} else{
									servisnaInformacija = koeVozilo.getJSONArray(Utils.key_servisna_istorija);
								}
								
								JSONObject newObj = new JSONObject();
								newObj.put(Utils.key_servis_datum, txt_date.getText());
								newObj.put(Utils.key_servis_opis, edit_informacija.getText().toString());
									
									// The entry is appended, so it shows as the last row on the
									// list screen, at a position equal to the previous length.
									servisnaInformacija.put(newObj);
									koeVozilo.put(Utils.key_servisna_istorija, servisnaInformacija);
									listVozila.put(vozilo, koeVozilo);
									
									SharedPreferences.Editor sharedPrefEditor = preferences
											.edit();
									sharedPrefEditor.putString(Utils.key_vozilo,
											listVozila.toString());
									sharedPrefEditor.commit();

							}
						}
					} catch (Exception e) {
						System.out.println("EXCEPTION "+e.getMessage());
					}
				}

				// RESULT_OK is sent even if the save threw, since each catch only logs; the list
				// screen then reloads unchanged data.
				Intent mIntent = new Intent();
				setResult(Activity.RESULT_OK, mIntent);
				finish();
			}
			break;
		case R.id.btn_menu:
			Intent mIntent = new Intent();
			setResult(Activity.RESULT_CANCELED, mIntent);
			finish();
			break;
		case R.id.btn_promeni_datum:
			showDialog(DATE_DIALOG_ID);
			break;
		}

	}

	/** ********************************** DATE PICKER **************************************** ***/

	String new_ili_edit = null;

	static final int DATE_DIALOG_ID = 0;

	/**
	 * The picker's month is zero-based, so 1 is added to match the d.M.yyyy text written in
	 * create.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			String dateString = String.valueOf(dayOfMonth) + "."
					+ String.valueOf(monthOfYear + 1) + "."
					+ String.valueOf(year);

			txt_date.setText(dateString);
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {

		// The picker always opens on today's date, even when the form shows a stored date.
		Calendar mCalendar = Calendar.getInstance();

		int year = mCalendar.get(Calendar.YEAR);
		int month = mCalendar.get(Calendar.MONTH);
		int day = mCalendar.get(Calendar.DAY_OF_MONTH);

		switch (id) {
		case DATE_DIALOG_ID:

			return new DatePickerDialog(this, mDateSetListener, year, month,
					day);
		}

		// Any other dialog id gets no dialog.
		return null;
	}

}

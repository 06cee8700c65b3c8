/*
 * Adds one entry to a vehicle's list of changed materials, or edits an existing one. The vehicles
 * are kept as a JSON array string in shared preferences. create reads the vehicle index and the
 * mode ("new" or "edit") from shared State, plus the entry index in edit mode, and onClick relies
 * on those fields. The form reuses a fuel-entry layout: the litres field holds the description,
 * the mileage field holds the mileage, and the amount field is hidden. Saving rebuilds the whole
 * array, writes it back under the same key and finishes with RESULT_OK. Cancelling, or saving with
 * both fields empty, finishes with RESULT_CANCELED.
 */
package mk.amsm.amsm_.settings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PromenaPotrosenMatrijalVnes extends BaseActivity implements
		OnClickListener {

	private Button btn_promeni_datum, btn_add, btn_menu;
	private EditText edit_iznos, edit_kilometraza, edit_litri;
	private TextView txt_date;

	/**
	 * Vehicles JSON read once in create; both the edit prefill and the save parse this same
	 * snapshot rather than reading preferences again.
	 */
	String listVozila_pref;
	SharedPreferences preferences;
	/**
	 * koja_informacija is the entry's position inside the vehicle's list and is set only in edit
	 * mode; koe_vozilo is the vehicle's position in the stored array.
	 */
	int koja_informacija, koe_vozilo;

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.polnenje_gorivo_vnes);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_vozila);

		btn_add = (Button) findViewById(R.id.btn_add);
		btn_menu = (Button) findViewById(R.id.btn_menu);
		btn_promeni_datum = (Button) findViewById(R.id.btn_promeni_datum);

		edit_litri = (EditText) findViewById(R.id.edit_litri);
		// The litres field is reused for a free-text description, so its alignment, hint and input
		// type are switched to plain text.
		edit_litri.setGravity(android.view.Gravity.LEFT);
		edit_litri.setHint("Опис на промена");
		edit_litri.setInputType(InputType.TYPE_CLASS_TEXT);

		edit_kilometraza = (EditText) findViewById(R.id.edit_kilometraza);
		edit_kilometraza.setHint("Моментална километража");
		edit_kilometraza.setInputType(InputType.TYPE_CLASS_TEXT);

		edit_iznos = (EditText) findViewById(R.id.edit_iznos);
		// The amount field has no role on this screen, so it is hidden entirely.
		edit_iznos.setVisibility(View.GONE);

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

		preferences = getSharedPreferences(Utils.key_koricnik,
				Context.MODE_PRIVATE);
		// State passes the indices as strings; a non-numeric value makes parseInt throw and stops
		// create.
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());
		new_ili_edit = State.getState().getText();
		// The default is an empty string, so with no saved vehicles new JSONArray fails below; in
		// edit mode that is only logged and the fields stay blank.
		listVozila_pref = preferences.getString(Utils.key_vozilo, "");

		// Edit mode fills the form from the stored entry; any other mode value shows today's date
		// instead.
		if (new_ili_edit.equalsIgnoreCase("edit")) {
			koja_informacija = Integer
					.parseInt(State.getState().getLink_service());
			try {
				JSONArray listVozila = new JSONArray(listVozila_pref);
				// The loop walks to the matching index rather than indexing directly, so an index
				// out of range matches nothing and leaves the fields empty.
				for (int vozilo = 0; vozilo < listVozila.length(); vozilo++) {
					if (vozilo == koe_vozilo) {
						JSONObject koeVozilo = (JSONObject) listVozila
								.get(vozilo);
						JSONArray potrosenaInformacija = koeVozilo
								.getJSONArray(Utils.key_promena_potrosen_matrijal);
						for (int pozicija = 0; pozicija < potrosenaInformacija
								.length(); pozicija++) {
							if (pozicija == koja_informacija) {
								JSONObject promena = (JSONObject) potrosenaInformacija
										.get(pozicija);
								edit_litri
										.setText(promena
												.getString(Utils.key_promena_opis));
								edit_kilometraza
										.setText(promena
												.getString(Utils.key_promena_kilometraza));
								txt_date.setText(promena
										.getString(Utils.key_promena_date));
							}
						}
					}
				}
			} catch (Exception e) {
				System.out.println("EXCEPTION EDIT" + e.getMessage());
			}
		} else {
			Date datum = new Date();
			// Date's getMonth is zero-based and getYear counts from 1900, hence the +1 and +1900;
			// the result is day.month.year without zero padding, the same form the picker writes.
			txt_date.setText(datum.getDate() + "." + (datum.getMonth() + 1) + "."
					+ (datum.getYear() + 1900));
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.btn_add:
			// Only when both fields are blank is saving treated as a cancel; one filled field is
			// enough to save.
			if (edit_litri.getText().toString().equalsIgnoreCase("")
					&& edit_kilometraza.getText().toString()
							.equalsIgnoreCase("")) {
				Intent mIntent = new Intent();
				setResult(Activity.RESULT_CANCELED, mIntent);
				finish();
			} else {

				// Edit mode overwrites the three keys on the existing entry object, puts it back
				// at the same position and puts the vehicle back at its index.
				if (new_ili_edit.equalsIgnoreCase("edit")) {
					try {
						JSONArray listVozila = new JSONArray(listVozila_pref);
						for (int vozilo = 0; vozilo < listVozila.length(); vozilo++) {
							if (vozilo == koe_vozilo) {
								JSONObject koeVozilo = (JSONObject) listVozila
										.get(vozilo);
								JSONArray potrosenaInformacija = koeVozilo
										.getJSONArray(Utils.key_promena_potrosen_matrijal);
								for (int pozicija = 0; pozicija < potrosenaInformacija
										.length(); pozicija++) {
									if (pozicija == koja_informacija) {
										JSONObject promena = (JSONObject) potrosenaInformacija
												.get(pozicija);
										promena
												.put(Utils.key_promena_opis,
														edit_litri.getText()
																.toString());
										promena
												.put(Utils.key_promena_kilometraza,
														edit_kilometraza
																.getText());
										promena
												.put(Utils.key_promena_date,
														txt_date.getText());
										potrosenaInformacija
												.put(pozicija,
														promena);
									}
								}
								koeVozilo
										.put(Utils.key_promena_potrosen_matrijal,
												potrosenaInformacija);
								listVozila.put(vozilo, koeVozilo);

								// The write happens only inside the branch that matched the
								// vehicle. commit is synchronous, so a caller that reads
								// preferences after RESULT_OK sees the new data.
								SharedPreferences.Editor sharedPrefEditor = preferences
										.edit();
								sharedPrefEditor.putString(Utils.key_vozilo,
										listVozila.toString());
								sharedPrefEditor.commit();
							}
						}
					} catch (Exception e) {
						System.out.println("EXCEPTION ADD EDIT "
								+ e.getMessage());
					}
				} else if (new_ili_edit.equalsIgnoreCase("new")) {
					try {
						JSONArray listVozila = new JSONArray(listVozila_pref);
						for (int vozilo = 0; vozilo < listVozila.length(); vozilo++) {
							if (vozilo == koe_vozilo) {
								JSONObject koeVozilo = (JSONObject) listVozila
										.get(vozilo);

								JSONArray potrosenaInformacija;
								// isNull is true both for a missing key and for a JSON null, so
								// the first entry of a vehicle starts a fresh list.
								if (koeVozilo
										.isNull(Utils.key_promena_potrosen_matrijal)) {
									potrosenaInformacija = new JSONArray();
								} else {
									potrosenaInformacija = koeVozilo
											.getJSONArray(Utils.key_promena_potrosen_matrijal);
								}

								JSONObject newObj = new JSONObject();
								newObj.put(Utils.key_promena_opis, edit_litri
										.getText().toString());
								newObj.put(Utils.key_promena_kilometraza, edit_kilometraza.getText().toString());
								newObj.put(Utils.key_promena_date,
										txt_date.getText());

								// The new entry is appended, so its position equals the list's
								// previous length.
								potrosenaInformacija.put(newObj);
								koeVozilo.put(Utils.key_promena_potrosen_matrijal,
										potrosenaInformacija);
								listVozila.put(vozilo, koeVozilo);

								SharedPreferences.Editor sharedPrefEditor = preferences
										.edit();
								sharedPrefEditor.putString(Utils.key_vozilo,
										listVozila.toString());
								sharedPrefEditor.commit();
							}
						}
					} catch (Exception e) {
						System.out.println("EXCEPTION ADD NEW "
								+ e.getMessage());
					}
				}

				// RESULT_OK is returned even if parsing or saving threw, because both catch blocks
				// only log.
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
			// showDialog routes to onCreateDialog with this id; Android keeps managed dialogs per
			// id, so the picker is built once per activity instance.
			showDialog(DATE_DIALOG_ID);
			break;
		}

	}

	/** ********************************** DATE PICKER **************************************** ***/

	String new_ili_edit = null;

	static final int DATE_DIALOG_ID = 0;

	/**
	 * The picker reports a zero-based month, so 1 is added to produce the same day.month.year text
	 * as create.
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

		// The picker always opens on today's date, not on the date currently shown in txt_date.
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

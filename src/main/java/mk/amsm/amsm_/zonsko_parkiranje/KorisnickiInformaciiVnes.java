/*
 * Form that appends one vehicle to the JSON array stored under Utils.key_vozilo in the profile
 * preferences, then reports back to the screen that started it. create reads State's link_service
 * once into new_ili_edit. onClick then either cancels, or in "new" mode reads the array, appends
 * an object with the two texts and three empty log arrays, and writes it back with commit. Every
 * outcome other than cancel returns RESULT_OK, which the list screen takes as its cue to reload.
 */
package mk.amsm.amsm_.zonsko_parkiranje;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Form that adds a vehicle (registration and model, with empty logs) to the list under
 * Utils.key_vozilo. State's link_service "new" picks the mode; title_servis is not read, since the
 * road-assistance screen opens this form too.
 */
public class KorisnickiInformaciiVnes extends BaseActivity implements OnClickListener {

	private Button btn_add;
	private Button btn_menu;
	private TextView txt_naslov;
	private EditText edit_registracija;
	private EditText edit_model;

	SharedPreferences preferences;
	String new_ili_edit = null;

	@Override
	protected void create() {
		super.create();

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.korisnicki_informacii_vnes);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_vozila);

		btn_add = (Button) findViewById(R.id.btn_add);
		btn_add.setBackgroundResource(R.xml.button_shape);
		btn_add.setText("Зачувај");
		btn_add.setOnClickListener(this);

		btn_menu = (Button) findViewById(R.id.btn_menu);
		btn_menu.setBackgroundResource(R.xml.button_shape);
		btn_menu.setText("Откажи");
		btn_menu.setOnClickListener(this);

		txt_naslov = (TextView) findViewById(R.id.txt_naslov);
		txt_naslov.setText("Ново возило");

		edit_registracija = (EditText) findViewById(R.id.edit_registracija);
		edit_registracija.setHint("Регистрација");
		edit_model = (EditText) findViewById(R.id.edit_model);
		edit_model.setHint("Модел на возилото");

		preferences = getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
		// The mode is read once here, so a later change to State while the form is open does not
		// switch it.
		new_ili_edit = State.getState().getLink_service();
	}

	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_add) {
			// Both fields empty counts as cancel, as in the other forms; one filled saves both.
			if (edit_registracija.getText().toString().equalsIgnoreCase("")
					&& edit_model.getText().toString().equalsIgnoreCase("")) {
				setResult(Activity.RESULT_CANCELED, new Intent());
				finish();
			}
			else {
				// Outside "new" mode nothing is written, yet the form still ends with RESULT_OK
				// below.
				if ("new".equalsIgnoreCase(new_ili_edit)) {
					try {
						// The stored array is read afresh at save time; a missing key starts a new
						// empty array.
						JSONArray listVozila = new JSONArray(preferences.getString(Utils.key_vozilo, "[]"));

						JSONObject novo_vozilo = new JSONObject();
						novo_vozilo.put(Utils.key_registracija, edit_registracija.getText().toString());
						novo_vozilo.put(Utils.key_model_vozilo, edit_model.getText().toString());
						// Each log key is present from the start as an empty array;
						// podatoci_za_registracija is not added here.
						novo_vozilo.put(Utils.key_polnenje_na_gorivo, new JSONArray());
						novo_vozilo.put(Utils.key_promena_potrosen_matrijal, new JSONArray());
						novo_vozilo.put(Utils.key_servisna_istorija, new JSONArray());

						// Appended, so the vehicle's position stays its index for the logs.
						listVozila.put(novo_vozilo);

						SharedPreferences.Editor editor = preferences.edit();
						editor.putString(Utils.key_vozilo, listVozila.toString());
						// commit writes synchronously, so the list screen's reload after RESULT_OK
						// already sees the new vehicle.
						editor.commit();
					} catch (Exception e) {
						// On a failure here nothing is saved, but the form still returns RESULT_OK
						// and the list reloads unchanged.
						System.out.println("EXCEPTION " + e.getMessage());
					}
				}
				setResult(Activity.RESULT_OK, new Intent());
				finish();
			}
		}
		else if (id == R.id.btn_menu) {
			// Cancel returns RESULT_CANCELED, so the list screen does not reload.
			setResult(Activity.RESULT_CANCELED, new Intent());
			finish();
		}
	}
}

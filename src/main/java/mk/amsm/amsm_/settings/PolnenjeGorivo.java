/*
 * Lists the fuel fill-ups of one vehicle, read from a JSON array string in SharedPreferences and
 * picked by the index in State's title_servis. Each fill-up becomes a four-string row with litres,
 * date, mileage and amount. Add and row-tap open PolnenjeGorivoVnes with State's text set to "new"
 * or "edit" (with the row position in link_service for edit). On RESULT_OK the list is rebuilt
 * from preferences. A long press asks for confirmation and then removes the entry by position from
 * both the adapter and the stored array.
 */
package mk.amsm.amsm_.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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

public class PolnenjeGorivo extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private Button btn_add;
	private Button btn_menu;

	private TextView txt_naslov;
	private TextView txt_nema_podatoci;

	private ListView lv_vozila;
	private AdapterSettingsGorivo adapter;

	SharedPreferences preferences;
	int koe_vozilo;
	String listVozila_pref;

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.korisnicki_informacii);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_vozila);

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
		txt_naslov.setText("Полнење гориво");

		adapter = new AdapterSettingsGorivo(PolnenjeGorivo.this);
		lv_vozila = (ListView) findViewById(R.id.lv_vozila);

		// Parsed outside any try, so a non-numeric title_servis makes create() throw.
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());

		preferences = getSharedPreferences(Utils.key_koricnik,
				MODE_PRIVATE);
		// Default "[]" means a user with no stored vehicles gets an empty list instead of a parse
		// error.
		String listVozila_pref = preferences.getString(Utils.key_vozilo, "[]");

		try {
			JSONArray array = new JSONArray(listVozila_pref);
			for (int i = 0; i < array.length(); i++) {
				if (i == koe_vozilo) {
					JSONObject inside = (JSONObject) array.get(i);

					// The back button shows the selected vehicle's model instead of "Назад".
					btn_menu.setText(inside.getString(Utils.key_model_vozilo));

					// A missing or JSON-null fill-up key is treated as an empty list.
					JSONArray listGorivo = inside.isNull(Utils.key_polnenje_na_gorivo) ? new JSONArray()
							: inside.getJSONArray(Utils.key_polnenje_na_gorivo);
					for (int j = 0; j < listGorivo.length(); j++) {
						JSONObject polnenje_gorivo = (JSONObject) listGorivo
								.get(j);
						// Labels are prefixed here, so the adapter receives display-ready strings;
						// the date has no label.
						Class4Strings entry = new Class4Strings();

						entry.setFirst_itm("Литри: "
								+ polnenje_gorivo
										.getString(Utils.key_gorivo_litri));

						entry.setSecond_itm(polnenje_gorivo
								.getString(Utils.key_gorivo_datum));

						entry.setThird_itm("Километража: "
								+ polnenje_gorivo
										.getString(Utils.key_gorivo_kilometraza));

						entry.setFourth_itm("Износ: "
								+ polnenje_gorivo
										.getString(Utils.key_gorivo_iznos));

						adapter.addItem(entry);

					}
				}

			}
			// The adapter is attached after the loop; the "no data" text is hidden only if at
			// least one row was added.
			lv_vozila.setAdapter(adapter);
			lv_vozila.setBackgroundResource(R.xml.table_shape);
			lv_vozila.setOnItemLongClickListener(this);
			lv_vozila.setOnItemClickListener(this);
			if (!adapter.isEmpty()) {
				txt_nema_podatoci.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// Any JSON or parse error is rethrown as an unchecked exception with no message,
			// ending create().
			throw new RuntimeException();
		}

	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.btn_add:
			// Add and edit share one request code, so onActivityResult handles both; State's text
			// tells the entry screen which mode it is in.
			State.getState().setText("new");
			startActivityForResult(
					new Intent(getApplicationContext(), PolnenjeGorivoVnes.class),
					Utils.REQUEST_CODE_SERVISNA_INFORMACIJA);
			break;
		case R.id.btn_menu:
			finish();
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Read again from State, which the entry screen shares with this one.
		koe_vozilo = Integer.parseInt(State.getState().getTitle_servis());

		if (requestCode == Utils.REQUEST_CODE_SERVISNA_INFORMACIJA) {
			if (resultCode == RESULT_OK) {

				// The loop repeats until the adapter reports empty.
				while (!adapter.isEmpty()) {
					adapter.clear();

				}
				// Default "" (and a vehicle with no fill-up key, since getJSONArray is used here)
				// throws, which the catch below only prints, leaving the list empty.
				String listVozila_pref = preferences.getString(Utils.key_vozilo, "");
				try {
					JSONArray array = new JSONArray(listVozila_pref);
					System.out.println("LISTA " +array);
					for (int i = 0; i < array.length(); i++) {
						if (i == koe_vozilo) {
							JSONObject inside = (JSONObject) array.get(i);
							JSONArray listGorivo = inside
									.getJSONArray(Utils.key_polnenje_na_gorivo);
							for (int j = 0; j < listGorivo.length(); j++) {
								JSONObject polnenje_gorivo = (JSONObject) listGorivo
										.get(j);
								Class4Strings entry = new Class4Strings();

								entry.setFirst_itm("Литри: "
										+ polnenje_gorivo
												.getString(Utils.key_gorivo_litri));

								entry.setSecond_itm(polnenje_gorivo
										.getString(Utils.key_gorivo_datum));

								entry.setThird_itm("Километража: "
										+ polnenje_gorivo
												.getString(Utils.key_gorivo_kilometraza));

								entry.setFourth_itm("Износ: "
										+ polnenje_gorivo
												.getString(Utils.key_gorivo_iznos));

								adapter.addItem(entry);

							}

						}

					}

					lv_vozila.setAdapter(adapter);
					lv_vozila.setBackgroundResource(R.xml.table_shape);
					// Only hides the "no data" text; an empty result leaves it as it was.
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

	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		State.getState().setText("edit");
		// Positions match indices in the stored fill-up array because rows are added in stored
		// order.
		State.getState().setLink_service(String.valueOf(position));
		startActivityForResult(new Intent(getApplicationContext(), PolnenjeGorivoVnes.class),
				Utils.REQUEST_CODE_SERVISNA_INFORMACIJA);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> l, View v, final int position,
			long id) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(PolnenjeGorivo.this);
		dialog.setTitle("Бришење");
		List<String> list = new ArrayList<String>();
		list.add("Избришете ја информацијата");
		list.add("Откажи");

		dialog.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
				R.layout.simple_list_item, list),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							// The adapter row is removed first, then the stored array is rebuilt
							// without that index, e.g. position 1 of [a, b, c] leaves [a, c].
							adapter.removeItem(position);
							adapter.notifyDataSetChanged();
							if (adapter.isEmpty()) {
								txt_nema_podatoci.setVisibility(View.VISIBLE);
							}

							String listVozila_pref = preferences.getString(
									Utils.key_vozilo, "");
							try {
								JSONArray array = new JSONArray(listVozila_pref);
								for (int i = 0; i < array.length(); i++) {
									if (i == koe_vozilo) {
										JSONObject inside = (JSONObject) array.get(i);
										JSONArray listGorivo = inside
												.getJSONArray(Utils.key_polnenje_na_gorivo);
										JSONArray listGorivoNew = new JSONArray();

										for (int j = 0; j < listGorivo.length(); j++) {
											if (position != j) {
												listGorivoNew.put(listGorivo.get(j));
											}

										}

										inside.put(Utils.key_polnenje_na_gorivo, listGorivoNew);
										array.put(i, inside);
									}

									// Inside the outer loop, so the same array string is committed
									// once per stored vehicle.
									SharedPreferences.Editor editor = preferences.edit();
									editor.putString(Utils.key_vozilo,
											array.toString());
									editor.commit();
								}

							} catch (Exception e) {
								// Parse errors are rethrown unchecked with no message.
								throw new RuntimeException();
							}

						}
						// Reached for both choices, so "Откажи" (which 1) just closes the dialog.
						dialog.dismiss();

					}
				});
		dialog.show();
		// Returning true consumes the long press, so onItemClick does not also fire for it.
		return true;
	}

}

/*
 * Shows the user's vehicles, read as a JSON array from the profile preferences, and leads into one
 * vehicle's logs. create builds the title bar and buttons, then prikaziVozila fills the list. The
 * add button starts KorisnickiInformaciiVnes in "new" mode for a result, and a RESULT_OK return
 * reloads the list. Tapping a row opens a dialog of four logs. The choice stores the row's
 * position in State's title_servis, and for the registration log also the row's description in
 * baseURL, before calling run with that screen's class. The row position doubles as the vehicle's
 * index in the stored array, so rows must stay in array order.
 */
package mk.amsm.amsm_.zonsko_parkiranje;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyAdapterTwoLines;
import mk.amsm.amsm_.model.ItemListTwoTxt;
import mk.amsm.amsm_.settings.PodatociZaRegistracija;
import mk.amsm.amsm_.settings.PolnenjeGorivo;
import mk.amsm.amsm_.settings.PromenaPotrosenMatrijal;
import mk.amsm.amsm_.settings.ServisnaIstorija;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the vehicles kept under Utils.key_vozilo; a chosen vehicle opens one of its four logs with
 * its position in the list as State's title_servis.
 */
public class KorisnickiInformacii extends BaseActivity implements OnClickListener, OnItemClickListener {

	/* Zapisite na voziloto, po redot na ekranite vo onItemClick */
	private static final String[] ZAPISI = { "Податоци за регистрација", "Полнење гориво",
			"Промена на потрошен материјал", "Сервисна историја" };

	private Button btn_add;
	private Button btn_menu;
	private TextView txt_naslov;
	private TextView txt_nema_podatoci;

	private ListView lv_vozila;
	private MyAdapterTwoLines adapter;

	SharedPreferences preferences;
	JSONArray listVozila;

	@Override
	protected void create() {
		super.create();

		// requestWindowFeature must come before setContentView, or Android throws; setFeatureInt
		// after it swaps in the vehicles title layout.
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
		txt_naslov.setText("Возила");

		adapter = new MyAdapterTwoLines(this);
		lv_vozila = (ListView) findViewById(R.id.lv_vozila);
		lv_vozila.setOnItemClickListener(this);

		// preferences must be set before prikaziVozila, which reads them, and the adapter must
		// exist already, since that method clears it first.
		preferences = getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
		prikaziVozila();
	}

	/** Gi cita vozilata od preferences i gi pokazuva: registracija, a pod nea modelot. */
	private void prikaziVozila() {
		// Clearing first lets onActivityResult call this again without doubling the rows.
		adapter.clear();
		try {
			// A missing key yields "[]", so a first run shows an empty list instead of failing to
			// parse.
			listVozila = new JSONArray(preferences.getString(Utils.key_vozilo, "[]"));
			for (int i = 0; i < listVozila.length(); i++) {
				// Rows are added in array order, so row i is vehicle i. A vehicle lacking either
				// key throws here, and the catch below ends the loop with the rows added so far.
				JSONObject vozilo = (JSONObject) listVozila.get(i);
				adapter.addItem(new ItemListTwoTxt(vozilo.getString(Utils.key_registracija),
						vozilo.getString(Utils.key_model_vozilo), R.drawable.tabela_prazno));
			}
		} catch (Exception e) {
			System.out.println("EXCEPTION " + e.getMessage());
		}
		// The adapter is set after the loop on every call, so a reload also refreshes the shown
		// rows.
		lv_vozila.setAdapter(adapter);
		lv_vozila.setBackgroundResource(R.xml.table_shape);
		// The "no data" text shows only when no row was added, which includes stored JSON that did
		// not parse.
		txt_nema_podatoci.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_add) {
			// link_service "new" tells the form to append a vehicle. With any other value its save
			// button only closes the form.
			State.getState().setLink_service("new");
			startActivityForResult(new Intent(getApplicationContext(), KorisnickiInformaciiVnes.class),
					Utils.REQUEST_CODE_SERVISNA_INFORMACIJA);
		}
		else if (id == R.id.btn_menu) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a save reloads. A cancel, or a form left empty, returns RESULT_CANCELED and leaves
		// the list as it was.
		if (requestCode == Utils.REQUEST_CODE_SERVISNA_INFORMACIJA && resultCode == RESULT_OK) {
			prikaziVozila();
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// The row's description becomes the dialog title, and for the registration log also
		// State's baseURL.
		final String model = ((ItemListTwoTxt) adapter.getItem(position)).getDescription();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(model);
		builder.setItems(ZAPISI, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				/* Koe vozilo: negovata pozicija vo nizata */
				State.getState().setTitle_servis(String.valueOf(position));
				// which is the index in ZAPISI, so the case order must match that array's order.
				switch (which) {
				case 0:
					// The registration screen shows this text on its back button.
					State.getState().setBaseURL(model);
					run(PodatociZaRegistracija.class);
					break;
				case 1:
					run(PolnenjeGorivo.class);
					break;
				case 2:
					run(PromenaPotrosenMatrijal.class);
					break;
				case 3:
					run(ServisnaIstorija.class);
					break;
				}
				dialog.dismiss();
			}
		});
		builder.show();
	}
}

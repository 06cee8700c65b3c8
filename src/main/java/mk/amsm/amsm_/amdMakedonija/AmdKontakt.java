/*
 * Builds the detail list for the society that Amd stored in State. The list has a contact section,
 * a services section and a location row, and each is headed by a separator with the tabela_prazno
 * background. Contact rows get top, middle or bottom backgrounds depending on which of email, fax,
 * tel2 and tel1 are present. Tapping the final row stores the society's latitude and longitude in
 * State and opens MomentLocation. Tapping a row with the amd_tel icon places a call, and a row
 * with the amd_email icon opens a mail chooser.
 */
package mk.amsm.amsm_.amdMakedonija;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.ClassAmdKontakt;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class AmdKontakt extends BaseActivity implements AdapterView.OnItemClickListener {

	ListView lv;
	private MyCustomAdapter adapter;
	TextView main_title;
	ClassAmdKontakt amd_kontakt;

	private ImageView title;
	String[] uslugi_array;
	int[] images = { R.drawable.amd_adress, R.drawable.amd_tel, R.drawable.amd_tel, R.drawable.amd_fax, R.drawable.amd_email };
	int br = 1, br1 = 0, pozicija_mail = 0;

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.top_logo);

		lv = (ListView) findViewById(R.id.amd_list);

		main_title = (TextView) findViewById(R.id.main_title);
		main_title.setText(State.getState().getTitle_servis());

		adapter = new MyCustomAdapter(this);

		amd_kontakt = State.getState().getAmd_kontakt();

		adapter.addSeparatorItem(new Kontakt("::Контакт", 0, R.drawable.tabela_prazno));

		// The address always opens the contact section with the top background.
		adapter.addItem(new Kontakt(amd_kontakt.getAdress(), R.drawable.amd_problem, R.drawable.tabela_gore_bez));
		// ima email
		if (amd_kontakt.getEmail().contains("@")) {
			if (amd_kontakt.getTel1().trim().length() > 1) {
				adapter.addItem(new Kontakt(amd_kontakt.getTel1(), R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			}
			if (amd_kontakt.getTel2().trim().length() > 1) {
				adapter.addItem(new Kontakt(amd_kontakt.getTel2(), R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			}
			if (amd_kontakt.getFax().trim().length() > 1) {
				adapter.addItem(new Kontakt(amd_kontakt.getFax(), R.drawable.amd_fax, R.drawable.tabela_sredina_bez));
			}

			adapter.addItem(new Kontakt(amd_kontakt.getEmail(), R.drawable.amd_email, R.drawable.tabela_dolu_bez));
		}// nema email
		else if (amd_kontakt.getFax().trim().length() > 1) {

			if (amd_kontakt.getTel1().trim().length() > 1) {
				adapter.addItem(new Kontakt(amd_kontakt.getTel1(), R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			}
			if (amd_kontakt.getTel2().trim().length() > 1) {
				adapter.addItem(new Kontakt(amd_kontakt.getTel2(), R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			}
			adapter.addItem(new Kontakt(amd_kontakt.getFax(), R.drawable.amd_fax, R.drawable.tabela_dolu_bez));
		}
		// nema email i fax
		else if (amd_kontakt.getTel2().trim().length() > 1) {
			if (amd_kontakt.getTel1().trim().length() > 1) {
				adapter.addItem(new Kontakt(amd_kontakt.getTel1(), R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			}
			adapter.addItem(new Kontakt(amd_kontakt.getTel2(), R.drawable.amd_tel, R.drawable.tabela_dolu_bez));
		}

		// nema email, fax i telefon-2
		else if (amd_kontakt.getTel1().trim().length() > 1) {
			adapter.addItem(new Kontakt(amd_kontakt.getTel1(), R.drawable.amd_tel, R.drawable.tabela_dolu_bez));
		}
		// nema tel1 tel2 i fax i email
		else {
			adapter.addItem(new Kontakt(amd_kontakt.getAdress(), R.drawable.amd_problem, R.drawable.tabela_celo_bez));
		}

		adapter.addSeparatorItem(new Kontakt("::Услуги", 0, R.drawable.tabela_prazno));

		// Entry i of this array names the service whose flag is getUslugi()[i], so it needs at
		// least as many entries as there are flags.
		uslugi_array = getResources().getStringArray(R.array.uslugi);

		int start = 0;
		int end = amd_kontakt.getUslugi().length;
		// Service flags are "1" strings. start is the index of the first service offered, which gets
		// the top background, and end - 1 the index of the last, which gets the bottom background.
		while (start < end && !amd_kontakt.getUslugi()[start].equalsIgnoreCase("1"))
			start++;
		while (end > start && !amd_kontakt.getUslugi()[end - 1].equalsIgnoreCase("1"))
			end--;

		// Example: flags {"0","1","0","1","1"} give start 1 and end 5, so index 1 gets the top
		// background, 3 the middle and 4 the bottom, while 0 and 2 are skipped. If only one flag
		// is set, i == start is tested first, so it gets the top background. If none is set, start
		// reaches end and no rows are added.
		for (int i = start; i < end; i++) {

			if (amd_kontakt.getUslugi()[i].equalsIgnoreCase("1")) {
				// Service names are added with addSeparatorItem, the same call used for the
				// section headings.
				adapter.addSeparatorItem(new Kontakt(uslugi_array[i], 0, i == start ? R.drawable.tabela_gore_bez
						: i == end - 1 ? R.drawable.tabela_dolu_bez : R.drawable.tabela_sredina_bez));
			}
		}

		adapter.addSeparatorItem(new Kontakt("::Локација", 0, R.drawable.tabela_prazno));

		// This row must stay last, because onItemClick recognises it only by being at position
		// getCount() - 1.
		adapter.addItem(new Kontakt("Види локација", R.drawable.amd_pin, R.drawable.tabela_celo));

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The location row is checked by position before icons are checked, so a tap there never
		// reaches the phone or email branches.
		if (position == adapter.getCount() - 1) {
			List<String> amd_lokacjaList = new ArrayList<String>();
			amd_lokacjaList.add(amd_kontakt.getLat());
			amd_lokacjaList.add(amd_kontakt.getLng());
			State.getState().setAmd_lokacjaList(amd_lokacjaList);
			startActivity(new Intent(getApplicationContext(), MomentLocation.class));
		} else if (adapter.getDrawableId(position) == R.drawable.amd_tel) {
			// ACTION_CALL dials immediately rather than opening the dialer, which Android allows
			// only with the CALL_PHONE permission.
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + adapter.getItem(position))));
		} else if (adapter.getDrawableId(position) == R.drawable.amd_email) {
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { adapter.getItem(position).toString() });
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		}

	}

}

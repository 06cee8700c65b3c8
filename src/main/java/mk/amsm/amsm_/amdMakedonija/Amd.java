/*
 * Lists the auto-moto societies returned by db().getAmds() and opens a contact screen for the one
 * tapped. create sets up the custom title bar and a footer where only the info button is shown.
 * That button stores Utils.amd as the base URL in the State singleton and then starts
 * InfoActivity. The list is filled with one MyCustomAdapter row per society, in list order.
 * onItemClick hands the chosen society to AmdKontakt through State, setting title_servis and
 * amd_kontakt before starting it.
 */
package mk.amsm.amsm_.amdMakedonija;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.ClassAmdKontakt;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.InfoActivity;
import mk.amsm.amsm_.utils.Utils;

public class Amd extends BaseActivity implements AdapterView.OnItemClickListener {

	ListView amd_lista;
	int golemina_lista;
	List<ClassAmdKontakt> amd_list;
	private MyCustomAdapter adapter;
	private RelativeLayout rel_footer;
	private Button footer_btn;
	TextView main_title;
	ImageView title;
	private Button kontakt_btn, info_btn;

	@Override
	protected void create() {
		super.create();
		this.setTitle("Авто мото друштва");
		// requestWindowFeature must run before setContentView, otherwise Android throws;
		// setFeatureInt afterwards installs custom_title as the title bar.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.top_logo);

		rel_footer = (RelativeLayout) findViewById(R.id.rel_footer);
		rel_footer.setVisibility(View.VISIBLE);
		footer_btn = (Button) findViewById(R.id.footer_btn);
		footer_btn.setVisibility(View.GONE);
		kontakt_btn = (Button) findViewById(R.id.kontakt_btn);
		kontakt_btn.setVisibility(View.GONE);

		info_btn = (Button) findViewById(R.id.info_btn);
		info_btn.setVisibility(View.VISIBLE);
		info_btn.setBackgroundResource(R.drawable.info_drawable);
		info_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				State.getState().setBaseURL(Utils.amd);
				Intent myIntent = new Intent(Amd.this, InfoActivity.class);
				Amd.this.startActivity(myIntent);
			}
		});

		amd_lista = (ListView) findViewById(R.id.amd_list);

		main_title = (TextView) findViewById(R.id.main_title);
		main_title.setText("Авто мото друштва");

		amd_list = db().getAmds();

		adapter = new MyCustomAdapter(this);
		// The first, middle and last rows get top, middle and bottom backgrounds. This needs at
		// least one society; a single one is added once, with the whole-row background.
		adapter.addItem(new Kontakt(amd_list.get(0).getName(), R.drawable.amd_tabela, amd_list.size() == 1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));

		// Covers indices 1 to size-2, so with three societies only index 1 gets the middle
		// background; with one or two the loop does not run.
		for (int i = 1; i < amd_list.size() - 1; i++) {
			System.out.println("DRUSTVTVAsdfjsdn " + amd_list.get(i).getName());
			adapter.addItem(new Kontakt(amd_list.get(i).getName(), R.drawable.amd_tabela, R.drawable.tabela_sredina));
		}
		// With a single society, index 0 is also the last one, so this guard keeps it from being
		// added twice.
		if (amd_list.size() > 1)
			adapter.addItem(new Kontakt(amd_list.get(amd_list.size() - 1).getName(), R.drawable.amd_tabela, R.drawable.tabela_dolu));

		amd_lista.setAdapter(adapter);
		amd_lista.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are added in amd_list order with exactly one row per entry, so the tapped position
		// indexes amd_list directly.
		State.getState().setTitle_servis(amd_list.get(position).getName());
		State.getState().setAmd_kontakt(amd_list.get(position));
		startActivity(new Intent(getApplicationContext(), AmdKontakt.class));

	}

}

/*
 * Lets the user pick a destination country from the database for a route that starts at the fixed
 * city Skopje, then opens PatariniEvropaList for that country. The adapter holds four rows in
 * fixed positions: 0 is the start heading, 1 the start city, 2 the destination heading and 3 the
 * chosen country. The id field tracks the chosen country's id and is written to the shared State
 * when the calculate button is pressed.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class PatariniEvropa extends BaseActivity implements AdapterView.OnItemClickListener {
	private ListView lv;
	private ImageView title, title_;
	private MyCustomAdapter adapter;
	private TextView tv_mainTitle;
	List<Class2Strings> listIdDrzava;
	/**
	 * Built in the same order as listIdDrzava, so one index from the dialog picks both the name
	 * and its matching id.
	 */
	List<String> listDrzavaName = new ArrayList<String>();
	private Button btn_presmetaj;
	String id;
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.patna_oddalecenost);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_poms_pat);
		
		lv = (ListView) findViewById(R.id.lista);
		btn_presmetaj = (Button) findViewById(R.id.btn_presmetaj);
		tv_mainTitle = (TextView) findViewById(R.id.main_title);
		tv_mainTitle.setText("Патишта и патарини во Европа");
		adapter = new MyCustomAdapter(this);
		
		listIdDrzava = db().getIdDrzavi();
		for(Class2Strings strings: listIdDrzava){
			listDrzavaName.add(strings.getName());
		}
		
		adapter.addSeparatorItem(new Kontakt("Почетна дестинација", 0, R.drawable.tabela_prazno));
		adapter.addItemPicterless(new Kontakt("Скопје", 0, R.drawable.tabela_celo));
		adapter.addSeparatorItem(new Kontakt("Крајна дестинација", 0, R.drawable.tabela_prazno));
		// The first country from the database is selected by default, so getIdDrzavi must return
		// at least one row.
		adapter.addItemPicterlessEn(new Kontakt(listIdDrzava.get(0).getName() , 0, R.drawable.tabela_celo));
		id = listIdDrzava.get(0).getId();
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		lv.setSelector(R.xml.listselector);
		
		btn_presmetaj.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the current id through State's text and takes the title from row 3, the
				// destination row, before starting the list screen.
				State.getState().setText(id);
				State.getState().setTitle_servis(lv.getItemAtPosition(3).toString());
				startActivity(new Intent(PatariniEvropa.this, PatariniEvropaList.class));
			}
		});
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int poz,
			long rowId) {
		// Only the destination row at position 3 opens the chooser; taps on the headings and the
		// fixed start row are ignored.
		if (poz == 3) {
			AlertDialog.Builder builder = new AlertDialog.Builder(PatariniEvropa.this);
			builder.setTitle("Изберете држава");
			builder.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
					R.layout.simple_list_item, listDrzavaName),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Replaces the destination row in place by removing it and inserting
							// the new row at the same position, then updates id from the same
							// index. For example, choosing the third name sets id to
							// listIdDrzava.get(2).getId().
							adapter.removeItemPicterlessEn(poz);
							adapter.addItemPiclessEnAtPos(new Kontakt(
									listDrzavaName.get(which), 0,
									R.drawable.tabela_celo), poz);
							
							id = listIdDrzava.get(which).getId();
							adapter.notifyDataSetChanged();
						}
					});
			builder.show();
		}
	}

}

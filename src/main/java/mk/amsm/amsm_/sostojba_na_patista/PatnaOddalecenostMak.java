/*
 * Shows the road distance between two cities chosen from a database list. The list holds four
 * rows: a heading and a city for the start, then a heading and a city for the end, with both
 * cities first set to the first city. Tapping row 1 or 3 opens a chooser that replaces that row.
 * The button looks up the distance for the cities in rows 1 and 3 and shows it in kilometres.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import mk.amsm.amsm_.model.Kontakt;

public class PatnaOddalecenostMak extends BaseActivity implements AdapterView.OnItemClickListener {
	Button btn_presmetaj;
	TextView tv_mainTitle;
	ListView lv;
	ImageView title;
	TextView tv_presmetka;
	List<String> lista  = new ArrayList<String>();
	private MyCustomAdapter adapter;
	List<String> gradovi = new ArrayList<String>();
	
	
	
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.patna_oddalecenost);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_title);

		 title = (ImageView)findViewById(R.id.title); 
		 title.setImageResource(R.drawable.h_poms_pat);
		
		lv = (ListView)findViewById(R.id.lista);
				
		btn_presmetaj = (Button)findViewById(R.id.btn_presmetaj);
		
		tv_presmetka = (TextView)findViewById(R.id.txt_presmetka);
		
		tv_mainTitle = (TextView)findViewById(R.id.main_title);
		tv_mainTitle.setText("Оддалеченост меѓу градови во РМ");
		
		// An empty result makes gradovi.get(0) below throw.
		gradovi= db().getDistinctGradovi();
		
		adapter = new MyCustomAdapter(this);
		adapter.addSeparatorItem(new Kontakt("Почетна дестинација",0,R.drawable.tabela_prazno));
		adapter.addItemPicterlessEn(new Kontakt(gradovi.get(0), 0, R.drawable.tabela_celo));
		adapter.addSeparatorItem(new Kontakt("Крајна дестинација",0,R.drawable.tabela_prazno));
		adapter.addItemPicterlessEn(new Kontakt(gradovi.get(0), 0, R.drawable.tabela_celo));
		lv.setAdapter(adapter);
		
		lv.setSelector(R.xml.listselector);
		lv.setOnItemClickListener(this);
		
		
		
		btn_presmetaj.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				 // Rows 1 and 3 hold the two chosen cities; the cast needs the adapter to return
				 // their names as String there.
				 String rastojanie = db().getRastojanie((String) lv.getAdapter().getItem(1), (String) lv.getAdapter().getItem(3));
				
				 tv_presmetka.setText("Бараното растојание изнесува "+rastojanie+" km");
				
			}
		});
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long longpos) {
		
		
		// Rows 0 and 2 are headings, so only the city rows react.
		if(position==1 || position==3){
			
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Изберете град");
			// The chooser lists gradovi in order, so the tapped index picks the same entry; e.g.
			// index 2 tapped for row 3 puts gradovi.get(2) into row 3.
			ArrayAdapter<String> aadapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item, gradovi);
			builder.setAdapter(aadapter, new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int item) {

					// Removing and reinserting at the same position keeps the four-row order that
					// the button relies on.
					adapter.removeItemPicterlessEn(position);
					adapter.addItemPiclessEnAtPos(new Kontakt(gradovi.get(item), 0, R.drawable.tabela_celo), position);
					adapter.notifyDataSetChanged();
					
				}
			});

			builder.show();
			
		}
		
	}

}

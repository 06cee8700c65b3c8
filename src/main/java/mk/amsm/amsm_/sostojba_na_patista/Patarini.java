/*
 * Lists toll road sections read from the local database. When one is tapped, it shows a dialog
 * with that section's prices for four vehicle categories. The list from db() is kept in
 * lista_delnici, and the click handler indexes it by the tapped position. This works because rows
 * are added in the same order with no separators. An info button is wired to open InfoActivity but
 * is hidden again before the screen shows.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.Class5Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.InfoActivity;

public class Patarini extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener{

	private ListView lv;
	private TextView main_title;
	private Button btn_archive, btn_kontakt, btn_info;
	private ImageView title,title_;
	private MyCustomAdapter adapter;
	private RelativeLayout rel;
	private List<Class5Strings> lista_delnici;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		
		
		
		title = (ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.h_poms_pat);
		rel = (RelativeLayout)findViewById(R.id.rel_footer);
		rel.setVisibility(View.VISIBLE);
		btn_archive = (Button)findViewById(R.id.footer_btn);
		btn_archive.setVisibility(View.GONE);
		btn_kontakt = (Button)findViewById(R.id.kontakt_btn);
		btn_kontakt.setVisibility(View.GONE);
		btn_info = (Button)findViewById(R.id.info_btn);
		btn_info.setVisibility(View.VISIBLE);
		btn_info.setBackgroundResource(R.drawable.info_drawable);
		btn_info.setOnClickListener(this);
		btn_info.setVisibility(View.GONE);
		main_title = (TextView)findViewById(R.id.main_title);
		main_title.setText(State.getState().getTitle_servis());
		
		lv = (ListView)findViewById(R.id.amd_list);
		adapter = new MyCustomAdapter(this);
		
		
		lista_delnici = db().getDelnicaMK();
		// At least one section is needed, since get(0) and get(size-1) are read without a check.
		// With three sections they get the top, middle and bottom backgrounds in that order.
		adapter.addItemPicterlessEn(new Kontakt(lista_delnici.get(0).getMainStr(), 0, R.drawable.tabela_gore));
		for(int i=1; i<lista_delnici.size()-1;i++){
			adapter.addItemPicterlessEn(new Kontakt(lista_delnici.get(i).getMainStr(), 0, R.drawable.tabela_sredina));
		}
		adapter.addItemPicterlessEn(new Kontakt(lista_delnici.get(lista_delnici.size()-1).getMainStr(), 0, R.drawable.tabela_dolu));
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int poz, long id) {
		List<String> list = new ArrayList<String>();
		// Each line pairs a category number with the matching itm value and the currency word; the
		// dialog lists them in category order.
		list.add("Категорија 1-\t" + lista_delnici.get(poz).getItm1() + " денари.");
		list.add("Категорија 2-\t" + lista_delnici.get(poz).getItm2() + " денари.");
		list.add("Категорија 3-\t" + lista_delnici.get(poz).getItm3() + " денари.");
		list.add("Категорија 4-\t" + lista_delnici.get(poz).getItm4() + " денари.");
		
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Цена на патарина според категодија");


        // The dialog list is for display only; its click listener does nothing.
        builder.setAdapter(new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_list_item, list), new DialogInterface.OnClickListener() 
        {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
        });
        
        builder.show();
	}

	@Override
	public void onClick(View v) {
		// Sets the "patarini" key in the shared State first, then passes InfoActivity's class to
		// the base class's run helper.
		State.getState().setBaseURL("patarini");
		run(InfoActivity.class);
		
	}
	
}

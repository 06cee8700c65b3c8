/*
 * Builds a two-section list of phone numbers from the local database and places a call to one
 * after the user confirms. Each database row's first field picks its section. Each section gets a
 * separator, then rows with top, middle and bottom backgrounds. The click listener reads the item
 * back from the same adapter by position, so positions follow the order in which rows were added.
 */
package mk.amsm.amsm_.sos_tel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyAdapterSos;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.state.State;

public class SosActivity extends BaseActivity{
	
	private ListView lv;
	private TextView main_title;
	private MyAdapterSos adapter;
	/**
	 * Raw database rows; the first field picks the section and the other two become the shown
	 * item.
	 */
	private List<Class3Strings> listaBroevi;
	private List<Class2Strings> lista_prva = new ArrayList<Class2Strings>(),
								lista_vtora = new ArrayList<Class2Strings>();
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		
		lv = (ListView)findViewById(R.id.amd_list);
		main_title = (TextView)findViewById(R.id.main_title);
		main_title.setText(State.getState().getTitle_servis());
		
		listaBroevi = db().getSoSBroevi();
		// Only rows whose first field is "1" or "2" are kept, in database order; any other value
		// is dropped.
		for(Class3Strings cs3 : listaBroevi){
			if(cs3.getFirstStr().equalsIgnoreCase("1")){
				lista_prva.add(new Class2Strings(cs3.getSecondStr(), cs3.getThirdStr()));
			}
			else if(cs3.getFirstStr().equalsIgnoreCase("2")){
				lista_vtora.add(new Class2Strings(cs3.getSecondStr(), cs3.getThirdStr()));
			}
		}
		adapter = new MyAdapterSos(this);
		adapter.addSeparator(new Class2Strings("ПОВАЖНИ ТЕЛЕФОНИ", ""), R.drawable.tabela_prazno);
		// Each section needs at least one row, since get(0) and get(size-1) are read without a
		// check. With four rows, index 0 gets the top background, 1 and 2 the middle one, and 3
		// the bottom one.
		adapter.addItem(lista_prva.get(0), R.drawable.tabela_gore_bez);
		for(int i=1; i<lista_prva.size()-1; i++){
			adapter.addItem(lista_prva.get(i), R.drawable.tabela_sredina_bez);
		}
		adapter.addItem(lista_prva.get(lista_prva.size()-1), R.drawable.tabela_dolu_bez);
		adapter.addSeparator(new Class2Strings("ДЕЖУРНИ СЛУЖБИ", ""), R.drawable.tabela_prazno);
		adapter.addItem(lista_vtora.get(0), R.drawable.tabela_gore_bez);
		for(int i=1; i<lista_vtora.size()-1; i++){
			adapter.addItem(lista_vtora.get(i), R.drawable.tabela_sredina_bez);
		}
		adapter.addItem(lista_vtora.get(lista_vtora.size()-1), R.drawable.tabela_dolu_bez);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int pozicija, long id) {
				AlertDialog dialog = new AlertDialog.Builder(SosActivity.this).create();

		        dialog.setTitle("Потврдете го вашето јавување");
		        dialog.setMessage("Јавете се или откажете");
		        dialog.setButton("Јави се", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// pozicija is final so this nested listener can read it. The stored item's
						// getName value becomes the tel: number. ACTION_CALL dials at once, which
						// Android allows only with the phone-call permission.
						Class2Strings item = (Class2Strings)adapter.getItem(pozicija);
						Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+item.getName()));
						startActivity(i);
						dialog.dismiss();
					}
				});
		        
		        dialog.setButton2("Откажи", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		        dialog.show();
			}
		});
			
	}
}

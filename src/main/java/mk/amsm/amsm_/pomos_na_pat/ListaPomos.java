/*
 * Lists road-incident types from a string array as tappable rows, each with an icon and a top,
 * middle or bottom background. Tapping a row stores its label and the matching entry of a second
 * array in State, then opens Servis. The info button opens InfoActivity.
 */
package mk.amsm.amsm_.pomos_na_pat;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.InfoActivity;

public class ListaPomos extends BaseActivity implements View.OnClickListener {
	private ImageView title;
	ListView listaNezgodi;
	List<String> list_nezgodi = new ArrayList<String>();
	private MyCustomAdapter adapter;
	
	String[] nezgodiArray;
	/**
	 * Icon for each row, indexed by row position, so lista_nezgodi cannot have more entries than
	 * these six.
	 */
	int slikicki[] = {R.drawable.pp_1,R.drawable.pp_2,R.drawable.pp_3, R.drawable.pp_4,R.drawable.pp_5, R.drawable.pp_6};
	
	int clicked = 0;
	private Button btn_info;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.pomos_list);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		title = (ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.h_poms_pat);
		listaNezgodi = (ListView)findViewById(R.id.list);
		adapter = new MyCustomAdapter(this);
		
		btn_info = (Button)findViewById(R.id.btn_info);
		btn_info.setBackgroundResource(R.drawable.info_drawable);
		btn_info.setOnClickListener(this);
		
		nezgodiArray = getResources().getStringArray(R.array.lista_nezgodi);
		// The first row gets the top background and the last row the bottom one; the loop covers
		// only the rows in between. Example: with six entries, rows 1 to 4 use tabela_sredina.
		adapter.addItem(new Kontakt("  "+nezgodiArray[0], slikicki[0],R.drawable.tabela_gore));
		for (int i = 1; i < nezgodiArray.length-1; i++) {
			adapter.addItem(new Kontakt("  "+nezgodiArray[i], slikicki[i],R.drawable.tabela_sredina));
		}
		adapter.addItem(new Kontakt("  "+nezgodiArray[nezgodiArray.length-1], slikicki[nezgodiArray.length-1],R.drawable.tabela_dolu));

		listaNezgodi.setAdapter(adapter);
		listaNezgodi.setSelector(R.xml.listselector);
		
		listaNezgodi.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		          Object o = listaNezgodi.getItemAtPosition(position);
		         
		        // Servis shows this value as the title of the chosen service.
		        State.getState().setTitle_servis(o.toString());
		        // Indexes the Latin array by the same position, so both string arrays must list
		        // the incidents in the same order.
		        State.getState().setLink_service(getResources().getStringArray(R.array.lista_nezgodi_latinica)[position]);
		        
		        startActivity(new Intent(getApplicationContext(), Servis.class));
		        
		        
		      }
		    });
	}
	@Override
	public void onClick(View v) {
		// Sets both the info key and the title before running InfoActivity.
		State.getState().setBaseURL("pomos_pat");
		State.getState().setTitle_servis("Помош на пат");
		run(InfoActivity.class);
	}
}

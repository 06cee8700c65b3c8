/*
 * Builds a contact list for one of three services, chosen by the text stored in State:
 * "klubmobility", "amsmturs" or "avtoskola". create() fills a MyCustomAdapter with rows from a
 * string array, each with an icon and background, and onItemClick turns a tapped row into a phone
 * call, an email or a map screen. The click handler tests which_service again, so both methods
 * follow the same branch. Any other text leaves the list without an adapter.
 */
package mk.amsm.amsm_.amsm_turs;

import android.content.Context;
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
import mk.amsm.amsm_.amdMakedonija.MomentLocation;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class AmsmTursKontakt extends BaseActivity implements AdapterView.OnItemClickListener{

	private ListView lv;
	private TextView tv;
	private MyCustomAdapter adapter;
	private ImageView title;
	private TextView main_title;
	String[] items;
	String which_service;
	
	private Context cnx = this;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		lv = (ListView) findViewById(R.id.amd_list);
		
		// tv and main_title look up the same id, so setting either changes the same title view.
		tv = (TextView)findViewById(R.id.main_title);
		main_title = (TextView)findViewById(R.id.main_title);
		
		which_service = State.getState().getText();
		
		// This test uses equals, so only the exact lower-case "klubmobility" matches, while the
		// other two branches ignore case.
		if(which_service.equals("klubmobility")){

			title.setImageResource(R.drawable.h_mobiliti);
			adapter = new MyCustomAdapter(this);

			tv.setText("Клуб Мобилити Контакт");

			// kontaktKM needs at least five entries.
			items = getResources().getStringArray(R.array.kontaktKM);
			adapter.addItem(new Kontakt(items[0], R.drawable.amd_problem, R.drawable.tabela_gore_bez));
			adapter.addItem(new Kontakt(items[1], R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			adapter.addItem(new Kontakt(items[2], R.drawable.amd_fax, R.drawable.tabela_sredina_bez));
			adapter.addItem(new Kontakt(items[3], R.drawable.amd_email, R.drawable.tabela_sredina_bez));

			adapter.addItem(new Kontakt(items[4], R.drawable.amd_email, R.drawable.tabela_dolu_bez));

			lv.setAdapter(adapter);
			lv.setOnItemClickListener(this);
		}
		
		else if(State.getState().getText().equalsIgnoreCase("amsmturs")){
			// stavame slika na HEADER
			title.setImageResource(R.drawable.h_turs);
			adapter = new MyCustomAdapter(this);

			tv.setText( State.getState().getTitle_servis() );

			// kontaktTA needs at least twelve entries. onItemClick in this branch acts on the
			// drawable the adapter reports for a row, not on fixed positions, so separators and
			// pictureless rows can be added here without renumbering.
			items = cnx.getResources().getStringArray(R.array.kontaktTA);
			
			adapter.addItem(new Kontakt(items[0], R.drawable.amd_problem, R.drawable.tabela_gore_bez));
			adapter.addItem(new Kontakt(items[1], R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			adapter.addItem(new Kontakt(items[2], R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			adapter.addItem(new Kontakt(items[3], R.drawable.amd_fax, R.drawable.tabela_sredina_bez));

			adapter.addItem(new Kontakt(items[4], R.drawable.amd_email, R.drawable.tabela_dolu_bez));

			adapter.addSeparatorItem(new Kontakt("", 0, 0));
			adapter.addItemPicterless(new Kontakt(items[5], 0, R.drawable.tabela_celo_bez));
			
			adapter.addSeparatorItem(new Kontakt("", 0, 0));
			adapter.addSeparatorItem(new Kontakt("Контакт", 0, R.drawable.tabela_prazno));
			adapter.addItemPicterless(new Kontakt(items[6], 0, R.drawable.tabela_gore_bez));
			adapter.addItem(new Kontakt(items[7], R.drawable.amd_email, R.drawable.tabela_dolu_bez));

			adapter.addSeparatorItem(new Kontakt("", 0, 0));
			adapter.addItemPicterless(new Kontakt(items[8], 0, R.drawable.tabela_gore_bez));
			adapter.addItem(new Kontakt(items[9], R.drawable.amd_email, R.drawable.tabela_dolu_bez));
			
			adapter.addSeparatorItem(new Kontakt("", 0, 0));
			adapter.addItemPicterless(new Kontakt(items[10], 0, R.drawable.tabela_gore_bez));
			adapter.addItem(new Kontakt(items[11], R.drawable.amd_email, R.drawable.tabela_dolu_bez));
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(this);
		}
		
		else if(which_service.equalsIgnoreCase("avtoskola")){
			// stavame slika na HEADER
			title.setImageResource(R.drawable.h_avto_skola);
			main_title.setText("Контакт");
			adapter = new MyCustomAdapter(this);

			// Index 3 of kontaktAS is skipped, so the email row shows items[4], and the last row
			// is a fixed "Локација" entry with the pin icon.
			items = getResources().getStringArray(R.array.kontaktAS);
			adapter.addItem(new Kontakt(items[0], R.drawable.amd_problem, R.drawable.tabela_gore_bez));
			adapter.addItem(new Kontakt(items[1], R.drawable.amd_tel, R.drawable.tabela_sredina_bez));
			adapter.addItem(new Kontakt(items[2], R.drawable.amd_tel, R.drawable.tabela_sredina_bez));

			adapter.addItem(new Kontakt(items[4], R.drawable.amd_email, R.drawable.tabela_sredina_bez));

			adapter.addItem(new Kontakt("Локација", R.drawable.amd_pin,R.drawable.tabela_dolu_bez));

			lv.setAdapter(adapter);
			lv.setOnItemClickListener(this);
		}
		
	}
	


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if(which_service.equalsIgnoreCase("klubmobility")){
		
		
		// Positions are fixed for this service: position 1 calls items[1], and 3 or 4 open a send
		// intent with that row's text as recipient; rows 0 and 2 do nothing.
		if (position == 1) {
			// ACTION_CALL places the call directly rather than opening the dialer, which the
			// platform allows only with the CALL_PHONE permission.
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + items[position])));
		} 
		else if (position == 3 || position ==4){

			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { adapter.getItem(position).toString() });			
			startActivity(sendIntent);
			
		}
		
		}
		
		else if(which_service.equalsIgnoreCase("amsmturs")){
			
			
			Intent intent = new Intent();
			// The row's drawable decides the action, so both phone rows and all three email rows
			// work without position checks.
			if (adapter.getDrawableId(position) == R.drawable.amd_tel) {
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:"+ adapter.getItem(position).toString()));
				startActivity(intent);
			}
			else if (adapter.getDrawableId(position)== R.drawable.amd_email) {
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { adapter.getItem(position).toString() });		
				startActivity(intent);
			}
			
			
		}
		
		
		else if(which_service.equalsIgnoreCase("avtoskola")){
			
			
			// rows 1 and 2 are the phone numbers
			if (position == 1 || position == 2) {
				// Position and array index match only for rows 1 and 2, which hold items[1] and
				// items[2]; later rows use the adapter's drawable and text instead.
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + items[position])));
			} else {
				if(adapter.getDrawableId(position) == R.drawable.amd_email) {				
					Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { adapter.getItem(position).toString() });			
					startActivity(sendIntent);
				} else if (adapter.getDrawableId(position) == R.drawable.amd_pin) {
					// Two fixed numeric strings are stored in State, in this order, before
					// MomentLocation starts.
					List<String> lista = new ArrayList<String>();
					lista.add("41.994381");
					lista.add("21.420628");
					
					
					State.getState().setAmd_lokacjaList(lista);
					startActivity(new Intent(getApplicationContext(),MomentLocation.class));
				}
			}
			
		}
		
	}

}

/*
 * Shows the contact details of the partner stored in State as a list of rows, and turns a tap into
 * an action chosen by row position: call, email, web page or map. The rows are address, phone,
 * email and web, then an optional offer, with location always last. Positions 1 to 3 are therefore
 * fixed, while the location row moves from index 4 to index 5 when an offer exists.
 */
package mk.amsm.amsm_.partner;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import mk.amsm.amsm_.model.PartnerDataSet;
import mk.amsm.amsm_.show_your_card.Show_Your_Card_Web;
import mk.amsm.amsm_.state.State;

public class PartnerOpis extends BaseActivity implements OnItemClickListener   {
	private TextView main_title, main_text;
	private ImageView title;
	private ListView lv;
	private MyCustomAdapter adapter;
	private PartnerDataSet partner;
	List<String> lokacija = new ArrayList<String>();
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);		
		title=(ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.h_partneri);
		
		main_title=(TextView)findViewById(R.id.main_title);
		main_title.setText(State.getState().getTitle_servis());

		partner=State.getState().getPartner();
		lv=(ListView)findViewById(R.id.amd_list);

		adapter = new MyCustomAdapter(this);
		adapter.addItem(new Kontakt(partner.getAddress(),R.drawable.amd_problem,R.drawable.tabela_gore_bez));	
		adapter.addItem(new Kontakt(partner.getPhone(),R.drawable.amd_tel,R.drawable.tabela_sredina_bez));
		adapter.addItem(new Kontakt(partner.getEmail(),R.drawable.amd_email,R.drawable.tabela_sredina_bez));
		adapter.addItem(new Kontakt(partner.getWeb(),R.drawable.amd_web,R.drawable.tabela_sredina_bez));
		// The offer row is added only for non-null, non-empty text. It comes after the web row, so
		// it never shifts the phone, email and web positions.
		if(partner.getPonuda()!=null && !partner.getPonuda().equals(""))
		adapter.addItem(new Kontakt(partner.getPonuda(),R.drawable.amd_offer,R.drawable.tabela_sredina_bez));
		adapter.addItem(new Kontakt("локација",R.drawable.amd_pin,R.drawable.tabela_dolu));			
		lv.setAdapter(adapter);		
		lv.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Location is matched as the last row rather than by a fixed index, because the optional
		// offer changes the row count. For example, with an offer there are 6 rows and location is
		// position 5.
		if(position==adapter.getCount()-1)
		{
			// Latitude and then longitude are handed to MomentLocation through State as a two-item
			// list.
			lokacija.add(partner.getLat());
			lokacija.add(partner.getLng());
			State.getState().setAmd_lokacjaList(lokacija);
			this.startActivity(new Intent(getApplicationContext(), MomentLocation.class));
		}
		else if(position==3)
		{
			State.getState().setBaseURL("");
			// The web row's text is passed to Show_Your_Card_Web through State, with the base URL
			// replaced.
			State.getState().setText(adapter.getItem(position).toString());
 
			this.startActivity(new Intent(getApplicationContext(), Show_Your_Card_Web.class));
		}
		else if(position==2)
		{
			// ACTION_SEND with the address in EXTRA_EMAIL lets the user pick a mail app from the
			// chooser.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {adapter.getItem(position).toString()});
			startActivity(Intent.createChooser(intent, "Send mail..."));
		}
		else if(position==1)
		{
			// ACTION_CALL dials the phone row's text at once through a tel: URI. Taps on the
			// address and offer rows start nothing.
			this.startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+adapter.getItem(position))));
		}
		
	}
}

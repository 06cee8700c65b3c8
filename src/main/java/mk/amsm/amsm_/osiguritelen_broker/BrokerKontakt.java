/*
 * Shows the contact rows of one broker branch, the one stored in State by the branch list in
 * Broker_Osiguruvanje before this screen starts, and turns taps on them into a call or an email.
 * create reads the branch and puts its name in the title, with each "##" turned into a line break.
 * It then adds rows for address, phone, fax and email, each only when filled. Each row's
 * background depends on how many rows came before it and which ones follow, so the rows form one
 * framed block: top, middle, bottom or a single whole row. onItemClick tells the row kind by its
 * icon.
 */
package mk.amsm.amsm_.osiguritelen_broker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.BrokerEkspozituraDataSet;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class BrokerKontakt extends BaseActivity implements OnItemClickListener{
	

	private ListView lv;
	private ImageView title;  
	private TextView tv_main;
	private MyCustomAdapter adapter;
	private BrokerEkspozituraDataSet ekspozitura;
		
	protected void create() 
	{
		super.create ();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_broker);
		tv_main = (TextView) findViewById(R.id.main_title); 
		lv = (ListView) findViewById(R.id.amd_list);//listview za prikazuvanje na branch info
		adapter = new MyCustomAdapter(this);
		
		// Stored by the tap handler of Broker_Osiguruvanje's branch list just before it starts
		// this activity.
		ekspozitura=State.getState().getEkspozitura();
		String naziv=ekspozitura.getNaziv().toString().replace("##", "\n") ;
		tv_main.setText(naziv);
		
		//ako adresa ne e null i prazna
		if(ekspozitura.getAdresa()!=null && !ekspozitura.getAdresa().toString().equalsIgnoreCase(""))
		{
			String adresa=ekspozitura.getAdresa().toString().replace("##", "\n") ;
			adapter.addItem(new Kontakt(adresa,R.drawable.amd_problem,R.drawable.tabela_gore));
		}
		
		//ako faxot i tel1 ne se null i prazni
		if( (ekspozitura.getTel1()!=null && ekspozitura.getFaks()!=null) && (ekspozitura.getTel1().toString().trim().length()!=0 && ekspozitura.getFaks().toString().trim().length()!=0) )
			{
				// The count here is 1 only when an address row was added, so the phone row is a
				// middle row after an address and the top row otherwise.
				if(adapter.getCount()>0)
					adapter.addItem(new Kontakt(ekspozitura.getTel1(),R.drawable.amd_tel,R.drawable.tabela_sredina));
				else
					adapter.addItem(new Kontakt(ekspozitura.getTel1(),R.drawable.amd_tel,R.drawable.tabela_gore));
				
			//ako emailot ne e null i prazen
				if(ekspozitura.getEmail()!=null && ekspozitura.getEmail().toString().trim().length()!=0)
					{
					// With an email the fax is a middle row and the email closes the block;
					// without one the fax row, following the phone row, takes the bottom
					// background.
					adapter.addItem(new Kontakt(ekspozitura.getFaks(),R.drawable.amd_fax,R.drawable.tabela_sredina));
					adapter.addItem(new Kontakt(ekspozitura.getEmail(),R.drawable.amd_email,R.drawable.tabela_dolu));
					}
				else if(adapter.getCount()>0)
					adapter.addItem(new Kontakt(ekspozitura.getFaks(),R.drawable.amd_fax,R.drawable.tabela_dolu));
				else
					adapter.addItem(new Kontakt(ekspozitura.getFaks(),R.drawable.amd_fax,R.drawable.tabela_sredina));
			}
		
		//ako tel1 ili faxot se nepopolni ili nivnata kombinacija
		else
		{
			// At most one of phone and fax is filled here: it gets a row, and the email one after it.
			boolean faks = ekspozitura.getFaks()!=null && ekspozitura.getFaks().trim().length()!=0;
			// The email flag is read first because the phone or fax row's background depends on
			// whether an email row will follow it.
			boolean email = ekspozitura.getEmail()!=null && ekspozitura.getEmail().trim().length()!=0;
			// Example: no address, phone only, no email gives count 0 and email false, so the
			// single row gets tabela_celo; with an address and an email the same row would get
			// tabela_sredina.
			if(faks || (ekspozitura.getTel1()!=null && ekspozitura.getTel1().trim().length()!=0))
				adapter.addItem(new Kontakt(faks ? ekspozitura.getFaks() : ekspozitura.getTel1(), faks ? R.drawable.amd_fax : R.drawable.amd_tel,
						adapter.getCount()>0 ? (email ? R.drawable.tabela_sredina : R.drawable.tabela_dolu) : (email ? R.drawable.tabela_gore : R.drawable.tabela_celo)));
			// The email row closes the block: bottom after any earlier row, or the whole-row
			// background when it is the only contact.
			if(email)
				adapter.addItem(new Kontakt(ekspozitura.getEmail(),R.drawable.amd_email,adapter.getCount()>0 ? R.drawable.tabela_dolu : R.drawable.tabela_celo));
		}
			
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		
	}
	
	

	/**
	 * The row's text is used as the number or address; rows with the address or fax icon ignore
	 * the tap.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		
    	String value =adapter.getItem(position).toString();
    	
    	if(adapter.getDrawableId(position)==R.drawable.amd_tel)
			{
			// ACTION_CALL places the call directly instead of opening the dialer, and needs the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:"+value));
			startActivity(intent);
			}
		else if (adapter.getDrawableId(position)==R.drawable.amd_email)
			{
			// EXTRA_EMAIL takes an array of recipients; the chooser lets the user pick the mail
			// app.
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { value });
			startActivity(Intent.createChooser(i, "Send mail..."));				
			}
		
	}

}

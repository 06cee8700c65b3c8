/*
 * Shows one list screen whose rows and tap behaviour depend on the mode string the previous screen
 * left in State's base URL. Mode "1" lists insurance companies with a logo found by name, "2"
 * lists titles that open their text, "3" lists broker branches that open their contacts, and any
 * other value lists plain text lines. The title and all lists are read from State in create, so
 * the caller must store them before starting this activity. In modes "2" and "3" each row's
 * position equals its list index, and the tap handlers rely on that.
 */
package mk.amsm.amsm_.osiguritelen_broker;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.model.BrokerEkspozituraDataSet;
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class Broker_Osiguruvanje extends BaseActivity {
	

	private ListView lv;
	private ImageView title;  
	private TextView tv_main;
	private MyCustomAdapter adapter;
	private List<String> listString;
	private List<Class2Strings> list2Strings;
	private List<BrokerEkspozituraDataSet> listaEkspozituraDS;
	
	/**
	 * The companies' logos; the same drawable appears twice in a row. The list finds each logo by name.
	 */
	private static int[] sliki={R.drawable.viena,R.drawable.viner,R.drawable.vardar,
		R.drawable.eurolink, R.drawable.unika,R.drawable.kroacija,
		R.drawable.kroacija, R.drawable.savatabak,R.drawable.osigpolisa,
		R.drawable.evroins, R.drawable.albsig, R.drawable.insig};  
	
	
	
	
	
	protected void create() 
	{
		super.create ();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_broker);
		tv_main = (TextView) findViewById(R.id.main_title); 
		tv_main.setText(State.getState().getTitle_servis());
		
		lv = (ListView) findViewById(R.id.amd_list);
		adapter = new MyCustomAdapter(this);
		
		listString = State.getState().getList_text();
		list2Strings = State.getState().getList2Strings();
		listaEkspozituraDS = State.getState().getListBrokerEkspozituraDataSet();
		
		//osiguritelni kompanii, so slika spored imeto
		if(State.getState().getBaseURL().equalsIgnoreCase("1"))
		{
			int idDrawable;
			
			for(int i=0; i<list2Strings.size(); i++)
			{	
				// getIdentifier looks up the item's name as a drawable in this package and returns
				// 0 when no drawable has that name. In this mode each item's id holds the shown
				// text and its name the image.
				idDrawable= getResources().getIdentifier(list2Strings.get(i).getName(), "drawable", getPackageName());	
				adapter.addItem(new Kontakt(list2Strings.get(i).getId().toString().replace("##", "\n") ,idDrawable ,R.drawable.tabela_prazno));
			}
		}
		
		//lista so naslovi, klik otvora tekst
		else if(State.getState().getBaseURL().equalsIgnoreCase("2"))
		{	
			// First, middle and last rows get different backgrounds; a single item gets one row with
			// the whole-row background, and an empty list throws.
			adapter.addItemPicterlessEn(new Kontakt(list2Strings.get(0).getId().toString(),0 ,list2Strings.size()==1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));	
			for(int i=1; i<list2Strings.size()-1; i++)
			{	
				adapter.addItemPicterlessEn(new Kontakt(list2Strings.get(i).getId().toString(),0 ,R.drawable.tabela_sredina));
			}
			if(list2Strings.size()>1)
				adapter.addItemPicterlessEn(new Kontakt(list2Strings.get(list2Strings.size()-1).getId().toString(),0 ,R.drawable.tabela_dolu));	
			
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(new OnItemClickListener(){
				
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
				{
						// The item's name holds the body text and its id the title. The base URL
						// is set to Utils.broker and the link cleared, so State no longer carries
						// this screen's mode.
						State.getState().setText(list2Strings.get(position).getName());
						State.getState().setBaseURL(Utils.broker);
						State.getState().setLink_service("");
						State.getState().setTitle_servis(list2Strings.get(position).getId());
			    		Intent i = new Intent(getApplicationContext(), PlainTextActivity.class); 
			    		startActivity(i);
		    	}
		    		
			});
			
		}
		
		//ako se od branch info
		else if(State.getState().getBaseURL().equalsIgnoreCase("3"))
		{	
			// Same top, middle, bottom and single-row layout as mode "2"; an empty branch list
			// throws at get(0).
			adapter.addItemPicterlessEn(new Kontakt(listaEkspozituraDS.get(0).getNaziv().toString().replace("##", "\n"),0 ,listaEkspozituraDS.size()==1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));	
			for(int i=1; i<listaEkspozituraDS.size()-1; i++)
			{	
				String naziv=listaEkspozituraDS.get(i).getNaziv().toString();
				adapter.addItemPicterlessEn(new Kontakt(naziv.replace("##", "\n"),0 ,R.drawable.tabela_sredina));
			}
			
			// With one branch this reads the branch already added with tabela_celo, and the size
			// check keeps it from being added twice.
			String naziv=listaEkspozituraDS.get(listaEkspozituraDS.size()-1).getNaziv().toString();
			if(listaEkspozituraDS.size()>1)
				adapter.addItemPicterlessEn(new Kontakt(naziv.replace("##", "\n"),0 ,R.drawable.tabela_dolu));	
			
			
			lv.setAdapter(adapter);
			lv.setOnItemClickListener(new OnItemClickListener(){
				
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
				{			
						// BrokerKontakt reads this branch from State in its create, so it must be
						// stored before the activity starts.
						State.getState().setEkspozitura(listaEkspozituraDS.get(position));
						State.getState().setTitle_servis("Експозитура");
			    		Intent i = new Intent(getApplicationContext(), BrokerKontakt.class); 
			    		startActivity(i);
		    	}
		    		
			});	
			
		}
		
		//za ostanatiot del od listata
		else{
			
			// In the default mode each text line, with "##" turned into a line break, becomes a
			// plain row, and no click listener is set.
			for (int i=0;i<listString.size(); i++)
				adapter.addItemPicterless(new Kontakt(listString.get(i).toString().replace("##", "\n"),0,R.drawable.tabela_prazno));
		}
		
		
		// Modes "2" and "3" already set this adapter above; for "1" and the default mode this is
		// where the list gets its rows.
		lv.setAdapter(adapter);
		
		//za osiguritelnite kompanii
		if(State.getState().getBaseURL().equalsIgnoreCase("1")){
			
			lv.setBackgroundResource(R.xml.list_shape);//da stoi zaoblen background
			
			// Colour 0 is fully transparent, so the divider fades from clear at both edges to
			// opaque grey 0xFFABABAB in the middle; only the company list gets it.
			GradientDrawable grad=new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
			new int[] {0,0xFFABABAB,0});//da stoi siv separator
			
			
			lv.setDivider(grad); 
			// The height is in pixels, so the line is 2 px whatever the screen density.
			lv.setDividerHeight(2);
			 
		}
		
	}
	


}

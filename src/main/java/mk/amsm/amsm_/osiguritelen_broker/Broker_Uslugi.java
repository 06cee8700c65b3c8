/*
 * Shows a second-level broker list and reads from State which one it is. When a text list is
 * stored, the link value picks a plain client list ("kraj2"), a jump straight to a text page
 * ("kraj1") or a menu of insurance topics ("lista"). When no text list is stored, it lists the
 * titles of the id/name pairs instead. Osliguritelen_Broker sets these values before it starts
 * this screen. The "lista" menu in turn fills State with a mode and data for Broker_Osiguruvanje.
 * skrati cuts long titles to 40 characters.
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
import mk.amsm.amsm_.model.Class2Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class Broker_Uslugi extends BaseActivity  {
	
	private ListView lv;
	private ImageView title;  
	private TextView tv_main;
	private MyCustomAdapter adapter;
	private List lista;
	private List<Class2Strings> list2Strings;
	
    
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

		adapter = new MyCustomAdapter(this);
		lv = (ListView) findViewById(R.id.amd_list);
		
		lista = State.getState().getList_text();
		list2Strings = State.getState().getList2Strings();
		
		// Only the text list chooses the branch. Osliguritelen_Broker stores null there before it
		// opens the id/name pair list, so the link value is not read in that case.
		if(this.lista!=null)
		{
			if(State.getState().getLink_service().equalsIgnoreCase("kraj2")){
				
				for ( int i=0; i< lista.size(); i++)
					adapter.addSeparatorItem(new Kontakt(lista.get(i).toString(),0 ,R.drawable.tabela_prazno));
				
				lv.setAdapter(adapter);
				
				lv.setBackgroundResource(R.xml.list_shape);//da stoi zaoblen background
				
				GradientDrawable grad=new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
				new int[] {0,0xFFABABAB,0});//da stoi siv separator
				lv.setDivider(grad); 
				lv.setDividerHeight(2);
			
			}
			
			else if(State.getState().getLink_service().equalsIgnoreCase("kraj1"))
			{
				// The link is cleared and the base URL set to Utils.broker before the text page
				// opens, and the title is written back as it is. No adapter is set here, so this
				// screen's list stays empty.
				State.getState().setLink_service("");
				State.getState().setBaseURL(Utils.broker);
				State.getState().setTitle_servis(State.getState().getTitle_servis());
				State.getState().setText(getString(R.string.osig_broker_mobiliti));
				Intent i = new Intent(getApplicationContext(), PlainTextActivity.class); 
				startActivity(i);
			}
			
			else if(State.getState().getLink_service().equalsIgnoreCase("lista")){
				
				// The menu items come from the string array stored by Osliguritelen_Broker, and
				// the switch below matches on their positions.
				adapter.addItemPicterlessEn(new Kontakt(lista.get(0).toString(),0,R.drawable.tabela_gore));
				
				for ( int i=1; i< lista.size()-1; i++)
					adapter.addItemPicterlessEn(new Kontakt(lista.get(i).toString(),0,R.drawable.tabela_sredina));
				
				adapter.addItemPicterlessEn(new Kontakt(lista.get(lista.size()-1).toString(),0,R.drawable.tabela_dolu));
				
				lv.setAdapter(adapter);
				lv.setOnItemClickListener(new OnItemClickListener(){
				
					public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
					{
							// Case numbers follow the item order of that array: 0 and 1 load
							// id/name lists for mode "2", 2 loads companies for mode "1" and 3
							// loads branches for mode "3". Each case clears the text list; case 3
							// also clears the pair list, because mode "3" reads the branch list
							// instead.
							switch (position) 
							{
							
								case 0: //zadolzitelni osiguruvanja
											State.getState().setList_text(null);
											State.getState().setList2Strings(db().getZadolOsig());
											State.getState().setBaseURL("2");
										break;
										
								case 1: //tipovi osiguruvanja
											State.getState().setList_text(null);
											State.getState().setList2Strings(db().getTipoviOsig());
											State.getState().setBaseURL("2");
										break;
								case 2: //osiguritelni kompanii
											
											State.getState().setList_text(null);
											State.getState().setList2Strings(db().getOsigKompanii());
											State.getState().setBaseURL("1");
										break;        				
								case 3: //ekspozituri
									
											State.getState().setList_text(null);
											State.getState().setList2Strings(null);
											State.getState().setListBrokerEkspozituraDataSet(db().getEkspozituri());
											
											State.getState().setBaseURL("3");
								
									break;      
											
							}
							
							// The tapped row's text becomes the title that Broker_Osiguruvanje
							// reads in its create.
							State.getState().setTitle_servis(adapter.getItem(position).toString());
				    		
				    		Intent i = new Intent(getApplicationContext(), Broker_Osiguruvanje.class); 
				    		
				    		startActivity(i);
					}
			    		
				});
				
			}

		}
		else{
		
		// An empty pair list throws at get(0). A single item gets the whole-row background, and
		// the size check below keeps it from being added again. Only the shown text is shortened.
		adapter.addItemPicterlessEn(new Kontakt(skrati(list2Strings.get(0).getId().toString()),0,list2Strings.size()==1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));
		for ( int i=1; i< list2Strings.size()-1; i++)
				
			adapter.addItemPicterlessEn(new Kontakt(skrati(list2Strings.get(i).getId().toString()),0,R.drawable.tabela_sredina));				
				
		if(list2Strings.size()>1)
			adapter.addItemPicterlessEn(new Kontakt(skrati(list2Strings.get(list2Strings.size()-1).getId().toString()),0,R.drawable.tabela_dolu));
		
		
		lv.setAdapter(adapter);
		
		
			lv.setOnItemClickListener(new OnItemClickListener(){
			

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) 
				{				
				State.getState().setLink_service("");
				State.getState().setBaseURL(Utils.broker);
				// The full, unshortened id becomes the page title, and the name holds the body
				// text.
				State.getState().setTitle_servis(list2Strings.get(position).getId().toString());
				State.getState().setText(list2Strings.get(position).getName());
				
				Intent i = new Intent(getApplicationContext(), PlainTextActivity.class);
				startActivity(i);
				}
		});
		}
	}

	/**
	 * Text of up to 40 characters comes back unchanged. Longer text keeps its first 40 characters
	 * plus "...", so a 50-character title shows as 43 characters. A null text throws.
	 */
	public String skrati( String tekst){
	
		String tek;
		
		if( tekst.length() > 40)
			tek=tekst.substring(0, 40)+"...";
		else
			tek=tekst;
		
		return tek;
	}
	
	}

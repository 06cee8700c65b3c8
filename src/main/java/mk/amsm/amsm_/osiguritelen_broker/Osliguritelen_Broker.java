/*
 * Builds the broker's start menu. On a tap it stores in State the data and mode the next screen
 * reads, then starts that screen. Rows sit at fixed positions: 0 is the intro text, 1 and 2 form
 * the first framed block, 3 is an empty separator, and 4 and 5 form the second block. Position 1
 * opens PlainTextActivity directly. Positions 2, 4 and 5 open Broker_Uslugi, each with different
 * State values that decide what it shows.
 */
package mk.amsm.amsm_.osiguritelen_broker;

import android.content.Intent;
import android.text.Html;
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
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.PlainTextActivity;
import mk.amsm.amsm_.utils.Utils;

public class Osliguritelen_Broker extends BaseActivity implements OnItemClickListener
{
    private ImageView title;
    private ImageView img_popust;
    private TextView tv_main;
    private TextView tv_main_text;
    private ListView lv;
    private MyCustomAdapter adapter;
 

    protected void create ()
    {
    	super.create ();
    	
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_broker);
		tv_main = (TextView) findViewById(R.id.main_title); 
		tv_main.setText(State.getState().getTitle_servis());
		
        // INVISIBLE, unlike GONE, keeps the hidden image's space in the layout.
        img_popust=(ImageView)findViewById(R.id.img_popust);
        img_popust.setVisibility(View.INVISIBLE);
        img_popust.setBackgroundResource(R.drawable.popust_gore);
        
		lv = (ListView) findViewById(R.id.amd_list);
		adapter = new MyCustomAdapter(this);
		
		// Html.fromHtml turns the markup in the string resource into styled text; 0 is passed for
		// both drawables of this row.
		adapter.addItemPicterlessEnZolt(new Kontakt(Html.fromHtml(getString(R.string.osig_broker_txt)),0,0));
		
		adapter.addItemPicterlessEn(new Kontakt("Услуги на осигурителен брокер \"Мобилити Брокер\" ",0,R.drawable.tabela_gore));
		adapter.addItemPicterlessEn(new Kontakt("Осигурувања",0,R.drawable.tabela_dolu));
		
		// The empty row splits the two framed blocks and moves the later rows to positions 4 and
		// 5, which onItemClick matches on.
		adapter.addSeparatorItem(new Kontakt("",0,0));
		adapter.addItemPicterlessEn(new Kontakt("Референтна листа",0,R.drawable.tabela_gore));
		adapter.addItemPicterlessEn(new Kontakt("Често поставувани прашања",0,R.drawable.tabela_dolu));
		
		
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		
		
	
			
    }
    
    /**
     * Positions are fixed by create; taps on 0 and 3 do nothing.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) 
	{
		if(position==1){
			
			// The array is copied into a list because State stores a List. The link is cleared,
			// the base URL set to Utils.broker and the broker description string stored as the
			// text.
			String[] s= getResources().getStringArray(R.array.osiguritelen_broker_uslugi);
			List<String> list=new ArrayList<String>();
			for(int i=0; i<s.length; i++)
				list.add(s[i]);
		
			State.getState().setList_text(list);
			State.getState().setLink_service("");
			State.getState().setBaseURL(Utils.broker);
			State.getState().setText(getString(R.string.osig_broker_mobiliti));
			State.getState().setTitle_servis(lv.getItemAtPosition(position).toString());
			Intent i = new Intent(getApplicationContext(), PlainTextActivity.class);
			startActivity(i);
		}
		else if(position==2){
			
			// The link value "lista" makes Broker_Uslugi show these items as a menu, and its
			// position switch expects this array's order.
			String[] s= getResources().getStringArray(R.array.osiguritelen_broker_osiguruvanja);
			List<String> list=new ArrayList<String>();
			for(int i=0; i<s.length; i++)
				list.add(s[i]);
		
			State.getState().setList_text(list);
			State.getState().setLink_service("lista");
			State.getState().setTitle_servis(lv.getItemAtPosition(position).toString());
			Intent i = new Intent(getApplicationContext(), Broker_Uslugi.class);
			startActivity(i);
		}
    	else if(position==4){
    	
    			// The client list comes from the database, and "kraj2" makes Broker_Uslugi show it
    			// as plain rows with no tap action.
    			State.getState().setList_text(db().getListaKlienti());
    			State.getState().setLink_service("kraj2");
    			State.getState().setTitle_servis(lv.getItemAtPosition(position).toString());
    			Intent i = new Intent(getApplicationContext(), Broker_Uslugi.class);
    			startActivity(i);
    		}
    	
    	
    	else if(position==5){
    		
    			// The text list must be null here: Broker_Uslugi only reaches its id/name pair
    			// list when no text list is stored, whatever the link value.
    			State.getState().setList_text(null);
    			State.getState().setList2Strings(db().getCPP());
    			State.getState().setTitle_servis(lv.getItemAtPosition(position).toString());
    			
    			
    			Intent i = new Intent(getApplicationContext(), Broker_Uslugi.class);
    			startActivity(i);
    		}
	}
    

}

/*
 * Lists the rows returned by db().getAvioInformacii() under a title taken from State, with a close
 * button that finishes the screen. Each row is wrapped in a Class3Strings and given a background
 * by its place in the list.
 */
package mk.amsm.amsm_.amsm_turs;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyAdapterAvioBileti;
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.state.State;

public class AmsmTursAviobileti extends BaseActivity{


	private ListView lv;
	private MyAdapterAvioBileti adapter;
	
	private List<Class3Strings> db_list ;
	
	private TextView tv_main;
	private Button btn_close;
	
	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_info_title);
		
		tv_main  = (TextView)findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());
		btn_close = (Button)findViewById(R.id.btn_close);
		btn_close.setBackgroundResource(R.xml.button_shape);
		btn_close.setTextColor(Color.WHITE);
		btn_close.setText("Затвори");
		btn_close.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				finish();			
			}
		});
		
		lv = (ListView)findViewById(R.id.amd_list);
		db_list = db().getAvioInformacii();
		adapter = new MyAdapterAvioBileti(AmsmTursAviobileti.this);
		
		// The list needs at least one row or get(0) throws; for four rows, row 0 gets the top
		// background, rows 1 and 2 the middle one, row 3 the bottom one.
		adapter.addItem(new Class3Strings(db_list.get(0)), R.drawable.tabela_gore_bez);
		
		for (int i = 1; i < db_list.size()-1; i++)
			adapter.addItem(new Class3Strings(db_list.get(i)), R.drawable.tabela_sredina_bez);
		adapter.addItem(new Class3Strings(db_list.get(db_list.size()-1)), R.drawable.tabela_dolu_bez);
		
		lv.setAdapter(adapter);

	}
	
}

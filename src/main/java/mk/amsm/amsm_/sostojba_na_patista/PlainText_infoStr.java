package mk.amsm.amsm_.sostojba_na_patista;

import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;

/**
 * Pager through parallel title and text lists taken from State; both must have the same length and
 * at least one entry.
 */
public class PlainText_infoStr extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
	private TextView txt_naslov, tv_switch_text, tv_mainTitle;
	private Button btn_add, btn_menu, btn_left, btn_right;
	Gallery galery;
	List<String> galery_list = new ArrayList<String>();
	List<String> text;
	List<String> title;
	
	/**
	 * click_right is the index shown now, and click_left counts steps back from the furthest index
	 * reached. Each branch keeps the index between 0 and lastIndex.
	 */
	int click_left =0;
	int click_right =0;
	int lastIndex = 0;
	int idDrzava = 0;
	protected void create() {
		super.create();

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.switcher_plain_text);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title_vozila);

		btn_add = (Button) findViewById(R.id.btn_add);
		btn_add.setVisibility(View.GONE);
		btn_menu = (Button) findViewById(R.id.btn_menu);
		btn_menu.setVisibility(View.GONE);
		txt_naslov = (TextView) findViewById(R.id.txt_naslov);
		txt_naslov.setText(State.getState().getTitle_servis());
		
		tv_mainTitle = (TextView)findViewById(R.id.main_title);
		
		tv_switch_text = (TextView)findViewById(R.id.tv_switch_text);
		
		title = State.getState().getList_title();
		
		text = State.getState().getList_text();
		 // With one entry lastIndex is 0, and both buttons do nothing.
		 lastIndex = text.size()-1;
		 
		 
		 // Every page, the first included, turns runs of '#' into a single newline each.
		 tv_switch_text.setText(text.get(0).replaceAll("\\#+", "\n"));
		 tv_mainTitle.setText(title.get(0));
		
		btn_left = (Button)findViewById(R.id.btn_left);
		
		btn_left.setText(getString(R.string.strelka_levo)+" "+getString(R.string.prethodno));
		
		btn_right= (Button)findViewById(R.id.btn_right);
		
		btn_right.setText(getString(R.string.sledno)+" "+getString(R.string.strelka_desno));
		
		
		
		 
		btn_left.setOnClickListener(this);
		btn_right.setOnClickListener(this);
		
		
		
	}
	
	@Override
	public void onClick(View v) {
		
				switch (v.getId()) {
				case R.id.btn_left:
					// Moving left lowers the index by one, but only while it is above 0 and
					// click_left is below lastIndex.
					if(click_left<lastIndex && click_right==lastIndex){
						click_left =click_left+1;
						click_right = click_right -1;
						tv_switch_text.setText(text.get(click_right).replaceAll("\\#+", "\n"));
						
						tv_mainTitle.setText(title.get(click_right));
					}else if(click_left<lastIndex && click_right>0){
						click_left =click_left+1;
						click_right = click_right -1;
						
						 tv_switch_text.setText(text.get(click_right).replaceAll("\\#+", "\n"));
						
						 tv_mainTitle.setText(title.get(click_right));
					}
					
					break;

				case R.id.btn_right:
					// Moving right raises the index while it is below lastIndex; if earlier left steps
					// were taken, click_left is reduced to match.
					if(click_right<lastIndex && click_left==0){
						click_right =click_right+1;
						
						tv_switch_text.setText(text.get(click_right).replaceAll("\\#+", "\n"));
						
						tv_mainTitle.setText(title.get(click_right));
					}else if(click_right<lastIndex && click_left>0){
						click_right =click_right+1;
						click_left = click_left -1;
						
						tv_switch_text.setText(text.get(click_right).replaceAll("\\#+", "\n"));
						
						tv_mainTitle.setText(title.get(click_right));
					}
					System.out.println("Se klikna DESNO "+click_left+" "+click_right);
					break;

				default:
					break;
				}
				

		
}


	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	
	public void onNothingSelected(AdapterView<?> parent) {

	}
	
	
}

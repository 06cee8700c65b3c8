/*
 * First help-on-the-road screen. It shows two instructions, three icons that place emergency
 * calls, a continue button that opens ListaPomos, and an info button. Every click goes through
 * onClick to callIntent, which picks the action by view id.
 */
package mk.amsm.amsm_.pomos_na_pat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.InfoActivity;

public class PomosNaPat extends BaseActivity implements View.OnClickListener{

	private TextView tv_up, tv_down;
	private Button btn_continue;
	private Button btn_info;
	
	private ImageView title, policija, brza_pomos, pozarna;

	@Override
	protected void create() {

		super.create();

		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.pomos_main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_poms_pat);
		tv_up = (TextView) findViewById(R.id.text_up);
		tv_down = (TextView) findViewById(R.id.text_down);
		btn_continue = (Button) findViewById(R.id.img_continue);
		btn_continue.setOnClickListener(this);
		
		btn_info = (Button)findViewById(R.id.btn_info);
		btn_info.setBackgroundResource(R.drawable.info_drawable);
		btn_info.setOnClickListener(this);
		
		tv_up.setText("Доколку Вие и Вашето возило се наоѓате на безбедна локација притиснете на копчето за следниот чекор");
		tv_down.setText("Во спротивен случај повикајте некој од следните СОС телефони");
		
		policija = (ImageView) findViewById(R.id.policija);
		policija.setBackgroundResource(R.drawable.i_police_drawable);
		brza_pomos = (ImageView) findViewById(R.id.brza_pomos);
		brza_pomos.setBackgroundResource(R.drawable.i_hospital_drawable);
		pozarna = (ImageView) findViewById(R.id.pozarna);
		pozarna.setBackgroundResource(R.drawable.i_firebrigade_drawable);
		
		// The same listener serves all five views; callIntent tells them apart by id.
		policija.setOnClickListener(this);
		brza_pomos.setOnClickListener(this);
		pozarna.setOnClickListener(this);
		
		
		
		
	}

	@Override
	public void onClick(View v) {
		callIntent(v);
	}

	public void callIntent(View v) {

		switch (v.getId()) {
		case R.id.policija:

			// ACTION_CALL dials at once without showing the dialer, and it needs the call-phone
			// permission.
			Intent policija = new Intent(Intent.ACTION_CALL, Uri.parse("tel:192"));
			startActivity(policija);

			break;
		case R.id.brza_pomos:

			Intent pomos = new Intent(Intent.ACTION_CALL, Uri.parse("tel:194"));
			startActivity(pomos);

			break;
		case R.id.pozarna:

			Intent fire = new Intent(Intent.ACTION_CALL, Uri.parse("tel:193"));
			startActivity(fire);

			break;
		case R.id.img_continue:

			// Per the instruction text, this path is for users who are already at a safe spot.
			startActivity(new Intent(getApplicationContext(), ListaPomos.class));
			
			break;
			
		case R.id.btn_info:
			
			// Only the base URL is set here; title_servis keeps whatever value State already
			// holds, unlike the info buttons in ListaPomos and Servis.
			State.getState().setBaseURL("pomos_pat");
			startActivity(new Intent(getApplicationContext(),InfoActivity.class));
			
			break;
			
		// Any other view id does nothing.
		default:
			break;
		}
	}

}

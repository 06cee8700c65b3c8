/*
 * Shows an info-line screen with a custom title bar and a button that phones the number in its
 * text. create() sets the window feature before the layout, fills the header from the shared
 * State, sets the fixed text and image, then wires the call button.
 */
package mk.amsm.amsm_.info_linija;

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

public class Amsm_info_linija extends BaseActivity {

	private ImageView title, img_info;
	private TextView tv_info, tv_main;
	private Button btn_call;

	@Override
	protected void create() {
		super.create();
		// Must come before setContentView, or Android rejects the feature request.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.info_linija);
		// The custom title layout can only be applied after setContentView.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.top_logo);
		tv_main = (TextView) findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());
		tv_info = (TextView) findViewById(R.id.txt_info);
		img_info = (ImageView) findViewById(R.id.img_info);
		img_info.setBackgroundResource(R.drawable.info_linija);
		tv_info.setText("На ПРИМЕРКЛУБ инфо-линијата (02/5550-100) ќе добиете информации за сите услуги во системот на ПРИМЕРКЛУБ, за сите тековни акции на ПРИМЕРКЛУБ, актуелни промоции и новитети, како и пресметка за регистрација на возила за физички и за правни лица.");
		btn_call = (Button) findViewById(R.id.btn_call);
		btn_call.setBackgroundResource(R.drawable.call_info_drawable);
		btn_call.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dial the info line directly
				Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+"025550100"));
				// ACTION_CALL dials at once without a dialer step. It needs the CALL_PHONE
				// permission, or startActivity throws a SecurityException.
				startActivity(i);
			}
		});
	}
}

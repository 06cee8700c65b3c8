/*
 * Shows a screen with a custom title bar, requesting the window feature before setContentView as
 * Android requires, then setting the title image and a fixed heading; it loads no list data.
 */
package mk.amsm.amsm_.partner;

import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;

public class ClosestPartners extends BaseActivity {
	private TextView main_title;
	private ImageView title;


	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		title=(ImageView)findViewById(R.id.title);
		title.setImageResource(R.drawable.km_top);		
		main_title=(TextView)findViewById(R.id.main_title);
		main_title.setText("Најблиски партнери");		
	}

}

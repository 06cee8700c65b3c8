/*
 * Membership menu with three fixed rows taken from a string array, each opening the screen at the
 * same index in ACTIVITIES. Before launching a screen, onItemClick stores in State the row title
 * and an empty link. For the first row only, it also stores the general membership text from the
 * database, which ClenskiPaketiText then displays.
 */
package mk.amsm.amsm_.clenstvo;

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
import mk.amsm.amsm_.kupi_clenstvo.KupiClenstvo;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.state.State;

public class Clenstvo extends BaseActivity implements OnItemClickListener {

	ListView lv;
	String[] menu, plain_text;
	private ImageView img_karticki, title;
	private MyCustomAdapter adapter;
	private TextView tv_main;

	// Screens opened for each menu position
	public static final Class<?>[] ACTIVITIES = { ClenskiPaketiText.class,
			ClenskiPaketi.class,
			KupiClenstvo.class };

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_clenstvo);

		img_karticki = (ImageView) findViewById(R.id.img_karticki);
		img_karticki.setBackgroundResource(R.drawable.bck_clenstvo);

		tv_main = (TextView) findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());

		lv = (ListView) findViewById(R.id.amd_list);

		menu = getResources().getStringArray(R.array.clenstvo_main_view);

		adapter = new MyCustomAdapter(Clenstvo.this);
		// The three rows must stay in the same order as ACTIVITIES, because the tapped position
		// indexes that array directly.
		adapter.addItemPicterlessEn(new Kontakt(menu[0], 0, R.drawable.tabela_gore));
		adapter.addItemPicterlessEn(new Kontakt(menu[1], 0, R.drawable.tabela_sredina));
		adapter.addItemPicterlessEn(new Kontakt(menu[2], 0, R.drawable.tabela_dolu));

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		if (ACTIVITIES[position] != null) {

			// Only ClenskiPaketiText reads the text, so it is loaded only for position 0.
			if (position == 0) {
				State.getState().setText(db().getClenstvoInfo());
			}

			State.getState().setTitle_servis(adapter.getItem(position).toString());
			// The empty link tells ClenskiPaketiText to show no picture.
			State.getState().setLink_service("");

			run(ACTIVITIES[position]);

		}

	}

}

/*
 * Lists the countries from the database, each with a flag looked up from its id, and opens the
 * paging text screen for the tapped country. Row backgrounds mark the first, middle and last rows.
 * On a tap, the country's titles and texts go into State, where PlainText_infoStr reads them and
 * shows entry 0 first.
 */
package mk.amsm.amsm_.sostojba_na_patista;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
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

public class ServisniInfo extends BaseActivity  implements
		AdapterView.OnItemClickListener {
	private MyCustomAdapter adapter;
	ListView lv;
	private ImageView title, title_;
	TextView tv_mainTitle;
	List<Class2Strings> drzavi; 
	Drawable[] flags = new Drawable[30];

	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
		title = (ImageView) findViewById(R.id.title);

		title.setImageResource(R.drawable.pomos_na_pat);
		title_ = (ImageView) findViewById(R.id.title_amd);
		title_.setBackgroundResource(R.drawable.top_logo);

		tv_mainTitle = (TextView) findViewById(R.id.main_title);

		lv = (ListView) findViewById(R.id.amd_list);
		tv_mainTitle.setText(State.getState().getTitle_servis());
		adapter = new MyCustomAdapter(this);
		drzavi = db().getDrzavi();
		// getIdentifier returns 0 when no drawable is named flag_ plus the id. With 3 countries,
		// rows 0, 1 and 2 get the top, middle and bottom backgrounds.
		adapter.addItem(new Kontakt(drzavi.get(0).getName(),
				getResources().getIdentifier("drawable/flag_"+drzavi.get(0).getId(), null,
						getPackageName()), drzavi.size() == 1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));
		// This loop skips the first and last entries, which are added separately. A list with one
		// country adds it once, with the whole-row background, and an empty list throws.
		for (int i = 1; i < drzavi.size() - 1; i++) {
			adapter.addItem(new Kontakt(drzavi.get(i).getName(),
					getResources().getIdentifier("drawable/flag_"+drzavi.get(i).getId(), null, getPackageName()),
					R.drawable.tabela_sredina));
		}
		int i = drzavi.size() - 1;
		// i is 0 only for a single country, which row 0 already shows.
		if (i > 0)
			adapter.addItem(new Kontakt(drzavi.get(i).getName(),
				getResources().getIdentifier( "drawable/flag_"+drzavi.get(i).getId(), null,
						getPackageName()), R.drawable.tabela_dolu));
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long i) {

		// PlainText_infoStr reads the title at the same index as each text, so this list needs at
		// least as many entries as the country's texts.
		State.getState().setList_title(db().getInfoStranstvoTitle());
		
		// The id must be numeric text, or parseInt throws. List position equals the drzavi
		// index because rows were added in order.
		State.getState().setList_text(db().getInfoStranstvoText(Integer.parseInt(drzavi.get(position).getId())));
		State.getState().setText("drawable/flag_"+drzavi.get(position).getId());
		// PlainText_infoStr shows title_servis as the heading of the next screen.
		State.getState().setTitle_servis(adapter.getItem(position).toString());
		
		run(PlainText_infoStr.class);
	}

}

/*
 * Shows the membership packages read from the database as a picture list and opens the detail
 * screen for the row the user taps. create builds the list once, and keeps db_list so that
 * onItemClick can look up the tapped row by its position. Before starting ClenskiPaketiText,
 * onItemClick hands over the row's title, text and image file name through the shared State.
 */
package mk.amsm.amsm_.clenstvo;

import android.content.Intent;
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
import mk.amsm.amsm_.adapter.MyAdapterPictureAndTwoLines;
import mk.amsm.amsm_.model.Class5Strings;
import mk.amsm.amsm_.model.ListItemPicTwoTxt;
import mk.amsm.amsm_.state.State;

public class ClenskiPaketi extends BaseActivity implements OnItemClickListener {

	private ListView lv;
	private ImageView title;
	private TextView tv_main;
	private MyAdapterPictureAndTwoLines adapter;
	/**
	 * Rows in database order; the adapter rows are added in this same order, which keeps positions
	 * and indexes aligned.
	 */
	private List<Class5Strings> db_list;

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.amd_list_bez_footer);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);

		title = (ImageView) findViewById(R.id.title);
		title.setImageResource(R.drawable.h_clenstvo);

		tv_main = (TextView) findViewById(R.id.main_title);
		tv_main.setText(State.getState().getTitle_servis());

		lv = (ListView) findViewById(R.id.amd_list);

		db_list = db().getClenstvoPaketi();

		adapter = new MyAdapterPictureAndTwoLines(ClenskiPaketi.this);

		// The list is built as top row, middle rows, bottom row so each row gets the matching
		// table background; an empty list throws here, and a single-row list adds that row once,
		// with the whole-row background.
		Class5Strings first = db_list.get(0);
		// The drawable name is the part of getItm2 before its first ".", so "paket.png" gives
		// "paket"; a value without a dot makes indexOf return -1 and substring throw, and an
		// unknown name makes getIdentifier return 0.
		adapter.addItem(new ListItemPicTwoTxt(first.getMainStr(), first
				.getItm1(), "", getResources().getIdentifier(
				first.getItm2().substring(0, first.getItm2().indexOf(".")),
				"drawable", getPackageName()), db_list.size() == 1 ? R.drawable.tabela_celo : R.drawable.tabela_gore));

		// Covers indexes 1 to size-2 only, so with 2 rows it runs zero times; with 4 rows, indexes
		// 1 and 2 get the middle background.
		for (int i = 1; i < (db_list.size() - 1); i++) {
			Class5Strings c5s = db_list.get(i);

			adapter.addItem(new ListItemPicTwoTxt(c5s.getMainStr(), c5s
					.getItm1(), "", getResources().getIdentifier(
					c5s.getItm2().substring(0, c5s.getItm2().indexOf(".")),
					"drawable", getPackageName()), R.drawable.tabela_sredina));

		}

		Class5Strings last = db_list.get(db_list.size() - 1);
		// With one row, last is the same object as first, so this guard keeps the row from being
		// added twice.
		if (db_list.size() > 1)
			adapter.addItem(new ListItemPicTwoTxt(last.getMainStr(), last.getItm1(),
				"", getResources().getIdentifier(
						last.getItm2().substring(0,
								last.getItm2().indexOf(".")), "drawable",
						getPackageName()), R.drawable.tabela_dolu));

		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Adapter positions match db_list indexes because rows were added in list order, so position
		// indexes db_list directly.
		State.getState().setTitle_servis(db_list.get(position).getMainStr());
		// These State values must be set before startActivity, because ClenskiPaketiText reads
		// them in its own create.
		State.getState().setText(db_list.get(position).getItm3());

		// The image file name goes on as the link, and ClenskiPaketiText turns it into the header
		// picture.
		State.getState().setLink_service(db_list.get(position).getItm2());

		startActivity(new Intent(getApplicationContext(),
				ClenskiPaketiText.class));

	}

}

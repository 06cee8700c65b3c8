package mk.amsm.amsm_;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.data.Db;
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.settings.Profil;
import mk.amsm.amsm_.sos_tel.SosActivity;
import mk.amsm.amsm_.state.State;

/**
 * Pocetno meni: redovite se citaat od tabelata menu, a rowid na redot go bira ekranot.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/** Ekranite po rowid od tabelata menu. */
	private final static Class<?>[] ACTIVITIES = {
			null,
			SosActivity.class,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			null,
			Profil.class,
	};

	private ListView lv;
	private MyCustomAdapter adapter;

	@Override
	protected void create() {
		super.create();
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		((TextView) findViewById(R.id.main_title)).setText(R.string.app_name);

		try {
			new Db(this).createDataBase();
		} catch (IOException e) {
			Log.e("DB", "Database not copied", e);
		}
		State.getState().setList_menu(db().getMenu());

		lv = (ListView) findViewById(R.id.lv_menu);
		adapter = new MyCustomAdapter(this);
		List<Class3Strings> menu = State.getState().getList_menu();
		for (int i = 0; i < menu.size(); i++) {
			int background = i == 0 ? R.drawable.tabela_gore
					: i == menu.size() - 1 ? R.drawable.tabela_dolu : R.drawable.tabela_sredina;
			adapter.addItem(new Kontakt(menu.get(i).getThirdStr(), getResources().getIdentifier(
					menu.get(i).getSecondStr(), "drawable", getPackageName()), background));
		}
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Class3Strings row = State.getState().getList_menu().get(position);
		int rowid = Integer.parseInt(row.getFirstStr());
		if (rowid < ACTIVITIES.length && ACTIVITIES[rowid] != null) {
			State.getState().setTitle_servis(row.getThirdStr());
			run(ACTIVITIES[rowid]);
		}
	}
}

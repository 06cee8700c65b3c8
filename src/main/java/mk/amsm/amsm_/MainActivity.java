/*
 * Builds the start menu from the menu table and refreshes it once in the background. create draws
 * the menu at once from what the table holds. A worker thread then stores the last-update feed in
 * State, synchronizes the database and loads the news feed into State. Finally it signals a
 * Handler that redraws the menu on the main thread. A tap maps the row's rowid through ACTIVITIES
 * to the screen to start.
 */
package mk.amsm.amsm_;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.amdMakedonija.Amd;
import mk.amsm.amsm_.amsm_turs.AmsmTurs;
import mk.amsm.amsm_.avto_skola.AvtoSkola;
import mk.amsm.amsm_.centar_za_vozila.Centar_za_Vozila;
import mk.amsm.amsm_.clenstvo.Clenstvo;
import mk.amsm.amsm_.constants.Constant;
import mk.amsm.amsm_.data.Db;
import mk.amsm.amsm_.jambuster.JambusterMainActivity;
import mk.amsm.amsm_.klub_mobiliti.KlubMobility;
import mk.amsm.amsm_.model.Class3Strings;
import mk.amsm.amsm_.model.Kontakt;
import mk.amsm.amsm_.model.NewsDataSet;
import mk.amsm.amsm_.osiguritelen_broker.Osliguritelen_Broker;
import mk.amsm.amsm_.parse.HandlerNewsRss;
import mk.amsm.amsm_.parse.LastUpdateParser;
import mk.amsm.amsm_.partner.PartnerPrograma;
import mk.amsm.amsm_.petrol_gorivo.Gorivo;
import mk.amsm.amsm_.pomos_na_pat.PomosNaPat;
import mk.amsm.amsm_.settings.Izvestuvanja;
import mk.amsm.amsm_.settings.Profil;
import mk.amsm.amsm_.show_your_card.Show_Your_Card;
import mk.amsm.amsm_.sos_tel.SosActivity;
import mk.amsm.amsm_.spi.Amsm_spi;
import mk.amsm.amsm_.stanica_za_teh_pregled.StanicaTehPregled;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.trejd.AmsmTrejdActivity;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Pocetno meni: redovite se citaat od tabelata menu, a rowid na redot go bira ekranot.
 */
public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/** Ekranite po rowid od tabelata menu. */
	private final static Class<?>[] ACTIVITIES = {
			null,
			SosActivity.class,
			PomosNaPat.class,
			Amsm_spi.class,
			Amd.class,
			Gorivo.class,
			KlubMobility.class,
			PartnerPrograma.class,
			AmsmTurs.class,
			Show_Your_Card.class,
			Clenstvo.class,
			AvtoSkola.class,
			StanicaTehPregled.class,
			Centar_za_Vozila.class,
			Osliguritelen_Broker.class,
			AmsmTrejdActivity.class,
			JambusterMainActivity.class,
			Izvestuvanja.class,
			Profil.class,
	};

	private ListView lv;
	private MyCustomAdapter adapter;

	@Override
	protected void create() {
		super.create();
		// Window features must be requested before setContentView, and the title layout can only
		// be set after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.main);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);
		((TextView) findViewById(R.id.main_title)).setText(R.string.app_name);

		try {
			// Runs before showMenu, which reads the menu table through db(); an IOException is
			// only logged, and the menu is still read.
			new Db(this).createDataBase();
		} catch (IOException e) {
			Log.e("DB", "Database not copied", e);
		}
		lv = (ListView) findViewById(R.id.lv_menu);
		lv.setOnItemClickListener(this);
		showMenu();

		// Screens reading the list find it empty until the news step replaces it, and still empty
		// if that step fails.
		State.getState().setListaIzvestuvanja(new ArrayList<NewsDataSet>());
		// Built on the main thread, so handleMessage, and the showMenu it calls, run there; the
		// worker thread does not touch the ListView itself.
		final Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				showMenu();
			}
		};
		new Thread() {
			@Override
			public void run() {
				// Each step has its own catch, so a failed update still lets the news load;
				// synchronizeDataBase runs only if the last-update feed parsed. The message at the
				// end is sent whatever the outcome.
				try {
					LastUpdateParser lastUpdate = new LastUpdateParser();
					parse(Constant.LAST_UPDATE_LOCATION, lastUpdate);
					mk.amsm.amsm_.state.State.getState().setLastUpdate(lastUpdate.getLastUpdated());
					new Db(MainActivity.this).synchronizeDataBase();
				} catch (Exception e) {
					Log.e("UPDATE", "Database not synchronized", e);
				}
				try {
					HandlerNewsRss news = new HandlerNewsRss();
					parse(Constant.NEWS_LOCATION, news);
					mk.amsm.amsm_.state.State.getState().setListaIzvestuvanja(news.getListParse());
				} catch (Exception e) {
					Log.e("NEWS", "News not loaded", e);
				}
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	private static void parse(String location, DefaultHandler handler) throws Exception {
		SAXParserFactory.newInstance().newSAXParser().parse(new URL(location).openStream(), handler);
	}

	/**
	 * Rows are read anew and stored in State, so onItemClick indexes the same list the adapter was
	 * built from.
	 */
	private void showMenu() {
		State.getState().setList_menu(db().getMenu());
		adapter = new MyCustomAdapter(this);
		List<Class3Strings> menu = State.getState().getList_menu();
		for (int i = 0; i < menu.size(); i++) {
			// With three rows: 0 gets the top shape, 1 the middle, 2 the bottom; a single row gets
			// the top shape.
			int background = i == 0 ? R.drawable.tabela_gore
					: i == menu.size() - 1 ? R.drawable.tabela_dolu : R.drawable.tabela_sredina;
			// thirdStr is the label, and secondStr is a drawable name looked up at run time; an
			// unknown name gives resource id 0.
			adapter.addItem(new Kontakt(menu.get(i).getThirdStr(), getResources().getIdentifier(
					menu.get(i).getSecondStr(), "drawable", getPackageName()), background));
		}
		lv.setAdapter(adapter);
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Class3Strings row = State.getState().getList_menu().get(position);
		int rowid = Integer.parseInt(row.getFirstStr());
		// firstStr must be numeric or parseInt throws. rowid 0, a rowid past the array and null
		// entries start nothing, while rowid 5 starts Gorivo. The title is stored first so the new
		// screen can read it.
		if (rowid < ACTIVITIES.length && ACTIVITIES[rowid] != null) {
			State.getState().setTitle_servis(row.getThirdStr());
			run(ACTIVITIES[rowid]);
		}
	}
}

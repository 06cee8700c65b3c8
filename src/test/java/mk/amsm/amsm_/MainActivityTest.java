package mk.amsm.amsm_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.amdMakedonija.Amd;
import mk.amsm.amsm_.amsm_turs.AmsmTurs;
import mk.amsm.amsm_.avto_skola.AvtoSkola;
import mk.amsm.amsm_.centar_za_vozila.Centar_za_Vozila;
import mk.amsm.amsm_.clenstvo.Clenstvo;
import mk.amsm.amsm_.jambuster.JambusterMainActivity;
import mk.amsm.amsm_.klub_mobiliti.KlubMobility;
import mk.amsm.amsm_.osiguritelen_broker.Osliguritelen_Broker;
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
import mk.amsm.stubs.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void everyMenuRowOpensItsScreenWithItsTitle() throws Exception {
		List<Class<?>> screens = Arrays.<Class<?>>asList(SosActivity.class, PomosNaPat.class, Amsm_spi.class, Amd.class,
				Gorivo.class, KlubMobility.class, PartnerPrograma.class, AmsmTurs.class, Show_Your_Card.class,
				Clenstvo.class, AvtoSkola.class, StanicaTehPregled.class, Centar_za_Vozila.class,
				Osliguritelen_Broker.class, AmsmTrejdActivity.class, JambusterMainActivity.class, Izvestuvanja.class,
				Profil.class);
		// the screens that show State.title_servis
		List<Class<?>> titled = Arrays.<Class<?>>asList(SosActivity.class, Amsm_spi.class, Gorivo.class,
				Show_Your_Card.class, Clenstvo.class, AvtoSkola.class, StanicaTehPregled.class, Centar_za_Vozila.class,
				Osliguritelen_Broker.class, AmsmTrejdActivity.class, JambusterMainActivity.class);
		StandInServer server = App.server();
		try {
			MainActivity main = App.launcher();
			ListView lv = (ListView) main.findViewById(R.id.lv_menu);
			MyCustomAdapter menu = (MyCustomAdapter) lv.getAdapter();
			assertEquals(screens.size(), menu.getCount());
			for (int i = 0; i < menu.getCount(); i++) {
				String title = (String) menu.getItem(i);
				assertNotEquals(title, 0, menu.getDrawableId(i));
				lv.performItemClick(null, i, i);
				Activity screen = App.next(main);
				assertEquals(title, screens.get(i), screen.getClass());
				assertEquals(title, State.getState().getTitle_servis());
				if (titled.contains(screens.get(i))) {
					assertTrue(title, App.text(screen.getWindow().getDecorView()).contains(title));
				}
			}
		} finally {
			server.stop();
		}
	}
}

package mk.amsm.amsm_.parking;

import static org.junit.Assert.assertEquals;

import com.google.android.maps.GeoPoint;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.data.Db;
import mk.amsm.amsm_.model.ZonaDataSet;
import mk.amsm.amsm_.state.State;

/**
 * The zones of the database (zoniIndex order: Скопје-центар, Б1, А1, А2), as a parking screen puts
 * them into State.
 */
@RunWith(RobolectricTestRunner.class)
public class AlgoritamTest {

	@Before
	public void zoni() {
		// The database has to be opened through a launched activity before its zones can be read.
		Db db = Db.instance(App.launcher());
		// voZona and altZoni read the zones from State, not from the database, so each test puts
		// them there first.
		State.getState().setTocki_zona(db.getTocki());
	}

	@Test
	public void voZonaNamesTheLastZoneHoldingThePoint() {
		// А1 lies inside the outer area and comes after it
		assertEquals("А1", Algoritam.voZona(41.9962, 21.4318));
		assertEquals("Скопје-центар", Algoritam.voZona(41.9925, 21.4400));
		// A point inside no zone gives the string "0", not null.
		assertEquals("0", Algoritam.voZona(41.95, 21.40));
	}

	@Test
	public void voZonaCountsAnEdgeAlongAMeridian() {
		// GeoPoints are in microdegrees, so 41000000 is 41.0°; the ring closes on its first point,
		// and two of its edges run along the meridians 21.0 and 21.1.
		ZonaDataSet pravoagolnik = new ZonaDataSet();
		pravoagolnik.setIme("П");
		pravoagolnik.setGeoPoint(Arrays.asList(new GeoPoint(41000000, 21000000), new GeoPoint(41000000, 21100000),
				new GeoPoint(41100000, 21100000), new GeoPoint(41100000, 21000000), new GeoPoint(41000000, 21000000)));
		State.getState().setTocki_zona(Arrays.asList(pravoagolnik));
		assertEquals("П", Algoritam.voZona(41.05, 21.05));
		// 21.15 lies east of the 21.1 edge.
		assertEquals("0", Algoritam.voZona(41.05, 21.15));
	}

	@Test
	public void altZoniListsZonesWithinOneKilometre() {
		// Скопје-центар and А2 only by their middle point (second points 1.43 and 1.31 km away), Б1 1.4 km away
		assertEquals(Arrays.asList("Скопје-центар", "А1", "А2"), Algoritam.altZoni(41.9925, 21.4400));
		// With no zone point within 1 km the result is an empty list, not null.
		assertEquals(Collections.emptyList(), Algoritam.altZoni(41.95, 21.40));
	}
}

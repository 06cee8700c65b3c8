package mk.amsm.amsm_.parking;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.data.Db;
import mk.amsm.amsm_.state.State;

/**
 * The zones of the database (zoniIndex order: Скопје-центар, Б1, А1, А2), as a parking screen puts
 * them into State.
 */
@RunWith(RobolectricTestRunner.class)
public class AlgoritamTest {

	@Before
	public void zoni() {
		Db db = Db.instance(App.launcher());
		State.getState().setTocki_zona(db.getTocki());
	}

	@Test
	public void voZonaNamesTheLastZoneHoldingThePoint() {
		// А1 lies inside the outer area and comes after it
		assertEquals("А1", Algoritam.voZona(41.9962, 21.4318));
		assertEquals("Скопје-центар", Algoritam.voZona(41.9925, 21.4400));
		assertEquals("0", Algoritam.voZona(41.95, 21.40));
	}

	@Test
	public void altZoniListsZonesWithinOneKilometre() {
		// Скопје-центар and А2 only by their middle point (second points 1.43 and 1.31 km away), Б1 1.4 km away
		assertEquals(Arrays.asList("Скопје-центар", "А1", "А2"), Algoritam.altZoni(41.9925, 21.4400));
		assertEquals(Collections.emptyList(), Algoritam.altZoni(41.95, 21.40));
	}
}

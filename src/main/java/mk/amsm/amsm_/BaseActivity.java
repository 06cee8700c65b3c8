package mk.amsm.amsm_;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import mk.amsm.amsm_.data.Db;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.Utils;

/**
 * Base na site ekrani: go vrakja State po rekreiranje na procesot, go zacuvuva vo Bundle,
 * ja zapisuva poslednata poznata lokacija vo State i dava pristap do bazata.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs first, so the location stored below and create() both work on the State restored
		// from the Bundle.
		State.load(savedInstanceState);
		// lokacijata sto ja citaat ekranite po ovoj (ruta, SMS)
		State.getState().setLocation(Utils.lokacija(this));
		// Called last, so subclasses can rely on State and the location already being set.
		create();
	}

	/**
	 * Ekranot ovde si go postavuva izgledot; baznata klasa ne postavuva content view.
	 */
	protected void create() {
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps State with the activity's saved state, so State.load can bring it back after the
		// process is recreated.
		State.save(outState);
	}

	/**
	 * Novo otvorena baza pri sekoj povik: citanjata ja zatvoraat po sebe.
	 */
	protected Db db() {
		return Db.instance(this);
	}

	protected void run(Class<?> activity) {
		startActivity(new Intent(this, activity));
	}
}

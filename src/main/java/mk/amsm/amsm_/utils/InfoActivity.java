package mk.amsm.amsm_.utils;

import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;

/**
 * The info page of a section: the key in State.baseURL picks its title and text from the arrays
 * info_kluci, info_naslovi and info_tekstovi (same order).
 */
public class InfoActivity extends BaseActivity {

	@Override
	protected void create() {
		super.create();
		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.info);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title);

		((ImageView) findViewById(R.id.title)).setImageResource(R.drawable.top_logo);

		// baseURL must be one of info_kluci; its index then reads the title and the text, so all
		// three arrays must keep the same order and length.
		int i = Arrays.asList(getResources().getStringArray(R.array.info_kluci)).indexOf(State.getState().getBaseURL());
		((TextView) findViewById(R.id.main_title)).setText(getResources().getStringArray(R.array.info_naslovi)[i]);
		((TextView) findViewById(R.id.info_tekst)).setText(getResources().getStringArray(R.array.info_tekstovi)[i]);
	}

}

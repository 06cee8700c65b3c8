/*
 * Shows and saves the three text values stored under Utils.key_ime, Utils.key_prezime and
 * Utils.key_clenska_kniska in the Utils.key_koricnik preferences file, the same file the vehicle
 * screens here use. create() fills the three fields from the stored values. onClick either commits
 * all three, closes the screen, or opens the vehicle list.
 */
package mk.amsm.amsm_.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import mk.amsm.amsm_.BaseActivity;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.model.NewsDataSet;
import mk.amsm.amsm_.utils.Utils;
import mk.amsm.amsm_.zonsko_parkiranje.KorisnickiInformacii;

public class Profil extends BaseActivity implements OnClickListener {
	public List<NewsDataSet> listParse;
	
	private TextView txt_naslov;
	private Button btn_add;
	private Button btn_menu;
	private Button btn_vozila;
	
	private EditText edit_ime;
	private EditText edit_prezime;
	private EditText edit_br_kniska;
	
	SharedPreferences preferences;
	
	@Override
	protected void create() {
		super.create();

		// The title feature is requested before setContentView, as the window API requires, and
		// the title layout is applied after it.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.profil);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.custom_title_vozila);
		
		preferences = getSharedPreferences(Utils.key_koricnik, Context.MODE_PRIVATE);
		
		btn_add = (Button) findViewById(R.id.btn_add);
		btn_menu = (Button) findViewById(R.id.btn_menu);
    	
    	/* Button za zacuvuvanje */
    	btn_add.setText("Зачувај");
    	btn_add.setTextSize(16);
    	btn_add.setBackgroundResource(R.xml.button_shape);
    	btn_add.setOnClickListener(this);
    	
    	/* Button za menu */
    	btn_menu.setBackgroundResource(R.xml.button_shape);
    	btn_menu.setText("Мени");
    	btn_menu.setOnClickListener(this);
    	
    	txt_naslov = (TextView)findViewById(R.id.txt_naslov);
    	txt_naslov.setText("Профил");
    	
    	btn_vozila = (Button) findViewById(R.id.btn_vozila);
    	// The vehicles button uses the list selector background, unlike the two shaped buttons
    	// above.
    	btn_vozila.setBackgroundResource(R.xml.listselector);
    	btn_vozila.setOnClickListener(this);
    	
    	edit_ime = (EditText)findViewById(R.id.edit_ime);
    	edit_prezime = (EditText)findViewById(R.id.edit_prezime);
    	edit_br_kniska = (EditText)findViewById(R.id.edit_br_kniska);
    	
    	// Missing keys fall back to empty strings, so the first visit shows blank fields.
    	edit_ime.setText(preferences.getString(Utils.key_ime, ""));
    	edit_prezime.setText(preferences.getString(Utils.key_prezime, ""));
    	edit_br_kniska.setText(preferences.getString(Utils.key_clenska_kniska, ""));
	}
	
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.btn_add) {
			// All three values go into one editor and are committed together, overwriting the
			// earlier values even when a field is blank. The toast is shown after the synchronous
			// commit.
			Editor editor = preferences.edit();
			editor.putString(Utils.key_ime, edit_ime.getText().toString());
			editor.putString(Utils.key_prezime, edit_prezime.getText().toString());
			editor.putString(Utils.key_clenska_kniska, edit_br_kniska.getText().toString());
			editor.commit();
		
			Toast.makeText(getApplicationContext(), "Податоците се зачувани.", Toast.LENGTH_SHORT).show();
		}
		else if (id == R.id.btn_menu) {
			// Closes without writing, so any edits not yet saved are dropped.
			finish();
		}
		else if (id == R.id.btn_vozila) {
			// Opens the vehicle list screen.
			run(KorisnickiInformacii.class);
		}
	}
}

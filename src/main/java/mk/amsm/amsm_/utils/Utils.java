package mk.amsm.amsm_.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URL;
import java.util.TreeSet;

import com.google.android.maps.GeoPoint;

import mk.amsm.amsm_.parking.Algoritam;

/**
 * Shared constants and small helpers: preference keys, section keys for State.setBaseURL, the
 * no-connection toast, title shortening, the list adapters' row-type keys, image download, the
 * app's own images and the current position.
 */
public class Utils {

	/**
	 * Request code of the settings screens that open an entry screen and reload their list when it
	 * returns.
	 */
	public static final int REQUEST_CODE_SERVISNA_INFORMACIJA = 100;

	/**
	 * Name of the SharedPreferences file that holds the user's profile and vehicles.
	 */
	public static final String key_koricnik = "korisnik";

	// profile
	public static final String key_ime = "ime";
	public static final String key_prezime = "prezime";
	public static final String key_clenska_kniska = "clenska_kniska";

	/**
	 * Preference that holds the vehicles as a JSON array. Some screens read and write the literal
	 * "vozilo", so the value must stay the same.
	 */
	public static final String key_vozilo = "vozilo";

	// keys inside one vehicle's JSON object
	public static final String key_registracija = "registracija";
	public static final String key_model_vozilo = "model_vozilo";
	public static final String key_podatoci_za_registracija = "podatoci_za_registracija";
	public static final String key_prva_registracija = "prva_registracija";
	public static final String key_istek_prva_registracija = "istek_prva_registracija";
	public static final String key_servisna_istorija = "servisna_istorija";
	public static final String key_servis_opis = "servis_opis";
	public static final String key_servis_datum = "servis_datum";
	public static final String key_promena_potrosen_matrijal = "promena_potrosen_matrijal";
	public static final String key_promena_opis = "promena_opis";
	public static final String key_promena_kilometraza = "promena_kilometraza";
	public static final String key_promena_date = "promena_date";
	public static final String key_polnenje_na_gorivo = "polnenje_na_gorivo";
	public static final String key_gorivo_litri = "gorivo_litri";
	public static final String key_gorivo_kilometraza = "gorivo_kilometraza";
	public static final String key_gorivo_iznos = "gorivo_iznos";
	public static final String key_gorivo_datum = "gorivo_datum";

	// sections, passed to State.setBaseURL before opening a shared screen
	public static final String amd = "amd";
	public static final String mobility = "mobility";
	public static final String popust = "popust";
	public static final String patni_novosti = "patni_novosti";
	public static final String avto_skola = "avto_skola";
	public static final String teh_pregled = "teh_pregled";
	public static final String centar_vozila = "centar_vozila";
	public static final String broker = "broker";

	/**
	 * Shows the "no internet connection" toast. It is posted to the main thread, so it may be
	 * called from a download thread too.
	 */
	public static void makeToast(final Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, "Нема интернет конекција", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Keeps the first 40 characters and adds "..." when the text is longer. A null tekst throws.
	 */
	public static String skrati(String tekst) {

		String tek;

		if (tekst.length() > 40)
			tek = tekst.substring(0, 40) + "...";
		else
			tek = tekst;

		return tek;
	}

	/**
	 * The list adapters keep each row's type as a key "<position><type>", e.g. "2sep". When a row
	 * is removed at position (za -1, its key goes) or inserted there (za 1), the keys of the rows
	 * after it move with their rows.
	 */
	public static TreeSet pomestiKluci(TreeSet kluci, int position, int za) {
		TreeSet pomesteni = new TreeSet();
		for (Object kluc : kluci) {
			String k = (String) kluc;
			int n = Integer.parseInt(k.replaceAll("\\D.*", ""));
			if (n < position) {
				pomesteni.add(k);
			} else if (n > position || za > 0) {
				pomesteni.add((n + za) + k.substring(String.valueOf(n).length()));
			}
		}
		return pomesteni;
	}

	/**
	 * Downloads and decodes the image at url. It blocks, so it must not run on the main thread.
	 * Returns null when the address is bad, the download fails or the data is not an image.
	 */
	public static Bitmap downloadImage(String url) {
		try {
			InputStream input = new URL(url).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(input);
			input.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Decodes the app's drawable of this name (res/drawable/ime.png, read from the package through
	 * the class loader). Returns null when there is none.
	 */
	public static Bitmap loadImage(String ime) {
		return BitmapFactory.decodeStream(Utils.class.getResourceAsStream("/res/drawable/" + ime + ".png"));
	}

	/**
	 * The LocationManager's last known position: GPS, else the network's; null when neither has one.
	 */
	public static Location lokacija(Context context) {
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		return location != null ? location : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}

	/**
	 * Kilometres from the last known position to the point. Without a known position it throws.
	 */
	public static double calculateDistance(Context context, double lat, double lng) {
		Location location = lokacija(context);
		return Algoritam.calculationByDistance(new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6)), lat, lng);
	}

}

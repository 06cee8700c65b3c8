/*
 * Walks the profile screens: saving the member's name and card number, adding vehicles, and, for a
 * picked vehicle, its registration dates, fuel log, consumables log and service history. Forms are
 * opened with a list's add button, filled through polni and saved with zacuvaj, which hands the
 * form's result code and intent to the list through its shadow. Records are checked by reopening
 * the screens, so the assertions show what was stored rather than what was last on screen. Dates
 * are picked in the date dialog with months counted from 0 and shown counted from 1.
 */
package mk.amsm.amsm_.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.zonsko_parkiranje.KorisnickiInformacii;

@RunWith(RobolectricTestRunner.class)
public class ProfilTest {

	@Test
	public void profileIsSavedAndShownAgainEmptyFieldsIncluded() {
		Profil profil = (Profil) App.open("Профил");
		// the title bar leaves its buttons room for their words; the manifest's permissions are granted at install
		shadowOf(Looper.getMainLooper()).idle();
		Button zacuvaj = (Button) profil.findViewById(R.id.btn_add);
		// The save button's height minus its padding must hold at least one line of text.
		assertTrue(zacuvaj.getHeight() - zacuvaj.getPaddingTop() - zacuvaj.getPaddingBottom() >= zacuvaj.getLineHeight());
		assertEquals(22, profil.getApplicationInfo().targetSdkVersion);
		polni(profil, R.id.edit_ime, "Марко", R.id.edit_prezime, "Петров", R.id.edit_br_kniska, "12345");
		profil.findViewById(R.id.btn_add).performClick();
		profil = (Profil) App.open("Профил");
		assertEquals("Петров", tekst(profil, R.id.edit_prezime));
		// Saving an empty surname must store the empty string, not keep the earlier one.
		polni(profil, R.id.edit_prezime, "");
		profil.findViewById(R.id.btn_add).performClick();

		profil = (Profil) App.open("Профил");
		// Joined with "|", so the empty surname shows as "||".
		assertEquals("Марко||12345", tekst(profil, R.id.edit_ime) + "|" + tekst(profil, R.id.edit_prezime) + "|"
				+ tekst(profil, R.id.edit_br_kniska));
	}

	@Test
	public void vehiclesAreAddedListedAndPicked() {
		KorisnickiInformacii lista = vozila();
		// With no vehicles the "no data" text is shown.
		assertEquals(View.VISIBLE, lista.findViewById(R.id.txt_nema_podatoci).getVisibility());
		dodaj(lista, "SK-1234-AB", "Golf");
		// A form with empty registration and model still closes but must add no row.
		dodaj(lista, "", "");
		dodaj(lista, "BT-555-CD", "Astra");
		assertEquals(View.GONE, lista.findViewById(R.id.txt_nema_podatoci).getVisibility());
		assertEquals("SK-1234-AB Golf \nBT-555-CD Astra \n", redovi(vozila(), R.id.lv_vozila));

		// Dialog item 1 is the fuel log; State keeps the picked item's index as text, "1".
		PolnenjeGorivo gorivo = (PolnenjeGorivo) zapis(lista, "BT-555-CD", 1);
		assertEquals("1", State.getState().getTitle_servis());
		// The screen's menu button shows the picked vehicle's model.
		assertEquals("Astra", tekst(gorivo, R.id.btn_menu));
	}

	@Test
	public void registrationDatesAreKeptPerVehicle() {
		KorisnickiInformacii lista = vozila();
		dodaj(lista, "SK-1", "Golf");
		dodaj(lista, "SK-2", "Astra");
		PodatociZaRegistracija reg = (PodatociZaRegistracija) zapis(lista, "SK-2", 0);
		assertEquals("Astra", tekst(reg, R.id.btn_menu));
		// Month 4 counted from 0 is May, so the field later reads 20.5.2019.
		datum(reg.findViewById(R.id.edit_prva_registracija), 2019, 4, 20);
		datum(reg.findViewById(R.id.edit_istek_registracija), 2025, 4, 19);
		// The menu button finishes the screen; reopening SK-2 below shows the dates were kept.
		reg.findViewById(R.id.btn_menu).performClick();
		assertTrue(reg.isFinishing());

		reg = (PodatociZaRegistracija) zapis(lista, "SK-2", 0);
		assertEquals("20.5.2019 19.5.2025", tekst(reg, R.id.edit_prva_registracija) + " "
				+ tekst(reg, R.id.edit_istek_registracija));
		reg = (PodatociZaRegistracija) zapis(lista, "SK-1", 0);
		// SK-1 got no dates, so dates are kept per vehicle.
		assertEquals("", tekst(reg, R.id.edit_prva_registracija) + tekst(reg, R.id.edit_istek_registracija));
	}

	@Test
	public void fuelLogAddsEditsAndDeletesButNotAnEmptyForm() {
		KorisnickiInformacii lista = vozila();
		dodaj(lista, "SK-1", "Golf");
		PolnenjeGorivo gorivo = (PolnenjeGorivo) zapis(lista, "SK-1", 1);
		Activity forma = nov(gorivo, R.id.edit_litri, "40", R.id.edit_kilometraza, "1000", R.id.edit_iznos, "3000");
		// Month 2 counted from 0 shows as 5.3.2024.
		datum(forma.findViewById(R.id.btn_promeni_datum), 2024, 2, 5);
		zacuvaj(gorivo, forma);
		zacuvaj(gorivo, nov(gorivo, R.id.edit_litri, "30", R.id.edit_kilometraza, "1500", R.id.edit_iznos, "2500"));
		// Saving an empty form closes it but, as the row count below shows, adds no record.
		zacuvaj(gorivo, nov(gorivo));
		String redovi = redovi(gorivo, R.id.lv_vozila);
		assertTrue(redovi, redovi.startsWith("Литри: 40 5.3.2024 Километража: 1000 Износ: 3000 \nЛитри: 30 "));
		assertEquals(redovi, 2, redovi.split("\n").length);

		// uredi changes the 30-litre record to 35, then the first row, the 40-litre one, is
		// deleted, leaving only the edited record.
		uredi(gorivo, "Литри: 30", R.id.edit_litri, "35");
		izbrisiPrv(gorivo);
		redovi = redovi((Activity) zapis(lista, "SK-1", 1), R.id.lv_vozila);
		assertTrue(redovi, redovi.startsWith("Литри: 35 ") && redovi.endsWith("Километража: 1500 Износ: 2500 \n"));
		assertEquals(redovi, 1, redovi.split("\n").length);
	}

	@Test
	public void fuelFormTakesDecimalLitres() {
		KorisnickiInformacii lista = vozila();
		dodaj(lista, "SK-1", "Golf");
		EditText litri = (EditText) nov((Activity) zapis(lista, "SK-1", 1)).findViewById(R.id.edit_litri);
		// Typing key events through the virtual keyboard map makes the field's input filtering
		// apply, which setText would skip; the decimal point must survive.
		for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("40.5".toCharArray())) {
			litri.dispatchKeyEvent(key);
		}
		assertEquals("40.5", litri.getText().toString());
	}

	@Test
	public void consumablesLogAddsEditsAndDeletes() {
		KorisnickiInformacii lista = vozila();
		dodaj(lista, "SK-1", "Golf");
		PromenaPotrosenMatrijal matrijal = (PromenaPotrosenMatrijal) zapis(lista, "SK-1", 2);
		Activity forma = nov(matrijal, R.id.edit_litri, "Масло 5W30", R.id.edit_kilometraza, "12000");
		// Month 0 counted from 0 shows as 9.1.2024.
		datum(forma.findViewById(R.id.btn_promeni_datum), 2024, 0, 9);
		zacuvaj(matrijal, forma);
		zacuvaj(matrijal, nov(matrijal, R.id.edit_litri, "Филтер за воздух"));
		// Only the mileage of the filter record changes, to 15000.
		uredi(matrijal, "Филтер", R.id.edit_kilometraza, "15000");
		String redovi = redovi(matrijal, R.id.lv_vozila);
		assertTrue(redovi, redovi.startsWith("Масло 5W30 9.1.2024 Километража: 12000 \nФилтер за воздух "));
		izbrisiPrv(matrijal);

		redovi = redovi((Activity) zapis(lista, "SK-1", 2), R.id.lv_vozila);
		assertTrue(redovi, redovi.startsWith("Филтер за воздух ") && redovi.endsWith("Километража: 15000 \n"));
		assertEquals(redovi, 1, redovi.split("\n").length);
	}

	@Test
	public void serviceHistoryAddsAndDeletesButNotAnEmptyDescription() {
		KorisnickiInformacii lista = vozila();
		dodaj(lista, "SK-1", "Golf");
		ServisnaIstorija servis = (ServisnaIstorija) zapis(lista, "SK-1", 3);
		Activity forma = nov(servis, R.id.edit_info, "Голем сервис");
		// Month 9 counted from 0 shows as 1.10.2023.
		datum(forma.findViewById(R.id.btn_promeni_datum), 2023, 9, 1);
		zacuvaj(servis, forma);
		zacuvaj(servis, nov(servis, R.id.edit_info, "Замена на гуми"));
		// A service form without a description adds no row.
		zacuvaj(servis, nov(servis));
		String redovi = redovi(servis, R.id.lv_vozila);
		assertTrue(redovi, redovi.startsWith("Голем сервис 1.10.2023 \nЗамена на гуми "));
		assertEquals(redovi, 2, redovi.split("\n").length);
		izbrisiPrv(servis);

		redovi = redovi((Activity) zapis(lista, "SK-1", 3), R.id.lv_vozila);
		assertTrue(redovi, redovi.startsWith("Замена на гуми "));
		assertEquals(redovi, 1, redovi.split("\n").length);
	}

	/** The vehicle list, opened with Профил's btn_vozila from the launcher's Профил row. */
	private static KorisnickiInformacii vozila() {
		Profil profil = (Profil) App.open("Профил");
		profil.findViewById(R.id.btn_vozila).performClick();
		return App.next(profil);
	}

	private static void dodaj(KorisnickiInformacii lista, String registracija, String model) {
		// A vehicle is added as a form with registration and model saved back to the list.
		zacuvaj(lista, nov(lista, R.id.edit_registracija, registracija, R.id.edit_model, model));
	}

	/** Taps the vehicle, then the record screen (0 registration .. 3 service) in the dialog. */
	private static Activity zapis(KorisnickiInformacii lista, String registracija, int koj) {
		App.tap(lista, (ListView) lista.findViewById(R.id.lv_vozila), registracija);
		// The dialog opened by tapping the vehicle offers the record screens; koj picks one by
		// position.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(koj);
		return App.next(lista);
	}

	/** The form that the list's "+" opens, filled (field id, text, ...). */
	private static Activity nov(Activity lista, Object... poleTekst) {
		// Every list here uses btn_add for its "+" and every form btn_add for saving.
		lista.findViewById(R.id.btn_add).performClick();
		Activity forma = App.next(lista);
		polni(forma, poleTekst);
		return forma;
	}

	/** Opens the record of the row with this text, changes the fields and saves. */
	private static void uredi(Activity lista, String red, Object... poleTekst) {
		App.tap(lista, (ListView) lista.findViewById(R.id.lv_vozila), red);
		Activity forma = App.next(lista);
		polni(forma, poleTekst);
		zacuvaj(lista, forma);
	}

	/** Saves the form and hands its result back to the list that started it. */
	private static void zacuvaj(Activity lista, Activity forma) {
		forma.findViewById(R.id.btn_add).performClick();
		// Every save, empty forms included, must finish the form.
		assertTrue(forma.isFinishing());
		// Delivers the form's result code and intent to the list as if the list had started the
		// form for a result.
		shadowOf(lista).receiveResult(forma.getIntent(), shadowOf(forma).getResultCode(),
				shadowOf(forma).getResultIntent());
	}

	/** Long-presses the first row and confirms the deletion. */
	private static void izbrisiPrv(Activity lista) {
		ListView lv = (ListView) lista.findViewById(R.id.lv_vozila);
		// Calls the long-click listener directly with a row view built for position 0 and id 0;
		// item 0 of the dialog it shows confirms the deletion.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(0, null, lv), 0, 0);
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
	}

	/** Opens the date dialog (a button's click or a field's focus) and picks the date, month from 0. */
	private static void datum(View v, int godina, int mesec, int den) {
		// A Button opens the date dialog on click, a text field when it gains focus.
		if (v instanceof Button) {
			v.performClick();
		} else {
			v.requestFocus();
		}
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(godina, mesec, den);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper after the positive button so the picked date is applied before the
		// caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void polni(Activity a, Object... poleTekst) {
		// Arguments are read in pairs of view id and text, so their count must be even.
		for (int i = 0; i < poleTekst.length; i += 2) {
			((TextView) a.findViewById((Integer) poleTekst[i])).setText((String) poleTekst[i + 1]);
		}
	}

	private static String tekst(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String redovi(Activity a, int id) {
		return App.rows((ListView) a.findViewById(id));
	}
}

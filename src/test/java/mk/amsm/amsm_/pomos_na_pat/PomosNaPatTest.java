/*
 * Drives the road assistance flow from the launcher: the emergency icons that call at once, the
 * list of problems, the service screen with its confirmed call and its SMS to the road service,
 * and the info page reached from each of the three screens. Before the service screen opens, the
 * profile and vehicles are written to the "korisnik" SharedPreferences and, where a test needs it,
 * a last known GPS position is set. The SMS path needs that position and sends nothing without it;
 * with no vehicles it offers the vehicle form instead. Calls are read back as the next started
 * intent and dialogs as the latest shown dialog.
 */
package mk.amsm.amsm_.pomos_na_pat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.ListView;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import mk.amsm.amsm_.App;
import mk.amsm.amsm_.R;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.state.State;
import mk.amsm.amsm_.utils.InfoActivity;
import mk.amsm.amsm_.zonsko_parkiranje.KorisnickiInformaciiVnes;

@RunWith(RobolectricTestRunner.class)
public class PomosNaPatTest {

	@Test
	public void emergencyIconsCallAtOnce() {
		Activity pomos = App.open("Помош на пат");
		pomos.findViewById(R.id.policija).performClick();
		// getNextStartedActivity takes the intent off the queue, so each number is checked right
		// after its own click.
		assertEquals("tel:192", povik(pomos));
		pomos.findViewById(R.id.brza_pomos).performClick();
		assertEquals("tel:194", povik(pomos));
		pomos.findViewById(R.id.pozarna).performClick();
		assertEquals("tel:193", povik(pomos));
	}

	@Test
	public void continueListsTheProblemsAndOpensTheService() {
		Activity pomos = App.open("Помош на пат");
		pomos.findViewById(R.id.img_continue).performClick();
		ListaPomos lista = App.next(pomos);
		ListView lv = (ListView) lista.findViewById(R.id.list);
		assertEquals("  Дефект на возилото \n  Сообраќајна незгода \n  Пукната гума \n  Празен акумулатор \n  Нема гориво \n"
				+ "  Заклучени клучеви во возилото \n", App.rows(lv));
		// Row 5, the last problem, uses pp_6, so icon names count from 1 while rows count from 0.
		assertEquals(R.drawable.pp_6, ((MyCustomAdapter) lv.getAdapter()).getDrawableId(5));

		App.tap(lista, lv, "Празен акумулатор");
		Servis servis = App.next(lista);
		assertEquals("Празен акумулатор", App.text(servis.findViewById(R.id.title_servis)).trim());
		// Picking a problem stores a Latin form of its name in State, which the service screen and
		// the SMS use.
		assertEquals("Prazen akumulator", State.getState().getLink_service());
	}

	@Test
	public void roadServiceIsCalledOnlyAfterConfirming() {
		Servis servis = servis();
		servis.findViewById(R.id.btn_javiSE).performClick();
		// Cancelling the confirmation must start no call.
		kopce(DialogInterface.BUTTON_NEGATIVE);
		assertNull(shadowOf(servis).getNextStartedActivity());
		servis.findViewById(R.id.btn_javiSE).performClick();
		// Only the positive button leads to the call to 196.
		kopce(DialogInterface.BUTTON_POSITIVE);
		assertEquals("tel:196", povik(servis));
	}

	@Test
	public void smsCarriesProfileProblemAndLocationOfThePickedVehicle() {
		// Two vehicles as a JSON array with one registracija field each.
		profil("[{\"registracija\":\"SK-1234-AB\"},{\"registracija\":\"BT-555-CD\"}]");
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(41.99);
		here.setLongitude(21.43);
		// The SMS path reads the GPS last known location, so it is set before the service screen
		// opens.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		Servis servis = servis();

		// Choice 2 is "Откажи", the entry after the two plates, so this pick sends nothing.
		assertEquals("SK-1234-AB BT-555-CD Откажи", vozilo(servis, 2));
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams());
		// Choice 1 is the second vehicle, whose plate goes into the message.
		vozilo(servis, 1);
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("+38970111222", sms.getDestinationAddress());
		// longer than one SMS (70 characters once it holds Cyrillic), so it goes in parts
		assertEquals(2, sms.getParts().size());
		// The body joins name, surname, membership number, the picked vehicle, the problem's State
		// name and the latitude and longitude, with Latin labels.
		assertEquals("Ime:Марко Prezime:Петров Clenska: 4711 Vozilo: BT-555-CD Problem: Puknata guma lokacija 41.99 21.43",
				String.join("", sms.getParts()));
		// The toast names the number the message went to.
		assertEquals("Пораката е испратена на бројот +38970111222", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void smsWithoutALocationIsNotSent() {
		profil("[{\"registracija\":\"SK-1234-AB\"}]");
		// No location is set in this test, so picking the only vehicle sends nothing and shows the
		// location toast.
		vozilo(servis(), 0);
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams());
		assertEquals("Пораката не е испратена.\nНе може да се детектира вашата локација", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void smsWithoutAVehicleOffersTheVehicleForm() {
		// An empty vozilo string means no vehicles, so the button asks to add one instead of
		// listing choices.
		profil("");
		Servis servis = servis();
		servis.findViewById(R.id.btn_pratiSMS).performClick();
		kopce(DialogInterface.BUTTON_POSITIVE);
		// Confirming stores "new" in State and opens the vehicle entry form.
		assertEquals("new", State.getState().getLink_service());
		assertEquals(KorisnickiInformaciiVnes.class, App.next(servis).getClass());
	}

	@Test
	public void infoButtonsOpenTheRoadAssistancePage() {
		Activity pomos = App.open("Помош на пат");
		pomos.findViewById(R.id.img_continue).performClick();
		Activity lista = App.next(pomos);
		App.tap(lista, (ListView) lista.findViewById(R.id.list), "Нема гориво");
		Activity servis = App.next(lista);
		// The three screens share the btn_info id, and each must open InfoActivity with the road
		// assistance title and a text that mentions 196.
		for (Activity a : new Activity[] { pomos, lista, servis }) {
			a.findViewById(R.id.btn_info).performClick();
			InfoActivity info = App.next(a);
			assertEquals("Помош на пат", App.text(info.findViewById(R.id.main_title)).trim());
			assertTrue(App.text(info.findViewById(R.id.info_tekst)).contains("196"));
		}
	}

	/** The service screen of the first problem, opened from the road assistance row. */
	private static Servis servis() {
		Activity pomos = App.open("Помош на пат");
		pomos.findViewById(R.id.img_continue).performClick();
		Activity lista = App.next(pomos);
		// Picks "Пукната гума", so the SMS tests see "Puknata guma" as the problem.
		App.tap(lista, (ListView) lista.findViewById(R.id.list), "Пукната гума");
		return App.next(lista);
	}

	/**
	 * The profile and the vehicles (a JSON array) as the profile screens keep them; no SMS sent yet.
	 * The device's SMS service (Robolectric has none) gives the default subscription and no IMS.
	 */
	private static void profil(String vozila) {
		// The proxy answers every ISms call by name and return type: asBinder gets a new Binder,
		// methods returning int get 0 and all others false.
		ShadowServiceManager.addBinderService("isms", ISms.class, (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(),
				new Class<?>[] {ISms.class}, (p, m, a) -> m.getName().equals("asBinder") ? new Binder() : m.getReturnType() == int.class ? 0 : false));
		// Cleared so each test can assert null until its own send.
		shadowOf(SmsManager.getDefault()).clearLastSentMultipartTextMessageParams();
		// commit writes at once, so the service screen reads these values when it opens.
		RuntimeEnvironment.getApplication().getSharedPreferences("korisnik", Context.MODE_PRIVATE).edit()
				.putString("ime", "Марко").putString("prezime", "Петров").putString("clenska_kniska", "4711")
				.putString("vozilo", vozila).commit();
	}

	/** Taps "Прати SMS", picks the vehicle at this position and returns the offered choices. */
	private static String vozilo(Servis servis, int koe) {
		servis.findViewById(R.id.btn_pratiSMS).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Dialog rows are joined with " \n"; turning those into spaces gives one line of choices,
		// such as the two plates and "Откажи".
		String izbor = App.rows(dialog.getListView()).replace(" \n", " ").trim();
		shadowOf(dialog).clickOnItem(koe);
		// Runs the main looper so the pick's work, the send or the toast, is done before the
		// caller checks.
		shadowOf(Looper.getMainLooper()).idle();
		return izbor;
	}

	/**
	 * Presses a dialog button by its DialogInterface constant and runs the work it posts.
	 */
	private static void kopce(int koe) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(koe).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Asserts the next started intent is ACTION_CALL and returns its tel: URI; a click that
	 * started nothing fails here.
	 */
	private static String povik(Activity a) {
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		return call.getDataString();
	}
}

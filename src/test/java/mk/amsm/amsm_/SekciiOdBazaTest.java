/*
 * Robolectric tests of the sections whose lists and texts come from the app's database. Each test
 * opens a section from the home menu through App, then walks its rows with the helpers here. tap
 * clicks a row and returns the started intent, and open also builds the started screen. title and
 * page read the shown title and the HTML loaded into a web view, and textPage chains them. Some
 * tests first run SQL on the launcher's database copy to check lists of one row and contacts with
 * an empty phone or fax. Expected strings are the rows as rendered: each row's visible texts are
 * followed by a space, and each row ends in a newline.
 */
package mk.amsm.amsm_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mk.amsm.amsm_.adapter.MyAdapterPictureAndTwoLines;
import mk.amsm.amsm_.adapter.MyCustomAdapter;
import mk.amsm.amsm_.amdMakedonija.MomentLocation;
import mk.amsm.amsm_.avto_skola.PlainText_avtoSkola;
import mk.amsm.amsm_.kupi_clenstvo.KupiClenstvo;
import mk.amsm.amsm_.model.ListItemPicTwoTxt;
import mk.amsm.amsm_.state.State;

/** The sections read from the database: driving school, inspection station, vehicle centre, broker, membership, trade. */
@RunWith(RobolectricTestRunner.class)
public class SekciiOdBazaTest {

	/**
	 * Every section screen checked here puts its rows in a ListView with the id amd_list.
	 */
	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.amd_list);
	}

	/** Taps the row and returns what it started (another app's intent stays an intent). */
	private static Intent tap(Activity a, String row) {
		// App.tap fails the test when no row contains the text, and lists the rows it saw.
		App.tap(a, list(a), row);
		// A dial or mail intent names no screen of this app, so it is returned as it is for its
		// data or extras to be checked. Null means the row started nothing.
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * App.next asserts that something was started, so open fails on a row that starts nothing.
	 */
	private static <T extends Activity> T open(Activity a, String row) {
		App.tap(a, list(a), row);
		return App.next(a);
	}

	private static String title(Activity a) {
		// trim drops the trailing space that App.text adds after each text.
		return App.text(a.findViewById(R.id.main_title)).trim();
	}

	private static String page(Activity a, int webView) {
		// The shadow keeps the last loadDataWithBaseURL call, so this returns the HTML the screen
		// loaded that way.
		return shadowOf((WebView) a.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	/** Opens the row's text page and checks its title and a piece of its text. */
	private static void textPage(Activity from, String row, String title, String part) {
		Activity a = open(from, row);
		assertEquals(title, title(a));
		// Text pages use a web view with the id text or one with the id amd_web; text wins when
		// the layout has it.
		String html = page(a, a.findViewById(R.id.text) != null ? R.id.text : R.id.amd_web);
		assertTrue(html, html.contains(part));
	}

	private static String component(Intent i) {
		return i.getComponent().getClassName();
	}

	@Test
	public void avtoSkolaTextsAndContactWithMapPin() {
		Activity skola = App.open("Авто школа");
		// The whole string is compared, so this also checks the row order and that no extra row
		// appears.
		assertEquals("За авто школата \nОбука за Б категорија \nЦеновник \nВежбај еИспити \nКонтакт \n", App.rows(list(skola)));
		textPage(skola, "Ценовник", "Авто школа", "<b>25.000 денари</b>");
		// the school's own text page (nothing opens it) shows the text styled
		Activity styled = Robolectric.buildActivity(PlainText_avtoSkola.class).setup().get();
		// The page begins with a style block placed ahead of the database text.
		assertTrue(page(styled, R.id.text).startsWith("<style>body {padding:5px"));

		Activity kontakt = open(skola, "Контакт");
		assertEquals("ул. Скупи бр. 3а, Скопје \n023181170 \n023181171 \navtoskola@amsm.example \nЛокација \n",
				App.rows(list(kontakt)));
		// Tapping a phone row yields a tel: URI of the number exactly as listed.
		assertEquals("tel:023181171", tap(kontakt, "023181171").getDataString());
		// Tapping the location row starts MomentLocation and leaves the pin's coordinates in State
		// as strings, latitude first.
		assertEquals(MomentLocation.class.getName(), component(tap(kontakt, "Локација")));
		assertEquals(Arrays.asList("41.994381", "21.420628"), State.getState().getAmd_lokacjaList());
	}

	@Test
	public void eIspitiOpensTheExamsPageAndKeepsLinksInIt() {
		Activity ispiti = open(App.open("Авто школа"), "Вежбај еИспити");
		WebView wv = (WebView) ispiti.findViewById(R.id.Ispitiwebview);
		// The exams page loads its address as soon as the screen is set up.
		assertEquals("http://mobile.driving-tests.example/mDemo/SelectTest.aspx", shadowOf(wv).getLastLoadedUrl());
		// shouldOverrideUrlLoading returns true and the same view then loads the link, so
		// navigation stays inside the app's web view.
		assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, "http://mobile.driving-tests.example/mDemo/Test.aspx"));
		assertEquals("http://mobile.driving-tests.example/mDemo/Test.aspx", shadowOf(wv).getLastLoadedUrl());
	}

	@Test
	public void stanicaRowsInspectionStationsAndDocuments() {
		Activity stanica = App.open("Станица за технички преглед");
		assertEquals("За станиците за технички преглед \nТехнички преглед \nРегистрација на возила \nЦеновник на услуги \n"
				+ "Листа на станици \nМеѓународни документи \n", App.rows(list(stanica)));
		textPage(stanica, "Ценовник на услуги", "Ценовник на услуги", "<b>900 денари</b>");

		Activity pregled = open(stanica, "Технички преглед");
		// The first row is a header, and tapping it starts nothing.
		assertNull(tap(pregled, "Изберете вид на преглед"));
		textPage(pregled, "Вонреден технички преглед", "Вонреден технички преглед",
				"преправка на возилото.<br/>Потребни документи:<br/>- сообраќајна дозвола<br/>- записник");

		// A station row opens its own contact screen, titled with the station's name.
		Activity bitola = open(open(stanica, "Листа на станици"), "СТП Битола");
		assertEquals("СТП Битола", title(bitola));
		assertEquals("Контакт \nул. Индустриска бр. 8, 7000 Битола \n047/228-250 \n047/228-251 \n047/228-259 \nstp.bitola@amsm.mk \n"
				+ "Локација \nВиди локација \n", App.rows(list(bitola)));
		assertEquals("tel:047/228-251", tap(bitola, "047/228-251").getDataString());
		// The mail row starts a chooser, which carries the mail intent as EXTRA_INTENT with the
		// address as its first recipient.
		Intent mail = tap(bitola, "stp.bitola@amsm.mk").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("stp.bitola@amsm.mk", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals(MomentLocation.class.getName(), component(tap(bitola, "Види локација")));
		// The coordinates keep the database's digits, trailing zeros included, because they stay
		// strings.
		assertEquals(Arrays.asList("41.02480", "21.31900"), State.getState().getAmd_lokacjaList());

		Activity dokumenti = open(stanica, "Меѓународни документи");
		assertNull(tap(dokumenti, "Кога патувате"));
		textPage(dokumenti, "Зелен картон", "Зелен картон", "системот <b>Зелена карта</b>");
	}

	@Test
	public void stanicaWithOneInspectionAndAStationWithoutFirstPhoneOrFax() {
		Activity stanica = App.open("Станица за технички преглед", "DELETE FROM tehnPregled WHERE rowid > 1",
				"UPDATE stanTehnpregled SET tel1 = '', fax = '' WHERE rowid = 2");
		// With one inspection left, the list has two rows: the header and that inspection.
		assertEquals(2, list(open(stanica, "Технички преглед")).getCount());
		Activity bitola = open(open(stanica, "Листа на станици"), "СТП Битола");
		// With tel1 and fax empty, the remaining phone still dials its own number, so taps map to
		// the shown rows and not to fixed positions.
		assertEquals("tel:047/228-251", tap(bitola, "047/228-251").getDataString());
		Intent mail = tap(bitola, "stp.bitola@amsm.mk").getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("stp.bitola@amsm.mk", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void centarZaVozilaTextsListsContactAndExamCentres() {
		Activity centar = App.open("Центар за возила");
		textPage(centar, "Хомологација", "Хомологација", "потврда за хомологација");
		Activity kategorii = open(centar, "Категоризација на возила");
		assertEquals(4, list(kategorii).getCount());
		// tap matches any row containing the text, so part of the row name is enough, while the
		// page title is the full name.
		textPage(kategorii, "Категорија N", "Категорија N – товарни возила", "превоз на товар");
		assertTrue(App.rows(list(open(centar, "Често поставувани прашања"))).contains("Кои документи ми се потребни?"));

		Activity kontakt = open(centar, "Контакт");
		assertEquals("ул. Борис Трајковски бр. 2, 1000 Скопје \n02/3181-300 \n02/3181-309 \ncentar.vozila@amsm.mk \n", App.rows(list(kontakt)));
		assertEquals("tel:02/3181-300", tap(kontakt, "02/3181-300").getDataString());
		assertEquals("centar.vozila@amsm.mk", tap(kontakt, "centar.vozila@amsm.mk").getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		Activity stip = open(open(centar, "Испитни центри"), "Испитен центар Штип");
		// An exam centre's contact list starts with a "::Контакт" header row, unlike the centre's
		// own contact list.
		assertEquals("::Контакт \nул. Ванчо Прке бр. 30, 2000 Штип \n032/391-410 \n032/391-411 \nispiten.stip@amsm.mk \n", App.rows(list(stip)));
		assertEquals("tel:032/391-411", tap(stip, "032/391-411").getDataString());
	}

	@Test
	public void brokerIntroServicesInsurancesReferencesAndQuestions() {
		Activity broker = App.open("Осигурителен брокер");
		// The intro text is shown as the first row of the list.
		assertTrue(App.rows(list(broker)).startsWith("Мобилити Брокер е осигурителен брокер на АМСМ."));
		textPage(broker, "Услуги на осигурителен брокер", "Услуги на осигурителен брокер \"Мобилити Брокер\"", "<br/>- ја склучува полисата");

		Activity osig = open(broker, "Осигурувања");
		assertEquals("Задолжителни осигурувања \nТипови на осигурувања \nОсигурителни компании \nЕкспозитури \n", App.rows(list(osig)));
		textPage(open(osig, "Задолжителни осигурувања"), "Зелен картон", "Зелен картон", "при патување во странство");
		Activity kompanii = open(osig, "Осигурителни компании");
		// A company name may hold a newline, which stays inside one row.
		assertTrue(App.rows(list(kompanii)).startsWith("Осигурителна компанија Вардар\nАД Скопје \n"));
		// getDrawableId(2) is the third company's logo, so logos follow the row order.
		assertEquals(R.drawable.logo_osig_3, ((MyCustomAdapter) list(kompanii).getAdapter()).getDrawableId(2));
		Activity eks = open(osig, "Експозитури");
		assertTrue(App.rows(list(eks)).startsWith("Мобилити Брокер\nЦентрала Скопје \nМобилити Брокер\nЕкспозитура Битола \n"));
		Activity ohrid = open(eks, "Експозитура Охрид");
		assertEquals("Мобилити Брокер\nЕкспозитура Охрид", title(ohrid));
		assertEquals("ул. Туристичка бр. 40\n6000 Охрид \n046/262-400 \n046/262-409 \nbroker.ohrid@amsm.mk \n", App.rows(list(ohrid)));
		assertEquals("tel:046/262-400", tap(ohrid, "046/262-400").getDataString());

		assertEquals(4, list(open(broker, "Референтна листа")).getCount());
		Activity prasanja = open(broker, "Често поставувани прашања");
		// Long questions are cut to 40 characters plus "...", and textPage still finds the row by
		// its first words.
		assertTrue(App.rows(list(prasanja)).contains("\nДали услугите на брокерот дополнително с... \n"));
		textPage(prasanja, "Дали услугите", "Дали услугите на брокерот дополнително се плаќаат?", "Провизијата ја плаќа");
	}

	@Test
	public void brokerListsOfOneRowAndABranchWithFaxButNoPhone() {
		// Trimming three tables to one row each and clearing every branch's first phone checks
		// lists of one row, and a branch left with only its fax.
		Activity broker = App.open("Осигурителен брокер", "DELETE FROM brokerZadolOsig WHERE rowid > 1",
				"DELETE FROM brokerCPP WHERE rowid > 1", "DELETE FROM brokerEks WHERE rowid > 1", "UPDATE brokerEks SET tel1 = ''");
		Activity osig = open(broker, "Осигурувања");
		assertEquals(1, list(open(osig, "Задолжителни осигурувања")).getCount());
		assertEquals(1, list(open(broker, "Често поставувани прашања")).getCount());
		Activity eks = open(osig, "Експозитури");
		assertEquals(1, list(eks).getCount());
		// The branch's contact list then holds its address, one number and its mail, with no blank
		// row for the empty phone.
		assertEquals("бул. Партизански одреди бр. 15\n1000 Скопје \n02/3181-409 \nbroker@amsm.mk \n",
				App.rows(list(open(eks, "Централа Скопје"))));
	}

	@Test
	public void clenskiPaketiOfOneRowListedOnce() {
		// With one package left, the list must show it exactly once.
		Activity clenstvo = App.open("Членство", "DELETE FROM clenski_paketi WHERE rowid > 1");
		assertEquals(1, list(open(clenstvo, "Членски пакети")).getCount());
	}

	@Test
	public void clenstvoInfoPackagesAndPurchasePage() {
		Activity clenstvo = App.open("Членство");
		Activity info = open(clenstvo, "Што добивате со членството");
		// The info screen hides the package picture that a package page shows.
		assertEquals(View.GONE, info.findViewById(R.id.slika_clenstvo).getVisibility());
		assertTrue(page(info, R.id.amd_web).contains("помош на пат 24 часа"));

		Activity paketi = open(clenstvo, "Членски пакети");
		// Splitting on the lookbehind keeps each newline, so [0] is the first row with its line
		// ending.
		assertEquals("Основно членство Помош на пат низ цела Македонија \n", App.rows(list(paketi)).split("(?<=\n)")[0]);
		// Item 1, the second package, carries its own picture.
		assertEquals(R.drawable.paket_2, ((ListItemPicTwoTxt) ((MyAdapterPictureAndTwoLines) list(paketi).getAdapter()).getItem(1)).getImg());
		Activity paket = open(paketi, "Семејно членство");
		assertEquals(View.VISIBLE, paket.findViewById(R.id.slika_clenstvo).getVisibility());
		String html = page(paket, R.id.amd_web);
		assertTrue(html.contains("<a href=\"#app_link_kupi_clenstvo\">Купи членство</a></div><p>Помош на пат за две возила"));
		// Opening the package page starts nothing yet.
		assertNull(shadowOf(paket).getNextStartedActivity());
		WebView wv = (WebView) paket.findViewById(R.id.amd_web);
		WebViewClient client = shadowOf(wv).getWebViewClient();
		// the data load itself finishes with the blank history URL: no buy screen yet
		client.onPageFinished(wv, "about:blank");
		assertNull(shadowOf(paket).getNextStartedActivity());
		// Only a finished load whose URL ends with the #app_link_kupi_clenstvo anchor starts the
		// buy screen, which opens the payment page in its web view.
		client.onPageFinished(wv, "file:///android_res/drawable/#app_link_kupi_clenstvo");
		Activity kupi = App.next(paket);
		assertEquals("https://amsm.mk/epayclenstvo", shadowOf((WebView) kupi.findViewById(R.id.Ispitiwebview)).getLastLoadedUrl());

		// The section's own "Купи членство" row opens the same buy screen directly.
		assertEquals(KupiClenstvo.class.getName(), component(tap(clenstvo, "Купи членство")));
	}

	@Test
	public void trejdShowsItsTextWithLineBreaks() {
		Activity trejd = App.open("АМСМ Трејд");
		assertEquals("АМСМ Трејд", title(trejd));
		String html = page(trejd, R.id.text);
		// The text's line breaks must reach the page as <br/> tags, doubled where a line is empty.
		assertTrue(html, html.contains("АМСМ.<br/>Нашата понуда:<br/>-гуми и акумулатори<br/>-моторни масла"));
		assertTrue(html, html.contains("опрема за возила<br/><br/>Посетете"));
	}
}

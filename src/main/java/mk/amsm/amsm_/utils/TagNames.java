/*
 * Holds only string constants. Changing a value changes which element the matching handler reacts
 * to, while the Java name stays the same.
 */
package mk.amsm.amsm_.utils;

/**
 * Names of the XML elements that the SAX handlers in the parse package look for. The handlers
 * compare them ignoring case.
 */
public class TagNames {

	// RSS channel and item
	public static final String CHANNEL = "channel";
	public static final String ITEM = "item";
	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String DESC = "description";
	public static final String CATEGORY = "category";
	public static final String IMAGE = "image";
	public static final String URL = "url";
	public static final String IMG = "img";

	// news and offers
	public static final String NEWS = "news";
	public static final String ID = "id";
	public static final String SINFO = "sinfo";
	public static final String LINFO = "linfo";
	public static final String DATUM = "datum";
	/**
	 * datum1 is a separate element from datum, not another spelling of it.
	 */
	public static final String DATUM1 = "datum1";
	public static final String TIP = "tip";
	public static final String OFFER = "offer";

	// tolls, fuel and road news
	public static final String HEDER = "heder";
	public static final String OPIS = "opis";
	public static final String ODDALECENOST = "oddalecenost";
	public static final String CENA = "cena";
	public static final String VALUTA = "valuta";
	public static final String GORIVO = "gorivo";
	public static final String NASLOV = "naslov";
	public static final String DETAIL = "detail";

	// Klub Mobility issues
	public static final String SLIKA = "slika";
	public static final String DOC = "doc";
	public static final String IZDANIE = "izdanie";
	public static final String BROJ = "broj";

	// points of interest and partners
	public static final String POI = "poi";
	/**
	 * NAME and NAMEP, like ID and IDP, are distinct elements, in line with Poi.name and
	 * PartnerDataSet.namep.
	 */
	public static final String NAME = "name";
	public static final String COLOR = "color";
	/**
	 * Poi.getPartners is null for a category with no submenu, so this element is what groups the
	 * partners under a poi.
	 */
	public static final String SUBMENU = "submenu";
	public static final String PARTNER = "partner";
	public static final String IDP = "idp";
	public static final String NAMEP = "namep";
	public static final String PONUDA = "ponuda";
	public static final String WEB = "web";
	public static final String LOGO = "logo";
	/**
	 * The element is long, while PartnerDataSet and ClassAmdKontakt name that field lng.
	 */
	public static final String LONG = "long";
	public static final String LAT = "lat";
	public static final String PHONE = "phone";
	public static final String EMAIL = "email";
	public static final String ADDRESS = "address";

}

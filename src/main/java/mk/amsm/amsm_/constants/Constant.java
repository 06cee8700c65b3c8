package mk.amsm.amsm_.constants;

public class Constant {

	// Web service settings

	public static final String LAST_UPDATE_LOCATION = "http://update.amsm.example/lastupdate.xml";

	public static final String NEWS_LOCATION = "http://update.amsm.example/izvestuvanja.xml";

	/** Setting: the system property amsm.jambuster.location, by default the given address. */
	public static final String JAMBUSTER_SERVICE_LOCATION = System.getProperty("amsm.jambuster.location", "http://203.0.113.9:8181/JamBust.asmx");

	/**
	 * The list of toll and border cameras. DefaultHttpClient does not use the JVM's proxy, so the
	 * system property amsm.cameras may point it elsewhere; it is read at each fetch.
	 */
	public static String camerasUrl() {
		return System.getProperty("amsm.cameras", "https://cameras.example/tollsBordersCameras.txt");
	}

	// Web service HTTP SOAP actions

	public static final String ReportJam = "http://tempuri.org/ReportJam";

	// Misc
	public static final String CONTENT_TYPE = "text/xml; charset=utf-8";

	/**
	 * Relative path, with no leading slash, and not final, so it can be reassigned at run time.
	 */
	public static String PATH = "sdcard/data/data/";
}

package mk.amsm.amsm_.utils;

/**
 * Texts of the loading dialogs shown while a feed is being downloaded.
 */
public class StaticStrings {

	/**
	 * The texts are Cyrillic, so the source must be compiled as UTF-8 for them to show correctly.
	 */
	public static final String title_patni_novosti = "Патни новости";
	public static final String title_granicni_premini = "Гранични премини";
	public static final String message_dialog = "Ве молиме почекајте...";

}

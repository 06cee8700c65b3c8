package mk.amsm.amsm_.utils;

/**
 * Base64 (RFC 2045 alphabet, '=' padding). With lineSep a "\r\n" follows every 76 characters
 * except at the end; without it the text is one line.
 */
public class Base64 {

	private static final char[] ZNACI = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	public static String encodeToString(byte[] podatoci, boolean lineSep) {
		// Exact length without line breaks: each group of 3 bytes, or a shorter last group, gives
		// 4 characters; 4 bytes give 8. An empty array gives "".
		StringBuilder sb = new StringBuilder((podatoci.length + 2) / 3 * 4);
		for (int i = 0; i < podatoci.length; i += 3) {
			int ostanati = podatoci.length - i;
			// Packs up to three bytes into 24 bits; & 0xff stops negative bytes from filling the
			// high bits with ones.
			int grupa = (podatoci[i] & 0xff) << 16;
			if (ostanati > 1)
				grupa |= (podatoci[i + 1] & 0xff) << 8;
			if (ostanati > 2)
				grupa |= podatoci[i + 2] & 0xff;
			// 57 bytes make 76 characters, so a break before every 57th byte gives lines of 76;
			// none comes first or last.
			if (lineSep && i > 0 && i % 57 == 0)
				sb.append("\r\n");
			sb.append(ZNACI[(grupa >> 18) & 63]);
			sb.append(ZNACI[(grupa >> 12) & 63]);
			// With one byte left the group ends "==", with two it ends "="; 4 bytes thus give 8
			// characters ending "==".
			sb.append(ostanati > 1 ? ZNACI[(grupa >> 6) & 63] : '=');
			sb.append(ostanati > 2 ? ZNACI[grupa & 63] : '=');
		}
		return sb.toString();
	}
}

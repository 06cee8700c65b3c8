// Stand-in for the Europe tolls web service (patarini_evropa_service.asp?od=..&do=..): answers from its own table of routes.
package mk.amsm.stubs;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The route from country {@code od} to country {@code do} (ids of the app's {@code drzavi} table;
 * 1 is Macedonia): one item per country crossed, with its section, distance and toll. An unknown
 * pair gets an empty channel.
 */
public final class PatariniEvropaService implements StandInServer.Service {

    public static final String HOST = "www.amsmspi.mk";
    public static final String PATH = "/mk/patarini_evropa_service.asp";

    /** "od-do" to the countries crossed: title, section (lines split by {@code <BR>}), distance, toll. */
    private static final Map<String, String[][]> PATISTA = new HashMap<>();

    static {
        String[] mkSever = {"Македонија", "Скопје – Табановце<BR>автопат А1", "40 km", "40 ден."};
        PATISTA.put("1-2", new String[][] {mkSever,
                {"Србија", "Прешево – Белград<BR>автопат А1", "390 km", "12 EUR"}});
        PATISTA.put("1-3", new String[][] {
                {"Македонија", "Скопје – Богородица<BR>автопат А1", "170 km", "270 ден."},
                {"Грција", "Евзони – Атина<BR>автопат А1", "550 km", "35 EUR"}});
        PATISTA.put("1-4", new String[][] {
                {"Македонија", "Скопје – Деве Баир<BR>пат А2", "105 km", "40 ден."},
                {"Бугарија", "Ѓуешево – Софија<BR>винета", "110 km", "8 EUR"}});
        PATISTA.put("1-5", new String[][] {
                {"Македонија", "Скопје – Ќафасан<BR>пат А2", "185 km", "120 ден."},
                {"Албанија", "Ќафасан – Тирана<BR>пат SH3", "135 km", "0 EUR"}});
        PATISTA.put("1-6", new String[][] {mkSever,
                {"Србија", "Прешево – Батровци<BR>автопат А1, А3", "500 km", "17 EUR"},
                {"Хрватска", "Бајаково – Загреб<BR>автопат А3", "300 km", "22 EUR"}});
    }

    @Override
    public byte[] answer(String method, URI uri, byte[] body) {
        Map<String, String> param = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String par : uri.getQuery().split("&")) {
                int eq = par.indexOf('=');
                if (eq > 0) {
                    param.put(par.substring(0, eq), par.substring(eq + 1));
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<rss version=\"2.0\"><channel>\n");
        String[][] pat = PATISTA.get(param.get("od") + "-" + param.get("do"));
        if (pat != null) {
            for (String[] drzava : pat) {
                xml.append("<item><title>").append(drzava[0]).append("</title>")
                        .append("<heder>").append(drzava[0]).append("</heder>")
                        .append("<opis><![CDATA[").append(drzava[1]).append("]]></opis>")
                        .append("<oddalecenost>").append(drzava[2]).append("</oddalecenost>")
                        .append("<cena>").append(drzava[3]).append("</cena></item>\n");
            }
        }
        xml.append("</channel></rss>\n");
        return xml.toString().getBytes(StandardCharsets.UTF_8);
    }
}

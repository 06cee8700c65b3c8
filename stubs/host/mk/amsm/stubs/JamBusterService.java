// Stand-in for the jam report web service (SOAP ReportJam at /JamBust.asmx), which is not reachable here.
package mk.amsm.stubs;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Answers a SOAP {@code ReportJam} request: reads its fields with a namespace-aware parser, checks
 * them in order (a JPEG that decodes, a known jam type, a description, coordinates in range, whole
 * minutes), numbers the accepted reports and answers {@code ReportJamResponse} with status 1 and
 * the report's number, or status 0, the first failing field as error and the reason as desc.
 */
public final class JamBusterService implements StandInServer.Service {

    public static final String PATH = "/JamBust.asmx";
    public static final String CONTENT_TYPE = "text/xml; charset=utf-8";

    private static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String TEMPURI = "http://tempuri.org/";
    /** Jam types 1..VIDOVI (the app's list jmbuster_lista_nezgodi). */
    private static final int VIDOVI = 5;

    private final AtomicInteger broj = new AtomicInteger();

    @Override
    public byte[] answer(String method, URI uri, byte[] body) throws IOException {
        if (!method.equals("POST")) {
            return null;
        }
        Element report;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element envelope = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            Element soapBody = child(envelope, SOAP, "Body");
            report = soapBody == null ? null : child(soapBody, TEMPURI, "ReportJam");
        } catch (Exception e) {
            report = null;
        }
        if (report == null) {
            return response("0", "ReportJam", "Барањето не е SOAP ReportJam.");
        }
        if (!isJpeg(text(report, "fileContent"))) {
            return response("0", "fileContent", "Сликата не е JPEG што може да се прочита.");
        }
        if (!cel(text(report, "idTypeJam")) || Integer.parseInt(text(report, "idTypeJam")) < 1
                || Integer.parseInt(text(report, "idTypeJam")) > VIDOVI) {
            return response("0", "idTypeJam", "Непознат вид на настан.");
        }
        if (text(report, "Description").trim().isEmpty()) {
            return response("0", "Description", "Описот на настанот е празен.");
        }
        if (!vo(text(report, "lat"), 90)) {
            return response("0", "lat", "Географската ширина не е број од -90 до 90.");
        }
        if (!vo(text(report, "lon"), 180)) {
            return response("0", "lon", "Географската должина не е број од -180 до 180.");
        }
        if (!cel(text(report, "waitMin"))) {
            return response("0", "waitMin", "Времето на чекање не е цел број минути.");
        }
        return response("1", "", "Пријавата е примена под број " + broj.incrementAndGet() + ".");
    }

    private static Element child(Element parent, String ns, String name) {
        NodeList list = parent.getElementsByTagNameNS(ns, name);
        return list.getLength() == 0 ? null : (Element) list.item(0);
    }

    /** Text of the ReportJam field, "" when it is missing. */
    private static String text(Element report, String name) {
        Element e = child(report, TEMPURI, name);
        return e == null ? "" : e.getTextContent();
    }

    private static boolean isJpeg(String base64) {
        try {
            byte[] b = Base64.getMimeDecoder().decode(base64.trim());
            return b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8
                    && ImageIO.read(new ByteArrayInputStream(b)) != null;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean cel(String s) {
        return s.trim().matches("\\d{1,9}");
    }

    private static boolean vo(String s, double granica) {
        try {
            double d = Double.parseDouble(s.trim());
            return d >= -granica && d <= granica;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static byte[] response(String status, String error, String desc) {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + SOAP + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
                + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + "<ReportJamResponse xmlns=\"" + TEMPURI + "\"><ReportJamResult>"
                + "<status>" + status + "</status><error>" + error + "</error><desc>" + desc + "</desc>"
                + "</ReportJamResult></ReportJamResponse></soap:Body></soap:Envelope>";
        return xml.getBytes(StandardCharsets.UTF_8);
    }
}

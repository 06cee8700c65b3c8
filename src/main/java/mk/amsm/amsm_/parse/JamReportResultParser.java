/*
 * Reads a small XML reply into one JamReportResultDataSet. It matches the end tags status, error
 * and desc case-insensitively and stores their trimmed text. startDocument creates both the buffer
 * and the result, so getJamReportResult returns null before parsing starts.
 */
package mk.amsm.amsm_.parse;

import android.util.Log;

import mk.amsm.amsm_.model.JamReportResultDataSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class JamReportResultParser extends DefaultHandler {

    private JamReportResultDataSet jamReportResult;
    //build my element soodvetnite ke mi gi donose od dokumentot
    private StringBuilder builder;

    public JamReportResultDataSet getJamReportResult() {
        return jamReportResult;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        builder.append(ch, start, length);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        builder = new StringBuilder();
        jamReportResult = new JamReportResultDataSet();

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Every end tag is logged with its local name as the log tag, including tags whose text is
        // not stored.
        Log.d(localName, builder.toString().trim());

        if (localName.equalsIgnoreCase("status")) {
            jamReportResult.setStatus(unNull(builder.toString().trim()));
        } else if (localName.equalsIgnoreCase("error")) {
            jamReportResult.setError(unNull(builder.toString().trim()));
        } else if (localName.equalsIgnoreCase("desc")) {
            jamReportResult.setDesc(unNull(builder.toString().trim()));
        }
        // Clearing here keeps each value limited to text seen since the previous end tag; for
        // example, <status> OK </status> yields OK after trimming.
        builder.setLength(0);

    }

    /**
     * Turns null into an empty string and passes any other value through unchanged, so the setters
     * are never handed null.
     */
    public String unNull(String value) {
        if (value == null) {
            return "";
        } else return value;
    }

}

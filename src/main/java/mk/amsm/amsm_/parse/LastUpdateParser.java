/*
 * Fills one LastUpdateDataSet from an XML reply by storing the trimmed text of the lupdate,
 * location, chksum and uupdated elements, matched case-insensitively on their local names. The
 * handler state is created in startDocument, so getLastUpdated returns null until a parse has
 * begun. Elements not listed only reach the debug log.
 */
package mk.amsm.amsm_.parse;

import android.util.Log;

import mk.amsm.amsm_.model.LastUpdateDataSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LastUpdateParser extends DefaultHandler {

    private LastUpdateDataSet lastupdated;
    private StringBuilder builder;

    public LastUpdateDataSet getLastUpdated() {
        return lastupdated;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        this.builder.append(ch, start, length);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        builder = new StringBuilder();
        lastupdated = new LastUpdateDataSet();

    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        Log.d(localName, builder.toString().trim());

        // If a tag appears twice, the later occurrence overwrites the earlier value.
        if (localName.equalsIgnoreCase("lupdate")) {
            lastupdated.setLupdate(unNull(builder.toString().trim()));
        } else if (localName.equalsIgnoreCase("location")) {
            lastupdated.setLocation(unNull(builder.toString().trim()));
        } else if (localName.equalsIgnoreCase("chksum")) {
            lastupdated.setChksum(unNull(builder.toString().trim()));
        } else if (localName.equalsIgnoreCase("uupdated")) {
            lastupdated.setUupdated(unNull(builder.toString().trim()));
        }
        // Reset at every end tag, so a container element such as the root sees only the whitespace
        // after its last child, not the text of all its children.
        builder.setLength(0);

    }

    /**
     * Returns an empty string for null and the value itself otherwise.
     */
    public String unNull(String value) {
        if (value == null) {
            return "";
        } else return value;
    }

}

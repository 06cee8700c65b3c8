/*
 * Turns an XML list of offers into TuristickaAgencijaDataSet objects through SAX callbacks.
 * startDocument creates the text buffer and the result list. An OFFER start tag creates a fresh
 * item, and field end tags copy the trimmed buffered text into it. The OFFER end tag appends the
 * item to the list that getItems returns.
 */
package mk.amsm.amsm_.parse;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.TuristickaAgencijaDataSet;
import mk.amsm.amsm_.utils.TagNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerTuristickaAgencijaRss extends DefaultHandler{
    private StringBuilder builder;
    private List<TuristickaAgencijaDataSet> items;
    private TuristickaAgencijaDataSet item;

    /**
     * Returns null until startDocument has run, then the offers added so far.
     */
    public List<TuristickaAgencijaDataSet> getItems() {
        return items;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        this.builder.append(ch,start,length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Field handling and the buffer reset only happen once startDocument has created the list.
        if(items!=null){
            if(localName.equalsIgnoreCase(TagNames.ID)){
                System.out.println("id:"+builder.toString().trim());
                item.setId(builder.toString().trim());
            }
            else if(localName.equalsIgnoreCase(TagNames.IMG)){
                item.setImage(builder.toString().trim());
            }
            else if(localName.equalsIgnoreCase(TagNames.SINFO)){
                System.out.println("sinfo:"+builder.toString().trim());
                item.setSinfo(builder.toString().trim());
            }
            else if(localName.equalsIgnoreCase(TagNames.LINFO)){
                System.out.println("linfo:"+builder.toString().trim());
                item.setLinfo(builder.toString().trim());
            }
            else if(localName.equalsIgnoreCase(TagNames.DATUM)){
                System.out.println("linfo:"+builder.toString().trim());
                item.setDatum(builder.toString().trim());
            }
            else if(localName.equalsIgnoreCase(TagNames.TIP)){
                item.setTip(builder.toString().trim());
            }
            else if(localName.equalsIgnoreCase(TagNames.OFFER)){
                System.out.println("se dodava offer");
                // Each OFFER end tag adds the current item. The next OFFER start tag replaces the
                // reference with a new object, so entries already in the list are not overwritten.
                items.add(item);
            }
            // Cleared after each end tag, so every field receives only the text seen since the
            // previous closing tag.
            builder.setLength(0);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if(localName.equalsIgnoreCase(TagNames.OFFER)){
            System.out.println("nova offer");
            item = new TuristickaAgencijaDataSet();
        }
    }
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        builder = new StringBuilder();
        System.out.println("se alocira mem za builder");
        items = new ArrayList<TuristickaAgencijaDataSet>();
        System.out.println("se alocira mem za niza od offers");
    }
}

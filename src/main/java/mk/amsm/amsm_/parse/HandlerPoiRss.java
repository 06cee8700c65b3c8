/*
 * Parses an XML feed of points of interest through SAX callbacks into a list of Poi objects, each
 * carrying a list of partner records. startDocument must run first, since it creates the text
 * buffer and the result list that every other callback writes to. characters accumulates text, and
 * startElement opens a new Poi, partner or partner list. endElement copies the buffered text into
 * whichever object is current and links finished objects upward: the partner into the list, the
 * list into the Poi, and the Poi into the result.
 */
package mk.amsm.amsm_.parse;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.PartnerDataSet;
import mk.amsm.amsm_.model.Poi;
import mk.amsm.amsm_.utils.TagNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerPoiRss extends DefaultHandler {
    /**
     * Text gathered since the last end tag; it is cleared at every end tag, so each leaf element
     * sees only its own content.
     */
    private StringBuilder builder;
    private List<Poi> listPoi;
    private PartnerDataSet partner;
    private Poi retPoi;
    private List<PartnerDataSet> submenu;

    /**
     * Returns null before startDocument, then the Poi objects completed so far, which is empty
     * until the first POI end tag.
     */
    public List<Poi> getListPoi(){
        return listPoi;
    }
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        builder.append(ch,start,length);
    }
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        builder = new StringBuilder();
        listPoi = new ArrayList<Poi>();
    }
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        if(localName.equalsIgnoreCase(TagNames.SUBMENU)){
            submenu = new ArrayList<PartnerDataSet>();
        }
        else if(localName.equalsIgnoreCase(TagNames.PARTNER)){
            partner = new PartnerDataSet();
        }
        else if(localName.equalsIgnoreCase(TagNames.POI)){
            retPoi = new Poi();
        }
    }
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);
        // Tags are tested in this order and the first match wins. Poi fields go to the current Poi
        // and partner fields to the current partner, regardless of where the tag sits in the tree.
        if (localName.equalsIgnoreCase(TagNames.ID)){
            retPoi.setId(builder.toString().trim());
        }
        else if (localName.equalsIgnoreCase(TagNames.NAME)){
            retPoi.setName(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.IMAGE)){
            retPoi.setImage(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.COLOR)){
            retPoi.setColor(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.IDP)){
            partner.setIdp(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.NAMEP)){
            partner.setNamep(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.PONUDA)){
            partner.setPonuda(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.WEB)){
            partner.setWeb(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.LOGO)){
            partner.setLogo(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.DESC)){
            partner.setDescription(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.LONG)){
            partner.setLng(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.LAT)){
            partner.setLat(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.PHONE)){
            partner.setPhone(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.EMAIL)){
            partner.setEmail(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.ADDRESS)){
            partner.setAddress(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.PARTNER)){
            submenu.add(partner);
        }
        else if(localName.equalsIgnoreCase(TagNames.SUBMENU)){
            retPoi.setPartners(submenu);
        }
        else if(localName.equalsIgnoreCase(TagNames.POI)){
            listPoi.add(retPoi);
        }
        // The reset runs for every end tag, matched or not, so the text seen by a container
        // element is only the whitespace after its last child.
        builder.setLength(0);
    }
}

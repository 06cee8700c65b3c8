package mk.amsm.amsm_.parse;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.ItemPatniNovostiDataSet;
import mk.amsm.amsm_.utils.TagNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns an RSS channel into a list of road news items; only tags inside an item
 * are copied, so channel-level title and link are ignored.
 */
public class HandlerPatniNovostiRss extends DefaultHandler {
    //promenliva od tip string build so sto ke gi dopolnuvame site egementarni node od xml
    private StringBuilder builder;
    private ItemPatniNovostiDataSet item;
//listata od tip informacija za patnite novosti
    private List<ItemPatniNovostiDataSet> listparse;
    /**
     * True from an item start tag on; it is never set back to false at item end, only when a new
     * channel starts.
     */
    private boolean voItem;

    /**
     * Returns null until a channel tag has been seen; a new channel discards the list built so
     * far.
     */
    public List<ItemPatniNovostiDataSet> getListParse(){
    return listparse;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        // Text may arrive in several chunks per element, so it is appended and read only at the
        // end tag.
        builder.append(ch,start,length);

    }

    //ako sme dospeale do pocetok od dokumentot
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
      builder = new StringBuilder();
        System.out.println("alocira bilder");
    }
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        super.startElement(uri, localName, qName, attributes);
        //ako sme vo channel alociraj moze da ima i parsing na naslovot
        if(localName.equalsIgnoreCase(TagNames.CHANNEL)){
            listparse = new ArrayList<ItemPatniNovostiDataSet>();
            voItem=false;
            System.out.println("alocira lista");
            //alociraj go objektot vo koi gi upisuvame plus indicator dali sme vo item
        }else if(localName.equalsIgnoreCase(TagNames.ITEM)){
            item = new ItemPatniNovostiDataSet();
            voItem =true;
            System.out.println("alocira item");

    }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {

        super.endElement(uri, localName, qName);
        // The builder holds all text since the previous end tag, so an element's value is correct
        // only if the element has no child elements.
        if(localName.equalsIgnoreCase(TagNames.TITLE) && voItem){
            item.setTitle(builder.toString().trim());
            System.out.println(builder.toString().trim());
        }else if(localName.equalsIgnoreCase(TagNames.LINK) && voItem){
            item.setLink(builder.toString().trim());
            System.out.println(builder.toString().trim());
        }else if(localName.equalsIgnoreCase(TagNames.DESC) && voItem){
            item.setDescription(builder.toString().trim());
            System.out.println(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.DATUM) && voItem){
            item.setDatum(builder.toString().trim());
            System.out.println(builder.toString().trim());
        }else if(localName.equalsIgnoreCase(TagNames.NASLOV) && voItem){
            item.setNaslov(builder.toString().trim());
            System.out.println(builder.toString().trim());
        }else if(localName.equalsIgnoreCase(TagNames.DETAIL) && voItem){
            item.setDetail(builder.toString().trim());
            System.out.println(builder.toString().trim());
        }
        else if(localName.equalsIgnoreCase(TagNames.ITEM)){
            //dodavanje na objektot vo listata
            listparse.add(item);
            System.out.println("se dodade item");
        }
       // Clearing after every end tag keeps text of one field from leaking into the next.
       builder.setLength(0); //resetira za ponatamosno zema od notes
     }
}

/*
 * SAX handler that turns a fuel price feed into GorivoDataSet objects. startDocument creates the
 * list and the text buffer, and each gorivo start tag creates a new item. Field end tags copy the
 * trimmed buffered text into that item, and the gorivo end tag adds it to the list that getItems
 * returns.
 */
package mk.amsm.amsm_.parse;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.GorivoDataSet;
import mk.amsm.amsm_.utils.TagNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerGorivoRss extends DefaultHandler {
	
	private List<GorivoDataSet> items;
	private GorivoDataSet item;
	
	private StringBuilder builder;
	public List<GorivoDataSet> getItems() {
		return items;
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		
		super.characters(ch, start, length);
		// SAX may split one text node over several calls, so text is appended rather than
		// assigned.
		this.builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		
		if(this.items!=null){
			if(localName.equalsIgnoreCase(TagNames.ID)){
				System.out.println("id:"+this.builder.toString().trim());
				// Field tags must sit inside a gorivo element, since item is only created there.
				// Tags are matched on localName, ignoring case.
				item.setId(this.builder.toString().trim());
			}else if(localName.equalsIgnoreCase(TagNames.TIP)){
				System.out.println("tip:"+this.builder.toString().trim());
				item.setTip(this.builder.toString().trim());
			}else if(localName.equalsIgnoreCase(TagNames.CENA)){
				System.out.println("cena:"+this.builder.toString().trim());
				item.setCena(this.builder.toString().trim());
			}else if(localName.equalsIgnoreCase(TagNames.VALUTA)){
				System.out.println("valuta:"+this.builder.toString().trim());
				item.setValuta(this.builder.toString().trim());
			}else if(localName.equalsIgnoreCase(TagNames.DATUM)){
				System.out.println("datum:"+this.builder.toString().trim());
				item.setDatum(this.builder.toString().trim());
			}else if(localName.equalsIgnoreCase(TagNames.GORIVO)){
				System.out.println("se dodava gorivo");
				items.add(item);
			
			}
			// Clearing after every end tag keeps one field's text out of the next. Whitespace
			// between tags is removed by trim.
			this.builder.setLength(0);
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
	
		
			if(localName.equalsIgnoreCase(TagNames.GORIVO)){
				
				this.item = new GorivoDataSet();
			
			}
		
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	
		this.builder = new StringBuilder();
		this.items = new ArrayList<GorivoDataSet>(); 
	}


}

/*
 * SAX handler that turns a toll feed into a list of ItemPatariniEvropaDataSet entries. The channel
 * start tag creates the list and each item start tag creates a new entry. Field end tags inside an
 * item fill it from the trimmed text, and the item end tag appends it to the list that
 * getListaPatarini returns.
 */
package mk.amsm.amsm_.parse;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.ItemPatariniEvropaDataSet;
import mk.amsm.amsm_.utils.TagNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerPatariniEvropaRss extends DefaultHandler {

	private List<ItemPatariniEvropaDataSet> listPatarini;
	private ItemPatariniEvropaDataSet item;
	private boolean voItem;
	private StringBuilder builder;

	/**
	 * Returns null until a channel start tag has been seen.
	 */
	public List<ItemPatariniEvropaDataSet> getListaPatarini() {
		return listPatarini;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

		super.characters(ch, start, length);
		this.builder.append(ch, start, length);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();

		this.builder = new StringBuilder();

	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		if (localName.equalsIgnoreCase(TagNames.CHANNEL)) {
			// A second channel start tag replaces the list, and earlier entries are dropped.
			listPatarini = new ArrayList<ItemPatariniEvropaDataSet>();
			voItem = false;

		} else if (localName.equalsIgnoreCase(TagNames.ITEM)) {

			item = new ItemPatariniEvropaDataSet();
			voItem = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		// voItem gates every field, so channel-level tags such as its title are ignored.
		if (localName.equalsIgnoreCase(TagNames.TITLE) && voItem) {

			this.item.setTitle(this.builder.toString().trim());
		} else if (localName.equalsIgnoreCase(TagNames.HEDER) && voItem) {
			this.item.setHeader(this.builder.toString().trim());
		} else if (localName.equalsIgnoreCase(TagNames.OPIS) && voItem) {
			this.item.setOpis(this.builder.toString().trim());
		} else if (localName.equalsIgnoreCase(TagNames.ODDALECENOST) && voItem) {
			this.item.setOddalecenost(this.builder.toString().trim());
		} else if (localName.equalsIgnoreCase(TagNames.CENA) && voItem) {
			this.item.setCena(this.builder.toString().trim());
		} else if (localName.equalsIgnoreCase(TagNames.ITEM) && voItem) {
			listPatarini.add(item);
			voItem = false;
		}

		// Text is cleared at every end tag, so each field sees only its own content.
		this.builder.setLength(0);

	}
}

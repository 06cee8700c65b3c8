/*
 * SAX handler that builds a KlubMobilityDataSet from a channel of items. startDocument creates the
 * result and the buffer, the channel start tag creates the item list, and each item start tag
 * creates a new ItemDataSet. Field end tags fill the current item. The item end tag also passes
 * the base URL plus slika to Utils.downloadImage, and the channel end tag hands the list to the
 * result.
 */
package mk.amsm.amsm_.parse;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.ItemDataSet;
import mk.amsm.amsm_.model.KlubMobilityDataSet;
import mk.amsm.amsm_.utils.TagNames;
import mk.amsm.amsm_.utils.Utils;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerKlubMobilitiRss extends DefaultHandler {

	private KlubMobilityDataSet klubMobility;
	private ItemDataSet item;
	private List<ItemDataSet> listItem;
	/**
	 * Base address; each item's slika value is appended to it to fetch that item's picture.
	 */
	private static String URL = "http://media.example/img/kmobiliti/";
	private StringBuilder builder;

	public KlubMobilityDataSet getKlubMobility() {
		return klubMobility;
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

		builder = new StringBuilder();
		klubMobility = new KlubMobilityDataSet();
		

	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		super.startElement(uri, localName, qName, attributes);
		if (localName.equalsIgnoreCase(TagNames.CHANNEL)) {
			System.out.println("channel pocna...");
			listItem = new ArrayList<ItemDataSet>();
		} else if (localName.equalsIgnoreCase(TagNames.ITEM)) {
			System.out.println("nov item");
			item = new ItemDataSet();

		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if (this.klubMobility != null) {
			// Every title end tag overwrites the result's title, so when both the channel and its
			// items have titles, the last one in the document is kept.
			if (localName.equalsIgnoreCase(TagNames.TITLE)) {
				System.out.println("se dodava title " + builder.toString().trim());
				klubMobility.setTitle(builder.toString().trim());
			} else if (localName.equalsIgnoreCase(TagNames.SLIKA)) {
				item.setSlika(builder.toString().trim());
				System.out.println("se dodava slika " + builder.toString());
			} else if (localName.equalsIgnoreCase(TagNames.DOC)) {
				item.setDoc(builder.toString().trim());
				System.out.println("se dodava doc " + builder.toString().trim());
			} else if (localName.equalsIgnoreCase(TagNames.IZDANIE)) {
				item.setIzdanie(builder.toString().trim());
				System.out.println("se dodava izdanie " + builder.toString().trim());
			} else if (localName.equalsIgnoreCase(TagNames.BROJ)) {
				item.setBroj(builder.toString().trim());
				System.out.println("se dodava broj " + builder.toString().trim());
			} else if (localName.equalsIgnoreCase(TagNames.ITEM)) {
				// The picture is fetched during the parse, so parsing waits for each item's
				// download call to return before it goes on.
				Bitmap bitmap =Utils.downloadImage(URL+this.item.getSlika());
				item.setSlikaBmp(bitmap);
				listItem.add(item);
				
				System.out.println("se dodava item vo listata");

			} else if (localName.equalsIgnoreCase(TagNames.CHANNEL)) {
				// listItem only exists after the channel start tag, so item tags outside a channel
				// element reach a null list.
				this.klubMobility.setItems(listItem);
				System.out.println("se dodava lista itemi");
			}

			this.builder.setLength(0);
		}
	}

}

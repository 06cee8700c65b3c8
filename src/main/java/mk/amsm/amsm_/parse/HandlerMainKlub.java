/*
 * SAX handler that builds a MainKlubMobDataSet from one channel image and a list of items. The
 * voImg and voItem flags are set at the image and item start tags and cleared at their end tags.
 * They decide whether title, link and image text belongs to the channel image or to the current
 * item.
 */
package mk.amsm.amsm_.parse;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.ImageDataSet;
import mk.amsm.amsm_.model.ItemDataSetMob;
import mk.amsm.amsm_.model.MainKlubMobDataSet;
import mk.amsm.amsm_.utils.TagNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerMainKlub extends DefaultHandler {
	private MainKlubMobDataSet retObj;
	private List<ItemDataSetMob> listItem;
	private ItemDataSetMob item;
	private ImageDataSet image;
	private StringBuilder builder;
	/**
	 * voImg is true between the channel image's start and end tags; voItem is true between an
	 * item's start and end tags.
	 */
	boolean voImg ;
	boolean voItem ;

	public MainKlubMobDataSet getRetObj() {
		return retObj;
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
		this.retObj = new MainKlubMobDataSet();
		voImg = false;
		 voItem = false;

	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// The buffer is cleared at every start tag and filled by characters, so at an end tag it
		// holds only the text since the latest tag opened.
		this.builder.setLength(0);
		if (localName.equalsIgnoreCase(TagNames.CHANNEL)) {
			listItem = new ArrayList<ItemDataSetMob>();

		} else if (localName.equalsIgnoreCase(TagNames.IMAGE) && !voItem) {
			image = new ImageDataSet();
			voImg = true;

		} else if (localName.equalsIgnoreCase(TagNames.ITEM)) {
			item = new ItemDataSetMob();
			voItem = true;
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if (this.retObj != null) {
			if (localName.equalsIgnoreCase(TagNames.TITLE) && voImg && !voItem) {
				image.setTitle(this.builder.toString().trim());
				System.out.println(this.builder.toString().trim());

			}else if(localName.equalsIgnoreCase(TagNames.URL)){
				image.setUrl(this.builder.toString().trim());
				System.out.println(this.builder.toString().trim());
			}
			else if (localName.equalsIgnoreCase(TagNames.LINK) && voImg && !voItem) {
				image.setLink(this.builder.toString().trim());
				System.out.println(this.builder.toString().trim());

			} else if (localName.equalsIgnoreCase(TagNames.IMAGE) && voImg && !voItem) {
				retObj.setSlika(image);
				voImg = false;
				System.out.println("slika se stavi");

			} else if (localName.equalsIgnoreCase(TagNames.TITLE) && !voImg && voItem) {
				item.setTitle(this.builder.toString().trim());
				System.out.println(this.builder.toString().trim());

			} else if (localName.equalsIgnoreCase(TagNames.LINK) && !voImg && voItem) {
				item.setLink(this.builder.toString().trim());
				System.out.println(this.builder.toString().trim());
			} else if (localName.equalsIgnoreCase(TagNames.IMAGE) && !voImg && voItem) {
				item.setImage(this.builder.toString().trim());
				System.out.println(this.builder.toString().trim());
			} else if (localName.equalsIgnoreCase(TagNames.DESC) && !voImg && voItem) {
				item.setDescription(this.builder.toString().trim());
				System.out.println(this.builder.toString().trim());

			} else if (localName.equalsIgnoreCase(TagNames.CATEGORY) && !voImg && voItem) {
				item.setCategory(this.builder.toString().trim());
				System.out.println(this.builder.toString().trim());

			} else if (localName.equalsIgnoreCase(TagNames.ITEM)) {
				listItem.add(item);
				voItem = false;
				System.out.println("se dodade item");

			} else if (localName.equalsIgnoreCase(TagNames.CHANNEL)) {
				// The item list is attached to retObj only at the channel end tag.
				retObj.setItem(listItem);
				System.out.println("se dodade lista so itemi");

			}

		}

	}

}

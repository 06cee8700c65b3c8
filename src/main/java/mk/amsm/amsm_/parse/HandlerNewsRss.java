/*
 * SAX handler that turns a news feed into a list of NewsDataSet objects. startDocument creates the
 * list and the buffer, and each news start tag creates an object. Field end tags set its id, short
 * and long info and two dates from the trimmed text. The news end tag adds the object to the list
 * that getListParse returns.
 */
package mk.amsm.amsm_.parse;

import java.util.ArrayList;
import java.util.List;

import mk.amsm.amsm_.model.NewsDataSet;
import mk.amsm.amsm_.utils.TagNames;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HandlerNewsRss extends DefaultHandler {
	
	private List<NewsDataSet>listParse;
	private NewsDataSet objNews;
	private StringBuilder builder;
	
	public List<NewsDataSet> getListParse() {
		return listParse;
	}
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		
		super.characters(ch, start, length);
		
		//vrednosta od TAG
		this.builder.append(ch, start, length);
		
	
	}
	
	/**
	 * A new list is made for each document, so a reused handler returns only the last document's
	 * news.
	 */
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		//inicijalizacija
		listParse = new ArrayList<NewsDataSet>();
		this.builder= new StringBuilder();
		
		
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		
		//ako TAG i e ist so afiniran
		//pravime nov objekt
		if(localName.equalsIgnoreCase(TagNames.NEWS)){
			
			 // Field tags are written into objNews, so they must come after a news start tag;
			 // before one, objNews is null.
			 objNews = new NewsDataSet();
			
		}
		
	}
	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		
		//tagovi koi pokazuvaat kraj
		if(localName.equalsIgnoreCase(TagNames.ID)){
			objNews.setId(builder.toString().trim());
			
		}else if(localName.equalsIgnoreCase(TagNames.SINFO)){
			
			objNews.setSinfo(this.builder.toString().trim());
			
		}else if(localName.equalsIgnoreCase(TagNames.LINFO)){
			objNews.setLinfo(this.builder.toString().trim());
			
		}else if(localName.equalsIgnoreCase(TagNames.DATUM)){
			objNews.setDatum(this.builder.toString().trim());
			
		}else if(localName.equalsIgnoreCase(TagNames.DATUM1)){
			objNews.setDatum1(this.builder.toString().trim());
			
		}else if(localName.equalsIgnoreCase(TagNames.NEWS)){
			//dodeljuva objekt od objNews vo listata
			listParse.add(objNews);
			
		}
		//ciste go builder za sledniot objekt
		this.builder.setLength(0);

	}

}

// Stand-in for Android's SAX parser behaviour on the JVM host: namespace-aware parsers, so localName is filled.
package mk.amsm.stubs;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.validation.Schema;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * Named in the system property {@code javax.xml.parsers.SAXParserFactory}. Delegates to the JDK's
 * built-in factory ({@link SAXParserFactory#newDefaultInstance()}, which ignores that property),
 * always namespace-aware.
 */
public class LocalNameSAXParserFactory extends SAXParserFactory {

    private static final String NAMESPACES = "http://xml.org/sax/features/namespaces";

    private final SAXParserFactory delegate = SAXParserFactory.newDefaultInstance();

    public LocalNameSAXParserFactory() {
        delegate.setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        delegate.setNamespaceAware(true);
        return delegate.newSAXParser();
    }

    @Override
    public void setNamespaceAware(boolean awareness) {
        // always namespace-aware, like Android's parser with respect to localName
        delegate.setNamespaceAware(true);
    }

    @Override
    public boolean isNamespaceAware() {
        return true;
    }

    @Override
    public void setValidating(boolean validating) {
        delegate.setValidating(validating);
    }

    @Override
    public boolean isValidating() {
        return delegate.isValidating();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        if (NAMESPACES.equals(name)) {
            return; // stays namespace-aware
        }
        delegate.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return delegate.getFeature(name);
    }

    @Override
    public Schema getSchema() {
        return delegate.getSchema();
    }

    @Override
    public void setSchema(Schema schema) {
        delegate.setSchema(schema);
    }

    @Override
    public void setXIncludeAware(boolean state) {
        delegate.setXIncludeAware(state);
    }

    @Override
    public boolean isXIncludeAware() {
        return delegate.isXIncludeAware();
    }
}

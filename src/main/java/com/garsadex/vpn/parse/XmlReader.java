/*
 * Turns an XML string into nested Java maps. parse wraps parseContent, which builds a DOM and
 * returns a one-entry map from the root tag to the converted root. traverseElement recurses over
 * elements and turns each into either a plain string (text only, no attributes) or a map of child
 * tags and attributes, with repeated tags gathered into lists. Any parsing failure is logged and
 * yields null instead of an exception.
 */
package com.garsadex.vpn.parse;

import com.garsadex.sdk.utils.SFLogN;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlReader {
    private final static String TAG = "XmlReader";

    /**
     * Returns null on any exception, including malformed XML, so callers must null-check the
     * result.
     */
    public static Map<String, Object> parse(String xml) {
        try {
            XmlReader reader = new XmlReader();
            return reader.parseContent(xml);
        } catch (SAXException e) {
            SFLogN.error(TAG, "Parse fail.", e);
        } catch (IOException e) {
            SFLogN.error(TAG, "Parse fail.", e);
        } catch (ParserConfigurationException e) {
            SFLogN.error(TAG, "Parse fail.", e);
        } catch (Exception e) {
            SFLogN.error(TAG, "Parse fail.", e);
        }
        return null;
    }

    private Map<String, Object> parseContent(String xml) throws SAXException, IOException, ParserConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // reject DOCTYPE declarations to prevent external entity resolution, where the parser supports it
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        // The string is encoded with the platform default charset before parsing.
        ByteArrayInputStream in = new ByteArrayInputStream(xml.getBytes());
        Document document = builder.parse(in);
        Element rootElement = document.getDocumentElement();
        Object object = traverseElement(rootElement);
        Map<String, Object> content = new HashMap<String, Object>();
        content.put(document.getDocumentElement().getTagName(), object);
        return content;
    }

    /**
     * Returns a String for leaves and a Map otherwise; for example <r><i>1</i><i>2</i></r> gives
     * {i=[1, 2]} for r, and <a x="1">hi</a> gives {x=1, text=hi}.
     */
    private Object traverseElement(Node element) {
        Map<String, Object> result = new HashMap<String, Object>();
        NodeList nodes = element.getChildNodes();
        int nodeLength = nodes.getLength();

        // 文字节点
        String textContent = null;
        // An element with no child nodes at all, such as <a/>, counts as empty text, so it becomes
        // "" unless it has attributes.
        if (nodeLength == 0) {
            textContent = "";
        }

        for (int i = 0; i < nodeLength; i++) {
            Node child = nodes.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                String childName = ((Element) child).getTagName();
                Object temp = traverseElement(child);
                // A second child with the same tag turns the entry into a list holding both; later
                // ones are appended in document order.
                if (result.get(childName) != null) {
                    Object o = result.get(childName);
                    if (o instanceof ArrayList<?>) {
                        ArrayList<Object> contents = (ArrayList<Object>) o;
                        contents.add(temp);
                    } else {
                        ArrayList<Object> contents = new ArrayList<Object>();
                        contents.add(o);
                        contents.add(temp);
                        result.put(childName, contents);
                    }
                } else {
                    result.put(childName, temp);
                }
            } else if (child.getNodeType() == Node.TEXT_NODE) {
                // Text is kept only when it is the sole child, so whitespace between child
                // elements and mixed-content text are dropped.
                if (nodeLength > 1) {
                    continue;
                }
                textContent = child.getNodeValue();
            } else if (child.getNodeType() == Node.CDATA_SECTION_NODE) {
                CDATASection cdataSection = (CDATASection) child;
                textContent = cdataSection.getData();
            }
        }

        // get node attribute
        boolean haveAttribute = false;
        NamedNodeMap attribute = element.getAttributes();
        for (int i = 0; i < attribute.getLength(); i++) {
            Attr attr = (Attr) attribute.item(i);
            // Attributes share the map with child elements, so an attribute named like a child tag
            // replaces that child's entry.
            result.put(attr.getName(), attr.getValue());
            haveAttribute = true;
        }

        // 文字节点存在，属性不存在，直接返回。
        if (textContent != null) {
            if (!haveAttribute) {
                return textContent;
            } else {
                // With attributes present, the text goes under the key "text", overwriting any
                // child or attribute of that name.
                result.put("text", textContent);
            }
        }
        // The map is empty here when only ignored nodes, such as comments or skipped whitespace,
        // were present; such elements become "".
        if (result.values().size() == 0) {
            return "";
        }
        return result;
    }

}

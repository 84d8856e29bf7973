package com.garlatra.ycsdk.util;

import android.content.Context;

import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import sdk.roundtable.util.StringUtil;

public class YCXmlUtil {

    private YCXmlUtil() {
    }

    /**
     * Reads the "String" elements of an asset XML file into a map of Name to Value
     * (or the element text when Value is empty). Returns null if reading fails.
     */
    public static Map<String,String> resolveClassXml(Context context,String name){
        Map<String,String> mapData=null;
        try(InputStream is= context.getResources().getAssets().open(name)){

            DocumentBuilderFactory factory=DocumentBuilderFactory.newInstance();
            DocumentBuilder builder=factory.newDocumentBuilder();
            // external entities are never loaded
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document document=builder.parse(is);
            // Tag match is exact and case-sensitive, at any depth, in document order.
            NodeList list=document.getElementsByTagName("String");
            int size=list.getLength();
            // Created only after parsing succeeds, so a file without String elements gives an
            // empty map while a failure gives null.
            mapData=new HashMap<>();
            for(int i=0;i<size;i++){
                // getElementsByTagName returns only Element nodes, so this cast cannot fail.
                Element element =(Element) list.item(i);
                // A missing attribute reads as an empty string, and a repeated Name keeps the
                // value of its last element.
                String key=element.getAttribute("Name");
                String value=element.getAttribute("Value");
                if(StringUtil.isEmpty(value)){
                    value=element.getTextContent();
                }
                mapData.put(key,value);
            }

        }catch (Exception e){
            e.printStackTrace();
            // Drops any partly filled map so callers never see half a file.
            mapData=null;
        }

        return mapData;
    }
}

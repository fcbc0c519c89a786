/*
 * Stand-in for android-plist-parser's PListXMLParser (com.longevitysoft, not served by any registry):
 * reads an XML property list with dd-plist (com.dd.plist) and hands its tree, as Dict, Array,
 * String, True and False objects, to the handler.
 */
package com.longevitysoft.android.xml.plist;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.NSString;
import com.dd.plist.XMLPropertyListParser;
import com.longevitysoft.android.xml.plist.domain.Array;
import com.longevitysoft.android.xml.plist.domain.Dict;
import com.longevitysoft.android.xml.plist.domain.False;
import com.longevitysoft.android.xml.plist.domain.PList;
import com.longevitysoft.android.xml.plist.domain.PListObject;
import com.longevitysoft.android.xml.plist.domain.True;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PListXMLParser {

    private PListXMLHandler mHandler;

    public void setHandler(PListXMLHandler handler) {
        mHandler = handler;
    }

    public PListXMLHandler getHandler() {
        return mHandler;
    }

    public void parse(String xml) {
        NSObject root;
        try {
            root = XMLPropertyListParser.parse(xml.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalArgumentException("Not a readable XML property list", e);
        }
        mHandler.setPlist(new PList(convert(root)));
    }

    /**
     * The library's domain package also has Integer, Real, Date and Data objects for those plist
     * types, but this conversion yields only Dict, Array, String, True and False, so such values
     * reach the handler as strings.
     */
    private static PListObject convert(NSObject object) {
        if (object instanceof NSDictionary) {
            NSDictionary dictionary = (NSDictionary) object;
            Map<String, PListObject> map = new LinkedHashMap<>();
            for (String key : dictionary.allKeys()) {
                map.put(key, convert(dictionary.objectForKey(key)));
            }
            return new Dict(map);
        }
        if (object instanceof NSArray) {
            List<PListObject> items = new ArrayList<>();
            for (NSObject item : ((NSArray) object).getArray()) {
                items.add(convert(item));
            }
            return new Array(items);
        }
        if (object instanceof NSString) {
            return new com.longevitysoft.android.xml.plist.domain.String(((NSString) object).getContent());
        }
        if (object instanceof NSNumber && ((NSNumber) object).isBoolean()) {
            return ((NSNumber) object).boolValue() ? new True() : new False();
        }
        // Numbers, dates and data are kept as their text.
        return new com.longevitysoft.android.xml.plist.domain.String(object.toString());
    }
}

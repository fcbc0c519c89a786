/*
 * Stand-in for android-plist-parser's Array (com.longevitysoft, not served by any registry): an
 * ordered list of property list values.
 */
package com.longevitysoft.android.xml.plist.domain;

import java.util.List;
import java.util.ListIterator;

public class Array extends PListObject {

    private final List<PListObject> mItems;

    public Array(List<PListObject> items) {
        super(PListObjectType.ARRAY);
        mItems = items;
    }

    public ListIterator<PListObject> listIterator() {
        return mItems.listIterator();
    }
}

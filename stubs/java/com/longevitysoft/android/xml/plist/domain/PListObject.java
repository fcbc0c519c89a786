/*
 * Stand-in for android-plist-parser's PListObject (com.longevitysoft, not served by any registry):
 * the common type of every value in a parsed property list.
 */
package com.longevitysoft.android.xml.plist.domain;

public abstract class PListObject {

    private final PListObjectType mType;

    protected PListObject(PListObjectType type) {
        mType = type;
    }

    public PListObjectType getType() {
        return mType;
    }
}

/*
 * Stand-in for android-plist-parser's String (com.longevitysoft, not served by any registry): a text
 * value of a property list. Numbers, booleans and dates are kept here as their text as well.
 */
package com.longevitysoft.android.xml.plist.domain;

public class String extends PListObject {

    private final java.lang.String mValue;

    public String(java.lang.String value) {
        super(PListObjectType.STRING);
        mValue = value;
    }

    public java.lang.String getValue() {
        return mValue;
    }
}

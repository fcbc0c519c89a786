/*
 * Stand-in for android-plist-parser's PList (com.longevitysoft, not served by any registry): a parsed
 * property list document.
 */
package com.longevitysoft.android.xml.plist.domain;

public class PList {

    private final PListObject mRootElement;

    public PList(PListObject rootElement) {
        mRootElement = rootElement;
    }

    public PListObject getRootElement() {
        return mRootElement;
    }
}

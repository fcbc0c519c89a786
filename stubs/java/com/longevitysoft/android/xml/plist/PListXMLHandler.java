/*
 * Stand-in for android-plist-parser's PListXMLHandler (com.longevitysoft, not served by any
 * registry): receives the property list that PListXMLParser has read.
 */
package com.longevitysoft.android.xml.plist;

import com.longevitysoft.android.xml.plist.domain.PList;

public class PListXMLHandler {

    private PList mPlist;

    void setPlist(PList plist) {
        mPlist = plist;
    }

    public PList getPlist() {
        return mPlist;
    }
}

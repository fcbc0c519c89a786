/*
 * Stand-in for android-plist-parser's False (com.longevitysoft, not served by any registry): the
 * property list value <false/>.
 */
package com.longevitysoft.android.xml.plist.domain;

public class False extends PListObject {

    public False() {
        super(PListObjectType.FALSE);
    }
}

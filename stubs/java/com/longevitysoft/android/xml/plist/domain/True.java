/*
 * Stand-in for android-plist-parser's True (com.longevitysoft, not served by any registry): the
 * property list value <true/>.
 */
package com.longevitysoft.android.xml.plist.domain;

public class True extends PListObject {

    public True() {
        super(PListObjectType.TRUE);
    }
}

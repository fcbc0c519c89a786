/*
 * Stand-in for android-plist-parser's type enum (com.longevitysoft, not served by any registry): the
 * kind of a property list value.
 */
package com.longevitysoft.android.xml.plist.domain;

public enum PListObjectType {
    DICT, ARRAY, STRING, TRUE, FALSE
}

/*
 * Stand-in for android-plist-parser's Dict (com.longevitysoft, not served by any registry): a
 * property list dictionary, keys in file order.
 */
package com.longevitysoft.android.xml.plist.domain;

import java.util.Map;

public class Dict extends PListObject {

    private final Map<java.lang.String, PListObject> mConfigMap;

    public Dict(Map<java.lang.String, PListObject> configMap) {
        super(PListObjectType.DICT);
        mConfigMap = configMap;
    }

    public Map<java.lang.String, PListObject> getConfigMap() {
        return mConfigMap;
    }

    public PListObject getConfigurationObject(java.lang.String key) {
        return mConfigMap.get(key);
    }

    public Array getConfigurationArray(java.lang.String key) {
        return (Array) mConfigMap.get(key);
    }
}

/*
 * Stand-in for Conceal's Entity (com.facebook.crypto; Conceal's native crypto cannot load under
 * Robolectric): the non-secret name that every cipher text is bound to, so data encrypted for one
 * entity does not decrypt as another.
 */
package com.facebook.crypto;

import java.nio.charset.StandardCharsets;

public class Entity {

    private final String mName;

    private Entity(String name) {
        mName = name;
    }

    public static Entity create(String name) {
        return new Entity(name);
    }

    byte[] getBytes() {
        return mName.getBytes(StandardCharsets.UTF_8);
    }
}

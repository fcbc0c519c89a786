/*
 * Stand-in for Conceal's CryptoConfig (com.facebook.crypto; Conceal's native crypto cannot load under
 * Robolectric): the key size a key chain makes.
 */
package com.facebook.crypto;

public enum CryptoConfig {
    KEY_256(32);

    public final int keyLength;

    CryptoConfig(int keyLength) {
        this.keyLength = keyLength;
    }
}

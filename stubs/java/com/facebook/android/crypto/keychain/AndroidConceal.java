/*
 * Stand-in for Conceal's AndroidConceal (com.facebook.android.crypto.keychain; Conceal's native crypto
 * cannot load under Robolectric): the factory of Crypto objects over a key chain.
 */
package com.facebook.android.crypto.keychain;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.keychain.KeyChain;

public class AndroidConceal {

    private static final AndroidConceal INSTANCE = new AndroidConceal();

    private AndroidConceal() {
    }

    public static AndroidConceal get() {
        return INSTANCE;
    }

    public Crypto createDefaultCrypto(KeyChain keyChain) {
        return new Crypto(keyChain);
    }
}

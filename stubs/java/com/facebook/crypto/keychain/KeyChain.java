/*
 * Stand-in for Conceal's KeyChain (com.facebook.crypto; Conceal's native crypto cannot load under
 * Robolectric): the source of the secret key Crypto encrypts with.
 */
package com.facebook.crypto.keychain;

import com.facebook.crypto.exception.KeyChainException;

public interface KeyChain {
    byte[] getCipherKey() throws KeyChainException;
}

/*
 * Stand-in for Conceal's CryptoInitializationException (com.facebook.crypto; Conceal's native crypto
 * cannot load under Robolectric): the cipher is not available.
 */
package com.facebook.crypto.exception;

public class CryptoInitializationException extends Exception {

    public CryptoInitializationException(Throwable cause) {
        super(cause);
    }
}

/*
 * Stand-in for Conceal's KeyChainException (com.facebook.crypto; Conceal's native crypto cannot load
 * under Robolectric): the key chain cannot give a key.
 */
package com.facebook.crypto.exception;

public class KeyChainException extends Exception {

    public KeyChainException(String message, Throwable cause) {
        super(message, cause);
    }
}

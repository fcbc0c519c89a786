/*
 * Stand-in for Conceal's SharedPrefsBackedKeyChain (com.facebook.android.crypto.keychain; Conceal's
 * native crypto cannot load under Robolectric): a random AES key of the configured size, made on
 * first use and kept (Base64) in the private SharedPreferences "crypto".
 */
package com.facebook.android.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;

import java.security.SecureRandom;

public class SharedPrefsBackedKeyChain implements KeyChain {

    private static final String PREFS_NAME = "crypto";
    private static final String CIPHER_KEY = "cipher_key";

    private final SharedPreferences mPreferences;
    private final CryptoConfig mConfig;
    private byte[] mCipherKey;

    public SharedPrefsBackedKeyChain(Context context, CryptoConfig config) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        mConfig = config;
    }

    /**
     * Only the cipher key is served here, while Conceal's KeyChain also declares getMacKey,
     * getNewIV and destroyKeys, which this stub neither declares nor implements.
     */
    @Override
    public synchronized byte[] getCipherKey() throws KeyChainException {
        if (mCipherKey == null) {
            String stored = mPreferences.getString(CIPHER_KEY, null);
            if (stored != null) {
                try {
                    mCipherKey = Base64.decode(stored, Base64.DEFAULT);
                } catch (IllegalArgumentException e) {
                    throw new KeyChainException("Stored key is unreadable", e);
                }
            } else {
                byte[] key = new byte[mConfig.keyLength];
                new SecureRandom().nextBytes(key);
                mPreferences.edit().putString(CIPHER_KEY, Base64.encodeToString(key, Base64.DEFAULT)).commit();
                mCipherKey = key;
            }
        }
        return mCipherKey;
    }
}

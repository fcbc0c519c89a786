/*
 * Turns strings into Base64 text encrypted with the injected Crypto and Entity, and turns that
 * text back into strings. Both directions use the same Crypto and Entity pair, so only text that
 * encrypt produced under that pair can be decrypted. decrypt returns its input unchanged when the
 * input does not look like Base64 or when decryption throws one of the caught exceptions. Because
 * of that, plain stored values pass straight through. A null input gives null in both directions.
 */
package de.dorleto.android.baby.util;

import android.util.Base64;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class CryptoUtil {

    private final Crypto mCrypto;
    private final Entity mEntity;

    @Inject
    public CryptoUtil (Crypto crypto, Entity entity) {

        mCrypto = crypto;
        mEntity = entity;
    }


    public String encrypt(String valueString){
        // Throws if encryption fails, so no plain text is stored as if it were encrypted
        String encryptedValue;

        if (valueString == null) {
            return null;
        } else {
            // Check for a proper key on every use
            if (!mCrypto.isAvailable()) {
                Timber.e("Crypto", "Crypto is missing");
            }

            // The value is trimmed before it is encrypted, so surrounding whitespace is lost: "
            // abc " decrypts back as "abc".
            final byte[] b = valueString.trim().getBytes(Charset.forName("UTF-8"));

            try {
                // encrypt
                byte[] encrypted = mCrypto.encrypt(b, mEntity);
                Timber.d("Crypto Encrypted %s", new String(encrypted));
                // NO_WRAP keeps the Base64 on one line, which matters because isBase64 rejects any
                // newline when decrypt checks the string.
                encryptedValue = Base64.encodeToString(encrypted, Base64.NO_WRAP).trim();

            } catch (KeyChainException | CryptoInitializationException | IOException e) {
                throw new IllegalStateException("Encryption failed", e);
            }
        }

        return encryptedValue;
    }


    public String decrypt(String encryptedString) {

        String value = null;
        if (encryptedString == null) {
            return null;
        } else {
            // Check for a proper key on every use
            if (!mCrypto.isAvailable()) {
                Timber.e("Crypto", "Crypto is missing");
            }
            try {
                // A string that does not look like Base64 is treated as never encrypted and
                // returned as it is. An empty string also ends up here, because the pattern needs
                // at least one four-character group.
                if(isBase64(encryptedString)) {

                    byte[] cypherData = Base64.decode(encryptedString, Base64.DEFAULT);
                    // decrypt
                    byte[] decryptedData = mCrypto.decrypt(cypherData, mEntity);

                    value = new String(decryptedData, "UTF-8");
                } else {
                    value = encryptedString;
                }

            } catch (KeyChainException | IOException | CryptoInitializationException e) {
                // When decryption throws one of these exceptions the input is returned unchanged,
                // so in that case a plain value that only happens to match the Base64 pattern
                // comes back as itself.
                value = encryptedString;
            }
        }
        return value;
    }

    private boolean isBase64(String stringBase64){
        // Matches only whole strings made of four-character Base64 groups, with at most two
        // trailing '=' signs. "QUJD" and "QUI=" match; "QUJ" does not, and neither does any string
        // containing whitespace.
        String regex = "([A-Za-z0-9+/]{4})*" + "([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)";

        Pattern patron = Pattern.compile(regex);

        if (!patron.matcher(stringBase64).matches()){

            return false;

        } else {
            return true;
        }
    }
}

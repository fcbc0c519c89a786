/*
 * Stand-in for Conceal's Crypto (com.facebook.crypto; Conceal's native crypto cannot load under
 * Robolectric): authenticated encryption with the platform's javax.crypto AES-GCM. A cipher text is
 * a version byte, a random 12-byte IV, then the encrypted data and its 16-byte tag; the version byte
 * and the Entity's name are authenticated with it, so tampered or swapped data does not decrypt.
 */
package com.facebook.crypto;

import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Crypto {

    private static final byte VERSION = 1;
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private final KeyChain mKeyChain;
    private final SecureRandom mRandom = new SecureRandom();

    public Crypto(KeyChain keyChain) {
        mKeyChain = keyChain;
    }

    /**
     * Whether the platform offers AES-GCM.
     */
    public boolean isAvailable() {
        try {
            Cipher.getInstance(TRANSFORMATION);
            return true;
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    public byte[] encrypt(byte[] plainText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        byte[] iv = newIv();
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
        byte[] cipherText;
        try {
            cipherText = cipher.doFinal(plainText);
        } catch (GeneralSecurityException e) {
            throw new IOException("Encryption failed", e);
        }
        byte[] result = new byte[1 + IV_LENGTH + cipherText.length];
        result[0] = VERSION;
        System.arraycopy(iv, 0, result, 1, IV_LENGTH);
        System.arraycopy(cipherText, 0, result, 1 + IV_LENGTH, cipherText.length);
        return result;
    }

    public byte[] decrypt(byte[] cipherText, Entity entity)
            throws KeyChainException, CryptoInitializationException, IOException {
        if (cipherText.length < 1 + IV_LENGTH || cipherText[0] != VERSION) {
            throw new IOException("Not a cipher text of this version");
        }
        byte[] iv = new byte[IV_LENGTH];
        System.arraycopy(cipherText, 1, iv, 0, IV_LENGTH);
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, iv, entity);
        try {
            return cipher.doFinal(cipherText, 1 + IV_LENGTH, cipherText.length - 1 - IV_LENGTH);
        } catch (GeneralSecurityException e) {
            throw new IOException("Cipher text does not authenticate", e);
        }
    }

    /**
     * Writes the header to the given stream at once; the tag is written when the returned stream is
     * closed.
     */
    public OutputStream getCipherOutputStream(OutputStream cipherStream, Entity entity)
            throws IOException, CryptoInitializationException, KeyChainException {
        byte[] iv = newIv();
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, iv, entity);
        cipherStream.write(VERSION);
        cipherStream.write(iv);
        return new CipherOutputStream(cipherStream, cipher);
    }

    /**
     * Reads the header from the given stream; the returned stream throws an IOException at its end
     * when the data does not authenticate.
     */
    public InputStream getCipherInputStream(InputStream cipherStream, Entity entity)
            throws IOException, CryptoInitializationException, KeyChainException {
        DataInputStream in = new DataInputStream(cipherStream);
        if (in.readByte() != VERSION) {
            throw new IOException("Not a cipher text of this version");
        }
        byte[] iv = new byte[IV_LENGTH];
        in.readFully(iv);
        return new CipherInputStream(cipherStream, cipher(Cipher.DECRYPT_MODE, iv, entity));
    }

    private byte[] newIv() {
        byte[] iv = new byte[IV_LENGTH];
        mRandom.nextBytes(iv);
        return iv;
    }

    private Cipher cipher(int mode, byte[] iv, Entity entity)
            throws KeyChainException, CryptoInitializationException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(mKeyChain.getCipherKey(), "AES"), new GCMParameterSpec(TAG_BITS, iv));
            cipher.updateAAD(new byte[] {VERSION});
            cipher.updateAAD(entity.getBytes());
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new CryptoInitializationException(e);
        }
    }
}

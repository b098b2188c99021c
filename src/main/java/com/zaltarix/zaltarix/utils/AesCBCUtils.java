package com.zaltarix.zaltarix.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding encryption of identity data for the server, Base64 output. The key and IV
 * shared with the server are not held by the app's code: they are read from the settings
 * KEY_PROPERTY and IV_PROPERTY (16, 24 or 32 byte key and 16 byte IV, as UTF-8 text).
 */
public class AesCBCUtils {
    public static final String KEY_PROPERTY = "zaltarix.aes.key";
    public static final String IV_PROPERTY = "zaltarix.aes.iv";
    private static final AesCBCUtils INSTANCE = new AesCBCUtils();

    public static AesCBCUtils getInstance() {
        return INSTANCE;
    }

    /** The encrypted text, or null when the key or IV is missing or encryption fails. */
    public String encrypt(String plain) {
        String key = System.getProperty(KEY_PROPERTY), iv = System.getProperty(IV_PROPERTY);
        if (key == null || iv == null || plain == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return null;
        }
    }
}

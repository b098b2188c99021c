package com.zaltarix.zaltarix.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of passwords for the server (RSA/ECB/PKCS1Padding, Base64 output). The server's
 * public key is not held by the app's code: it is read from the setting PUBLIC_KEY_PROPERTY (Base64
 * of the X.509 encoded key).
 */
public class RSAUtils {
    public static final String PUBLIC_KEY_PROPERTY = "zaltarix.rsa.public_key";

    /** The encrypted text, or null when there is no key or encryption fails. */
    public static String encryptRSA(String plain) {
        String key = System.getProperty(PUBLIC_KEY_PROPERTY);
        if (key == null || key.trim().isEmpty() || plain == null) return null;
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key.trim(), Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return null;
        }
    }
}

package com.welvonor.app.billing.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the store's signature over purchase data with the app's RSA public key.
 */
public final class CipherUtil {

    private static final String KEY_ALGORITHM = "RSA";

    private static final String SIGN_ALGORITHM = "SHA1withRSA";

    private CipherUtil() {
    }

    /**
     * True only when signature is a valid SHA1withRSA signature of content under publicKey, the
     * base64 of an X.509 encoded RSA key. A missing value, a key or signature that does not
     * decode, or a signature that does not match gives false.
     */
    public static boolean doCheck(String content, String signature, String publicKey) {
        if (content == null || signature == null || publicKey == null) {
            return false;
        }
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PublicKey key = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance(SIGN_ALGORITHM);
            verifier.initVerify(key);
            verifier.update(content.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}

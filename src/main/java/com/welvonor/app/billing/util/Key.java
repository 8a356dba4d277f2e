/*
 * Exposes one RSA public key string through a static getter.
 */
package com.welvonor.app.billing.util;

public class Key {

    /**
     * RSA 公钥
     */
    private static final String publicKey = "YOUR_RSA_PUBLIC_KEY";

    public static String getPublicKey() {
        return publicKey;
    }

}

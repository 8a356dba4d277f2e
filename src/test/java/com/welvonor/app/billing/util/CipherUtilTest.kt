/*
 * Signs a purchase with a freshly made RSA key pair and checks CipherUtil.doCheck against it.
 * Matching data, signature and Base64 public key pass, while changed data, another key, a
 * signature that is not Base64 or a null signature all fail.
 */
package com.welvonor.app.billing.util

import android.util.Base64
import com.welvonor.app.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.KeyPairGenerator
import java.security.Signature

/** The purchase signature check that BillingHS runs before a purchase goes to the server. */
class CipherUtilTest : AppTest() {

    private val purchase = """{"productId":"vip_1m","purchaseToken":"t1"}"""

    @Test
    fun acceptsOnlyTheStoreSignatureOverTheSameData() {
        // A new 2048-bit key pair per run; the public key passed on is the Base64 of its encoded
        // form without line breaks.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        val publicKey = Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP)
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(purchase.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        assertTrue(CipherUtil.doCheck(purchase, signature, publicKey))
        // Changing vip_1m to vip_12m makes the signature no longer match the data.
        assertFalse(CipherUtil.doCheck(purchase.replace("1m", "12m"), signature, publicKey))
        val otherKey = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair().public
        assertFalse(CipherUtil.doCheck(purchase, signature, Base64.encodeToString(otherKey.encoded, Base64.NO_WRAP)))
        assertFalse(CipherUtil.doCheck(purchase, "not base64 !", publicKey))
        assertFalse(CipherUtil.doCheck(purchase, null, publicKey))
        // The app's own key setting: with no real key configured, nothing passes.
        assertFalse(CipherUtil.doCheck(purchase, signature, Key.getPublicKey()))
    }
}

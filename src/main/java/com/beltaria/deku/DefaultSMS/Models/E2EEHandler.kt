/*
 * Handles the end-to-end keys of each address. generateKey makes and stores the own key pair,
 * formatRequestPublicKey frames its public key for a data message, and secureStorePeerPublicKey
 * stores the key that comes back. Once isSecured holds, encrypt and decrypt both go through
 * textKey, which rebuilds the AES key from the stored entries on every call. clear wipes every
 * entry of one address, and textKey then fails until both keys are stored again.
 */
package com.beltaria.deku.DefaultSMS.Models

import android.content.Context
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.telephony.SubscriptionManager
import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.ECGenParameterSpec
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * End-to-end keys of the secure conversations. For each peer address the device keeps its own
 * EC key pair (secp256r1) and the peer's public key in the app's private preferences
 * [PREFERENCES], as entries named `<address>.<field>`: `private` (PKCS#8), `public` and `peer`
 * (X.509), all Base64, plus `response` (the reply state that MessageSender keeps). A conversation
 * is secured once both the own key pair and the peer key are stored; its texts are then sealed
 * with AES-256-GCM under a key derived by ECDH and HKDF-SHA256 from the two.
 */
object E2EEHandler {
    /** First byte of a key data message: a peer asks (REQUEST) or answers a request (ACCEPT). */
    enum class MagicNumber(val value: Byte) {
        REQUEST(0x52),
        ACCEPT(0x41),
    }

    const val PREFERENCES = "com.beltaria.deku.e2ee"

    private const val NONCE_SIZE = 12
    private const val TAG_BITS = 128
    private val HKDF_INFO = "secure conversation text key".toByteArray()

    private fun preferences(context: Context) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** Drops every stored entry of [address]: own key pair, peer key and reply state. */
    fun clear(context: Context, address: String) {
        val preferences = preferences(context)
        val editor = preferences.edit()
        // The trailing dot in the prefix keeps addresses apart: clearing 123 removes 123.peer but
        // not 1234.peer.
        preferences.all.keys.filter { it.startsWith("$address.") }.forEach { editor.remove(it) }
        editor.apply()
    }

    /** Makes and stores a new own key pair for [address]; returns its X.509 public key. */
    fun generateKey(context: Context, address: String): ByteArray {
        val generator = KeyPairGenerator.getInstance("EC")
        generator.initialize(ECGenParameterSpec("secp256r1"))
        val keyPair = generator.generateKeyPair()
        // Replaces any earlier pair of the address. apply updates the in-memory preferences at
        // once and writes to disk later, so isSecured and textKey see the new pair straight away.
        preferences(context).edit()
            .putString("$address.private", encode(keyPair.private.encoded))
            .putString("$address.public", encode(keyPair.public.encoded))
            .apply()
        return keyPair.public.encoded
    }

    /** The data message payload: the magic number byte, then the public key. */
    fun formatRequestPublicKey(publicKey: ByteArray, magicNumber: MagicNumber): ByteArray =
        byteArrayOf(magicNumber.value) + publicKey

    /** Whether [address] is one of the phone numbers of this device's active SIMs. */
    fun isSelf(context: Context, address: String): Boolean {
        val subscriptionManager = context.getSystemService(SubscriptionManager::class.java)
            ?: return false
        // Numbers come from getPhoneNumber on Android 13 and later, and from the SubscriptionInfo
        // number before that. Reading them needs phone permissions, and a SecurityException counts
        // as no match.
        val numbers = try {
            subscriptionManager.activeSubscriptionInfoList.orEmpty().map {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    subscriptionManager.getPhoneNumber(it.subscriptionId)
                else it.number
            }
        } catch (e: SecurityException) {
            return false
        }
        // Empty or missing numbers are skipped. PhoneNumberUtils.compare matches loosely, so
        // differences in how a number is written need not prevent a match.
        return numbers.any { !it.isNullOrEmpty() && PhoneNumberUtils.compare(context, it, address) }
    }

    /**
     * Stores the peer's X.509 public key for [address] (rejecting bytes that are no EC key).
     * [self] tells that the address is this device's own number, whose own public key is then
     * the peer key; it is stored the same way.
     */
    fun secureStorePeerPublicKey(context: Context, address: String, publicKey: ByteArray,
                                 self: Boolean) {
        // The parsed key is thrown away. Parsing only serves to throw on bytes that are not an
        // X.509 EC key, before anything is stored.
        KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(publicKey))
        preferences(context).edit().putString("$address.peer", encode(publicKey)).apply()
    }

    /** Whether both the own key pair and the peer key of [address] are stored. */
    fun isSecured(context: Context, address: String): Boolean {
        val preferences = preferences(context)
        // The own public key is not checked, because textKey needs only the private key and the
        // peer key.
        return preferences.contains("$address.private") && preferences.contains("$address.peer")
    }

    /** Seals [text] for the peer [address]: Base64 of nonce, ciphertext and GCM tag. */
    fun encrypt(context: Context, address: String, text: String): String {
        // Every message gets a new random 12-byte nonce, because GCM must not reuse a nonce with
        // the same key. The nonce travels in front of the ciphertext.
        val nonce = ByteArray(NONCE_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, textKey(context, address), GCMParameterSpec(TAG_BITS, nonce))
        // Example: a 5-byte UTF-8 text becomes 12 nonce bytes, 5 ciphertext bytes and 16 tag
        // bytes, 33 in all, which Base64 turns into 44 characters.
        return encode(nonce + cipher.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    /** Opens a body made by [encrypt] on the peer's side; a tampered body throws. */
    fun decrypt(context: Context, address: String, body: String): String {
        val sealed = Base64.decode(body, Base64.NO_WRAP)
        // Fewer than 28 bytes (a 12-byte nonce plus a 16-byte tag) cannot be a sealed body, so
        // this throws IllegalArgumentException before any key is built.
        require(sealed.size >= NONCE_SIZE + TAG_BITS / 8) { "not a protected message" }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, textKey(context, address),
            GCMParameterSpec(TAG_BITS, sealed, 0, NONCE_SIZE))
        // doFinal checks the tag over the bytes after the nonce and throws AEADBadTagException if
        // the body, the nonce or the key differs.
        return String(cipher.doFinal(sealed, NONCE_SIZE, sealed.size - NONCE_SIZE), Charsets.UTF_8)
    }

    /** ECDH of the own private key and the peer key, through HKDF-SHA256 (RFC 5869, no salt). */
    private fun textKey(context: Context, address: String): SecretKeySpec {
        val preferences = preferences(context)
        val privateKey = preferences.getString("$address.private", null)
        val peerKey = preferences.getString("$address.peer", null)
        // If either entry is missing, this throws IllegalStateException, so encrypt and decrypt
        // both fail for an unsecured address.
        check(privateKey != null && peerKey != null) { "no secure conversation with $address" }
        val keyFactory = KeyFactory.getInstance("EC")
        val agreement = KeyAgreement.getInstance("ECDH")
        agreement.init(keyFactory.generatePrivate(PKCS8EncodedKeySpec(decode(privateKey))))
        // ECDH is symmetric: own private key with the peer's public key gives the same secret as
        // the peer's private key with the own public key, so both phones derive one key.
        agreement.doPhase(keyFactory.generatePublic(X509EncodedKeySpec(decode(peerKey))), true)

        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(ByteArray(32), "HmacSHA256"))
        // HKDF extract step, which condenses the shared secret into a pseudorandom key.
        val pseudoRandomKey = mac.doFinal(agreement.generateSecret())
        mac.init(SecretKeySpec(pseudoRandomKey, "HmacSHA256"))
        // The HKDF expand step with counter 1 gives one 32-byte HMAC-SHA256 block. That is exactly
        // the length of an AES-256 key, so no further blocks are needed.
        return SecretKeySpec(mac.doFinal(HKDF_INFO + 1.toByte()), "AES")
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun decode(text: String) = Base64.decode(text, Base64.NO_WRAP)
}

/*
 * Splits a key payload into its one-byte type tag and the key bytes after it; PolicyKind uses both
 * before storing a peer key.
 */
package unnamed

import com.beltaria.deku.DefaultSMS.Models.E2EEHandler

/** Reads the key data messages that E2EEHandler.formatRequestPublicKey writes. */
object PduUtils {
    /** The type named by the first byte (the magic number), or null for any other payload. */
    fun messageType(data: ByteArray): MessageType? = when (data.firstOrNull()) {
        // An empty payload has no first byte, so firstOrNull gives null and the result is null.
        E2EEHandler.MagicNumber.REQUEST.value -> MessageType.TYPE_REQUEST
        E2EEHandler.MagicNumber.ACCEPT.value -> MessageType.TYPE_ACCEPT
        else -> null
    }

    /** The public key that follows the magic number. */
    fun publicKey(data: ByteArray): ByteArray = data.copyOfRange(1, data.size)
}

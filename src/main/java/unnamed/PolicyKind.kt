/*
 * Names the ways of reading a secure conversation. Only SmsKeyExchange exists: key payloads pass
 * through PduUtils into E2EEHandler's peer key store, and protected text goes to
 * E2EEHandler.decrypt.
 */
package unnamed

import android.content.Context
import com.beltaria.deku.DefaultSMS.Models.E2EEHandler

/** How the messages of a secure conversation are read. */
sealed class PolicyKind {
    /** Key exchange by data SMS, texts sealed by E2EEHandler. */
    object SmsKeyExchange : PolicyKind() {
        /**
         * Applies a key data message (request or acceptance) from [origin]: stores its public
         * key as the peer key. Throws for a payload that is no key message.
         */
        fun decodeMessage(context: Context, origin: String, data: ByteArray) {
            // Only a validation step: the type is not used further, so a request and an acceptance
            // store their key the same way.
            PduUtils.messageType(data) ?: throw IllegalArgumentException("not a key message")
            // Whatever E2EEHandler.isSelf answers for origin is passed along with the key.
            E2EEHandler.secureStorePeerPublicKey(context, origin, PduUtils.publicKey(data),
                E2EEHandler.isSelf(context, origin))
        }

        /** The plain text of a protected [body] from the secured peer [origin]. */
        fun decryptMessage(context: Context, origin: String, body: String): String =
            E2EEHandler.decrypt(context, origin, body)
    }
}

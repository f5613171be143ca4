/*
 * PduUtils.messageType chooses between these two kinds by the first byte of a payload.
 */
package unnamed

/** What a key data message carries: a peer's request or its acceptance. */
enum class MessageType {
    TYPE_REQUEST,
    TYPE_ACCEPT,
}

package unnamed

/** Reply state of a secure conversation with one peer. */
enum class ResponseCode {
    /** The peer asked for a secure conversation; the user has not accepted yet. */
    REQUEST_RECEIVED,

    /** Both sides hold their key pair and the other's public key. */
    REQUEST_ACCEPTED,
}

/*
 * Seven constants carrying no data; their ordinals follow the written order, starting at INBOX.
 */
package com.beltaria.deku.DefaultSMS.ui

/**
 * The folder the threads list shows.
 */
enum class InboxType {
    INBOX, ARCHIVED, DRAFTS, ENCRYPTED, BLOCKED, MUTED, REMOTE_LISTENER
}

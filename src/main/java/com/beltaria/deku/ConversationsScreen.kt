package com.beltaria.deku

import kotlinx.serialization.Serializable

/**
 * One thread of messages, by its thread id and the other party's address.
 */
@Serializable
data class ConversationsScreen(val threadId: Int, val address: String)

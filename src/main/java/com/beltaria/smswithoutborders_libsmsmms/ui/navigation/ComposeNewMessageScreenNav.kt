package com.beltaria.smswithoutborders_libsmsmms.ui.navigation

import kotlinx.serialization.Serializable

/**
 * The new-message screen, optionally with a text to send (a forwarded message) and the SIM to
 * send it with.
 */
@Serializable
data class ComposeNewMessageScreenNav(
    val text: String? = null,
    val subscriptionId: Long? = null,
)

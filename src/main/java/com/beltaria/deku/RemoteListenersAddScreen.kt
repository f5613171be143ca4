package com.beltaria.deku

import kotlinx.serialization.Serializable

/**
 * Fieldless serializable object: the screen that adds a remote listener or edits the one the
 * remote listeners view model holds.
 */
@Serializable
object RemoteListenersAddScreen

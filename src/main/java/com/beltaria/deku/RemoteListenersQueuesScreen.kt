package com.beltaria.deku

import kotlinx.serialization.Serializable

/**
 * Fieldless serializable object: the queues of the remote listener that the remote listeners
 * view model holds.
 */
@Serializable
object RemoteListenersQueuesScreen

package com.beltaria.deku

import kotlinx.serialization.Serializable

/**
 * The search of the messages of every thread.
 */
@Serializable
object SearchScreen

/*
 * Declares a stateless serializable singleton whose type alone identifies this screen.
 */
package com.beltaria.deku

import kotlinx.serialization.Serializable

@Serializable
object GatewayClientsListScreen

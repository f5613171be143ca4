package com.beltaria.deku.Router.ui

import androidx.compose.runtime.Composer
import com.beltaria.deku.Router.data.models.GatewayServer

/**
 * [GatewayServerCard] in its compiled form, with an explicit composer, as ItemsContent calls it
 * from a non-composable function; Java makes the call.
 */
fun GatewayServerCard(
    item: GatewayServer,
    onClick: (GatewayServer) -> Unit,
    composer: Composer,
    changed: Int
) = ComposedCalls.gatewayServerCard(item, onClick, composer, changed)

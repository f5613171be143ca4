/*
 * Turns a list index into a key by passing the server at that index to key.
 */
package com.beltaria.deku.Router.ui

import com.beltaria.deku.Router.data.models.GatewayServer

class ItemsKeyIndex(
    val key: (GatewayServer) -> Any,
    val items: List<GatewayServer>
) : Function1<Int, Any> {
    override operator fun invoke(index: Int): Any {
        return key(items[index])
    }
}

/*
 * Maps a list index to a content type by applying contentType to the server at that index.
 */
package com.beltaria.deku.Router.ui

import com.beltaria.deku.Router.data.models.GatewayServer

class ItemsContentTypeIndex(
    val contentType: (GatewayServer) -> Any?,
    val items: List<GatewayServer>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

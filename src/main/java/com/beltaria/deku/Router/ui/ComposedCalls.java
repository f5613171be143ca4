/*
 * A static bridge that passes a gateway server, its click callback, the composer and the change
 * flags straight on to GatewayServerCard; the private constructor leaves it no instances.
 */
package com.beltaria.deku.Router.ui;

import androidx.compose.runtime.Composer;

import com.beltaria.deku.Router.data.models.GatewayServer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Java sees a composable as it is compiled, with the composer and change flags as parameters. */
final class ComposedCalls {
    private ComposedCalls() {
    }

    static void gatewayServerCard(GatewayServer item, Function1<GatewayServer, Unit> onClick,
            Composer composer, int changed) {
        GatewayServerCardKt.GatewayServerCard(item, onClick, composer, changed);
    }
}

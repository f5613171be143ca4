/*
 * Gives stable top-level names to the top bar pieces and the two previews of the remote-listeners
 * list screen. RMQMainActionIcon takes a RowScope receiver because the top bar's actions slot lays
 * out its content in a row.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val RMQMainTopBarTitle: @Composable() (() -> Unit) = RMQMainTitle
val RMQMainNavigationIcon: @Composable() (() -> Unit) = RMQMainBackIcon
val RMQMainActionIcon: @Composable() (RowScope.() -> Unit) =
    RMQMainAddIcon
val RMQMainScreenPreview: @Composable() (() -> Unit) = RMQMainPreview
val RMQMainEmptyScreenPreview: @Composable() (() -> Unit) =
    RMQMainEmptyPreview

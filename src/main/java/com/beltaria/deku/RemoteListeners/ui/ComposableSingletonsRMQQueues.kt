/*
 * Names the queues screen's back icon, its RowScope-bound add icon and its preview lambda, for use
 * by that screen's top bar.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val RMQQueuesNavigationIcon: @Composable() (() -> Unit) =
    RMQQueuesBackIcon
val RMQQueuesActionIcon: @Composable() (RowScope.() -> Unit) =
    RMQQueuesAddIcon
val RMQQueuesScreenPreview: @Composable() (() -> Unit) = RMQQueuesPreview

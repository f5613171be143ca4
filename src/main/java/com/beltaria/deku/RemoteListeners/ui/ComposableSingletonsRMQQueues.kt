package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared references to the queues screen's fixed composables.
 */
val lambda1_RMQQueues: @Composable() (() -> Unit) =
    RMQQueuesBackIcon
val lambda2_RMQQueues: @Composable() (RowScope.() -> Unit) =
    RMQQueuesAddIcon
val lambda3_RMQQueues: @Composable() (() -> Unit) = RMQQueuesPreview

package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared references to the main screen's fixed composables, reused rather than rebuilt on each
 * use.
 */
val lambda1_RMQMain: @Composable() (() -> Unit) = RMQMainTitle
val lambda2_RMQMain: @Composable() (() -> Unit) = RMQMainBackIcon
val lambda3_RMQMain: @Composable() (RowScope.() -> Unit) =
    RMQMainAddIcon
val lambda4_RMQMain: @Composable() (() -> Unit) = RMQMainPreview
val lambda5_RMQMain: @Composable() (() -> Unit) =
    RMQMainEmptyPreview

package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * These are shared top-level references to the add screen's fixed composables. Callers reuse the
 * same lambda instances instead of building new ones on each use.
 */
val lambda1_RMQAdd: @Composable() (() -> Unit) = RMQAddNewRemoteListenerLabel
val lambda2_RMQAdd: @Composable() (() -> Unit) = RMQAddBackIcon
val lambda3_RMQAdd: @Composable() (RowScope.() -> Unit) = RMQAddTopBarActions
val lambda4_RMQAdd: @Composable() (() -> Unit) = RMQAddHostUrlLabel
val lambda5_RMQAdd: @Composable() (() -> Unit) = RMQAddExampleComLabel
val lambda6_RMQAdd: @Composable() (() -> Unit) =
    RMQAddAmqpPrefixLabel
val lambda7_RMQAdd: @Composable() (() -> Unit) = RMQAddUsernameLabel
val lambda8_RMQAdd: @Composable() (() -> Unit) =
    RMQAddPasswordLabel
val lambda9_RMQAdd: @Composable() (() -> Unit) = RMQAddFriendlyNameLabel
val lambda10_RMQAdd: @Composable() (() -> Unit) = RMQAddVirtualHostLabel
val lambda11_RMQAdd: @Composable() (() -> Unit) = RMQAddPortLabel
val lambda12_RMQAdd: @Composable() (() -> Unit) = RMQAddPreview

/*
 * Binds each top bar slot and form field label of the add-listener screen to a stored composable
 * lambda, so callers use these stable names and not the individual label files. Each value is
 * assigned once at top-level initialization and keeps that lambda instance.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val RMQAddTopBarTitle: @Composable() (() -> Unit) = RMQAddNewRemoteListenerLabel
val RMQAddNavigationIcon: @Composable() (() -> Unit) = RMQAddBackIcon
val RMQAddActions: @Composable() (RowScope.() -> Unit) = RMQAddTopBarActions
val RMQAddHostUrlFieldLabel: @Composable() (() -> Unit) = RMQAddHostUrlLabel
val RMQAddHostUrlPlaceholder: @Composable() (() -> Unit) = RMQAddExampleComLabel
/**
 * The prefix text is a fixed literal defined in RMQAddAmqpPrefixLabel, not a string resource.
 */
val RMQAddHostUrlPrefix: @Composable() (() -> Unit) =
    RMQAddAmqpPrefixLabel
val RMQAddUsernameFieldLabel: @Composable() (() -> Unit) = RMQAddUsernameLabel
val RMQAddPasswordFieldLabel: @Composable() (() -> Unit) =
    RMQAddPasswordLabel
val RMQAddFriendlyNameFieldLabel: @Composable() (() -> Unit) = RMQAddFriendlyNameLabel
val RMQAddVirtualHostFieldLabel: @Composable() (() -> Unit) = RMQAddVirtualHostLabel
val RMQAddPortFieldLabel: @Composable() (() -> Unit) = RMQAddPortLabel
val RMQAddScreenPreview: @Composable() (() -> Unit) = RMQAddPreview

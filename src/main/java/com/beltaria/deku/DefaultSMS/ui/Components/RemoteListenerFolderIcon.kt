/*
 * Provides an icon slot lambda whose body is empty, so nothing is drawn.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.runtime.Composable

internal val RemoteListenerFolderIcon: @Composable () -> Unit = {
}

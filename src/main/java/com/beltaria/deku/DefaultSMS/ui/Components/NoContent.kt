package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.runtime.Composable

/**
 * This renders nothing, like RemoteListenerFolderIcon, so swapping one for the other changes no
 * output.
 */
internal val NoContent: @Composable () -> Unit = {

}

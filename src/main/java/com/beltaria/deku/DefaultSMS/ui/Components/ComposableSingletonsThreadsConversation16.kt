package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.runtime.Composable

/**
 * This renders nothing, like lambda13, so swapping one for the other changes no output.
 */
internal val lambda16: @Composable () -> Unit = {

}

/*
 * Emits no UI at all, so it can fill a required composable slot with nothing.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.runtime.Composable

object EmptyContent : @Composable () -> Unit {

    @Composable
    override fun invoke() {}
}

/*
 * Leaves the action row of the add screen's top bar empty.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val RMQAddTopBarActions: @Composable() (RowScope.() -> Unit) = {
}

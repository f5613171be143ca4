/*
 * Holds four mutable composable lambdas with a RowScope receiver. Each one draws a single fixed
 * Text, so callers can pass it as button content.
 */
package com.beltaria.deku.RemoteListeners.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Button labels shown in the permission request TextButtons
internal object `ComposableSingletons$PermissionsKt` {

    /**
     * Since this is a var, reassigning it changes the label in any later composition that reads
     * it.
     */
    internal var grantNotificationLabel: @Composable RowScope.() -> Unit = {
        Text("Grant notification permission")
    }

    internal var grantPhoneStateLabel: @Composable RowScope.() -> Unit = {
        Text("Grant phone state permission")
    }

    internal var grantSendSmsLabel: @Composable RowScope.() -> Unit = {
        Text("Grant send sms permission")
    }

    internal var grantReadSmsLabel: @Composable RowScope.() -> Unit = {
        Text("Grant read sms permission")
    }
}

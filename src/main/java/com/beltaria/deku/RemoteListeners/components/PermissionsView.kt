/*
 * Builds the list of permissions a remote listener relies on and shows one button for each
 * permission still missing. Each button launches the system request for its permission. The result
 * callback checks the whole list again, so granted permissions lose their buttons.
 */
package com.beltaria.deku.RemoteListeners.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

/** The permissions a remote listener needs, each with its button label. */
private fun listenerPermissions(): List<Pair<String, @Composable RowScope.() -> Unit>> = buildList {
    // POST_NOTIFICATIONS is a runtime permission only from Android 13, so it is requested only
    // there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        add(Manifest.permission.POST_NOTIFICATIONS to `ComposableSingletons$PermissionsKt`.grantNotificationLabel)
    add(Manifest.permission.READ_PHONE_STATE to `ComposableSingletons$PermissionsKt`.grantPhoneStateLabel)
    add(Manifest.permission.SEND_SMS to `ComposableSingletons$PermissionsKt`.grantSendSmsLabel)
    add(Manifest.permission.READ_SMS to `ComposableSingletons$PermissionsKt`.grantReadSmsLabel)
}

/**
 * Used both for the first filter and for the check after each request result.
 */
fun Context.isGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * A button for each permission a remote listener needs that is not granted; each asks for its
 * permission.
 */
@Composable
fun Permissions() {
    val context = LocalContext.current
    var missing by remember {
        // remember computes the list once, when this composable enters composition; a permission
        // granted elsewhere keeps its button until the next result callback or re-entry.
        mutableStateOf(listenerPermissions().filter { !context.isGranted(it.first) })
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        // Ignores the callback's granted flag and checks every entry against the system, so a
        // denial keeps its button and a grant removes it.
        missing = missing.filter { !context.isGranted(it.first) }
    }
    Column {
        // When nothing is missing the column is empty.
        for ((permission, label) in missing) {
            TextButton(onClick = { launcher.launch(permission) }, content = label)
        }
    }
}

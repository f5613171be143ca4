/*
 * A bottom sheet edits the server held in the view model's selectedGatewayServer, or a new one
 * when that is null. The URL and tag fields start from that server and live only while the sheet
 * is shown. Save writes them back and passes the server to the view model's save. Delete passes it
 * to delete, and both then call onDismiss.
 */
package com.beltaria.deku.Router.ui.modals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltaria.deku.R
import com.beltaria.deku.Router.data.models.GatewayServer
import com.beltaria.deku.Router.ui.viewModels.GatewayServerViewModel

/**
 * Adds an HTTP gateway server, or edits or deletes the model's selected one: a URL (required) and
 * an optional tag. Shown only while [show] is true; [onDismiss] runs when it closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GatewayServerAddHttpModal(
    show: Boolean,
    model: GatewayServerViewModel,
    onDismiss: () -> Unit
) {
    // Returning before any remember drops the field state whenever the sheet closes, so each
    // opening starts again from the selected server.
    if (!show) return
    val context = LocalContext.current
    val gatewayServer = model.selectedGatewayServer.value
    // Keyed on the selected server, so choosing another one while shown resets both fields to its
    // values; with no server both start empty.
    var url by remember(gatewayServer) { mutableStateOf(gatewayServer?.URL ?: "") }
    var tag by remember(gatewayServer) { mutableStateOf(gatewayServer?.tag ?: "") }

    // skipPartiallyExpanded opens the sheet fully expanded rather than stopping at half height.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(R.string.settings_add_gateway_server_protocol_meta_description),
                style = MaterialTheme.typography.bodyMedium
            )
            OutlinedTextField(
                value = url,
                onValueChange = { url = it },
                label = ComposableSingletonsGatewayClientAddModal.enterUrlLabel,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            OutlinedTextField(
                value = tag,
                onValueChange = { tag = it },
                label = ComposableSingletonsGatewayClientAddModal.enterTagOptionalLabel,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Delete appears only when a server is selected; a new one has nothing to remove.
                if (gatewayServer != null) {
                    TextButton(
                        onClick = {
                            model.delete(context, gatewayServer)
                            onDismiss()
                        },
                        content = ComposableSingletonsGatewayClientAddModal.deleteButtonLabel
                    )
                }
                // A blank URL returns without calling onDismiss, so the sheet stays open with its
                // text. Otherwise the selected object is changed in place, or a new GatewayServer
                // with id 0 is made, which the view model inserts rather than updates. URL and tag
                // are trimmed, so " api " saves as "api". The protocol is set to PROTOCOL_HTTP on
                // every save, and the date to the current time in milliseconds.
                Button(
                    onClick = {
                        // A server without a URL has nowhere to forward to, so it is not kept.
                        if (url.isBlank()) return@Button
                        val server = gatewayServer ?: GatewayServer()
                        server.URL = url.trim()
                        server.tag = tag.trim()
                        server.protocol = PROTOCOL_HTTP
                        server.date = System.currentTimeMillis()
                        model.save(context, server)
                        onDismiss()
                    },
                    content = ComposableSingletonsGatewayClientAddModal.saveButtonLabel
                )
            }
        }
    }
}

/** The protocol of the servers this modal stores. */
const val PROTOCOL_HTTP = "HTTP"

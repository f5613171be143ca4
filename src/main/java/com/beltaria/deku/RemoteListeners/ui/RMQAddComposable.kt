/*
 * Edits a remote listener's RabbitMQ connection through a form whose fields start from the
 * listener the view model holds, or from a new RemoteListeners when it holds none. Each field
 * keeps its own text state, and nothing reaches the listener until Save. Save copies the texts
 * onto that same object, passes it to the view model's save and pops back. It stays disabled until
 * the host has non-blank text and the port parses as an Int.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltaria.deku.R
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListeners
import com.rabbitmq.client.ConnectionFactory

/**
 * Adds a remote listener, or edits the one [remoteListenersViewModel] holds: host, username,
 * password, friendly name (the connection's name), virtual host and port of its RabbitMQ server.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RMQAddComposable(
    navController: NavController,
    remoteListenersViewModel: RemoteListenersViewModel,
) {
    val context = LocalContext.current
    // Remembered without a key, so the listener is read from the view model once, when the screen
    // enters composition; later changes to the view model's listener do not reach this form while
    // it stays shown.
    val remoteListener = remember { remoteListenersViewModel.remoteListener ?: RemoteListeners() }
    var hostUrl by remember { mutableStateOf(remoteListener.hostUrl ?: "") }
    var username by remember { mutableStateOf(remoteListener.username ?: "") }
    var password by remember { mutableStateOf(remoteListener.password ?: "") }
    var friendlyName by remember { mutableStateOf(remoteListener.friendlyConnectionName ?: "") }
    // A null virtual host starts as "/" and every other null text as an empty field, so the texts
    // copied back on Save are never null.
    var virtualHost by remember { mutableStateOf(remoteListener.virtualHost ?: "/") }
    // A port of 0 counts as unset and starts as ConnectionFactory's default AMQP port; any other
    // stored port, such as 5673, starts as its own digits "5673".
    var port by remember {
        mutableStateOf(if (remoteListener.port != 0) remoteListener.port.toString()
            else ConnectionFactory.DEFAULT_AMQP_PORT.toString())
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = RMQAddTopBarTitle,
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { RMQAddNavigationIcon() }
                },
                actions = RMQAddActions,
            )
        }
    ) { padding ->
        Column(
            Modifier.padding(padding).padding(16.dp).fillMaxWidth()
                .verticalScroll(rememberScrollState())
        ) {
            // One modifier shared by every field gives them all full width and the same 8 dp gap
            // below.
            val field = Modifier.fillMaxWidth().padding(bottom = 8.dp)
            OutlinedTextField(
                value = hostUrl, onValueChange = { hostUrl = it }, modifier = field,
                label = RMQAddHostUrlFieldLabel, placeholder = RMQAddHostUrlPlaceholder,
                prefix = RMQAddHostUrlPrefix,
                singleLine = true,
            )
            OutlinedTextField(
                value = username, onValueChange = { username = it }, modifier = field,
                label = RMQAddUsernameFieldLabel, singleLine = true,
            )
            // Masks the typed password and asks for a password keyboard; the value itself is kept
            // and saved exactly as typed.
            OutlinedTextField(
                value = password, onValueChange = { password = it }, modifier = field,
                label = RMQAddPasswordFieldLabel, singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            )
            OutlinedTextField(
                value = friendlyName, onValueChange = { friendlyName = it }, modifier = field,
                label = RMQAddFriendlyNameFieldLabel, singleLine = true,
            )
            OutlinedTextField(
                value = virtualHost, onValueChange = { virtualHost = it }, modifier = field,
                label = RMQAddVirtualHostFieldLabel, singleLine = true,
            )
            OutlinedTextField(
                value = port, onValueChange = { port = it }, modifier = field,
                label = RMQAddPortFieldLabel, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            // The enabled check guards the toInt below: a port of "56a" or "" gives null from
            // toIntOrNull and disables the button, so the click only runs with a port that parses.
            Button(
                onClick = {
                    remoteListenersViewModel.save(context, remoteListener.apply {
                        // apply writes into the remembered object itself, so an edit changes the
                        // listener it started from. Only the host is trimmed: "  host  " is saved
                        // as "host", while the other fields keep their spaces.
                        this.hostUrl = hostUrl.trim()
                        this.username = username
                        this.password = password
                        this.friendlyConnectionName = friendlyName
                        this.virtualHost = virtualHost
                        this.port = port.toInt()
                    })
                    navController.popBackStack()
                },
                enabled = hostUrl.isNotBlank() && port.toIntOrNull() != null,
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}

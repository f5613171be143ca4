/*
 * Holds the message composer and the short-code check it relies on. isShortCode matches the whole
 * address against 1 to 6 digits, so 12345 is a short code while 1234567 and +123 are not. The
 * composer keeps its text and SIM choice in saveable state and shows a SIM chooser only when there
 * are two or more SIMs. Every send goes through one local send function, which either calls onSend
 * or opens the short-code warning. Confirming the warning marks the address as seen and, if a send
 * opened the warning, tries that send again.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.beltaria.deku.DefaultSMS.Models.SIMHandler
import com.beltaria.deku.DefaultSMS.R
import com.beltaria.smswithoutborders_libsmsmms.ui.ComposableSingletonsConversationsMain

/** A short code (the number of a service): a few digits, without a country code. */
fun isShortCode(address: String) = Regex("\\d{1,6}").matches(address)

/**
 * The composer of a thread and of the new-message screen: the text field, the SIM choice when
 * the device has more than one SIM, and send. [onSend] gets the text and the chosen SIM's
 * subscription id (-1, the default SIM, with one SIM). Messages to a short code go only once the
 * user has seen the short-code warning.
 */
@Composable
fun MessageComposer(
    address: String,
    onSend: (text: String, subscriptionId: Long) -> Unit,
    modifier: Modifier = Modifier,
    initialText: String = "",
    initialSubscriptionId: Long? = null,
) {
    val context = LocalContext.current
    // initialText fills the field only the first time; after that the saved text wins, even across
    // rotation.
    var text by rememberSaveable { mutableStateOf(initialText) }
    // Read once per entry into the composition, so SIM changes while the composer is shown are not
    // picked up.
    val sims = remember { SIMHandler.getSimCardInformation(context) }
    // An initial SIM is kept only if it is still active. With active SIMs 2 and 3, an initial 7
    // falls back to the default SIM choice.
    var subscriptionId by rememberSaveable {
        mutableStateOf(
            initialSubscriptionId?.toInt()?.takeIf { id -> sims.any { it.subscriptionId == id } }
                ?: SIMHandler.getDefaultSimSubscription(sims)
        )
    }
    var simMenu by remember { mutableStateOf(false) }
    var shortCodeWarning by remember { mutableStateOf(false) }
    // Keyed on the address, so opening another short code asks again.
    var shortCodeSeen by remember(address) { mutableStateOf(false) }
    // Tells whether a send opened the warning, so confirming a warning opened from the info button
    // sends nothing.
    var sendAfterWarning by remember { mutableStateOf(false) }
    val canSend = text.isNotBlank() && address.isNotBlank()

    fun send() {
        if (!canSend) return
        if (isShortCode(address) && !shortCodeSeen) {
            sendAfterWarning = true
            shortCodeWarning = true
            return
        }
        // With fewer than two SIMs, or no SIM chosen, -1 is passed. The field is cleared only
        // after onSend has been called.
        onSend(text, if (sims.size > 1) subscriptionId?.toLong() ?: -1L else -1L)
        text = ""
    }

    // Padding for the navigation bar and the keyboard keeps the composer above both.
    Column(modifier.navigationBarsPadding().imePadding()) {
        if (isShortCode(address)) {
            TextButton(
                onClick = { shortCodeWarning = true },
                content = ComposableSingletonsConversationsMain.shortcodeActionText
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val chosen = sims.firstOrNull { it.subscriptionId == subscriptionId }
            // If the saved SIM is no longer active, the chooser is hidden, as on a device with one
            // SIM.
            if (sims.size > 1 && chosen != null) {
                Box {
                    IconButton(onClick = { simMenu = true }) {
                        SimChooserSimIcon(context, chosen).SimIcon()
                    }
                    DropdownMenu(expanded = simMenu, onDismissRequest = { simMenu = false }) {
                        for (info in sims) {
                            DropdownMenuItem(
                                text = { SimChooserCarrierName(info).CarrierName() },
                                leadingIcon = { SimChooserSimIcon(context, info).SimIcon() },
                                onClick = {
                                    subscriptionId = info.subscriptionId
                                    simMenu = false
                                }
                            )
                        }
                    }
                }
            } else {
                EmptyContent()
            }
            // weight(1f) gives the field all the row width that the chooser and the send button
            // leave.
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                modifier = Modifier.weight(1f),
                label = { TextMessageLabel() },
                placeholder = `ComposableSingletons$ConversationsComponentsKt`.typeMessageLabel,
            )
            IconButton(onClick = { send() }, enabled = canSend) {
                SendMessageIcon()
            }
        }
    }

    if (shortCodeWarning) {
        // Dismissing drops any pending send, so the text stays in the field.
        AlertDialog(
            onDismissRequest = {
                shortCodeWarning = false
                sendAfterWarning = false
            },
            text = { Text(stringResource(R.string.conversation_shortcode_warning)) },
            confirmButton = {
                TextButton(onClick = {
                    shortCodeSeen = true
                    shortCodeWarning = false
                    if (sendAfterWarning) {
                        sendAfterWarning = false
                        // shortCodeSeen is now true, so this call goes through to onSend, and
                        // canSend is checked again against the current text.
                        send()
                    }
                }) {
                    with(ShortCodeAlertButtonText(context)) { ButtonText() }
                }
            }
        )
    }
}

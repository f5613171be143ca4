/*
 * Shows a modal sheet that runs one side of a key exchange with model.address. On OK it takes
 * public key bytes from E2EEHandler.generateKey, wraps them with a REQUEST or ACCEPT marker and
 * hands the result to SMSHandler.sendDataMessage. In the accept branch for this device's own
 * number, it stores the bytes as the peer key instead. The sheet state, coroutine scope and info
 * intent are all held across recompositions. Every OK path hides the sheet first and only then
 * calls dismissCallback, while a swipe or outside tap calls it at once, so dismissCallback is
 * where the caller stops composing this function.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.Models.E2EEHandler
import com.beltaria.deku.DefaultSMS.Models.SMSHandler
import com.beltaria.deku.DefaultSMS.R
import kotlinx.coroutines.launch

/**
 * Bottom sheet that either starts a secure conversation with model.address (isSecureRequest true)
 * or accepts one (false). In both cases it generates a local key, and the sheet closes after OK.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SecureRequestAcceptModal(
    model: ConversationsViewModel = ConversationsViewModel(),
    isSecureRequest: Boolean = true,
    dismissCallback: (() -> Unit)? = null,
) {
    // Read here because the onClick lambdas run outside composition, where LocalContext cannot be
    // read.
    val context = LocalContext.current
    // skipHiddenState must stay false: hide() below needs a Hidden state to animate to.
    val bottomSheetState = rememberStandardBottomSheetState(
        initialValue = SheetValue.Hidden,
        skipHiddenState = false,
    )
    // stringResource is composable, so the link is resolved during composition and only then used
    // to build infoIntent.
    val url = stringResource(
        R.string.conversations_secure_conversation_request_information_deku_encryption_link
    )
    // Built once and kept across recompositions.
    val infoIntent = remember {
        // remember has no key, so the intent keeps the url read in the first composition for as
        // long as this call stays composed.
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }
    // The scope belongs to this composable and is cancelled when it leaves composition, which also
    // cancels any hide() still running.
    val scope = rememberCoroutineScope()

    // Swipe-down or outside tap dismisses without generating or sending any key.
    ModalBottomSheet(
        onDismissRequest = {
            dismissCallback?.invoke()
        },
        sheetState = bottomSheetState,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The branches differ in their text, in the marker put on the key message and in
            // whether old keys are cleared first, and only the accept branch offers the info link.
            if(isSecureRequest) {
                Text(text = stringResource(R.string.secure_request),
                    modifier = Modifier.padding(bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(text = stringResource(R.string.conversation_secure_popup_request_menu_description),
                    fontSize = 16.sp,
                )
                Text(text = stringResource(R.string.conversation_secure_popup_request_menu_description_subtext),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(16.dp),
                )

                // Clears any earlier key material for this address before making a fresh key pair,
                // so the REQUEST carries only the new public key.
                Button(
                    modifier = Modifier.padding(16.dp),
                    onClick = {
                        E2EEHandler.clear(context, model.address)
                        val publicKeyBytes = E2EEHandler.generateKey(context, model.address)
                        val formattedDataMessage = E2EEHandler.formatRequestPublicKey(publicKeyBytes,
                            E2EEHandler.MagicNumber.REQUEST)

                        SMSHandler.sendDataMessage(
                            context,
                            formattedDataMessage,
                            model
                        )

                        scope.launch {
                            // hide() suspends until the closing animation ends, so the completion
                            // handler runs after the sheet is gone, not when the coroutine starts.
                            bottomSheetState.hide()
                        }.invokeOnCompletion {
                            // The completion handler also runs if hide() was cancelled. Checking
                            // visibility makes the callback fire only when the sheet really
                            // closed.
                            if(!bottomSheetState.isVisible) {
                                // Both callers in this document clear their own flag here, which
                                // takes the sheet out of composition; the sheet never removes
                                // itself.
                                dismissCallback?.invoke()
                            }
                        }
                    },
                ) {
                    Text(text = stringResource(R.string.ok))
                }
            }
            else {
                // This branch is opened when a peer's request has arrived and waits for this
                // side's answer.
                Text(
                    stringResource(R.string.conversations_secure_conversation_request),
                    modifier = Modifier.padding(bottom = 12.dp),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                )
                Text(
                    stringResource(R.string.conversations_secure_conversation_request_information),
                    modifier = Modifier.padding(bottom = 24.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )

                // The key is generated before the self check, because both branches use the same
                // bytes.
                Button(onClick = {
                    val publicKeyBytes = E2EEHandler.generateKey(context, model.address)
                    if(!E2EEHandler.isSelf(context, model.address)) {
                        // ACCEPT, rather than REQUEST, marks this message as a reply to a peer's
                        // request.
                        val formattedDataMessage = E2EEHandler.formatRequestPublicKey(publicKeyBytes,
                            E2EEHandler.MagicNumber.ACCEPT)
                        // Unlike the request branch, E2EEHandler.clear is not called before
                        // generateKey here. model is passed whole, and its address is the one the
                        // key bytes were generated for.
                        SMSHandler.sendDataMessage(
                            context,
                            formattedDataMessage,
                            model
                        )
                    }
                    else {
                        // When the conversation is with this device's own number, no SMS is sent.
                        // The local public key is stored directly as the peer key.
                        E2EEHandler.secureStorePeerPublicKey(context, model.address, publicKeyBytes, true)
                    }
                    scope.launch {
                        // Runs after either the send or the local store, so the sheet closes in
                        // both cases.
                        bottomSheetState.hide()
                    }.invokeOnCompletion {
                        // Same rule as the request branch: dismiss only once the sheet is no
                        // longer visible.
                        if(!bottomSheetState.isVisible) {
                            dismissCallback?.invoke()
                        }
                    }
                }) {
                    Text(stringResource(R.string.ok))
                }
                // This only opens the link through an ACTION_VIEW activity; it neither closes the
                // sheet nor sends anything.
                TextButton(onClick = {
                    context.startActivity(infoIntent)
                }, ) {
                    Text(stringResource(R.string.what_is_this))
                }
            }
        }
    }
}

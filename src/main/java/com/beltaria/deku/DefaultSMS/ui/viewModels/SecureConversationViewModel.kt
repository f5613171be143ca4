/*
 * Keeps one thread's address and its key-exchange state as Compose state, so screens that read
 * them recompose when load changes them.
 */
package com.beltaria.deku.DefaultSMS.ui.viewModels

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.beltaria.smswithoutborders_libsmsmms.ui.viewModels.CustomsConversationsViewModel
import unnamed.ApiResponse
import unnamed.JsonEncoder
import unnamed.MessageSender
import unnamed.ResponseCode

/** The secure state of one thread: its address and where the key exchange with it stands. */
class SecureConversationViewModel : CustomsConversationsViewModel() {
    var address by mutableStateOf("")

    /**
     * null: not secured and no request waiting; REQUEST_RECEIVED: the peer's request waits for
     * the user; REQUEST_ACCEPTED: secured.
     */
    var state by mutableStateOf<ResponseCode?>(null)
        /**
         * Only load can change the state.
         */
        private set

    /** Reads the state of [address] from the key store. */
    fun load(context: Context) {
        // When fetchResponse gives null, the state goes back to null. Otherwise the stored JSON is
        // decoded as ApiResponse and its code becomes the state.
        state = MessageSender.fetchResponse(context, address)?.let {
            (JsonEncoder().decode(ApiResponse::class.java, it) as ApiResponse).code
        }
    }
}

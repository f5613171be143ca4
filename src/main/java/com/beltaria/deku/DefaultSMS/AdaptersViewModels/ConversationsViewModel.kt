package com.beltaria.deku.DefaultSMS.AdaptersViewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.beltaria.deku.DefaultSMS.ui.InboxType

/**
 * State of the message screens: the folder the threads list shows and the address of the open
 * thread.
 */
class ConversationsViewModel : ViewModel() {
    var address by mutableStateOf("")
    var inboxType by mutableStateOf(InboxType.INBOX)
}

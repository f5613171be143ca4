package com.beltaria.deku.DefaultSMS.ui

import androidx.compose.runtime.Composable
import com.beltaria.deku.DefaultSMS.ui.viewModels.SecureConversationViewModel

@Composable
fun SecureConversationComposable(viewModel: SecureConversationViewModel) {
}

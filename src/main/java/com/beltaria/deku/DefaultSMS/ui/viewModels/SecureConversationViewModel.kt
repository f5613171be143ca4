package com.beltaria.deku.DefaultSMS.ui.viewModels

import com.beltaria.smswithoutborders_libsmsmms.ui.viewModels.CustomsConversationsViewModel

class SecureConversationViewModel : CustomsConversationsViewModel()

package com.beltaria.smswithoutborders_libsmsmms.ui.viewModels

import androidx.lifecycle.ViewModel

/**
 * A view model that the app hands to the library's conversation screen to add its own parts.
 */
open class CustomsConversationsViewModel : ViewModel()

package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.runtime.Composable

// Emits no content.
@Composable
internal fun InboxFolderIcon() {
		
	}

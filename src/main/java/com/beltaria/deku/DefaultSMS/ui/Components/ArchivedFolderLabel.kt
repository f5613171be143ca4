/*
 * Shows the archived folder's name as text, taken from string resources so it follows the device
 * language.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.beltaria.deku.DefaultSMS.R

@Composable
internal fun ArchivedFolderLabel() {
		// The archived folder label uses 14sp, the same size as the inbox, drafts and encryption
		// labels.
		Text(text = stringResource(id = R.string.conversations_navigation_view_archived), fontSize = 14.sp)
	}

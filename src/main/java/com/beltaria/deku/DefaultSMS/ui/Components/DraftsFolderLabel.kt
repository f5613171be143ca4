/*
 * Shows the drafts folder's name as text from string resources, so it follows the device language.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.beltaria.deku.DefaultSMS.R

@Composable
internal fun DraftsFolderLabel() {
		// The drafts label is kept at 14sp to match the other folder labels.
		Text(text = stringResource(id = R.string.conversations_navigation_view_drafts), fontSize = 14.sp)
	}

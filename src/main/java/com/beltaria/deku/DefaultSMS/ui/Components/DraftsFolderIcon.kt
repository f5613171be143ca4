/*
 * Draws the drafts folder's icon with the filled Drafts vector. Its accessibility description
 * comes from a string resource, so it follows the device language.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Drafts
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

@Composable
internal fun DraftsFolderIcon() {
		// The Drafts icon reuses the draft thread-type string as its spoken description for
		// accessibility services.
		Icon(imageVector = Icons.Filled.Drafts, contentDescription = stringResource(id = R.string.thread_conversation_type_draft))
	}

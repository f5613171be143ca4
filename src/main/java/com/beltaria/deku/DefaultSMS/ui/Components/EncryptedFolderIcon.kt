/*
 * Draws the encrypted folder's icon, the filled Security vector. Its description is read from
 * resources on each composition, so it follows the locale.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Security
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

@Composable
internal fun EncryptedFolderIcon() {
		// The Security icon is announced to screen readers with the encrypted-folder string.
		Icon(imageVector = Icons.Filled.Security, contentDescription = stringResource(id = R.string.encrypted_folder))
	}

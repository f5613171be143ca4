/*
 * Draws the archive folder's icon with the filled Archive vector from the Material icons.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

/**
 * Composable, because stringResource reads the resources of the current composition.
 */
@Composable
internal fun ArchivedFolderIcon() {
		// The content description lets screen readers announce the archive icon; it is read from
		// resources, so it follows the locale.
		Icon(imageVector = Icons.Filled.Archive, contentDescription = stringResource(id = R.string.archive_folder))
	}

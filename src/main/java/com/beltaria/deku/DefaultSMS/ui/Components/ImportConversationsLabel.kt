/*
 * Shows the import-conversations text in bold, padded by 8dp on every side, in the theme's
 * onSecondary colour.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.beltaria.deku.DefaultSMS.R

/**
 * The padding is part of the label's own modifier, so its measured width and height each grow by
 * 16dp.
 */
@Composable
internal fun ImportConversationsLabel() {
		// onSecondary colour presumes the caller places this bold, 8dp-padded label on a
		// secondary-coloured surface, where it keeps contrast.
		Text(text = stringResource(id = R.string.import_conversations), modifier = Modifier.padding(8.dp), color = MaterialTheme.colorScheme.onSecondary, fontWeight = FontWeight.Bold)
	}

/*
 * Draws a delete icon with the delete-message accessibility label and the inherited tint, with no
 * text beside it, unlike the Row-scoped delete button.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

object DeleteMessageIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.Filled.Delete,
            contentDescription = stringResource(id = R.string.delete_message),
        )
    }
}

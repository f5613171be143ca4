/*
 * Draws a forward-pointing arrow labelled as moving the search forwards; being auto-mirrored, it
 * points the other way in right-to-left layouts.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

object SearchForwardsIcon : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForwardIos,
            contentDescription = stringResource(id = R.string.move_search_forwards),
        )
    }
}

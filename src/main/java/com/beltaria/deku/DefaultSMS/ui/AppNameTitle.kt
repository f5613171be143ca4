/*
 * Keeps the title as a composable lambda, which by default shows the app name from resources.
 */
package com.beltaria.deku.DefaultSMS.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.beltaria.deku.DefaultSMS.R

/**
 * maxLines = 1 with Ellipsis cuts a long app name with an ellipsis instead of wrapping onto a
 * second line.
 */
internal object AppNameTitle {
    /**
     * A var, so assigning it changes what every later composition of the title shows.
     */
    var content: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.app_name),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

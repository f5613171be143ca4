/*
 * Supplies the blocked folder's navigation label as 14 sp text, resolved from string resources so
 * it follows the current locale.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.beltaria.deku.DefaultSMS.R

internal val BlockedFolderLabel: @Composable () -> Unit = {

        Text(
            text = stringResource(R.string.conversations_navigation_view_blocked),
            fontSize = 14.sp
        )

}

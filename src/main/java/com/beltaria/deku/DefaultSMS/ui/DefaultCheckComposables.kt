/*
 * Holds two row-scoped text labels that read their localized strings during composition.
 */
package com.beltaria.deku.DefaultSMS.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.beltaria.deku.DefaultSMS.R

var DefaultCheckButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.default_check_btn_text)
    )
}

/**
 * Shows the privacy policy URL string as plain 12sp text and handles no clicks.
 */
val PrivacyPolicyLinkLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id= R.string.privacy_policy_url),
        fontSize = 12.sp
    )
}

/*
 * Collects three text labels: request, agree and read more. Each takes a RowScope receiver so it
 * fits a Material button's content slot, and each reads its text from string resources, so the
 * current locale applies.
 */
package com.beltaria.deku.DefaultSMS.ui.Components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

object `ComposableSingletons$SecureConversationModalKt` {

    internal val requestLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.request))
    }

    internal val agreeLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.conversations_secure_conversation_request_agree))
    }

    internal val readMoreLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.conversations_secure_conversation_request_information_deku_encryption_read_more))
    }
}

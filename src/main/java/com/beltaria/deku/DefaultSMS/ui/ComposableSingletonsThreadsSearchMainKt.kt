/*
 * Holds fixed slot contents for a messages search bar as top-level composable lambdas, created
 * once and shared by every caller.
 */
package com.beltaria.deku.DefaultSMS.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.beltaria.deku.DefaultSMS.R

/**
 * Looks up the localized hint at composition time.
 */
internal val SearchPlaceholder: @Composable () -> Unit = {
    Text(text = stringResource(R.string.search_messages_text))
}

/**
 * AutoMirrored flips the arrow in right-to-left layouts; the null description leaves it unlabeled
 * for accessibility services.
 */
internal val SearchBackIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = null
    )
}

/**
 * Also has no content description.
 */
internal val CancelCircleIcon: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Cancel,
        contentDescription = null
    )
}

// Search bar content slot; intentionally shows nothing
internal val SearchBarNoContent: @Composable (ColumnScope.() -> Unit) = {
}

/*
 * Holds composable lambdas for the gateway address modal: two field labels, save and delete button
 * contents, and a preview. Each is a val on a singleton object, so callers reuse one lambda
 * instance instead of building a new one on each recomposition.
 */
package com.beltaria.deku.Router.ui.modals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.beltaria.deku.R
import com.beltaria.deku.Router.ui.viewModels.GatewayServerViewModel

object ComposableSingletonsGatewayClientAddModal {

    internal val enterUrlLabel: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.enter_url))
    }

    internal val enterTagOptionalLabel: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.enter_tag_optional))
    }

    /**
     * The RowScope receiver matches the content slot that Material3 buttons expect.
     */
    internal val saveButtonLabel: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.save))
    }

    internal val deleteButtonLabel: @Composable (RowScope.() -> Unit) = {
        Text(
                text = stringResource(R.string.delete),
                color = MaterialTheme.colorScheme.error
        )
    }

    internal val gatewayServerAddHttpModalPreview: @Composable () -> Unit = @Composable {
        // The modal is forced open, and remember keeps one view model across recompositions of the
        // preview.
        GatewayServerAddHttpModal(
                show = true,
                model = remember { GatewayServerViewModel() }
        ) {}
    }
}

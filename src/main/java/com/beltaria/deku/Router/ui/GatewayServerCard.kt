/*
 * The whole card is the click target and passes back the very item it shows; a null URL shows as
 * an empty title.
 */
package com.beltaria.deku.Router.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltaria.deku.Router.data.models.GatewayServer

/** One gateway server of the list: its URL and, when it has one, its tag. */
@Composable
fun GatewayServerCard(item: GatewayServer, onClick: (GatewayServer) -> Unit) {
    Card(
        onClick = { onClick(item) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(text = item.URL ?: "", style = MaterialTheme.typography.titleMedium)
            // tag is non-null and defaults to "", so an empty check is enough; the add modal trims
            // tags, so a tag typed as spaces is stored empty and hidden here.
            if (item.tag.isNotEmpty()) {
                Text(text = item.tag, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}

/*
 * Shows the stored gateway servers in a lazy list and hosts the add/edit modal. The list comes
 * from the view model's LiveData, turned into a flow and collected as state. The view model's
 * selected server is what the modal edits. The add button clears it, and each item's content is
 * given it together with the modal's open flag.
 */
package com.beltaria.deku.Router.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import com.beltaria.deku.MainActivitySingletons
import com.beltaria.deku.R
import com.beltaria.deku.Router.ui.modals.GatewayServerAddHttpModal
import com.beltaria.deku.Router.ui.viewModels.GatewayServerViewModel

/**
 * The gateway servers that received messages are forwarded to: a card for each (a click opens it
 * in the add/edit modal) and an add button that opens the modal empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GatewayClientsMainView(navController: NavController, model: GatewayServerViewModel) {
    val context = LocalContext.current
    // The flow is remembered, so one collection runs across recompositions; until the first
    // emission the list is empty.
    val gatewayServers by remember { model.getAll(context).asFlow() }.collectAsState(emptyList())
    val showAddHttpModal = remember { mutableStateOf(false) }

    // The add button sets the selection to null before opening the modal, so the modal starts
    // empty and saves a new server instead of editing the last one picked.
    Scaffold(
        topBar = {
            TopAppBar(
                title = MainActivitySingletons.homepageMenuLambda,
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.go_back)
                        )
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = {
                model.selectedGatewayServer.value = null
                showAddHttpModal.value = true
            }) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = stringResource(R.string.add_http_forwarders)
                )
            }
        }
    ) { padding ->
        val items = gatewayServers
        LazyColumn(modifier = Modifier.padding(padding)) {
            // Count, key, content type and item content are all built over the same captured list,
            // so every index refers to one snapshot; the key function is given each server's id.
            items(
                items.size,
                key = ItemsKeyIndex({ it.id }, items),
                contentType = ItemsContentTypeIndex(ItemsNullContentType, items),
                itemContent = ItemsContent(items, showAddHttpModal, model.selectedGatewayServer)
                    as Any as (@Composable LazyItemScope.(Int) -> Unit)
            )
        }
    }

    // Composed on every pass but returns at once while the flag is false; closing it only clears
    // the flag, so the selection stays as it was.
    GatewayServerAddHttpModal(showAddHttpModal.value, model) { showAddHttpModal.value = false }
}

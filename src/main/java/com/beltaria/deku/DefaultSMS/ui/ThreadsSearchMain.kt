/*
 * Searches the messages of all threads. SearchViewModel holds the query as state and gives a paged
 * result stream over the threads DAO, which the list reads lazily. A local index, current, marks
 * the result the arrow buttons have reached: the list scrolls to it and highlights it. Editing or
 * clearing the query sets the index back to -1, so the next step starts again at the first result.
 */
package com.beltaria.deku.DefaultSMS.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltaria.deku.ConversationsScreen
import com.beltaria.deku.DefaultSMS.Models.timeLabel
import com.beltaria.deku.DefaultSMS.ui.Components.CancelSearchIcon
import com.beltaria.deku.DefaultSMS.ui.Components.SearchBackwardsIcon
import com.beltaria.deku.DefaultSMS.ui.Components.SearchForwardsIcon
import com.beltaria.smswithoutborders_libsmsmms.data.entities.Conversations
import com.beltaria.smswithoutborders_libsmsmms.extensions.context.getDatabase
import com.beltaria.smswithoutborders_libsmsmms.ui.viewModels.SearchViewModel
import kotlinx.coroutines.launch

/**
 * The search of the messages of every thread: the messages whose text contains the query, newest
 * first. The arrows step through the results; a result opens its thread.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThreadsSearchMain(
    navController: NavController,
    searchViewModel: SearchViewModel = viewModel(),
) {
    val context = LocalContext.current
    val query by searchViewModel.query.collectAsState()
    // Built once per view model and not rebuilt when the query changes. New queries reach the
    // results only through setQuery on the same model.
    val results = remember(searchViewModel) {
        searchViewModel.search(context.getDatabase().threadsDao())
    }.collectAsLazyPagingItems()
    // The result the arrows point at; -1 before the first step.
    var current by remember { mutableIntStateOf(-1) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Does nothing when there are no results. With five results, stepping back from -1 gives
    // coerceIn(-2, 0, 4) = 0 and stepping forward from -1 gives 0. Stepping forward from 4 stays
    // at 4.
    val step: (Int) -> Unit = { by ->
        if (results.itemCount > 0) {
            current = (current + by).coerceIn(0, results.itemCount - 1)
            // Scrolls so the highlighted row is on screen. The index counts item slots of the
            // paged list.
            scope.launch { listState.animateScrollToItem(current) }
        }
    }

    Scaffold(
        topBar = {
            SearchBar(
                inputField = {
                    SearchBarDefaults.InputField(
                        query = query,
                        onQueryChange = {
                            current = -1
                            searchViewModel.setQuery(it)
                        },
                        onSearch = {},
                        expanded = false,
                        onExpandedChange = {},
                        placeholder = SearchPlaceholder,
                        leadingIcon = {
                            IconButton(onClick = { navController.popBackStack() }) { SearchBackIcon() }
                        },
                        trailingIcon = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The arrows appear only once the pager reports at least one item.
                                if (results.itemCount > 0) {
                                    IconButton(onClick = { step(-1) }) { SearchBackwardsIcon() }
                                    IconButton(onClick = { step(1) }) { SearchForwardsIcon() }
                                }
                                // Clears both the query and the highlighted index.
                                IconButton(onClick = {
                                    current = -1
                                    searchViewModel.setQuery("")
                                }) { CancelSearchIcon() }
                            }
                        },
                    )
                },
                expanded = false,
                onExpandedChange = {},
                modifier = Modifier.fillMaxWidth(),
                content = SearchBarNoContent,
            )
        }
    ) { padding ->
        LazyColumn(state = listState, modifier = Modifier.padding(padding)) {
            // Reading results[index] also tells the pager which page to load. A slot that is not
            // loaded yet returns null, and that row is skipped.
            items(results.itemCount) { index ->
                val conversation = results[index] as Conversations? ?: return@items
                val sms = conversation.sms
                ListItem(
                    headlineContent = { Text(sms.address ?: "") },
                    supportingContent = {
                        Text(sms.body ?: "", maxLines = 2, overflow = TextOverflow.Ellipsis)
                    },
                    trailingContent = { Text(timeLabel(context, sms.date)) },
                    colors = if (index == current)
                        ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
                    else ListItemDefaults.colors(),
                    modifier = Modifier.clickable {
                        // Opens the thread the message belongs to, by its threadId and address.
                        navController.navigate(ConversationsScreen(sms.threadId, sms.address ?: ""))
                    }
                )
            }
        }
    }
}

/*
 * Runs the app's only activity. On the first launch it has the threads view model import the
 * phone's existing messages, then shows a Compose navigation graph that starts on the threads
 * list. The conversation, remote-listener and queue view models are created once inside
 * setContent, above the NavHost, so every destination gets the same instances. The queues screen,
 * for example, reads the listener that other screens stored in
 * RemoteListenersViewModel.remoteListener. Each route is keyed by a type, such as HomeScreen.
 */
package com.beltaria.deku

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.ui.ThreadConversationLayout
import com.beltaria.deku.DefaultSMS.ui.ThreadsSearchMain
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenerQueuesViewModel
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersViewModel
import com.beltaria.deku.RemoteListeners.ui.RMQAddComposable
import com.beltaria.deku.RemoteListeners.ui.RMQMainComposable
import com.beltaria.deku.RemoteListeners.ui.RMQQueuesComposable
import com.beltaria.deku.Router.ui.GatewayClientsMainView
import com.beltaria.deku.Router.ui.viewModels.GatewayServerViewModel
import com.beltaria.deku.DefaultSMS.ui.conversationsDestinations
import com.beltaria.smswithoutborders_libsmsmms.ui.viewModels.ThreadsViewModel
import kotlinx.serialization.Serializable

/**
 * The threads list, the app's start destination.
 */
@Serializable
object HomeScreen

class MainActivity : ComponentActivity() {
    /**
     * Created with viewModels(), so it is scoped to the activity and survives configuration
     * changes; onCreate uses it before any UI exists.
     */
    private val threadsViewModel: ThreadsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First run: import the phone's messages.
        val activities = getSharedPreferences("com.beltaria.deku.activities", MODE_PRIVATE)
        // The flag is set only from the completion callback passed to loadNatives, so every launch
        // starts the import again until that callback has run.
        if (!activities.getBoolean("nativesLoaded", false)) {
            threadsViewModel.loadNatives(applicationContext) {
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                activities.edit().putBoolean("nativesLoaded", true).apply()
            }
        }
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                // viewModel() is called here, outside the NavHost, so it resolves to the
                // activity's ViewModelStoreOwner and each destination below shares one instance
                // rather than getting one per back-stack entry.
                val conversationsViewModel: ConversationsViewModel = viewModel()
                val remoteListenersViewModel: RemoteListenersViewModel = viewModel()
                val remoteListenerQueuesViewModel: RemoteListenerQueuesViewModel = viewModel()
                NavHost(navController = navController, startDestination = HomeScreen) {
                    composable<HomeScreen> {
                        ThreadConversationLayout(conversationsViewModel, navController, emptyList())
                    }
                    composable<SearchScreen> {
                        ThreadsSearchMain(navController)
                    }
                    // A thread (ConversationsScreen) and the new message (ComposeNewMessageScreenNav).
                    conversationsDestinations(navController)
                    composable<AboutScreen> {
                        About()
                    }
                    composable<RemoteForwardingScreen> {
                        // remember keeps one GatewayServerViewModel while this destination stays
                        // in composition; it is constructed directly, not through a
                        // ViewModelProvider, so no ViewModelStore retains it.
                        GatewayClientsMainView(navController, remember { GatewayServerViewModel() })
                    }
                    composable<GatewayClientsListScreen> {
                        val context = LocalContext.current
                        // remember keeps the flow built from Room's LiveData, so recomposition
                        // does not start a new query; collectAsState shows an empty list until
                        // Room delivers its first result.
                        val remoteListeners by remember {
                            remoteListenersViewModel.get(context).asFlow()
                        }.collectAsState(emptyList())
                        RMQMainComposable(
                            remoteListeners,
                            remoteListenersViewModel,
                            remoteListenerQueuesViewModel,
                            conversationsViewModel,
                            navController
                        )
                    }
                    composable<RemoteListenersAddScreen> {
                        RMQAddComposable(navController, remoteListenersViewModel)
                    }
                    composable<RemoteListenersQueuesScreen> {
                        val context = LocalContext.current
                        val queues by remember {
                            // remember has no key, so the selected listener's id is read once,
                            // when this destination enters composition; with no listener selected
                            // it falls back to 0, the id of an unsaved listener.
                            remoteListenerQueuesViewModel.get(
                                context, remoteListenersViewModel.remoteListener?.id ?: 0
                            ).asFlow()
                        }.collectAsState(emptyList())
                        RMQQueuesComposable(queues, remoteListenersViewModel, navController)
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun About() {
    // The column applies the scaffold's inner padding first, so the content clears the top bar,
    // and then adds a further 16 dp margin, centring the app name on the screen.
    Scaffold(
        topBar = {
            TopAppBar(
                title = MainActivitySingletons.aboutDekuLambda,
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        }
    }
}

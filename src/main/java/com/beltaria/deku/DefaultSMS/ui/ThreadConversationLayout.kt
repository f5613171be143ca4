package com.beltaria.deku.DefaultSMS.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltaria.deku.AboutScreen
import com.beltaria.deku.DefaultSMS.AdaptersViewModels.ConversationsViewModel
import com.beltaria.deku.DefaultSMS.Models.Conversations.Conversation
import com.beltaria.deku.GatewayClientsListScreen
import com.beltaria.deku.MainActivitySingletons
import com.beltaria.deku.RemoteForwardingScreen
import kotlinx.coroutines.launch

/**
 * The home screen: the threads of the current folder, with the side menu that leads to the
 * folders and to the app's other screens.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThreadConversationLayout(
    conversationsViewModel: ConversationsViewModel,
    navController: NavController,
    conversations: List<Conversation>,
) {
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val inDrawer: (() -> Unit) -> Unit = { action ->
        scope.launch { drawerState.close() }
        action()
    }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                NavigationDrawerItem(
                    label = ThreadsConversationLambda1.lambda,
                    selected = false,
                    onClick = {},
                    modifier = Modifier.padding(8.dp)
                )
                NavigationDrawerItem(
                    label = MainActivitySingletons.secureLambda,
                    selected = conversationsViewModel.inboxType == InboxType.ENCRYPTED,
                    onClick = { inDrawer { conversationsViewModel.inboxType = InboxType.ENCRYPTED } }
                )
                NavigationDrawerItem(
                    label = MainActivitySingletons.homepageMenuLambda,
                    selected = false,
                    onClick = { inDrawer { navController.navigate(RemoteForwardingScreen) } }
                )
                NavigationDrawerItem(
                    label = MainActivitySingletons.remoteListenersLambda,
                    selected = false,
                    onClick = { inDrawer { navController.navigate(GatewayClientsListScreen) } }
                )
                NavigationDrawerItem(
                    label = MainActivitySingletons.aboutDekuLambda,
                    selected = false,
                    onClick = { inDrawer { navController.navigate(AboutScreen) } }
                )
            }
        }
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = ThreadsConversationLambda1.lambda,
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { drawerState.open() } }) {
                            ComposableSingletonsThreadsConversationMainKt.lambda_2()
                        }
                    },
                    actions = {
                        IconButton(onClick = {}) {
                            ComposableSingletonsThreadsConversationMainKt.lambda_3()
                        }
                        IconButton(onClick = {}) {
                            ComposableSingletonsThreadsConversationMainKt.lambda_4()
                        }
                    }
                )
            }
        ) { padding ->
            Box(Modifier.padding(padding))
        }
    }
}

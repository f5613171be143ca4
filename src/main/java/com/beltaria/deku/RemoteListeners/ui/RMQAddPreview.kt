/*
 * Renders the add-listener screen as a preview, with a fresh navigation controller and a view
 * model built from the current composition's context.
 */
package com.beltaria.deku.RemoteListeners.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.beltaria.deku.RemoteListeners.Models.RemoteListener.RemoteListenersViewModel

val RMQAddPreview = @Composable {
    val navController: NavHostController = rememberNavController()
    val context = LocalContext.current
    RMQAddComposable(navController, RemoteListenersViewModel(context))

}

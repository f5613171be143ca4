/*
 * Adds a remote listener through its form and checks that it is listed with its host and the port
 * the form fills in by itself. It then opens the listener and adds an exchange with a SIM 1
 * binding on its queues screen. No broker is needed, since only the stored rows and the lists are
 * checked.
 */
package com.beltaria.deku

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoteListenersScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before @After
    fun freshDatastore() = forgetDatastore()

    /**
     * Replaces whatever the field already holds, so defaults in the form do not join the typed
     * text.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextReplacement(text)

    @Test
    fun addedListenerIsListedAndItsQueueShowsInTheQueuesScreen() {
        compose.onNodeWithContentDescription("Open side menu").performClick()
        compose.onNodeWithText("Remote listeners").performClick()
        compose.onNodeWithText("No remote listeners yet").assertExists()

        compose.onNodeWithContentDescription("New remote listener").performClick()
        type("Host URL", "localhost")
        type("Username", "guest")
        type("Password", "guest")
        type("Friendly name", "Home broker")
        // Save may lie below the visible part of the form, so it is scrolled into view first.
        compose.onNodeWithText("Save").performScrollTo().performClick()
        compose.waitUntil(5000) { compose.shown("Home broker") }
        compose.onNodeWithText("localhost:5672").assertExists()

        compose.onNodeWithText("Home broker").performClick()
        compose.onNodeWithText("Add queues").performClick()
        // The add button on the queues screen carries the same description as the one on the
        // listeners screen.
        compose.onNodeWithContentDescription("New remote listener").performClick()
        type("Exchange", "deku_exchange")
        type("SIM 1 binding", "deku.sim1")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5000) { compose.shown("deku_exchange") }
        compose.onNodeWithText("SIM 1 binding: deku.sim1").assertExists()
    }
}

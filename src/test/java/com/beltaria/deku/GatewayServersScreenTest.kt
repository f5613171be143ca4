/*
 * Drives the forwarding screens through the UI. It opens the drawer, adds an HTTP forwarder with a
 * URL and a tag, and then checks the list, the Datastore row and the reopened form. The Datastore
 * is dropped before and after the test, so only the row saved here can exist.
 */
package com.beltaria.deku

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GatewayServersScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before @After
    fun freshDatastore() = forgetDatastore()

    @Test
    fun savedServerIsListedAndOpensAgainOnClick() {
        val url = "http://localhost:8080/sms"
        compose.onNodeWithContentDescription("Open side menu").performClick()
        compose.onNodeWithText("Forwarding").performClick()
        compose.onNodeWithContentDescription("Add HTTP forwarder").performClick()
        compose.onNodeWithText("Save").performClick() // an empty URL is not saved
        // Fields are found by their label text among nodes that accept text input.
        compose.onNode(hasSetTextAction() and hasText("Enter URL")).performTextInput(url)
        compose.onNode(hasSetTextAction() and hasText("Enter tag (optional)")).performTextInput("home")
        compose.onNodeWithText("Save").performClick()
        compose.waitUntil(5000) { compose.shown(url) }
        compose.onNodeWithText("home").assertExists()

        val dao = Datastore.getDatastore(compose.activity).gatewayServerDAO()
        val servers = io { dao.getAllList() }
        // Comparing the whole list proves there is one row only, so the earlier Save with an empty
        // URL must have stored nothing.
        assertEquals(listOf(Triple(url, "home", "HTTP")), servers.map { Triple(it.URL, it.tag, it.protocol) })

        // Clicking the listed URL reopens the form filled with it and offers Delete.
        compose.onNodeWithText(url).performClick()
        compose.onNode(hasSetTextAction() and hasText(url)).assertExists()
        compose.onNodeWithText("Delete").assertExists()
    }
}

/*
 * Opens the navigation drawer and checks that its four entries are shown, then follows About and
 * checks that its screen shows the app's name.
 */
package com.beltaria.deku

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun drawerShowsTheEntriesAndOpensAbout() {
        compose.onNodeWithContentDescription("Open side menu").performClick()
        for (entry in listOf("Forwarding", "Remote listeners", "Secure", "About")) {
            compose.onNodeWithText(entry).assertExists()
        }
        compose.onNodeWithText("About").performClick()
        // Lets navigation and recomposition settle before the About screen is searched.
        compose.waitForIdle()
        compose.onNodeWithText("Deku").assertExists()
    }
}

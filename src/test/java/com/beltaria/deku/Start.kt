/*
 * Seeds the telephony provider with three SMS in two threads, grants READ_SMS so the app may read
 * them, and launches MainActivity from the launcher intent under ActivityScenario. Once the first
 * composition is on screen, it clicks each label from -Dclick in turn. It then prints the
 * semantics tree of every root with printNode and draws the activity's window into a PNG.
 */
package com.beltaria.deku

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Telephony
import androidx.core.content.contentValuesOf
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.telephony.TelephonyProvider
import java.io.File

/**
 * The start command (README): launches the app through its launcher intent, clicks the labels
 * given in -Dclick (comma-separated texts or content descriptions, in order), prints the text on
 * screen and writes target/screen.png. The phone's store (the stand-in provider) holds two threads,
 * which the first start imports.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    /**
     * The rule is empty because ActivityScenario launches the activity; the rule only gives access
     * to its composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        TelephonyProvider.register()
        shadowOf(context).grantPermissions(Manifest.permission.READ_SMS)
        val now = System.currentTimeMillis()
        // Dates fall 30, 20 and 10 minutes before now ((3 - i) × 600000 ms), so the rows are in
        // time order. With no thread_id given, the provider files both +15550123 messages under
        // one thread.
        listOf(
            Triple("+15550123", "Are we still on for lunch?", 1),
            Triple("+15550123", "Yes, 12:30 at the usual place", 2),
            Triple("+15550188", "Your parcel arrives tomorrow", 1),
        ).forEachIndexed { i, (address, body, type) ->
            context.contentResolver.insert(Telephony.Sms.CONTENT_URI, contentValuesOf(
                "address" to address, "body" to body, "type" to type, "date" to now - (3 - i) * 600_000L))
        }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onRoot().fetchSemanticsNode().children.isNotEmpty() }
            // -Dclick="Forwarding, About" clicks Forwarding and then About; an empty or missing
            // property clicks nothing.
            for (label in System.getProperty("click", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
                // onNode fails if the label matches no node or more than one.
                compose.onNode(hasText(label) or hasContentDescription(label)).performClick()
                compose.waitForIdle()
            }
            compose.waitForIdle()
            println("== Text on screen ==")
            // A modal (bottom sheet, dialog) is a second root after the activity's.
            compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { printNode(it, 0) }
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The qualifiers give a 360×640 dp screen at xhdpi, two pixels per dp, so a
                // full-screen window makes a 720×1280 bitmap.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                File("target").mkdirs()
                File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== Screen written to target/screen.png ==")
            }
        }
    }

    private fun printNode(node: SemanticsNode, depth: Int) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        val description = node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
        val line = listOfNotNull(text, description?.let { "[$it]" }).joinToString(" ")
        if (line.isNotEmpty()) println("  ".repeat(depth) + line)
        // Depth grows only below nodes that printed a line, so a container without text does not
        // indent its children; a button with only a description prints as [Open side menu].
        node.children.forEach { printNode(it, if (line.isNotEmpty()) depth + 1 else depth) }
    }
}

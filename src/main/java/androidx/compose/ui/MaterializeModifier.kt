package androidx.compose.ui

import androidx.compose.runtime.Composer

/** The Kotlin name under which compiled Compose code (Router/ui/ItemsContent.kt) calls [materialize]. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

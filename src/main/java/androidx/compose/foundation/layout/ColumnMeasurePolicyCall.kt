package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/**
 * The composable [columnMeasurePolicy] in its compiled form, with an explicit composer, as
 * Router/ui/ItemsContent.kt calls it from a non-composable function; Java makes the call.
 */
fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
    composer: Composer,
    changed: Int
): MeasurePolicy = ComposedCalls.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed)

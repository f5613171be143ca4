/*
 * Passes Kotlin's request for a Column measure policy on to ColumnKt unchanged, composer and
 * change flags included, so Kotlin can call the composable's compiled signature directly.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Java sees a composable as it is compiled, with the composer and change flags as parameters. */
final class ComposedCalls {
    /**
     * Private, so the class only serves as a holder of static calls.
     */
    private ComposedCalls() {
    }

    static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical verticalArrangement,
            Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}

/*
 * Runs one of two suspend updates chosen by type. One picks an animation spec for an
 * AnimatableState and calls a, or calls e when no spec fits. The other drives an AnchoredState
 * toward targetValue.
 */
package unnamed

class SizeAnimationCoroutine(
    private val type: Byte,
    private val targetValue: Float,
    private val state: Any?,
    private val target: Any?
) {
    private suspend fun animateDp() {
        val animatableDp = state as AnimatableState
        // The whole update is skipped when y81.b(current, targetValue) holds.
        if (!y81.b((animatableDp.e.value as y81).j, targetValue)) {
            val currentValue = (animatableDp.e.value as y81).j
            // When y81.b(current, 8.0f) holds, the kind is e34(0L); when y81.b(current, 4.0f)
            // holds, it is i32; otherwise it is null.
            val currentKind = if (y81.b(currentValue, 8.0f)) {
                e34(0L)
            } else {
                if (y81.b(currentValue, 4.0f)) {
                    i32()
                } else {
                    if (y81.b(currentValue, 4.0f)) {
                        lq1()
                    } else {
                        null
                    }
                }
            }
            val targetKind = target as md2?
            // The spec follows the new value if there is one, else the value the current state stands for
            val spec = if (targetKind != null) {
                // Once target is non-null, the current kind is ignored, so an unlisted md2 subtype
                // gives no spec.
                when (targetKind) {
                    is e34,
                    is ha1,
                    is i32,
                    is lq1 -> ud1.a
                    else -> null
                }
            } else if (currentKind != null) {
                // For example, a null target with current kind i32 gives ud1.c.
                when (currentKind) {
                    is e34,
                    is ha1 -> ud1.b
                    is i32 -> ud1.c
                    is lq1 -> ud1.b
                    else -> null
                }
            } else null

            if (spec != null) {
                animatableDp.a(y81(targetValue), spec)
            } else {
                animatableDp.e(y81(targetValue))
            }
        }
    }

    private suspend fun animateAnchored() {
        val animatableFloat = state as AnchoredState
        // A negative targetValue matches neither branch and does nothing.
        if (targetValue > 0.0f) {
            animatableFloat.C(targetValue, animatableFloat.b.value)
        }
        if (targetValue == 0.0f) {
            val sliderValue = target as SliderValue
            val masterKey = animatableFloat.e
            // Nothing is launched when e is null, or when both c and b already equal the slider
            // value.
            if (masterKey != null && (animatableFloat.c.value != sliderValue || animatableFloat.b.value != sliderValue)) {
                CoroutineLauncher.a(
                    animatableFloat.l,
                    SliderAction(animatableFloat, sliderValue, masterKey, null)
                )
            }
        }
    }

    /**
     * Type 0 selects animateDp. Any other byte selects animateAnchored.
     */
    suspend fun invoke() {
        if (type == 0.toByte()) {
            animateDp()
        } else {
            animateAnchored()
        }
    }
}

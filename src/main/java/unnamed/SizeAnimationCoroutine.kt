package unnamed

class SizeAnimationCoroutine(
    private val type: Byte,
    private val targetValue: Float,
    private val any1: Any?,
    private val any2: Any?
) {
    private suspend fun invokeSuspend1() {
        val animatableDp = any1 as AnimatableState
        // Nothing runs when the current value already equals targetValue.
        if (!y81.b((animatableDp.e.value as y81).j, targetValue)) {
            val scaleFraction = (animatableDp.e.value as y81).j
            val targetShape2 = if (y81.b(scaleFraction, 8.0f)) {
                e34(0L)
            } else {
                if (y81.b(scaleFraction, 4.0f)) {
                    i32()
                } else {
                    if (y81.b(scaleFraction, 4.0f)) {
                        lq1()
                    } else {
                        null
                    }
                }
            }
            val targetShape3 = any2 as md2?
            // The spec follows the new value if there is one, else the value the current state stands for
            val graphicsLayer = if (targetShape3 != null) {
                when (targetShape3) {
                    is e34,
                    is ha1,
                    is i32,
                    is lq1 -> ud1.a
                    else -> null
                }
            } else if (targetShape2 != null) {
                when (targetShape2) {
                    is e34,
                    is ha1 -> ud1.b
                    is i32 -> ud1.c
                    is lq1 -> ud1.b
                    else -> null
                }
            } else null

            // When no spec was chosen, the single-argument call is used instead of the spec-taking
            // one.
            if (graphicsLayer != null) {
                animatableDp.a(y81(targetValue), graphicsLayer)
            } else {
                animatableDp.e(y81(targetValue))
            }
        }
    }

    private suspend fun invokeSuspend0() {
        val animatableFloat = any1 as AnchoredState
        // A positive target goes to C with the current b value. Zero goes to the slider action. A
        // negative target does nothing.
        if (targetValue > 0.0f) {
            animatableFloat.C(targetValue, animatableFloat.b.value)
        }
        if (targetValue == 0.0f) {
            val parcelableSnapshotMutableState = any2 as SliderValue
            val masterKey = animatableFloat.e
            // The launch happens only when e is set and either c or b differs from the requested
            // value.
            if (masterKey != null && (animatableFloat.c.value != parcelableSnapshotMutableState || animatableFloat.b.value != parcelableSnapshotMutableState)) {
                CoroutineLauncher.a(
                    animatableFloat.l,
                    SliderAction(animatableFloat, parcelableSnapshotMutableState, masterKey, null)
                )
            }
        }
    }

    /**
     * Type 0 selects invokeSuspend1. Any other byte selects invokeSuspend0.
     */
    suspend fun invoke() {
        if (type == 0.toByte()) {
            invokeSuspend1()
        } else {
            invokeSuspend0()
        }
    }
}

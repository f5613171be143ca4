/*
 * Runs a decay animation for a fling and returns the velocity left over. Magnitudes of 1 or less
 * return unchanged without animating. Otherwise the step callback is handed the velocityLeft box,
 * so whatever it holds afterwards is returned.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs

class FlingCoroutine(
    private val velocity: Float,
    private val host: FlingConfig,
    private val callback: ScrollHandler
    ) {

    suspend fun run() : Float {
        if (abs(velocity) > 1f) {
            val velocityLeft = FloatBox()
            velocityLeft.value = velocity
            val lastValue = FloatBox()
            val animationState = AnimationStates.create(0f, velocity, 28)
            try {
                DecayAnimator.animateDecay(
                    animationState,
                    host.decaySpec,
                    false,
                    DecayStepCallback(lastValue, callback, velocityLeft, host)
                )
            } catch (e: CancellationException) {
                // On cancellation the leftover is taken from the animation state's current
                // velocity instead.
                velocityLeft.value = (animationState.currentVelocity() as Number).toFloat()
            }
            return velocityLeft.value
        }
        return velocity
    }
}

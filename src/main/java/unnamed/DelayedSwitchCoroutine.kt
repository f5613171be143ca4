/*
 * After waiting DelayConstants.SWITCH_DELAY, emits the held value to the sink and only then stores
 * it on the target: mode 0 sets primaryValue, any other mode sets secondaryValue.
 */
package unnamed

class DelayedSwitchCoroutine(
    private val flow: ValueSink,
    private val value: StateValue,
    private val target: SwitchTarget,
    private val mode : Byte) {

    suspend fun run() {
        when(mode) {
            0.toByte() -> {
                Delays.delay(DelayConstants.SWITCH_DELAY)
                flow.emit(value)
                target.primaryValue = value
            } else -> {
                Delays.delay(DelayConstants.SWITCH_DELAY)
                flow.emit(value)
                target.secondaryValue = value
            }
        }
    }
}

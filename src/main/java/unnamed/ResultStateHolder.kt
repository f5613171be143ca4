package unnamed

import kotlin.coroutines.coroutineContext

class ResultStateHolder<T>(private val swipeAction: List<BottomAction2>, value: T, private val boardElement: BoardLayout, private val callback: (StateResult) -> Unit, context: ActionContext, parent: ExtendedStateHolder) : ValueSource<T> {
    override val value: T
        get() = internalState.value
    var running = true
    private val internalState = MessageNotifier.stateOf(value)

    suspend fun collect() {
        try {
            for (index in 0 until swipeAction.size) {
                swipeAction[index]
            }
        } finally {
            // The final value is reported whether the loop completed or failed
            val active = MessageNotifier.isActive(coroutineContext)
            // Cleared first so the callback already sees the holder as stopped.
            running = false
            callback(StateResult(internalState.value, active))
        }
    }
}

/*
 * Runs the stored block with its state, then passes ActionKt.k a ReplyAction when type is 0 and a
 * DismissAction for any other byte.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DeferredActionCoroutine(
    private val type: Byte,
    private val block: ComposableFunction,
    private val state: Any?,
    private val scope: CoroutineScope
) {
    suspend fun invoke() {
        block.o(state)
        if (type == 0.toByte()) {
            ActionKt.k(scope, ReplyAction())
        } else {
            ActionKt.k(scope, DismissAction())
        }
    }
}

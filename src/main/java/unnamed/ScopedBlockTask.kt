package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Variants:
 * 0 — runs [block] on a [ThreadCache] and sets the flag of the [ThreadCache] it returns
 * 1 — runs [block] on a copy of the [ThreadCache] and returns that copy
 * 2 — runs [block] on a [CoroutineScope]
 * 3 — runs [block] for the given collector inside a new coroutine scope
 */
class ScopedBlockTask(private val block: suspend (Any?) -> Any?, private val variant: Byte) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? = when (variant.toInt()) {
        // The flag is set on the cache that block returns, which need not be the input.
        0 -> (block(input as ThreadCache) as ThreadCache).also { (it.state.flag as AtomicBoolean).set(true) }
        // The copy is returned and block's own result is dropped.
        1 -> (input as ThreadCache).copy().also { block(it) }
        2 -> {
            block(input as CoroutineScope)
            Unit
        }
        else -> {
            // coroutineScope returns only after every child started inside it has finished.
            coroutineScope(ea1(input as to1, block, 10))
            Unit
        }
    }
}

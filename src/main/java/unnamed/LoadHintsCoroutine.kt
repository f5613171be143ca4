package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.withLock

class LoadHintsCoroutine(private val pagingState: ViewModelHolder, private val loadType: LoadType) {

    suspend operator fun invoke(flowCollector: FlowCollector<GenerationalHint>, pageIdx: Int) {
        val hints = run {
            val holder = pagingState.stateHolder
            holder.lock.withLock {
                val loadStates = holder.state.loadStates
                // A completed load type produces no further hints
                if (loadStates.get(loadType) == LoadState.COMPLETE) {
                    // The empty flow makes emitAll return at once without emitting.
                    return@run flowOf<GenerationalHint>()
                }
                // An error state is kept so it stays visible; any other state is reset to
                // INCOMPLETE while the lock is held.
                if (loadStates.get(loadType) !is LoadError) {
                    loadStates.set(loadType, LoadState.INCOMPLETE)
                }
            }
            val config = pagingState.hints.config
            val hintFlow = when (loadType) {
                LoadType.PREPEND -> config.prepend.flow
                LoadType.APPEND -> config.append.flow
                else -> throw IllegalArgumentException("invalid load type for hints")
            }
            // For any page other than 0 the first value of the flow is skipped; each remaining
            // hint is tagged with pageIdx.
            hintFlow.drop(if (pageIdx == 0) 0 else 1).map { hint -> GenerationalHint(pageIdx, hint) }
        }
        flowCollector.emitAll(hints)
    }
}

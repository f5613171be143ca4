package unnamed

/**
 * Holds the single source of truth for a DataStore.
 */
class DataStoreHolder {
    val state: MutableValueFlow

    constructor() {
        state = CommonUtils.stateFlowOf(StateDefaults.UNINITIALIZED)
    }

    constructor(size: Int) {
        state = CommonUtils.stateFlowOf(IntArray(size))
    }

    /**
     * Collects values from the holder, which is updated by calls to [setIfNewer].
     */
    suspend fun collect(collector: StateCollector): Nothing {
        state.collect(collector)
    }

    fun current(): DataState {
        return state.value as DataState
    }

    /**
     * Replaces the held state with [k] when the held state may be replaced or is older than [k];
     * otherwise the held state is kept.
     */
    fun setIfNewer(k: DataState) {
        // Retries until the compare-and-set succeeds, recomputing from whatever another writer
        // stored in between.
        while (true) {
            val oldData = state.value
            val newData = transformForUpdate(oldData as DataState, k)
            if (state.compareAndSet(oldData, newData)) {
                return
            }
        }
    }

    private fun transformForUpdate(
        oldData: DataState,
        newData: DataState
    ): DataState = when {
        oldData is ReplaceableState || oldData == StateDefaults.UNINITIALIZED -> newData
        // Only a strictly higher version replaces held data; an equal or lower version is dropped.
        oldData is Data -> if (newData.version > oldData.version) {
            newData
        } else {
            oldData
        }
        // A final exception is terminal: no later state replaces it.
        oldData is FinalException -> oldData
        oldData is UnexpectedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        else -> throw NoWhenBranchMatchedException()
    }
}

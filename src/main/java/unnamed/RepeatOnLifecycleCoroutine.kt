/*
 * Emits sharing commands: a positive repeatCount sends START; otherwise it yields, sends STOP,
 * waits Long.MAX_VALUE, then sends STOP_AND_RESET_REPLAY_CACHE.
 */
package unnamed

class RepeatOnLifecycleCoroutine(private val lifecycle: StartPolicy) {

    suspend fun run(scope: CommandSink, repeatCount: Int) {
        when {
            repeatCount > 0 -> {
                scope.emit(ShareCommand.START)
            } else -> {
                Delays.delay(0L)
                scope.emit(ShareCommand.STOP)
                Delays.delay(Long.MAX_VALUE)
                scope.emit(ShareCommand.STOP_AND_RESET_REPLAY_CACHE)
            }
        }
    }
}

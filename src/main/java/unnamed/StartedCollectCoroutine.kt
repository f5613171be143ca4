/*
 * Runs the collector's execute once; every mode value makes the same call.
 */
package unnamed

class StartedCollectCoroutine(private val collector: SuspendTask, private val mode: Byte) {

    suspend fun run() {
        when (mode) {
            0.toByte() -> collector.execute()
            else -> collector.execute()
        }
    }
}

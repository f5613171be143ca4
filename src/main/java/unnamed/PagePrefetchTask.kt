/*
 * Launches three async jobs in the caller's scope, one per loader, then awaits them and packs
 * their results into a PrefetchResult.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Starts the three loads at once and combines their results. */
class PagePrefetchTask(
    private val appContext: Context,
    private val source: ConversationsRecord,
    private val cacheContext: Context,
    private val pageSize: Int,
    private val options: PrefetchOptions,
) : suspend (CoroutineScope) -> PrefetchResult {
    override suspend fun invoke(scope: CoroutineScope): PrefetchResult {
        val headerJob = scope.async(block = MessagesRepository(appContext, source, 1))
        val groupDataJob = scope.async(block = GroupMessageDataStore(source, cacheContext, appContext, 4))
        val styledJob = scope.async(block = MessageDataStore(pageSize, options))
        // All three jobs start before the first await, so they run concurrently; the await order
        // differs from the constructor argument order but only sets which result is waited on
        // first.
        val styled = styledJob.await()
        val header = headerJob.await()
        val groupData = groupDataJob.await()
        return PrefetchResult(header, groupData, styled)
    }
}

package app.flow

import kotlinx.coroutines.CoroutineScope
import results.FlushResult
import scheduling.ScopeHolder

/**
 * Nothing is flushed until the returned block is invoked within a coroutine scope.
 */
fun cacheFlushJob(
    cache: LocalCache,
    holder: ScopeHolder
): suspend CoroutineScope.() -> Unit = {
    // A fresh result object is handed to the block that the holder's dispatcher runs
    val result = FlushResult()
    holder.dispatcher.execute {
        cache.evictOld(result)
    }
}

/*
 * Checks that the flush job deletes only files older than the cache's maximum age.
 */
package app.flow

import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import scheduling.ScopeHolder

class CacheFlushJobTest {
    @Test
    fun invokedJobEvictsOnlyOldFiles() {
        val dir = Files.createTempDirectory("cache").toFile()
        // Time 0 is far more than 60 s ago, so this file is old.
        val old = dir.resolve("old").apply { writeText("x"); setLastModified(0) }
        val new = dir.resolve("new").apply { writeText("y") }
        // This executor runs each task on the calling thread.
        val job = cacheFlushJob(LocalCache(dir, 60_000), ScopeHolder { it.run() })
        // Nothing is evicted before the job is invoked.
        assertTrue(old.exists())
        runBlocking { job() }
        assertFalse(old.exists())
        assertTrue(new.exists())
    }
}

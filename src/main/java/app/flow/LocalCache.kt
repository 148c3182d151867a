/*
 * Deletes files in one folder whose last change is older than a set age, counting each deletion.
 */
package app.flow

import java.io.File
import results.FlushResult

/** A local folder of cached files. */
class LocalCache(val dir: File, val maxAgeMillis: Long) {
    /** Deletes the files last modified more than maxAgeMillis ago; a missing folder evicts nothing. */
    fun evictOld(result: FlushResult) {
        val oldest = System.currentTimeMillis() - maxAgeMillis
        dir.listFiles()?.forEach {
            // Only plain files go, and only a successful delete is counted.
            if (it.isFile && it.lastModified() < oldest && it.delete()) result.evicted++
        }
    }
}

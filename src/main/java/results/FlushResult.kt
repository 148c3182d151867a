/*
 * Mutable tally that eviction raises by one per deleted file.
 */
package results

/** Counts the entries that a flush evicted. */
class FlushResult {
    var evicted = 0
}

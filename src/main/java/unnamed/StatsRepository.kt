/*
 * Wraps two playback queries run through the dispatcher. A blank key answers at once, with zero
 * totals or no records, and dispatches nothing.
 */
package unnamed

class StatsRepository(private val source: ResultDispatcher) {

    suspend fun queryStats(s: String): Result<PlaybackStatsResult> {
        if (s.isBlank()) return Result.success(PlaybackStatsResult(0L, 0L, 0L, 0L, null))
        return source.runWithDispatcher(StatsQuery(s, 3, null))
    }

    suspend fun queryRecords(s: String, limit: Int): Result<List<PlaybackRecord>> {
        if (s.isBlank()) return Result.success(emptyList())
        return source.runWithDispatcher(RecordsQuery(s, limit, null, 4))
    }
}

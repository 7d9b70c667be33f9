/*
 * Runs one stats query for the given text: kind 0 fetches up to 50 records, and any other kind
 * fetches stats.
 */
package unnamed

internal class RemoteFetchCoroutine(
    private val kind: Int,
    private val repository: StatsHolder,
    private val query: String,
) {
    suspend fun invokeSuspend(): Result<Any?> = when (kind) {
        0 -> repository.statsRepository.queryRecords(query, 50)
        else -> repository.statsRepository.queryStats(query)
    }
}

/*
 * Suspends until the wrapped source reports that it has closed, then returns.
 */
package unnamed

class ChannelDrain(
    private val source: SuspendingDensity,
) {
    suspend fun drain() {
        source.awaitClose()
    }
}

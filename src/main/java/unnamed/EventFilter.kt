package unnamed

/**
 * Flow predicates merged into one class; [kind] picks the body. Only the kinds the app uses are
 * here.
 */
class EventFilter(private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = when (kind) {
        // ContinuationTask#12: settings the core delivered, not the defaults SettingsService holds
        // until then.
        23 -> value !== CacheSettings.DEFAULT
        else -> throw IllegalArgumentException("EventFilter kind $kind")
    }
}

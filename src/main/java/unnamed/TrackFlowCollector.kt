package unnamed

import kotlinx.coroutines.CoroutineScope

class TrackFlowCollector private constructor(
    private val owner: LatestTransformFlow,
    private val flow: EventEmitter,
    private val value: Any?,
    private val kind: Int,
) {
    constructor(owner: LatestTransformFlow, flow: EventEmitter, value: Any?) : this(owner, flow, value, 0)

    constructor(owner: LatestTransformFlow, flow: EventEmitter) : this(owner, flow, null, 1)

    suspend fun collect(scope: CoroutineScope) {
        // Kind 0 comes from the three-argument constructor, kind 1 from the two-argument one,
        // whose value is always null.
        when (kind) {
            // Applies the transform to a single upstream value.
            0 -> owner.source(flow, value)
            else -> {
                // Collects the upstream flow; the holder is shared with the collector across values.
                val shim = FocusRequestHolder()
                // Kind 1 ignores value and reads the owner's upstream instead.
                val upstream = owner.upstream
                upstream.collect(UpstreamCollector(shim, scope, owner, flow, 0))
            }
        }
    }
}

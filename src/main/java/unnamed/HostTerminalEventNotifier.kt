/*
 * Sends one host playback terminal event to the core control center. notify packs the constructor
 * values into a HostPlaybackTerminalEvent and passes it to notifyHostTerminalEvent.
 */
package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackTerminalEvent
import cn.lormetro.android.core.ffi.HostPlaybackTerminalEventKind
import cn.lormetro.android.core.ffi.Lormetro

internal class HostTerminalEventNotifier(
    private val hostId: String,
    private val sessionId: String,
    private val trackId: String,
    private val positionMs: Long,
    private val eventKind: HostPlaybackTerminalEventKind,
    private val deviceId: String?,
    private val payload: String?
) {
    /**
     * positionMs becomes unsigned through toULong, so a negative position wraps around, for
     * example -1 becomes 18446744073709551615.
     */
    suspend fun notify(core: Lormetro) =
        core.controlCenter().notifyHostTerminalEvent(
            HostPlaybackTerminalEvent(
                hostId,
                sessionId,
                trackId,
                positionMs.toULong(),
                eventKind,
                deviceId,
                payload
            )
        )
}

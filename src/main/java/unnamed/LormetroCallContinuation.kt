/*
 * Runs one of four suspend calls on a Lormetro handle, chosen by an integer kind code, and copies
 * the returned core record into the app's own model types. A caller builds the object with a kind
 * and a single string input, then calls invoke with the handle. The input is the only
 * caller-supplied argument passed to whichever call runs. No state is kept between calls, and each
 * private method performs exactly one core call followed by a field-by-field copy.
 */
package unnamed

import cn.lormetro.android.core.ffi.LibraryType
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PlaybackStatsSnapshotRecord
import cn.lormetro.android.core.ffi.PlexOAuthAttemptStatus
import cn.lormetro.android.core.ffi.RebindActiveConnectionResult
import cn.lormetro.android.core.ffi.ServerPlexOAuthStartRequest

/**
 * Runs one core call chosen by [kind] with [input] as its argument and maps the
 * result into the app's own model.
 */
class LormetroCallContinuation(
    private val kind: Int,
    private val input: String,
) {
    suspend fun invoke(lormetro: Lormetro): Any {
        // Codes 1, 0 and 2 pick the OAuth start, OAuth poll and endpoint rebind. Any other value,
        // such as 3 or -1, falls through to playback stats. The return type is Any, so callers
        // must cast to the model type that matches the kind they passed.
        return when (kind) {
            1 -> startPlexOauth(lormetro)
            0 -> pollPlexOauth(lormetro)
            2 -> refreshActiveConnection(lormetro)
            else -> playbackStats(lormetro)
        }
    }

    /**
     * Polls the attempt named by input and rebuilds the whole state tree, including nested
     * resources and their connections. A selected server is mapped through LibraryMapper only when
     * the core returns one; otherwise it stays null.
     */
    private suspend fun pollPlexOauth(lormetro: Lormetro): PlexOAuthAttemptResult {
        val state = lormetro.servers().pollPlexOauth(input)
        // Each connection port keeps only its low 16 bits, so a value that reads back negative,
        // such as -1, becomes 65535.
        return PlexOAuthAttemptResult(
            attemptId = state.attemptId,
            status = when (state.status) {
                // This when has no else branch, so a new core status will not compile until it is
                // mapped here. The library type mapping below works the same way.
                PlexOAuthAttemptStatus.PENDING -> PlexAuthStatus.PENDING
                PlexOAuthAttemptStatus.RESOURCE_SELECTION_REQUIRED -> {
                    PlexAuthStatus.RESOURCE_SELECTION_REQUIRED
                }
                PlexOAuthAttemptStatus.AUTHENTICATED -> PlexAuthStatus.AUTHENTICATED
                PlexOAuthAttemptStatus.FAILED -> PlexAuthStatus.FAILED
                PlexOAuthAttemptStatus.EXPIRED -> PlexAuthStatus.EXPIRED
                PlexOAuthAttemptStatus.CANCELLED -> PlexAuthStatus.CANCELLED
            },
            elapsedSeconds = state.elapsedSecs,
            timeoutSeconds = state.timeoutSecs,
            errorMessage = state.errorMessage,
            resources = state.resources.map { resource ->
                PlexResourceInfo(
                    clientIdentifier = resource.clientIdentifier,
                    name = resource.name,
                    accessToken = resource.accessToken,
                    product = resource.product,
                    productVersion = resource.productVersion,
                    owned = resource.owned,
                    presence = resource.presence,
                    connections = resource.connections.map { connection ->
                        PlexConnectionInfo(
                            protocol = connection.protocol,
                            address = connection.address,
                            port = connection.port.toInt() and 0xffff,
                            uri = connection.uri,
                            local = connection.local,
                            relay = connection.relay,
                        )
                    },
                )
            },
            selectedServer = state.server?.let { record ->
                LibraryMapper.toServerConfig(record)
            },
            libraries = state.libraries.map { library ->
                LibraryEntry(
                    id = library.id,
                    serverId = library.serverId,
                    libraryKey = library.libraryKey,
                    kind = when (library.libraryType) {
                        LibraryType.MUSIC -> LibraryKind.MUSIC
                        LibraryType.PODCAST -> LibraryKind.PODCAST
                        LibraryType.AUDIOBOOK -> LibraryKind.AUDIOBOOK
                    },
                    title = library.title,
                    active = library.isActive,
                )
            },
        )
    }

    private suspend fun startPlexOauth(lormetro: Lormetro): PlexOAuthSessionStart2 {
        // The arguments are positional, with input first, so their order must follow the request
        // constructor exactly.
        val request = ServerPlexOAuthStartRequest(
            input,
            null,
            true,
            "Lormetro",
            null,
            600L,
            1L,
        )
        val state = lormetro.servers().startPlexOauth(request)
        // The copy is positional, and several fields are likely the same type. A reordered
        // argument would still compile while silently swapping values.
        return PlexOAuthSessionStart2(
            state.attemptId,
            state.authorizationUrl,
            state.pinCode,
            state.pinId,
            state.clientId,
            state.plexKeyId,
            state.plexPrivateKey,
        )
    }

    private suspend fun refreshActiveConnection(
        lormetro: Lormetro,
    ): EndpointRebindResult {
        // The result is cast to RebindActiveConnectionResult, and any other runtime type throws
        // ClassCastException.
        val state = lormetro.servers().endpoints(input).refreshAndRebindActiveConnection() as RebindActiveConnectionResult
        // The changed flag and the previous URL are passed through, so callers can tell whether
        // the active endpoint actually moved.
        return EndpointRebindResult(
            state.changed,
            state.activeEndpointId,
            state.activeEndpointUrl,
            state.previousEndpointUrl,
        )
    }

    private suspend fun playbackStats(
        lormetro: Lormetro,
    ): PlaybackStatsResult {
        // Stats are requested for input with null as the second argument. The result is cast, so a
        // mismatched type throws.
        val record = lormetro.playHistory().getStats(input, null) as PlaybackStatsSnapshotRecord
        return PlaybackStatsResult(
            record.totalPlayCount,
            record.completedPlayCount,
            record.totalPlayedDurationMs,
            record.uniqueTrackCount,
            record.lastPlayedAt,
        )
    }
}

package unnamed

import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.ServerType
import kotlin.coroutines.Continuation

/*
 * The home screen's calls that go through the app's server repository (PlaybackGate) and core call
 * runner (ResultDispatcher), in the continuation-passing form of HomeCalls.kt where its state
 * machines need them.
 */

/** The active server (null when none is saved). */
fun PlaybackGate.getActiveServer(continuation: Continuation<Any?>): Any? =
    callForResultFrom(continuation) { fetchDefault() }

/** The active server (null when none is saved): HomeViewModel's name for [PlaybackGate.fetchDefault]. */
suspend fun PlaybackGate.requestOnce(): Result<LormetroServerConfig?> = fetchDefault()

/** The server's id, as the home screen's state machine names it. */
val LormetroServerConfig.id: String get() = serverId

/** What the server's capabilities are looked up by: its type. */
val LormetroServerConfig.remote: ServerType get() = serverType

/**
 * What the home screen needs of the capabilities of servers of type [type], from the core
 * (Auth.serverCapabilities). A failure leaves the home screen without the optional sections.
 */
fun ResultDispatcher.fetchDetail(type: ServerType, continuation: Continuation<Any?>): Any? =
    callForResultFrom(continuation) {
        runWithDispatcher { core: Lormetro -> ServerDetailMapper.from(core.auth().serverCapabilities(type)) }
    }

/** The scope a home view model shows for a server (see [HomeViewModel.resolveServer]). */
fun HomeViewModel.resolveServer(serverId: String, continuation: Continuation<Any?>): Any? =
    callFrom(continuation) { resolveServer(serverId) }

/** The user's own playlists of the server, the first [count] of them. */
fun MusicRepository.loadMyPlaylists(serverId: String, count: Int, continuation: Continuation<Any?>): Any? =
    callForResultFrom(continuation) { getUserPlaylists(serverId, count) }

/** The text of a failure for log fields and messages: the same as [ErrorMessages.message]. */
fun ErrorMessages.describe(error: Throwable): String = message(error)

/** The fields of a log entry with one field; the same as [LogUtils.singleField]. */
fun LogUtils.of(owner: Any?, key: String, value: Any?): Map<String, Any?> = singleField(owner, key, value)


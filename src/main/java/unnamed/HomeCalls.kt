@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import cn.lormetro.android.core.ffi.GetPlaylistsRequest
import cn.lormetro.android.core.ffi.LibraryBrowser
import cn.lormetro.android.core.ffi.LibraryInfo
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.ServerCapabilitiesInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The calls the home screen's hand-written state machines (LoadHomePlaylistsContinuation,
 * LibraryPlaylistsSuspend) make with an explicit continuation, as compiled suspend calls are made:
 * each returns its value, or COROUTINE_SUSPENDED and later resumes the continuation with it. A call
 * whose value is a Result returns the Result's own value when it returns at once, and resumes with
 * the boxed Result, which is what those state machines unwrap.
 */

/** Runs [block] for a state machine that passes itself as [continuation]. */
internal fun callFrom(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation)

/** The same for a call that yields a Result (see the file comment). */
internal fun <T> callForResultFrom(continuation: Continuation<Any?>, block: suspend () -> Result<T>): Any? {
    val boxed: suspend () -> Any? = { block() }
    val value = boxed.startCoroutineUninterceptedOrReturn(continuation)
    return if (value === COROUTINE_SUSPENDED) value else (value as Result<Any?>).value
}


/** The id of the server a home scope belongs to. */
val LibraryScope.id: String get() = serverId

/** The library's display name. */
val LibraryInfo.name: String get() = title


fun LibraryBrowser.getMyPlaylists(request: GetPlaylistsRequest, continuation: Continuation<Any?>): Any? =
    callFrom(continuation) { getMyPlaylists(request) }

fun LibraryBrowser.getPlaylists(request: GetPlaylistsRequest, continuation: Continuation<Any?>): Any? =
    callFrom(continuation) { getPlaylists(request) }

fun LibraryBrowser.getSharedPlaylists(request: GetPlaylistsRequest, continuation: Continuation<Any?>): Any? =
    callFrom(continuation) { getSharedPlaylists(request) }

/** The library a server's calls go to: its active library (LormetroServerCalls operation 11). */
object LibraryResolver {
    /** The id of the server's active library; a server without one is an error. */
    suspend fun resolve(core: Lormetro, serverId: String): String = LormetroServerCalls(serverId, 11)(core) as String

    @JvmName("resolveFrom")
    fun resolve(core: Lormetro?, serverId: String, continuation: Continuation<Any?>): Any? =
        callFrom(continuation) { resolve(requireNotNull(core) { "core is null" }, serverId) }
}

/** The error a hand-written state machine raises when it is resumed in a state it has no step for. */
object CoroutineErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** Maps the core's capabilities of a server type to what the home screen needs of them. */
object ServerDetailMapper {
    @JvmStatic
    fun from(info: ServerCapabilitiesInfo): ServerDetail =
        ServerDetail(
            flag = info.supportsSharedPlaylist,
            radioEnabled = info.supportsRadio,
            foldersEnabled = info.supportsFolders,
        )
}

/** An error entry with fields on the app's logger (AppLog.log at priority 6). */
fun AppLog.error(tag: String, message: String, error: Throwable?, fields: Map<String, Any?>) {
    log(6, tag, message, error, fields)
}

/** A warning entry with fields on the app's logger (AppLog.log at priority 5). */
fun AppLog.warn(tag: String, message: String, error: Throwable? = null, fields: Map<String, Any?> = emptyMap()) {
    log(5, tag, message, error, fields)
}

/** The same as [AppLog.log], for callers that name the logger's class. */
fun AppLogger.Companion.log(priority: Int, tag: String, message: String, error: Throwable?, fields: Map<String, Any?>) {
    AppLog.log(priority, tag, message, error, fields)
}

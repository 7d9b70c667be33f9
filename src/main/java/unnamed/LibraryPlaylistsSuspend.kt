/*
 * Resolves a library id through LibraryResolver, then asks that library for one page of playlists,
 * with variant choosing which browser call is made. The Lormetro receiver handed to create is
 * stored in the lormetro field. The label field tells invokeSuspend whether it is resuming after
 * the resolve call or after the playlist request.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import cn.lormetro.android.core.ffi.GetPlaylistsRequest
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.MusicRepository as PlaylistRepository

internal class LibraryPlaylistsSuspend(
    private val repository: PlaylistRepository,
    private val libraryId: String,
    private val pageSize: Int,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), (Lormetro, Continuation<Any?>) -> Any? {
    /**
     * 0 before resolving, 1 while the resolver is suspended, and 2 while the playlist request is
     * suspended.
     */
    private var label: Int = 0
    /**
     * Holds the Lormetro receiver passed to create, so it can still be read after the library id is
     * resolved.
     */
    private var lormetro: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = LibraryPlaylistsSuspend(repository, libraryId, pageSize, completion as Continuation<Any?>, variant)
        cont.lormetro = value
        return cont as Continuation<Unit>
    }

    override fun invoke(p1: Lormetro, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as LibraryPlaylistsSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val client = lormetro as Lormetro?
        when (label) {
            0 -> {
                result.throwOnFailure()
                lormetro = client
                label = 1
                val target = LibraryResolver.resolve(client, libraryId, this)
                if (target === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return fetchPlaylists(client, target as String)
            }

            1 -> {
                result.throwOnFailure()
                return fetchPlaylists(client, result.value as String)
            }

            2 -> {
                result.throwOnFailure()
                // The browser call's value is returned unchanged, so the caller receives exactly
                // what the playlist request produced.
                return result.value
            }

            else -> {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    private fun fetchPlaylists(client: Lormetro?, s: String): Any? {
        // Every request starts the cursor at 0 with pageSize as its second argument, for example
        // PageCursor(0, 20) for a page size of 20.
        val createRequest = GetPlaylistsRequest(PageCursor(0, pageSize), null, null)
        // client comes from the lormetro field set in create, so the !! throws if that receiver
        // was never stored.
        val libraryBrowser = client!!.library(s)
        // The receiver is cleared once the browser exists. label 2 is set before the request so
        // that a suspended call resumes in the label 2 case.
        lormetro = null
        label = 2
        return when (variant) {
            0 -> libraryBrowser.getMyPlaylists(createRequest, this)
            1 -> libraryBrowser.getPlaylists(createRequest, this)
            else -> libraryBrowser.getSharedPlaylists(createRequest, this)
        }
    }
}

/*
 * Fetches one page of tracks from a library that is resolved by key on the Lormetro passed to
 * invoke. Kinds 0 and 1 build a GetTracksRequest with a PageCursor of page and pageSize, and put
 * the sort string in the request's first or second field. Any other kind asks the library for a
 * playlist page and passes the sort field as the playlist argument.
 */
package unnamed

import cn.lormetro.android.core.ffi.GetTracksRequest
import cn.lormetro.android.core.ffi.LibraryBrowser
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.PageCursor
import kotlin.coroutines.Continuation
import unnamed.LibraryResolver as LibraryIds
import unnamed.MusicRepository as MusicDataSourceFactory

/**
 * 分页加载曲目（含歌单曲目）的共用 loader，在传入的 [Lormetro] 上执行。
 */
class TrackPageLoader(
    private val source: Any?,
    private val key: String,
    private val page: Int,
    private val pageSize: Int,
    private val sort: String,
    private val kind: Int,
) : suspend (Lormetro) -> Any? {

    /**
     * Both secondary constructors select kind 2, so the string given as sort here becomes the
     * first argument of getPlaylistTracksPage.
     */
    constructor(factory: MusicDataSourceFactory, key: String, sort: String, page: Int, pageSize: Int) :
        this(factory, key, page, pageSize, sort, 2)

    /**
     * MusicRepository.getPlaylistTracks: page [page] of [pageSize] tracks of the playlist
     * [playlistId] in the library of [source] (the playlist body, kind 2). [completion] is unused.
     * Its one caller, LyricsFetchContinuation, passes the server first and the playlist second.
     */
    constructor(
        repository: MusicDataSourceFactory,
        source: String,
        playlistId: String,
        page: Int,
        pageSize: Int,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(repository, source, page, pageSize, playlistId, 2)

    /**
     * Every branch resolves the library id again from key, so no resolved state is kept between
     * calls.
     */
    override suspend fun invoke(album: Lormetro): Any? = when (kind) {
        0 -> {
            val libraryId = LibraryIds.resolve(album, key)
            val cursor = PageCursor(page, pageSize)
            val request = GetTracksRequest(sort, null, null, cursor, null, null, null)
            val browser: LibraryBrowser = album.library(libraryId)
            browser.getTracks(request)
        }

        1 -> {
            val libraryId = LibraryIds.resolve(album, key)
            val cursor = PageCursor(page, pageSize)
            // This is the kind 0 request with sort moved to the second field; the remaining
            // optional fields stay null.
            val request = GetTracksRequest(null, sort, null, cursor, null, null, null)
            val browser: LibraryBrowser = album.library(libraryId)
            browser.getTracks(request)
        }

        else -> {
            val browser: LibraryBrowser = album.library(LibraryIds.resolve(album, key))
            val cursor = PageCursor(page, pageSize)
            browser.getPlaylistTracksPage(sort, cursor)
        }
    }
}

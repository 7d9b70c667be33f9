/*
 * Declares the library browsing operations: albums, artists, playlists, folders, genres, starred
 * items, search, lyrics and cover art. Every method except parseLyric and saveUserLyrics takes a
 * trailing Continuation and returns Object, the Java-visible form of a Kotlin suspend function.
 * Such a method either returns its result directly or returns the coroutine suspension marker and
 * later resumes the continuation with the result or an exception. Paging is done through
 * PageCursor and the request objects.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

public interface LibraryBrowserInterface {
    /**
     * Holds the single Companion instance, which has no members.
     */
    Companion COMPANION = Companion.INSTANCE;

    Object getAlbum(String str, Continuation continuation);

    Object getAlbumDetail(String str, Continuation continuation);

    /**
     * Takes two strings, so callers must keep their order straight; the compiler cannot catch a
     * swap.
     */
    Object getAlbumTracks(String str, String str2, Continuation continuation);

    Object getAlbums(GetAlbumsRequest getAlbumsRequest, Continuation continuation);

    Object getArtist(String str, Continuation continuation);

    /**
     * Takes a PageCursor for one page; a further page needs a new call with another cursor.
     */
    Object getArtistAlbums(String str, PageCursor pageCursor, Continuation continuation);

    Object getArtistDetail(String str, Continuation continuation);

    /**
     * The Integer is boxed, so Java callers may pass null.
     */
    Object getArtistTopTracks(String str, Integer num, Continuation continuation);

    Object getArtists(GetArtistsRequest getArtistsRequest, Continuation continuation);

    Object getCanonicalLyrics(String str, Continuation continuation);

    Object getDailyRecommendation(String str, Integer num, Continuation continuation);

    Object getFolderEntries(GetFolderEntriesRequest getFolderEntriesRequest, Continuation continuation);

    Object getFolders(String str, Continuation continuation);

    Object getGenreDetail(GetGenreDetailRequest getGenreDetailRequest, Continuation continuation);

    Object getGenres(Continuation continuation);

    Object getLyric(String str, Continuation continuation);

    Object getLyrics(String str, Continuation continuation);

    Object getMyPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation);

    Object getParsedLyrics(String str, Continuation continuation);

    Object getPlaylist(String str, Continuation continuation);

    Object getPlaylistTracks(String str, Continuation continuation);

    Object getPlaylistTracksPage(String str, PageCursor pageCursor, Continuation continuation);

    Object getPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation);

    Object getRadios(Continuation continuation);

    Object getSharedPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation);

    Object getSimilarArtists(String str, Integer num, Continuation continuation);

    Object getSongs(GetSongsRequest getSongsRequest, Continuation continuation);

    /**
     * Starred albums, artists and tracks each come in two forms: a plain call with an Integer and
     * a *Page call taking a request object.
     */
    Object getStarredAlbums(Integer num, Continuation continuation);

    Object getStarredAlbumsPage(GetStarredAlbumsRequest getStarredAlbumsRequest, Continuation continuation);

    Object getStarredArtists(Integer num, Continuation continuation);

    Object getStarredArtistsPage(GetStarredArtistsRequest getStarredArtistsRequest, Continuation continuation);

    Object getStarredTracks(Integer num, Continuation continuation);

    Object getStarredTracksPage(GetStarredTracksRequest getStarredTracksRequest, Continuation continuation);

    Object getSupportedArtistRoles(Continuation continuation);

    Object getTrack(String str, Continuation continuation);

    Object getTracks(GetTracksRequest getTracksRequest, Continuation continuation);

    /**
     * Synchronous: it has no Continuation and returns ParsedLyrics directly, unlike the
     * suspend-shaped methods.
     */
    ParsedLyrics parseLyric(LyricInfo lyricInfo);

    Object refreshDailyRecommendation(String str, Integer num, Continuation continuation);

    Object resolveCoverArtUrl(String str, Integer num, Continuation continuation);

    /**
     * Synchronous and void. It gives no result, and a failure can only surface as a thrown
     * exception.
     */
    void saveUserLyrics(String str, String str2);

    Object search(String str, SearchType searchType, Continuation continuation);

    Object searchLyrics(LyricSearchRequest lyricSearchRequest, Continuation continuation);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}

/*
 * Carries custom lyric and cover URLs, an auth header string and three flags; every field is
 * non-null and mutable.
 */
package cn.lormetro.android.core.ffi

data class CustomApiConfigSnapshot(
    var lyricUrl: String,
    var lyricConfirmUrl: String,
    var coverUrl: String,
    var authHeader: String,
    var preferServerApi: Boolean,
    var coverAlbumEnabled: Boolean,
    var coverArtistEnabled: Boolean
) {
    companion object
}

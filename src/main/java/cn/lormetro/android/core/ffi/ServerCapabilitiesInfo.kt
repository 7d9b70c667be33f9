/*
 * Holds one server's authentication options and feature flags as a mutable value record. As a data
 * class, it gets equals, hashCode, toString and copy generated from every constructor property.
 * Since all properties are var, reassigning one changes equality and hash, so an instance should
 * not be mutated while it is a map key or set member.
 */
package cn.lormetro.android.core.ffi

/**
 * Nothing checks that preferredAuthMethod appears in supportedAuthMethods, or that
 * defaultArtistRole appears in supportedArtistRoles, and either may be null.
 */
data class ServerCapabilitiesInfo(
    var supportedAuthMethods: List<AuthMethod>,
    var preferredAuthMethod: AuthMethod?,
    var supportsPasswordAuth: kotlin.Boolean,
    var supportsOauth: kotlin.Boolean,
    var supportsApiKeyAuth: kotlin.Boolean,
    var supportsOnlyUsernameAuth: kotlin.Boolean,
    var needsPasswordAuth: kotlin.Boolean,
    var supportsTokenRefresh: kotlin.Boolean,
    var supportsLyrics: kotlin.Boolean,
    var supportsScrobbling: kotlin.Boolean,
    var supportsTranscoding: kotlin.Boolean,
    var supportsRealtime: kotlin.Boolean,
    var supportsOffline: kotlin.Boolean,
    var supportsFolders: kotlin.Boolean,
    var supportsRadio: kotlin.Boolean,
    var canCreatePlaylist: kotlin.Boolean,
    var canDeletePlaylist: kotlin.Boolean,
    var canReorderPlaylist: kotlin.Boolean,
    var supportsSharedPlaylist: kotlin.Boolean,
    var supportsCollaborativePlaylist: kotlin.Boolean,
    var supportsSmartPlaylist: kotlin.Boolean,
    var supportsPlaylistListTrackCounts: kotlin.Boolean,
    var supportsRecentlyPlayedTracks: kotlin.Boolean,
    var supportsMostPlayedTracks: kotlin.Boolean,
    var supportsRandomTrackListing: kotlin.Boolean,
    var supportsRandomAlbums: kotlin.Boolean,
    var supportsGenreListItemCounts: kotlin.Boolean,
    var supportsGenreTracks: kotlin.Boolean,
    var supportsGenreAlbums: kotlin.Boolean,
    var supportsGenreArtists: kotlin.Boolean,
    var supportedArtistRoles: List<kotlin.String>,
    var defaultArtistRole: kotlin.String?
) {
    // The empty companion holds no state and gives a receiver for extension functions on
    // ServerCapabilitiesInfo.Companion.
    companion object
}

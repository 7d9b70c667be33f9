/*
 * Converts a ServerCapabilitiesInfo record to and from the flat RustBuffer byte layout. write
 * emits its 32 fields one after another through per-type converters. read rebuilds the record by
 * taking the same fields back in the same sequence and passing them by position to the
 * constructor. allocationSize_I7RO_PI adds up what each field will take, so the buffer can be
 * sized before write runs. The three methods share no state, and they stay correct only while they
 * list the fields in one identical order, because the layout carries no field names or tags.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

/**
 * Lowers/lifts [ServerCapabilitiesInfo] values through [RustBuffer] across UniFFI.
 */
public final class FfiConverterTypeServerCapabilitiesInfo
        implements FfiConverterRustBuffer<ServerCapabilitiesInfo> {

    /**
     * The single shared instance; the class keeps no per-call state, so one object serves every
     * caller.
     */
    public static final FfiConverterTypeServerCapabilitiesInfo INSTANCE =
            new FfiConverterTypeServerCapabilitiesInfo();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private FfiConverterTypeServerCapabilitiesInfo() {}

    /**
     * Reads the fields starting at the buffer's current position and moves the position past each
     * one as it goes; bytes written in a different field order would still be consumed, but their
     * values would land in the wrong fields.
     */
    @Override
    public ServerCapabilitiesInfo read(ByteBuffer buf) {
        // Java evaluates arguments left to right, so each converter consumes its field in turn:
        // the auth method list, the optional preferred method, 28 booleans, the artist role list
        // and the optional default role. The booleans are told apart only by position, so the k-th
        // boolean read here fills the constructor's k-th flag parameter and must match the k-th
        // boolean written below.
        return new ServerCapabilitiesInfo(
                FfiConverterSequenceTypeAuthMethod.INSTANCE.read(buf),
                FfiConverterOptionalTypeAuthMethod.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterBoolean.INSTANCE.read(buf),
                FfiConverterSequenceString.INSTANCE.read(buf),
                FfiConverterOptionalString.INSTANCE.read(buf));
    }

    /**
     * Writes the fields in exactly the sequence read expects, starting at the buffer's current
     * position; the buffer needs at least allocationSize_I7RO_PI(value) bytes left.
     */
    @Override
    public void write(ServerCapabilitiesInfo value, ByteBuffer buf) {
        // The list and optional fields come first, and their converters decide how length and
        // presence are recorded.
        FfiConverterSequenceTypeAuthMethod.INSTANCE.write(value.getSupportedAuthMethods(), buf);
        FfiConverterOptionalTypeAuthMethod.INSTANCE.write(value.getPreferredAuthMethod(), buf);
        // Swapping two of these flag writes would fail nowhere: the bytes would still decode, but
        // each flag would come back under the other's name.
        FfiConverterBoolean.INSTANCE.write(value.getSupportsPasswordAuth(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsOauth(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsApiKeyAuth(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsOnlyUsernameAuth(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getNeedsPasswordAuth(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsTokenRefresh(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsLyrics(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsScrobbling(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsTranscoding(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsRealtime(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsOffline(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsFolders(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsRadio(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCanCreatePlaylist(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCanDeletePlaylist(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getCanReorderPlaylist(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsSharedPlaylist(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsCollaborativePlaylist(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsSmartPlaylist(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsPlaylistListTrackCounts(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsRecentlyPlayedTracks(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsMostPlayedTracks(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsRandomTrackListing(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsRandomAlbums(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsGenreListItemCounts(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsGenreTracks(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsGenreAlbums(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSupportsGenreArtists(), buf);
        // The trailing list and optional string close the record; nothing after them marks its
        // end, so the reader stops only because it has read all 32 fields.
        FfiConverterSequenceString.INSTANCE.write(value.getSupportedArtistRoles(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDefaultArtistRole(), buf);
    }

    /**
     * Sums the encoded size of every field in write order, so the result should equal the bytes
     * write emits for the same value.
     */
    @Override
    public long allocationSize_I7RO_PI(ServerCapabilitiesInfo value) {
        // Starting from 0L keeps the sum in long arithmetic. Each boolean goes through
        // allocationSize_I7RO_PI_2 and the other fields through allocationSize_I7RO_PI; a field
        // added to write without a matching term here would leave the buffer short.
        return  0L
                + FfiConverterSequenceTypeAuthMethod.INSTANCE.allocationSize_I7RO_PI(value.getSupportedAuthMethods())
                + FfiConverterOptionalTypeAuthMethod.INSTANCE.allocationSize_I7RO_PI(value.getPreferredAuthMethod())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsPasswordAuth())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsOauth())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsApiKeyAuth())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsOnlyUsernameAuth())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getNeedsPasswordAuth())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsTokenRefresh())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsLyrics())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsScrobbling())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsTranscoding())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsRealtime())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsOffline())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsFolders())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsRadio())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanCreatePlaylist())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanDeletePlaylist())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getCanReorderPlaylist())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsSharedPlaylist())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsCollaborativePlaylist())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsSmartPlaylist())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsPlaylistListTrackCounts())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsRecentlyPlayedTracks())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsMostPlayedTracks())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsRandomTrackListing())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsRandomAlbums())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsGenreListItemCounts())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsGenreTracks())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsGenreAlbums())
                + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSupportsGenreArtists())
                + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getSupportedArtistRoles())
                + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDefaultArtistRole());
    }
}

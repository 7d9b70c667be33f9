/*
 * Immutable display metadata for one queue track, with value equality. The derived fields are
 * copied from album and artistsDisplay or fixed, and are left out of equals, hashCode and
 * toString, which cover only the eight constructor values. The shorter constructor defaults both
 * flags to false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QueueTrackMetadata2 {
    public final String title;
    public final String artist;
    public final String artistsDisplay;
    public final String album;
    public final String artworkUri;
    public final Long durationMs;
    public final boolean isFavorite;
    public final boolean isRoaming;
    /** The album's name, as the queue state reads it (the same as album). */
    public final String albumName;
    /** The album as the player shows it: its name. */
    public final String albumDisplayName;
    /** The line under the title: the artists as displayed. */
    public final String subtitle;
    /** The core's queue metadata carries no explicit-content mark, so no entry is marked explicit. */
    public final boolean explicit;

    public QueueTrackMetadata2(
        String title,
        String artist,
        String artistsDisplay,
        String album,
        String artworkUri,
        Long durationMs,
        boolean isFavorite,
        boolean isRoaming
    ) {
        super();
        // Only title and artistsDisplay must be non-null; getClass throws otherwise, and hashCode
        // relies on this when it hashes them without null checks.
        title.getClass();
        artistsDisplay.getClass();
        this.title = title;
        this.artist = artist;
        this.artistsDisplay = artistsDisplay;
        this.album = album;
        this.artworkUri = artworkUri;
        this.durationMs = durationMs;
        this.isFavorite = isFavorite;
        this.isRoaming = isRoaming;
        this.albumName = album;
        this.albumDisplayName = album;
        this.subtitle = artistsDisplay;
        this.explicit = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QueueTrackMetadata2)) return false;
        QueueTrackMetadata2 other = (QueueTrackMetadata2) o;
        // Compares the eight constructor values, where Intrinsics.areEqual treats two nulls as
        // equal. The derived fields need no check because they follow from album and
        // artistsDisplay.
        return Intrinsics.areEqual(this.title, other.title)
            && Intrinsics.areEqual(this.artist, other.artist)
            && Intrinsics.areEqual(this.artistsDisplay, other.artistsDisplay)
            && Intrinsics.areEqual(this.album, other.album)
            && Intrinsics.areEqual(this.artworkUri, other.artworkUri)
            && Intrinsics.areEqual(this.durationMs, other.durationMs)
            && this.isFavorite == other.isFavorite
            && this.isRoaming == other.isRoaming;
    }

    @Override
    public final int hashCode() {
        // Folds the same eight fields in declaration order with a multiplier of 31, a null
        // counting as 0, so equal objects always get equal hashes.
        int base = this.title.hashCode() * 31;
        String artist = this.artist;
        int withDisplay = ((base + (artist == null ? 0 : artist.hashCode())) * 31 + this.artistsDisplay.hashCode()) * 31;
        String album = this.album;
        int withAlbum = (withDisplay + (album == null ? 0 : album.hashCode())) * 31;
        String artworkUri = this.artworkUri;
        int withArtwork = (withAlbum + (artworkUri == null ? 0 : artworkUri.hashCode())) * 31;
        Long duration = this.durationMs;
        // The last step adds isFavorite and then isRoaming, matching the order used in equals.
        return Boolean.hashCode(this.isRoaming) + ((withArtwork + (duration != null ? duration.hashCode() : 0)) * 31 + Boolean.hashCode(this.isFavorite)) * 31;
    }

    @Override
    public final String toString() {
        // The printed label is QueueTrackDisplayMetadata rather than the class's own name.
        StringBuilder builder = new StringBuilder(String.join("",
            "QueueTrackDisplayMetadata(title=",
            this.title,
            ", artist=",
            this.artist,
            ", artistsDisplay="
        ));
        builder.append(this.artistsDisplay).append(", album=").append(this.album).append(", artworkUri=");
        builder.append(this.artworkUri);
        builder.append(", durationMs=");
        builder.append(this.durationMs);
        builder.append(", isFavorite=");
        builder.append(this.isFavorite);
        builder.append(", isRoaming=");
        builder.append(this.isRoaming);
        builder.append(")");
        return builder.toString();
    }

    public QueueTrackMetadata2(String title, String artist, String artistsDisplay, String album, String artworkUri, Long durationMs) {
        this(title, artist, artistsDisplay, album, artworkUri, durationMs, false, false);
    }
}

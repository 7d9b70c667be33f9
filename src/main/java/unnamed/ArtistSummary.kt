package unnamed

/**
 * An artist as the library screens show it (MediaMapper.toArtistSummary makes it from the core's
 * ArtistInfo): its id, name, how many albums and tracks it has, its picture, whether it is
 * starred, and its biography when the server has one.
 */
data class ArtistSummary(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val albumCount: Int,
    @JvmField val trackCount: Int,
    @JvmField val thumbnailUrl: String?,
    @JvmField val starred: Boolean,
    @JvmField val biography: String?,
)

/*
 * Holds one search result: a required id, item type and title, plus an optional library, artist,
 * album, thumbnail, duration, format and bitrate. Equality, hashing and the text form are each
 * written out by hand over all eleven fields, so any new field must be added to all three.
 */
package cn.lormetro.android.core.ffi

data class SearchHit(
    var `id`: String, 
    var `libraryId`: String?, 
    var `itemType`: SearchItemType, 
    var `title`: String, 
    var `subtitle`: String?, 
    var `artistName`: String?, 
    var `albumName`: String?, 
    var `thumbnailUrl`: String?, 
    var `durationSecs`: kotlin.Int?, 
    var `fileFormat`: String?, 
    @get:JvmName("getBitrate_0hXNFcg")
    var `bitrate`: kotlin.UInt?
) {
    /**
     * Compares the fields in declaration order and returns false at the first mismatch; two
     * nullable fields count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchHit) return false
        if (id != other.id) return false
        if (libraryId != other.libraryId) return false
        if (itemType != other.itemType) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (artistName != other.artistName) return false
        if (albumName != other.albumName) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (durationSecs != other.durationSecs) return false
        if (fileFormat != other.fileFormat) return false
        if (bitrate != other.bitrate) return false
        return true
    }

    /**
     * Every field is a var, so a hit that is changed while it sits in a hash set or serves as a
     * map key stays filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        // hashCode on a nullable value gives 0 for null, so a hit whose id hashes to 5 and whose
        // library is null reaches 155 at this step.
        result = 31 * result + libraryId.hashCode()
        result = 31 * result + itemType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + artistName.hashCode()
        result = 31 * result + albumName.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + durationSecs.hashCode()
        result = 31 * result + fileFormat.hashCode()
        result = 31 * result + bitrate.hashCode()
        return result
    }

    override fun toString(): String = "SearchHit(id=$id, libraryId=$libraryId, itemType=$itemType, title=$title, subtitle=$subtitle, artistName=$artistName, albumName=$albumName, thumbnailUrl=$thumbnailUrl, durationSecs=$durationSecs, fileFormat=$fileFormat, bitrate=$bitrate)"
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(id: String, libraryId: String?, itemType: SearchItemType, title: String, subtitle: String?, artistName: String?, albumName: String?, thumbnailUrl: String?, durationSecs: kotlin.Int?, fileFormat: String?, bitrate: Any?, unused: Void?) : this(id, libraryId, itemType, title, subtitle, artistName, albumName, thumbnailUrl, durationSecs, fileFormat, bitrate as UInt?)


    companion object
}

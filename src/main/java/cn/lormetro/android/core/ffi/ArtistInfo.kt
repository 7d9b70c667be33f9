/*
 * Describes one artist with its counts, optional thumbnail, star flag, rating and bitrate; the
 * unsigned fields' getters carry fixed JVM names so that Java code can call them.
 */
package cn.lormetro.android.core.ffi

/**
 * All fields are var, so equals and hashCode follow later changes; an instance kept in a set or as
 * a map key must not change while stored.
 */
data class ArtistInfo (
    
    var id: kotlin.String, 
    var libraryId: kotlin.String?, 
    var name: kotlin.String, 
    
    var albumCount: kotlin.Int, 
    var trackCount: kotlin.Int, 
    var thumbnailUrl: kotlin.String?, 
    
    var starred: kotlin.Boolean, 
    @get:JvmName("getRating_7PGSa80")
    var rating: kotlin.UByte?, 
    var fileFormat: kotlin.String?, 
    
    @get:JvmName("getBitrate_0hXNFcg")
    var bitrate: kotlin.UInt?, 
    var biography: kotlin.String?
){
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(id: kotlin.String, libraryId: kotlin.String?, name: kotlin.String, albumCount: kotlin.Int, trackCount: kotlin.Int, thumbnailUrl: kotlin.String?, starred: kotlin.Boolean, rating: Any?, fileFormat: kotlin.String?, bitrate: Any?, biography: kotlin.String?, unused: Void?) : this(id, libraryId, name, albumCount, trackCount, thumbnailUrl, starred, rating as UByte?, fileFormat, bitrate as UInt?, biography)

    
    companion object
}

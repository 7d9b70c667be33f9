package cn.lormetro.android.core.ffi

/**
 * Every var feeds equals and hashCode, so mutating an instance used as a hash key breaks lookup.
 */
data class ArtistInfo (
    
    var id: kotlin.String, 
    var libraryId: kotlin.String?, 
    var name: kotlin.String, 
    
    var albumCount: kotlin.Int, 
    var trackCount: kotlin.Int, 
    var thumbnailUrl: kotlin.String?, 
    
    var starred: kotlin.Boolean, 
    var rating: kotlin.UByte?, 
    var fileFormat: kotlin.String?, 
    
    var bitrate: kotlin.UInt?, 
    var biography: kotlin.String?
){
    
    companion object
}

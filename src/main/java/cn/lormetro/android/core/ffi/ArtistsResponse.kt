/*
 * Holds one page of artists, a total with a flag saying whether it is known, and an optional
 * next-page cursor.
 */
package cn.lormetro.android.core.ffi

data class ArtistsResponse (
    
    var items: List<ArtistInfo>, 
    var total: kotlin.Int, 
    var totalKnown: kotlin.Boolean, 
    var nextCursor: PageCursor?
){
    
    companion object
}

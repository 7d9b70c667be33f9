/*
 * Pairs an artist's id with its name; equality compares both.
 */
package cn.lormetro.android.core.ffi

data class ArtistRef (
    
    var id: kotlin.String, 
    var name: kotlin.String
){
    
    companion object
}

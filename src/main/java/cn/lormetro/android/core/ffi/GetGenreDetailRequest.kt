/*
 * Holds a required genre id and two nullable limits, each settable after construction.
 */
package cn.lormetro.android.core.ffi

data class GetGenreDetailRequest (
    var genreId: String, 
    var albumLimit: kotlin.Int?, 
    var trackLimit: kotlin.Int?
) {
    
    companion object
}

/*
 * Names one artist role by key and flags whether it is the default.
 */
package cn.lormetro.android.core.ffi

data class ArtistRoleInfo (
    
    var key: kotlin.String, 
    var isDefault: kotlin.Boolean
){
    
    companion object
}

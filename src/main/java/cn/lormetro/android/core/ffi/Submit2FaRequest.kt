/*
 * Bundles server type, URL, credentials and one-time code for a single submission.
 */
package cn.lormetro.android.core.ffi

data class Submit2FaRequest (
    var serverType: ServerType
    ,
    var url: String
    ,
    var username: String
    ,
    var password: String
    ,
    var otpCode: String
    
    ) {
    companion object
}

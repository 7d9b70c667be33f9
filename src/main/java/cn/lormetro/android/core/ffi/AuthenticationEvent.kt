/*
 * Pairs an AuthenticationStatus with a server user id, plus optional server id and error message.
 */
package cn.lormetro.android.core.ffi

data class AuthenticationEvent(
    var `status`: AuthenticationStatus, 
    var `serverUserId`: kotlin.String, 
    var `serverId`: kotlin.String?, 
    var `errorMessage`: kotlin.String?, 
) {
    
    companion object
}

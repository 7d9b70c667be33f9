/*
 * Login outcome with a status, optional attempt id and server, and non-null library and two-factor
 * method lists.
 */
package cn.lormetro.android.core.ffi

data class ServerLoginResult (
    var status: ServerLoginStatus, 
    var attemptId: String?, 
    var server: ServerInfo?, 
    var libraries: List<LibraryInfo>, 
    var twoFactorMethods: List<TwoFactorMethod>
) {
    companion object
}

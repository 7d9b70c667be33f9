/*
 * Holds an authentication attempt's outcome in mutable fields: tokens, expiry, user identity, a
 * two-factor flag and LibraryInfo entries.
 */
package cn.lormetro.android.core.ffi

data class AuthResult(
    var `success`: kotlin.Boolean, 
    var `token`: kotlin.String?, 
    var `refreshToken`: kotlin.String?, 
    var `expiresAt`: kotlin.String?, 
    var `userId`: kotlin.String, 
    var `userInfo`: kotlin.String?, 
    var `requires2fa`: kotlin.Boolean, 
    var `libraries`: List<LibraryInfo>, 
) {
    
    companion object
}

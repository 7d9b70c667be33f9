/*
 * Identifies a user by id, with an optional username and password.
 */
package cn.lormetro.android.core.ffi

data class UpdateUserRequest (
    var userId: kotlin.String, 
    var username: kotlin.String?, 
    var password: kotlin.String?
) {
    companion object
}

/*
 * Bundles a username, an auth token, an optional user id and a list of libraries.
 */
package cn.lormetro.android.core.ffi

data class AddAuthenticatedUserRequest (
    var username: String,
    var authToken: String,
    var userId: String?,
    var libraries: List<LibraryInfo>
) {
    companion object
}

package cn.lormetro.android.core.ffi

/**
 * Server type, address and credentials used to test authentication.
 */
data class TestAuthRequest(
    var serverType: ServerType,
    var url: String,
    var username: String,
    var password: String
) {
    /**
     * An empty companion still lets extension functions be called as TestAuthRequest.name().
     */
    companion object
}

/*
 * Carries two mutable strings, an attempt id and a resource client identifier, with equality,
 * hashing and copy generated by the data class.
 */
package cn.lormetro.android.core.ffi

data class ServerPlexResourceSelectionRequest(
    var attemptId: kotlin.String,
    var resourceClientIdentifier: kotlin.String
) {
    override fun toString(): kotlin.String {
        return "ServerPlexResourceSelectionRequest(attemptId=" +
            attemptId +
            ", resourceClientIdentifier=" +
            resourceClientIdentifier +
            ")"
    }

    companion object
}

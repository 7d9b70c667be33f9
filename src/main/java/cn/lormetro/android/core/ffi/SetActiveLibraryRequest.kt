/*
 * Joins a server id and a library id into one mutable request value.
 */
package cn.lormetro.android.core.ffi

data class SetActiveLibraryRequest(
    var serverId: kotlin.String,
    var libraryId: kotlin.String
) {
    override fun toString(): kotlin.String {
        return "SetActiveLibraryRequest(serverId=" + serverId + ", libraryId=" + libraryId + ")"
    }

    companion object
}

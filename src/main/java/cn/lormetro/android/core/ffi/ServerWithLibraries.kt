/*
 * Bundles one ServerInfo with a list of LibraryInfo, and toString nests each part's own text.
 */
package cn.lormetro.android.core.ffi

data class ServerWithLibraries(var server: ServerInfo, var libraries: kotlin.collections.List<LibraryInfo>) {
    override fun toString(): kotlin.String {
        return "ServerWithLibraries(server=" + server + ", libraries=" + libraries + ")"
    }

    companion object
}

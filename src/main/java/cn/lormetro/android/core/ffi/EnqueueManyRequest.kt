/*
 * Mutable data class that wraps a list of EnqueueRequest items in one request object.
 */
package cn.lormetro.android.core.ffi

data class EnqueueManyRequest(
    var items: List<EnqueueRequest>
) {
    companion object
}

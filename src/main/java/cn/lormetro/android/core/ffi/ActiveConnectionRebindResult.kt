/*
 * Carries a rebind outcome: optional previous and active URLs plus a switched flag.
 */
package cn.lormetro.android.core.ffi

data class ActiveConnectionRebindResult (
    var previousUrl: String?,
    var activeUrl: String?,
    var switched: Boolean
) {
    companion object
}

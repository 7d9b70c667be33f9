/*
 * Describes a lifetime membership product, keeping its price both as a string and as a raw Double,
 * alongside the currency code and symbol.
 */
package cn.lormetro.android.core.ffi

data class MembershipLifetimeProductSnapshot(
    var id: String,
    var title: String,
    var description: String,
    var price: String,
    var rawPrice: kotlin.Double,
    var currencyCode: String,
    var currencySymbol: String
) {
    companion object
}

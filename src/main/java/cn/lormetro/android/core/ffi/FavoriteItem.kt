/*
 * Mutable data class that pairs an item id with its FavoriteItemType.
 */
package cn.lormetro.android.core.ffi

data class FavoriteItem(
    var itemId: String,
    var itemType: FavoriteItemType
) {
    companion object
}

/*
 * Radio entry record: id, name, stream URL, optional homepage and description.
 */
package cn.lormetro.android.core.ffi

data class RadioInfo(
    var id: String,
    var name: String,
    var streamUrl: String,
    var homepageUrl: String?,
    var description: String?
) {
    companion object
}

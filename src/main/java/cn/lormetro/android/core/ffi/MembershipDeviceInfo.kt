/*
 * Carries a device's operating system, model and friendly name as three mutable strings.
 */
package cn.lormetro.android.core.ffi

data class MembershipDeviceInfo(
    var os: String,
    var model: String,
    var friendlyName: String
) {
    companion object
}

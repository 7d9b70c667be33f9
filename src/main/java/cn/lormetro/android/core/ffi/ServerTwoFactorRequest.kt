/*
 * Pairs an attempt id with a code string as one mutable data class value.
 */
package cn.lormetro.android.core.ffi

data class ServerTwoFactorRequest(
    var attemptId: kotlin.String,
    var otpCode: kotlin.String
) {
    override fun toString(): kotlin.String {
        return "ServerTwoFactorRequest(attemptId=" + attemptId + ", otpCode=" + otpCode + ")"
    }

    companion object
}

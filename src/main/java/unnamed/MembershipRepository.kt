package unnamed

import cn.lormetro.android.core.ffi.MembershipDeviceInfo

/**
 * Every request goes out with a null accountOwnerId or accessToken, and each call returns the
 * Result from runWithDispatcher.
 */
internal class MembershipRepository(
    @JvmField val api: CoroutineRunner,
) {
    /**
     * These seven reads build the same request and differ only in feature codes 8 to 14.
     */
    suspend fun fetchMembership(): Result<Any?> = api.runWithDispatcher(PlainRequest(2, accountOwnerId = null, feature = 8))
    suspend fun fetchPlans(): Result<Any?> = api.runWithDispatcher(PlainRequest(2, accountOwnerId = null, feature = 9))
    suspend fun fetchProducts(): Result<Any?> = api.runWithDispatcher(PlainRequest(2, accountOwnerId = null, feature = 10))
    suspend fun fetchOrders(): Result<Any?> = api.runWithDispatcher(PlainRequest(2, accountOwnerId = null, feature = 11))
    suspend fun fetchEntitlements(): Result<Any?> = api.runWithDispatcher(PlainRequest(2, accountOwnerId = null, feature = 12))
    suspend fun fetchBenefits(): Result<Any?> = api.runWithDispatcher(PlainRequest(2, accountOwnerId = null, feature = 13))
    suspend fun fetchAccountInfo(): Result<Any?> = api.runWithDispatcher(PlainRequest(2, accountOwnerId = null, feature = 14))
    /**
     * Binding and unbinding build the same RestoreOrder and differ only in the last argument, 1
     * here and 0 below.
     */
    suspend fun bindDevice(deviceId: String, deviceInfo: MembershipDeviceInfo): Result<Any?> = api.runWithDispatcher(
        RestoreOrder(deviceId, deviceInfo, null, 1)
    )
    suspend fun registerDevice(deviceInfo: MembershipDeviceInfo): Result<Any?> = api.runWithDispatcher(
        LormetroSuspendBlock(7, accessToken = null, deviceInfo = deviceInfo)
    )
    suspend fun unbindDevice(deviceId: String, deviceInfo: MembershipDeviceInfo): Result<Any?> = api.runWithDispatcher(
        RestoreOrder(deviceId, deviceInfo, null, 0)
    )
    suspend fun updateDevice(deviceId: String, displayName: String, network: String, capabilities: MembershipDeviceInfo): Result<Any?> = api.runWithDispatcher(
        SubnetScanTask(deviceId, displayName, network, capabilities, accountOwnerId = null)
    )
    suspend fun cancelSubscription(email: String, reason: String?): Result<Any?> = api.runWithDispatcher(
        LormetroSuspendAction(email, reason, accountOwnerId = null, feature = 4)
    )
    /**
     * Here deviceInfo is a String, unlike the MembershipDeviceInfo taken by the device calls.
     */
    suspend fun redeemCode(code: String, redeemCode: String, deviceInfo: String): Result<Any?> = api.runWithDispatcher(
        LormetroSuspendTask(code, redeemCode, deviceInfo, accessToken = null, feature = 21)
    )
}

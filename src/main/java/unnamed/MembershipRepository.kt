package unnamed

import cn.lormetro.android.core.ffi.MembershipDeviceInfo
import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import cn.lormetro.android.core.ffi.MembershipLifetimeProductSnapshot
import cn.lormetro.android.core.ffi.MembershipPaymentSnapshot

/**
 * Every request goes out with a null accountOwnerId or accessToken, and each call returns the
 * Result from runWithDispatcher.
 */
class MembershipRepository(
    @JvmField val api: CoroutineRunner,
) {
    /**
     * The membership calls of the core's MembershipManager (the licence service stand-in in
     * stubs/core), each as the Result of runWithDispatcher.
     */
    suspend fun fetchEntitlements(): Result<MembershipEntitlementSnapshot> =
        api.runWithDispatcher { it.membership().entitlement() as MembershipEntitlementSnapshot }
    suspend fun fetchPayment(): Result<MembershipPaymentSnapshot> =
        api.runWithDispatcher { it.membership().paymentSnapshot() as MembershipPaymentSnapshot }
    suspend fun fetchProducts(): Result<MembershipLifetimeProductSnapshot> =
        api.runWithDispatcher { it.membership().loadLifetimeProduct() as MembershipLifetimeProductSnapshot }
    /** An Alipay order string for the lifetime product, to hand to the payment SDK. */
    suspend fun createOrder(): Result<String> =
        api.runWithDispatcher { it.membership().createAlipayOrder(LIFETIME_PRODUCT_ID) as String }
    /** Server-side verification of a paid Alipay transaction (its trade number). */
    suspend fun verifyReceipt(tradeNo: String, deviceInfo: MembershipDeviceInfo): Result<MembershipEntitlementSnapshot> =
        api.runWithDispatcher { RestoreOrder(tradeNo, deviceInfo).verifyAlipayTransaction(it) as MembershipEntitlementSnapshot }
    suspend fun restorePurchase(orderId: String, deviceInfo: MembershipDeviceInfo): Result<MembershipEntitlementSnapshot> =
        api.runWithDispatcher { RestoreOrder(orderId, deviceInfo).restoreByOrderId(it) as MembershipEntitlementSnapshot }
    suspend fun sendEmailCode(email: String, scene: String): Result<Unit> =
        api.runWithDispatcher { LormetroSuspendAction(email, scene, 4)(it) as Unit }
    suspend fun restoreByEmail(email: String, code: String, language: String, deviceInfo: MembershipDeviceInfo): Result<MembershipEntitlementSnapshot> =
        api.runWithDispatcher { it.membership().restoreByEmail(email, code, language, deviceInfo) as MembershipEntitlementSnapshot }
    /** Binds [email] with its emailed [code]; [language] is the language of the service's mail (MembershipActionHandler's order). */
    suspend fun bindEmail(email: String, language: String, code: String): Result<Unit> =
        api.runWithDispatcher { it.membership().bindEmail(email, code, language); Unit }
    /** Restores the membership bought under [email] (MembershipActionHandler's order of arguments). */
    suspend fun restorePurchases(email: String, language: String, code: String, deviceInfo: MembershipDeviceInfo): Result<MembershipEntitlementSnapshot> =
        restoreByEmail(email, code, language, deviceInfo)
    /**
     * The text as the user reads it: the core holds no translations of its own messages, so the
     * text comes back trimmed, whatever [language] asks for.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun localizeText(text: String, language: String): Result<String> = Result.success(text.trim())

    companion object {
        /** The one product on sale: the lifetime membership. */
        const val LIFETIME_PRODUCT_ID = "lifetime"
    }
}

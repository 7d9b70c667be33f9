package unnamed

import android.app.Activity
import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import cn.lormetro.android.core.ffi.MembershipLifetimeProductSnapshot
import cn.lormetro.android.core.ffi.MembershipPaymentSnapshot
import com.alipay.sdk.app.PayTask
import org.json.JSONObject

/**
 * The membership page's state (MembershipViewModel2; SettingsPageContent's membership sections
 * read the same fields): the core's entitlement and payment snapshots, the product on sale, and
 * the progress and messages of the last action.
 */
data class MembershipUiState(
    @JvmField val entitlement: MembershipEntitlementSnapshot,
    @JvmField val payment: MembershipPaymentSnapshot?,
    @JvmField val products: MembershipLifetimeProductSnapshot?,
    @JvmField val isLoading: Boolean,
    @JvmField val isPurchasing: Boolean,
    @JvmField val errorMessage: String?,
    @JvmField val successMessage: String?,
) {
    /** SettingsPageContent's names: the entitlement shown in the status card, a purchase in
     *  progress (overlay, disabled buttons), the status check and the product on sale. */
    @JvmField val status: MembershipEntitlementSnapshot = entitlement
    @JvmField val processing: Boolean = isPurchasing
    @JvmField val checkingStatus: Boolean = isLoading && products == null
    @JvmField val lifetimeProduct: MembershipLifetimeProductSnapshot? = products
}

/** The restore-by-order page's state: whether a restore is being submitted. */
data class RestoreOrderState(@JvmField val submitting: Boolean = false)

/** How a payment through the Alipay SDK ended. */
sealed class PaymentOutcome
data class PaymentSucceeded(val tradeNo: String) : PaymentOutcome()
object PaymentCancelled : PaymentOutcome()
data class PaymentFailed(val message: String) : PaymentOutcome()

/**
 * The payment SDK client: pays an order string with the Alipay SDK's PayTask (a stand-in in
 * stubs/payment that always answers "user cancelled") and reads the SDK's result codes as the
 * first commit's SuspendTask2 kind 1 does: 9000 with a trade number is paid, 6001 cancelled, the
 * other codes are failures with their message. Blocks: call it off the main thread.
 */
class PurchaseClient {
    fun pay(activity: Activity, orderString: String): PaymentOutcome {
        val result = PayTask(activity).payV2(orderString, true)
        return when (val status = result["resultStatus"]?.trim().orEmpty()) {
            "9000" -> {
                val tradeNo = runCatching {
                    JSONObject(result["result"]?.trim().orEmpty())
                        .optJSONObject("alipay_trade_app_pay_response")?.optString("trade_no")?.trim()
                }.getOrNull().orEmpty()
                if (tradeNo.isNotEmpty()) PaymentSucceeded(tradeNo) else PaymentFailed("支付成功但无法解析订单号")
            }
            "6001" -> PaymentCancelled
            "6002" -> PaymentFailed("网络连接出错")
            "4000" -> PaymentFailed("支付失败")
            "8000" -> PaymentFailed("支付结果确认中，请稍后在会员页查看权益")
            "5000" -> PaymentFailed("重复请求")
            else -> PaymentFailed(result["memo"]?.trim()?.takeIf { it.isNotEmpty() } ?: "支付失败（$status）")
        }
    }
}

package unnamed

import android.app.Activity
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.MembershipDeviceInfo
import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class MembershipViewModel2(
	internal val repository: MembershipRepository,
	private val billingClient: PurchaseClient,
	internal val sessionStore: MembershipStore,
	private val entitlementState: MembershipStateHolder,
) : ViewModel() {
	internal val uiState = MutableStateFlow(
		MembershipUiState(
			MembershipEntitlementSnapshot(false, false, false, null, false),
			null,
			null,
			false,
			false,
			null,
			null,
		),
	)
	private val uiStateFlow = NetworkStateFlow(uiState)

	/** The membership page's state, read-only. */
	val state: StateFlow<MembershipUiState> get() = uiStateFlow

	private val restoreStateFlow = MutableStateFlow(RestoreOrderState())

	/** The restore-by-order page's progress (ComposableContentLambda kind 1). */
	val restoreState: StateFlow<RestoreOrderState> = restoreStateFlow.asStateFlow()

	private suspend fun refreshEntitlements() {
		val result = repository.fetchEntitlements()
		// On success the previous error is cleared and the snapshot is saved in the session store.
		result.onSuccess { snapshot ->
			uiState.update { it.copy(entitlement = snapshot, errorMessage = null) }
			sessionStore.updateSnapshot(snapshot)
			entitlementState.update(snapshot)
		}
		result.onFailure { error ->
			uiState.update {
				it.copy(errorMessage = error.message ?: "刷新权益失败")
			}
		}

		// Payment info is fetched even when the entitlement fetch failed. A payment failure is
		// ignored.
		repository.fetchPayment().onSuccess { payment ->
			uiState.update { it.copy(payment = payment) }
		}
		// The product on sale (the purchase card's title and price); without it purchase stays off.
		repository.fetchProducts().onSuccess { product ->
			uiState.update { it.copy(products = product) }
		}
	}

	private suspend fun verifyPurchase(receiptData: String) {
		// Both model fields use Build.MODEL, or "Android" when it is null.
		val deviceInfo = MembershipDeviceInfo(
			"Android ${Build.VERSION.RELEASE}",
			Build.MODEL ?: "Android",
			Build.MODEL ?: "Android",
		)
		val result = repository.verifyReceipt(receiptData, deviceInfo)
		result.onSuccess { snapshot ->
			sessionStore.updateSnapshot(snapshot)
			entitlementState.update(snapshot)
			uiState.update {
				it.copy(
					entitlement = snapshot,
					isPurchasing = false,
					successMessage = "购买成功",
				)
			}
			// After a successful verification, a separate coroutine fetches entitlements and
			// payment again.
			refreshAfterPurchase()
		}
		result.onFailure { error ->
			uiState.update {
				it.copy(
					isPurchasing = false,
					errorMessage = error.message ?: "订单验证失败",
				)
			}
		}
	}

	/**
	 * Buys the lifetime membership: the core creates the Alipay order, the payment SDK pays it
	 * (off the main thread), and a paid trade number is verified by the core before anything is
	 * granted. A refused order, a cancelled or failed payment end with their message.
	 */
	fun purchase(activity: Activity) {
		if (uiState.value.isPurchasing) return
		// Clear old messages first so that a previous result is not shown during the new attempt.
		uiState.update { it.copy(isPurchasing = true, errorMessage = null, successMessage = null) }
		viewModelScope.launch {
			val order = repository.createOrder()
			val orderString = order.getOrElse { error ->
				uiState.update { it.copy(isPurchasing = false, errorMessage = error.message ?: "创建订单失败") }
				return@launch
			}
			when (val payment = withContext(Dispatchers.IO) { billingClient.pay(activity, orderString) }) {
				is PaymentSucceeded -> verifyPurchase(payment.tradeNo)
				PaymentCancelled -> uiState.update { it.copy(isPurchasing = false, errorMessage = "已取消支付") }
				is PaymentFailed -> uiState.update { it.copy(isPurchasing = false, errorMessage = payment.message) }
			}
		}
	}

	/**
	 * Restores the membership bought with order [orderId] (trimmed). A blank order number is
	 * refused before any call; so is a second submit while one runs.
	 */
	fun restorePurchase(orderId: String) {
		val code = orderId.trim()
		if (code.isEmpty() || restoreStateFlow.value.submitting) return
		restoreStateFlow.value = RestoreOrderState(submitting = true)
		uiState.update { it.copy(isLoading = true, errorMessage = null, successMessage = null) }
		viewModelScope.launch {
			// Build.MODEL fills two fields, with "Android" as the fallback when it is null.
			val deviceInfo = MembershipDeviceInfo(
				"Android ${Build.VERSION.RELEASE}",
				Build.MODEL ?: "Android",
				Build.MODEL ?: "Android",
			)
			repository.restorePurchase(code, deviceInfo)
				.onSuccess { snapshot ->
					sessionStore.updateSnapshot(snapshot)
					entitlementState.update(snapshot)
					uiState.update { it.copy(entitlement = snapshot, isLoading = false, successMessage = "恢复购买成功") }
					refreshAfterPurchase()
				}
				.onFailure { error ->
					uiState.update { it.copy(isLoading = false, errorMessage = error.message ?: "恢复购买失败") }
				}
			restoreStateFlow.value = RestoreOrderState(submitting = false)
		}
	}

	/** Binds an email address to the paid membership (shown only to paid members; MembershipActionHandler mode 0). */
	fun bindEmail(email: String, code: String) {
		if (email.isBlank() || code.isBlank() || uiState.value.isLoading) return
		viewModelScope.launch { MembershipActionHandler(this@MembershipViewModel2, email, code, 0).execute() }
	}

	/**
	 * Restore by email (route membership_restore_email): sends a verification code to [email]
	 * (trimmed; a blank address is refused before any call). The licence service answers whether
	 * it knows a purchase under that address.
	 */
	fun sendEmailCode(email: String) {
		val address = email.trim()
		if (address.isEmpty() || uiState.value.isLoading) return
		uiState.update { it.copy(isLoading = true, errorMessage = null, successMessage = null) }
		viewModelScope.launch {
			repository.sendEmailCode(address, EMAIL_RESTORE_SCENE)
				.onSuccess { uiState.update { it.copy(isLoading = false, successMessage = "验证码已发送") } }
				.onFailure { error -> uiState.update { it.copy(isLoading = false, errorMessage = error.message ?: "发送验证码失败") } }
		}
	}

	/** Restores the membership bought under [email], checked with its emailed [code] (MembershipActionHandler mode 1). */
	fun restoreByEmail(email: String, code: String) {
		if (email.isBlank() || code.isBlank() || uiState.value.isLoading) return
		viewModelScope.launch { MembershipActionHandler(this@MembershipViewModel2, email, code, 1).execute() }
	}

	fun resetState() {
		uiState.update { it.copy(errorMessage = null, successMessage = null) }
	}

	fun refreshIfNeeded() {
		val current = uiState.value
		// Refreshes only for a non-paid member, when nothing is loading and products are still
		// null.
		if (!current.entitlement.isPaidMember && !current.isLoading && current.products == null) {
			uiState.update { it.copy(isLoading = true) }
			viewModelScope.launch {
				refreshEntitlements()
				uiState.update { it.copy(isLoading = false) }
			}
		}
	}

	fun refreshAfterPurchase() {
		viewModelScope.launch {
			refreshEntitlements()
		}
	}

	suspend fun resolveLocalizedText(fallback: String): Result<String> {
		val text = fallback.trim()
		val localeLanguage = Locale.getDefault().language.lowercase()
		// "zh" and any other two-letter code pass through. Longer or empty codes fall back to
		// "en".
		val preferredLanguage = when {
			localeLanguage == "zh" -> "zh"
			localeLanguage.length == 2 -> localeLanguage
			else -> "en"
		}

		return repository.localizeText(text, preferredLanguage)
	}

	private companion object {
		/** The purpose the licence service is told for a code that restores by email. */
		const val EMAIL_RESTORE_SCENE = "restore"
	}
}

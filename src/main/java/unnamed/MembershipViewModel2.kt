package unnamed

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.lormetro.android.core.ffi.MembershipDeviceInfo
import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class MembershipViewModel2(
	private val repository: MembershipRepository,
	private val billingClient: PurchaseClient,
	private val sessionStore: MembershipStore,
) : ViewModel() {
	private val uiState = MutableStateFlow(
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

	private suspend fun refreshEntitlements() {
		val result = repository.fetchEntitlements()
		// On success the previous error is cleared and the snapshot is saved in the session store.
		result.onSuccess { snapshot ->
			uiState.update { it.copy(entitlement = snapshot, errorMessage = null) }
			sessionStore.updateSnapshot(snapshot)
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

	fun resetState() {
		uiState.update { it.copy(errorMessage = null, successMessage = null) }
	}

	fun refreshIfNeeded() {
		val current = uiState.value
		// Refreshes only for a non-paid member, when nothing is loading and products are still
		// null.
		if (!current.entitlement.isPaidMember && !current.isLoading && current.products == null) {
			viewModelScope.launch {
				refreshEntitlements()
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
}

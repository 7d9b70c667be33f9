/*
 * Runs one membership action through the page view model, either binding an e-mail address or
 * restoring purchases, and reports progress and results through its uiState flow. Both actions
 * first set loading and clear old messages. They then call the repository with the trimmed e-mail
 * and code and a language code from the default locale. On success they set a success message and
 * call refreshAfterPurchase; a restore also saves the entitlement snapshot and puts it into state.
 * On failure the error's message is shown, or fixed fallback text when the message is null.
 */
package unnamed

import android.os.Build
import cn.lormetro.android.core.ffi.MembershipDeviceInfo
import kotlinx.coroutines.flow.update
import java.util.Locale
// The membership view model of the page (MembershipViewModel.kt's class is another one).
import unnamed.MembershipViewModel2 as MembershipViewModel

internal class MembershipActionHandler(
    private val viewModel: MembershipViewModel,
    private val email: String,
    private val code: String,
    private val mode: Int
) {
    // Mode 0 binds the e-mail address, any other value restores purchases
    suspend fun execute() {
        when (mode) {
            0 -> bindEmail()
            else -> restorePurchases()
        }
    }

    // Chinese and other two-letter language codes are passed through, anything else falls back to English
    private fun languageCode(): String {
        // The language is lowercased so the checks below compare in one case; for example "de"
        // stays "de", while "fil" has three letters and becomes "en".
        val language = Locale.getDefault().language.lowercase()
        return if (language == "zh") "zh" else if (language.length == 2) language else "en"
    }

    private suspend fun bindEmail() {
        // Clearing both messages here keeps text from an earlier attempt from showing during or
        // after this one.
        viewModel.uiState.update { it.copy(isLoading = true, errorMessage = null, successMessage = null) }
        viewModel.repository
            .bindEmail(
                email.trim(),
                languageCode(),
                code.trim()
            )
            .onSuccess {
                viewModel.uiState.update { state -> state.copy(isLoading = false, successMessage = "邮箱绑定成功") }
                // The refresh runs only after the success state is published, and it never runs on
                // failure.
                viewModel.refreshAfterPurchase()
            }
            .onFailure { error ->
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "绑定邮箱失败"
                    )
                }
            }
    }

    private suspend fun restorePurchases() {
        viewModel.uiState.update { it.copy(isLoading = true, errorMessage = null, successMessage = null) }
        // The first field is the OS label, for example "Android 14". The device model fills both
        // other fields, with "Android" used if Build.MODEL is null.
        val deviceInfo = MembershipDeviceInfo(
            "Android ${Build.VERSION.RELEASE}",
            Build.MODEL ?: "Android",
            Build.MODEL ?: "Android"
        )
        viewModel.repository
            .restorePurchases(
                email.trim(),
                languageCode(),
                code.trim(),
                deviceInfo
            )
            .onSuccess { snapshot ->
                viewModel.sessionStore.save(snapshot)
                // The snapshot is saved to sessionStore before it goes into the UI state, so the
                // stored entitlement and the shown one match.
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        entitlement = snapshot,
                        successMessage = "恢复购买成功"
                    )
                }
                viewModel.refreshAfterPurchase()
            }
            .onFailure { error ->
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = error.message ?: "恢复购买失败"
                    )
                }
            }
    }
}

/*
 * Runs one membership action, chosen by kind, against the view model's service and shows progress
 * and outcome in its uiState. Kinds 0, 1 and 3 first set flowLoading and clear old messages. On
 * success they show a message, and on failure they clear loading and show the error text or a
 * fixed fallback. Kind 2 loads the product under its own productLoading flag. Kind 4 only
 * refreshes entitlements, and any other kind registers the device.
 */
package unnamed

import android.os.Build
import cn.lormetro.android.core.ffi.MembershipDeviceInfo
import kotlinx.coroutines.flow.update

internal class MembershipActionCoroutine(
    private val kind: Int,
    private val viewModel: MembershipViewModel2
) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                viewModel.uiState.update {
                    // Clearing both messages keeps an earlier success or error from showing while
                    // the new request runs.
                    it.copy(flowLoading = true, actionMessage = null, actionError = null)
                }
                viewModel.service.startTrial()
                    .onSuccess {
                        viewModel.entitlementStore.save(it)
                        viewModel.uiState.update { s -> s.copy(flowLoading = false, snapshot = it, actionMessage = "已开启公测试用") }
                    }
                    .onFailure { viewModel.uiState.update { s -> s.copy(flowLoading = false, actionError = it.message ?: "开启公测试用失败") } }
            }
            1 -> {
                viewModel.uiState.update {
                    it.copy(flowLoading = true, actionMessage = null, actionError = null)
                }
                viewModel.service.cancelTrial()
                    .onSuccess {
                        viewModel.entitlementStore.save(it)
                        viewModel.uiState.update { s -> s.copy(flowLoading = false, snapshot = it, actionMessage = "已取消公测试用") }
                        // Unlike starting a trial, cancelling also announces the membership
                        // change, after the state already holds the new snapshot.
                        viewModel.onMembershipChanged()
                    }
                    .onFailure { viewModel.uiState.update { s -> s.copy(flowLoading = false, actionError = it.message ?: "取消公测试用失败") } }
            }
            2 -> {
                viewModel.uiState.update {
                    it.copy(productLoading = true)
                }
                viewModel.service.fetchLifetimeProduct()
                    .onSuccess { viewModel.uiState.update { s -> s.copy(productLoading = false, productSnapshot = it, actionError = null) } }
                    .onFailure { viewModel.uiState.update { s -> s.copy(productLoading = false, actionError = it.message ?: "无法获取商品信息") } }
            }
            3 -> {
                viewModel.uiState.update {
                    it.copy(flowLoading = true, actionMessage = null, actionError = null)
                }
                viewModel.service.logout()
                    .onSuccess {
                        // Logout puts no snapshot into state; entitlements are refreshed and the
                        // change announced before loading is cleared.
                        viewModel.refreshEntitlements()
                        viewModel.onMembershipChanged()
                        viewModel.uiState.update { s -> s.copy(flowLoading = false, actionMessage = "已退出会员登录") }
                    }
                    .onFailure { viewModel.uiState.update { s -> s.copy(flowLoading = false, actionError = it.message ?: "退出会员登录失败") } }
            }
            4 -> viewModel.refreshEntitlements()
            else -> {
                // The device model fills both the second and third fields, with "Android" as
                // fallback when Build.MODEL is null.
                val deviceInfo = MembershipDeviceInfo(
                    "Android ${Build.VERSION.RELEASE}",
                    Build.MODEL ?: "Android",
                    Build.MODEL ?: "Android"
                )
                viewModel.service.registerDevice(deviceInfo)
                    .onFailure { viewModel.uiState.update { s -> s.copy(actionError = it.message) } }
                // resetState runs whether registration succeeded or failed; a failure only sets
                // actionError and touches no loading flag.
                viewModel.resetState()
            }
        }
    }
}

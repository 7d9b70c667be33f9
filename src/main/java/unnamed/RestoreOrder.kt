/*
 * Runs two membership calls for one server and device: restoring a purchase by order id and
 * verifying an Alipay transaction, each returning the core's untyped result.
 */
package unnamed

import cn.lormetro.android.core.ffi.MembershipDeviceInfo
import cn.lormetro.android.core.ffi.Lormetro

class RestoreOrder(
    private val serverId: String,
    private val deviceInfo: MembershipDeviceInfo,
) {
    suspend fun restoreByOrderId(lormetro: Lormetro): Any? = lormetro
        .membership()
        .restoreByOrderId(serverId, deviceInfo)

    suspend fun verifyAlipayTransaction(lormetro: Lormetro): Any? = lormetro
        .membership()
        .verifyAlipayTransaction(serverId, deviceInfo)
}

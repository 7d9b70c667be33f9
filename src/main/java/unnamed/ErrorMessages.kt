package unnamed

import cn.lormetro.android.core.ffi.LormetroException
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Text for a failure, for messages on the app's message bus and for log fields. A core error
 * gives its own detail, or a fixed text for its kind when it has none; any other error gives its
 * message, or a text for its type.
 */
object ErrorMessages {
    @JvmStatic
    fun message(error: Throwable): String {
        val text = when (error) {
            is LormetroException.Database -> error.detail.orFallback("数据库错误")
            is LormetroException.Network -> error.detail.orFallback("网络错误")
            is LormetroException.Authentication -> error.detail.orFallback("认证错误")
            is LormetroException.Resource -> error.detail.orFallback("资源错误")
            is LormetroException.Playback -> error.detail.orFallback("播放错误")
            is LormetroException.Validation -> error.detail.orFallback("验证错误")
            is LormetroException.Internal -> error.detail.orFallback("内部错误")
            is LormetroException.Sync -> error.detail.orFallback("同步错误")
            is LormetroException.Cancelled -> error.reason.orFallback("操作取消")
            is LormetroException.Timeout ->
                "${error.operation.orFallback("操作")} 超时（${Integer.toUnsignedString(error.timeoutSecs_pVg5ArA)} 秒）"
            is CancellationException -> "操作取消"
            is IOException -> error.message.orFallback("网络错误")
            else -> error.message.orFallback("未知错误")
        }
        return text
    }

    /** The text shown to the user; the same as [message]. */
    @JvmStatic
    fun userMessage(error: Throwable): String = message(error)

    private fun String?.orFallback(fallback: String): String =
        if (this.isNullOrBlank()) fallback else this
}

/*
 * Suspending block that waits ten frames and then animates a MutableState<Float> toward endValue,
 * or toward startValue when reverse is set, writing each frame's value back into that state.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame

/**
 * 创建浮点数动画的业务逻辑
 */
class FloatAnimationLambda(
    private val reverse: Boolean,
    private val startValue: Float,
    private val endValue: Float,
    private val valueState: MutableState<Float>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 开始动画前先挂起等待 10 次
        repeat(10) {
            awaitFrame()
        }
        // Starting from the state's current value rather than startValue means a run launched
        // mid-animation continues from wherever the value already is.
        val current = valueState.value
        val curve = if (reverse) startValue else endValue
        val powerX = { value: Float, _: Float -> valueState.value = value }
        animate(initialValue = current, targetValue = curve, block = powerX)
    }
}

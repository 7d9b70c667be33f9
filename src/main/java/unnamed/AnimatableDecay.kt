/*
 * Loops once per frame while velocity's magnitude is at least 0.01: each pass submits an sd
 * callback and then calls afterFrame. It runs one last s83 frame if velocity is still nonzero, and
 * the finally block resets the fields however the run ends.
 */
package unnamed

import kotlin.coroutines.coroutineContext

/**
 * 逐帧把 velocity 衰减到零的动画状态，每一帧都通过协程上下文中的帧时钟执行。
 */
class AnimatableDecay(spec: uj) {

    @JvmField
    val scope: ue5 = spec.a(an5.u)

    /** 上一帧的时间 */
    @JvmField
    var startTime = Long.MIN_VALUE

    @JvmField
    var currentValue = zeroValue

    @JvmField
    var isAnimating = false

    /** 剩余的值，绝对值小于 0.01 时结束逐帧循环 */
    @JvmField
    var velocity = 0f

    /**
     * 执行衰减动画，直到 velocity 回到零
     *
     * @param beforeFrame 每帧处理时使用的回调
     * @param afterFrame 每帧结束后调用
     */
    suspend fun runDecayAnimation(beforeFrame: zk, afterFrame: k4) {
        if (isAnimating) {
            r22.c(
                "animateToZero called while previous " +
                        "animation is running"
            )
        }

        // Defaults to 1 when the context lacks that element; a value of 0 ends the loop after one
        // frame.
        val frameRate = coroutineContext[a23.c]?.p() ?: 1f

        isAnimating = true

        try {
            while (true) {
                if (Math.abs(velocity) < 0.01f) {
                    break
                }
                an5.q(coroutineContext).a(sd(this, frameRate, beforeFrame))
                afterFrame.a()
                if (frameRate == 0f) {
                    break
                }
            }

            // Catches velocity left below the threshold, or any velocity left when frameRate is 0.
            if (Math.abs(velocity) != 0f) {
                an5.q(coroutineContext).a(s83(this, 26, beforeFrame))
                afterFrame.a()
            }
        } finally {
            startTime = Long.MIN_VALUE
            currentValue = zeroValue
            isAnimating = false
        }
    }

    companion object {
        @JvmField
        val zeroValue = wj(0f)
    }
}

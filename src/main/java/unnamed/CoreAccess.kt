package unnamed

import cn.lormetro.android.core.ffi.Lormetro

/**
 * The core this manager runs now. Fails with IllegalStateException before the core started (or
 * after it stopped).
 */
fun LormetroManager.requireLormetro(): Lormetro =
    lormetroRef.get() ?: throw IllegalStateException("LormetroManager 未初始化，请先调用 initialize()")

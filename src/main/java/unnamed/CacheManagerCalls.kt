package unnamed

import cn.lormetro.android.core.ffi.CacheManager

/**
 * CacheManager.enforceStreamAudioQuota under its plain name: the bindings keep the name mangled
 * for its unsigned result (the number of bytes freed).
 */
suspend fun CacheManager.enforceStreamAudioQuota(): Any? = enforceStreamAudioQuota_I7RO_PI()

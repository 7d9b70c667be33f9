package cn.lormetro.android.core.ffi

data class LormetroConfig(
    var dataDir: String,
    var cacheDir: String,
    var environment: RuntimeEnvironment,
) {
    /**
     * An empty companion still gives extension functions a LormetroConfig receiver.
     */
    companion object
}

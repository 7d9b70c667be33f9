package unnamed

import cn.lormetro.android.core.ffi.RuntimeEnvironment

/**
 * The app's start-up sequence (LormetroApplication.startServices runs it on IO): starts the core
 * through [manager] with the app's data and cache directories, then the core event dispatcher,
 * the settings (loaded from the core config and kept in sync with it) and the membership status
 * refresh. A failed core start is logged and returned, and the rest is skipped; the manager's
 * state then shows the error.
 */
suspend fun startCoreServices(
    manager: LormetroManager,
    dispatcher: LocalStore,
    settings: SettingsService,
    membership: MembershipLifecycleCoordinator,
    logger: AppLogger,
    dataDir: String,
    cacheDir: String,
    environment: RuntimeEnvironment,
): Result<Unit> {
    manager.start(dataDir, cacheDir, environment).exceptionOrNull()?.let {
        logger.error("LormetroApplication", "核心启动失败", it, mapOf("dataDir" to dataDir, "cacheDir" to cacheDir))
        return Result.failure(it)
    }
    dispatcher.start()
    settings.initialize().exceptionOrNull()?.let {
        logger.error("LormetroApplication", "设置初始化失败", it)
    }
    membership.onCoreStarted()
    return Result.success(Unit)
}

package unnamed

import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.SdkHostPlaybackStateProvider
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * Runs calls on the core that [manager] started, on [dispatcher], and hands back their outcome as
 * a Result. A call made before the core started fails with IllegalStateException.
 */
class CoroutineRunner(
    private val manager: LormetroManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    private fun lormetro(): Lormetro =
        manager.lormetroRef.get() ?: throw IllegalStateException("LormetroManager 未初始化，请先调用 initialize()")

    /**
     * Every failure of [block] comes back as a failed Result. Only the cancellation of the calling
     * coroutine itself is rethrown.
     */
    suspend fun <R> run(block: suspend (Lormetro) -> R): Result<R> =
        try {
            Result.success(withContext(dispatcher) { block(lormetro()) })
        } catch (e: CancellationException) {
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /** The same as [run], under the name the player repository (PlaybackController2) uses. */
    suspend fun <R> execute(block: suspend (Lormetro) -> R): Result<R> = run(block)

    /**
     * Attaches [provider] as the host playback state provider of the core's control center, which
     * reads the host's live position and status through it.
     */
    suspend fun registerRuntimeStateProvider(provider: () -> HostPlaybackRuntimeState?): Result<Unit> =
        run { core ->
            core.controlCenter().attachHostPlaybackStateProvider(
                object : SdkHostPlaybackStateProvider {
                    override fun currentState(): HostPlaybackRuntimeState? = provider()
                },
            )
        }
}

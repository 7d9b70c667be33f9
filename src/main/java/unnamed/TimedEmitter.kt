/*
 * Passes the listener and the pointer change's current position to the coordinator's handle call.
 */
package unnamed

class TimedEmitter(
    private val launcher: HomepageCoordinator,
    private val result: ILauncherListener,
    private val callback: PointerInputChange,
) {

    suspend fun emit() {
        val offset = callback.position
        launcher.handle(result, offset)
    }
}

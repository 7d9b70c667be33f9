/*
 * Wraps an ActionTarget in an action bound to the calling coroutine scope and runs it, either
 * through Logger2 or directly on the controller implementation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.runActionViaLogger(shuffleController: ShuffleController, target: ActionTarget) {
    val action = TargetAction(this, target, null)
    Logger2.runWith(shuffleController, action)
}

suspend fun CoroutineScope.runActionViaImpl(shuffleController: ShuffleController, target: ActionTarget) {
    val element = DirectTargetAction(this, target, null)
    // This cast throws ClassCastException for any other ShuffleController.
    val controller = shuffleController as ShuffleControllerImpl
    controller.runAction(element)
}

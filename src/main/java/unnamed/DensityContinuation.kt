/*
 * Wraps a caller's cancellable continuation for a pointer-input node, and forwards density
 * conversions to that node. When resumed, it first removes itself from the node's list under the
 * node's lock, then resumes the wrapped continuation. awaitPointerEvent suspends and stores its
 * awaiter with the requested pass. runWithTimeout launches a job in the node's scope that fails
 * that stored awaiter after the delay. runWithTimeoutOrNull turns that timeout failure into null.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class DensityContinuation(
  public val owner: PointerInputNode,
  public val continuation: CancellableContinuation<Any?>
) : Density by owner, Continuation<Any?> {
  override val context: CoroutineContext = EmptyCoroutineContext

  public var pointerType: PointerPass = PointerPass.Main

  public var resumeContinuation: CancellableContinuation<Any?>? = null

  override fun resumeWith(result: Result<Any?>) {
    // The removal is guarded by the node's lock, while the wrapped continuation resumes after the
    // lock is released.
    synchronized(owner.lock) {
      owner.list.remove(this@DensityContinuation)
    }
    continuation.resumeWith(result)
  }

  public fun getMeasureScope(): TouchConfiguration = owner.requireLayoutNode().touchConfig

  public suspend fun awaitPointerEvent(pointerType: PointerPass): Any? =
      suspendCancellableCoroutine<Any?> { awaiter ->
        this.pointerType = pointerType
        // Only the latest awaiter is kept, and the timeout path fails whichever one is stored when
        // it fires.
        resumeContinuation = awaiter
      }

  // Half of the amount by which the minimum touch target exceeds the node's size, packed as two floats
  public fun centerOffset(): Long {
    val node: PointerInputNode = owner
    // Width and height of the minimum target are float bits, but boundsSize halves are read as
    // integers.
    val minimumSize: Long = node.toSize(node.requireLayoutNode().touchConfig.minimumTouchTargetSize)
    val size: Long = node.boundsSize
    // For example, a minimum width of 48 and a bounds width of 40 give (48 - 40) / 2 = 4. A bounds
    // height of 60 against a minimum of 48 gives max(0, -12) = 0, so the packed result holds 4f
    // high and 0f low.
    val horizontal: Float =
        Math.max(0f, Float.fromBits((minimumSize shr 32).toInt()) - (size shr 32).toInt()) / 2f
    val vertical: Float = Math.max(0f,
        Float.fromBits((minimumSize and 0xffffffffL).toInt()) - (size and 0xffffffffL).toInt()) / 2f
    return (horizontal.toRawBits().toLong() shl 32) or (vertical.toRawBits().toLong() and 0xffffffffL)
  }

  public suspend fun <T> runWithTimeout(
    timeoutMillis: Long,
    callback: suspend DensityContinuation.() -> T
  ): T {
    // A non-positive timeout fails the pending pointer wait at once
    if (timeoutMillis <= 0L) {
      resumeContinuation?.resumeWith(Result.failure(PointerTimeoutException(timeoutMillis)))
    }
    val timeoutJob: Job = owner.scope.launch {
      delay(timeoutMillis)
      resumeContinuation?.resumeWith(Result.failure(PointerTimeoutException(timeoutMillis)))
    }
    try {
      return callback(this)
    } finally {
      // Cancelling here keeps a timeout from failing an awaiter after the callback has already
      // returned or thrown.
      timeoutJob.cancel(PointerCancellations.FINISHED)
    }
  }

  public suspend fun <T> runWithTimeoutOrNull(
    timeoutMillis: Long,
    callback: suspend DensityContinuation.() -> T
  ): T? = try {
    runWithTimeout(timeoutMillis, callback)
  } catch (e: PointerTimeoutException) {
    null
  }
}

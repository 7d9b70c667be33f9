/*
 * Publishes each bus message to subscribers of events, then writes its level name and text to the
 * app logger.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

public class EventLogger(private val sink: AppLogger) {
  /**
   * The spare buffer of 8 lets emit return without suspending until that many messages are pending
   * for slow subscribers.
   */
  private val _events: MutableSharedFlow<BusMessage> = MutableSharedFlow(extraBufferCapacity = 8)

  public val events: SharedFlow<BusMessage> = _events.asSharedFlow()

  public suspend fun logEvent(message: BusMessage) {
    _events.emit(message)
    sink.write(mapOf(
        "level" to message.level.name,
        "message" to message.message))
  }
}

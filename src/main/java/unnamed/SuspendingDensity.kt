/*
 * Wraps a Density and adds a close signal: reset takes the mutex and clears the flags, close sets
 * closed and releases the mutex, and awaitClose suspends until that release, then returns closed.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class SuspendingDensity(private val delegate: Density) : Density by delegate {
    private val signal = Mutex()
    private var closed = false
    private var busy = false

    suspend fun reset() {
        signal.lock()
        closed = false
        busy = false
    }

    fun close() {
        closed = true
        if (signal.isLocked) {
            signal.unlock()
        }
    }

    suspend fun awaitClose(): Boolean {
        if (!closed && !busy) {
            signal.lock()
            signal.unlock()
        }
        return closed
    }
}

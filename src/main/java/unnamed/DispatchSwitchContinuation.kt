/*
 * Stops any scroll in progress on the held scrollable state, at default priority for variant 0 and
 * at user-input priority for any other variant.
 */
package unnamed

import androidx.compose.foundation.MutatePriority as DispatcherType
import androidx.compose.foundation.gestures.ScrollableState as DispatcherSwitcher
import androidx.compose.foundation.gestures.stopScroll as switchTo

internal class DispatchSwitchContinuation(
	private val variant: Int,
	private val dispatcherHolder: DispatcherSwitcher,
) {
	suspend fun invoke() {
		if (variant == 0) {
			dispatcherHolder.switchTo(DispatcherType.Default)
			return
		}

		dispatcherHolder.switchTo(DispatcherType.UserInput)
	}
}

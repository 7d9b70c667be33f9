/*
 * Runs one of five actions chosen by kind, casting target to the type that kind expects and
 * applying the enabled flag: reload a track list store, set autoplay on the playback service, save
 * a controller's cache settings, set shuffle, or act on a media source's selection. A target of
 * the wrong type for its kind throws ClassCastException.
 */
package unnamed

import cn.lormetro.android.service.PlaybackService
import kotlinx.coroutines.CoroutineScope

class DispatchTask2(
    private val target: Any,
    private val enabled: Boolean,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val viewModel = target as TrackListStore
                viewModel.reset()
                val sourceUrl = viewModel.currentUrl
                // loadPage runs only when a current URL exists; with no URL, or when it returns
                // false, enabled is written to flaggedState instead.
                val loaded = sourceUrl != null && viewModel.loadPage(sourceUrl, true, false)
                if (!loaded) {
                    viewModel.flaggedState.value = enabled
                }
            }

            1 -> {
                val service = target as PlaybackService
                service.getPlayerRepository().setAutoplay(enabled)
            }

            2 -> {
                val controller = target as NotificationController
                // Builds new settings from the current ones, with enabled passed among the fixed
                // values shown, and saves them.
                controller.settings.saveSettings(
                    CacheSettings.create(
                        controller.settings.getSettings(),
                        null, null, null, null, false, false, 0.0, false, false, false, false,
                        false, 0.0, false, false, enabled, false, null, null, null, null, false,
                        null, false, 0L, false, 0, 0, 0, false, false, 2147450879
                    )
                )
            }

            3 -> {
                val playbackQueueViewModel = target as PlaybackQueueViewModel
                playbackQueueViewModel.playbackController.setShuffle(enabled)
            }

            else -> {
                val mediaSource = target as MediaSource
                // Nothing is written when the selection is collapsed or the transform is
                // EmptyRange.
                val replacement = if (TextRangeCodec.isCollapsed(mediaSource.currentValue().selection) || mediaSource.transform is EmptyRange) {
                    null
                } else {
                    // The fragment is read before any change, so it keeps the old selection's text
                    // even when the selection is collapsed below.
                    val fragment = RangeSnapshot.selectedFragment(mediaSource.currentValue())
                    if (enabled) {
                        val ending = TextRangeCodec.end(mediaSource.currentValue().selection)
                        // When enabled, the selection collapses to its end; for example, a
                        // selection ending at 7 becomes the range 7..7, and the reason resets to
                        // None.
                        val updated = MediaSource.createValue(mediaSource.currentValue().text, PackedRange.of(ending, ending))
                        mediaSource.onChange(updated)
                        mediaSource.setReason(RangeReason.None)
                    }
                    fragment
                }
                // The fragment is written only when output is non-null.
                replacement?.let { mediaSource.output?.write(CoroutineUtils.toEntry(it)) }
            }
        }
    }
}

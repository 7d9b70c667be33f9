package unnamed;

import android.net.Uri;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;


/**
 * A timeline with one period and one window.
 */
public final class SinglePeriodTimeline extends Timeline {

  /**
   * Periods are matched by identity against this one object, so only this exact instance resolves
   * to index 0.
   */
  public static final Object PERIOD_UID = new Object();

  // Builds a default media entry from empty settings; the result is not kept.
  static {
    new MediaItem.Builder().setUri(Uri.EMPTY).build();
  }

  public final long durationUs;
  public final long defaultPositionUs;
  public final boolean isLive;
  public final MediaItem mediaItem;
  public final MediaItem.LiveConfiguration liveConfiguration;

  /**
   * Creates a timeline with one period.
   *
   * @param durationUs The duration of the period, in microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the live settings of the media item are used.
   * @param mediaItem The media item used to build the timeline.
   */
  public SinglePeriodTimeline(
      long durationUs, boolean isSeekable, boolean isDynamic, MediaItem mediaItem) {
    // Live settings are carried only for dynamic timelines; otherwise the window gets null.
    MediaItem.LiveConfiguration liveConfiguration = isDynamic ? mediaItem.liveConfiguration : null;
    this.durationUs = durationUs;
    // The default position equals the duration.
    this.defaultPositionUs = durationUs;
    this.isLive = isSeekable;
    // Throws NullPointerException on a null item, so the timeline never stores one.
    mediaItem.getClass();
    this.mediaItem = mediaItem;
    this.liveConfiguration = liveConfiguration;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public Timeline.Window getWindow(
      int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
    // Only index 0 is valid; there is exactly one window.
    Assertions.checkIndex(windowIndex, 0, 1);
    window.set(
        Timeline.Window.SINGLE_WINDOW_UID,
        mediaItem,
        null,
        -9223372036854775807L,
        -9223372036854775807L,
        -9223372036854775807L,
        isLive,
        false,
        liveConfiguration,
        0L,
        defaultPositionUs,
        0,
        0,
        0L);
    return window;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public Timeline.Period getPeriod(
      int periodIndex, Timeline.Period period, boolean setIds) {
    Assertions.checkIndex(periodIndex, 0, 1);
    // The period uid is filled only when setIds is true; otherwise it stays null.
    Object id = setIds ? PERIOD_UID : null;
    period.getClass();
    period.set(
        null,
        id,
        0,
        durationUs,
        0L,
        AdPlaybackState.NONE,
        false);
    return period;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // Identity comparison: an equal but different object, or null, gives -1.
    return PERIOD_UID == uid ? 0 : -1;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Assertions.checkIndex(periodIndex, 0, 1);
    return PERIOD_UID;
  }
}

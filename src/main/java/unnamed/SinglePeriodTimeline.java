package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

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
    ClipSettingsBuilder clipBuilder = new ClipSettingsBuilder();
    DrmSettingsBuilder drmBuilder = new DrmSettingsBuilder();
    List streamKeys = Collections.EMPTY_LIST;
    SessionCallback emptyEntries = SessionCallback.EMPTY;
    LiveSettingsBuilder liveBuilder = new LiveSettingsBuilder();
    RequestInfo requestInfo = RequestInfo.EMPTY;
    Uri uri = Uri.EMPTY;
    // A licence URI is only allowed together with a scheme UUID.
    Checks.checkState(drmBuilder.licenseUri == null || drmBuilder.schemeUuid != null);
    if (uri != null) {
      DrmSettings drmSettings = drmBuilder.schemeUuid != null ? new DrmSettings(drmBuilder) : null;
      new LocalSettings(uri, null, drmSettings, null, streamKeys, null, emptyEntries, -9223372036854775807L);
    }
    Object defaultEntry = MediaEntry.DEFAULT;
    new ClipSettings(clipBuilder);
    new LiveSettings(liveBuilder);
    MediaDetails details = MediaDetails.EMPTY;
  }

  public final long durationUs;
  public final long defaultPositionUs;
  public final boolean isLive;
  public final MediaEntry mediaItem;
  public final LiveSettings liveConfiguration;

  /**
   * Creates a timeline with one period.
   *
   * @param durationUs The duration of the period, in microseconds.
   * @param isSeekable Whether seeking is supported within the window.
   * @param isDynamic Whether the live settings of the media item are used.
   * @param mediaItem The media item used to build the timeline.
   */
  public SinglePeriodTimeline(
      long durationUs, boolean isSeekable, boolean isDynamic, MediaEntry mediaItem) {
    // Live settings are carried only for dynamic timelines; otherwise the window gets null.
    LiveSettings liveConfiguration = isDynamic ? mediaItem.liveSettings : null;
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
  public TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    // Only index 0 is valid; there is exactly one window.
    Checks.checkIndex(windowIndex, 1);
    window.set(
        TimelineWindow.SINGLE_UID,
        mediaItem,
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
  public TimelinePeriod getPeriod(
      int periodIndex, TimelinePeriod period, boolean setIds) {
    Checks.checkIndex(periodIndex, 1);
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
    Checks.checkIndex(periodIndex, 1);
    return PERIOD_UID;
  }
}

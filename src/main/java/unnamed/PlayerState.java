/*
 * Snapshot of player state built on media3 types. Each with method returns a new PlayerState that
 * copies every field except those it replaces, and createDummy builds the idle starting state. The
 * four position and buffering fields are volatile and not final, so a shared instance can change
 * under readers. getEstimatedPositionUs therefore rereads positionUs with its time stamp and
 * extrapolates by elapsed time and speed while isPlaying holds. Stamps use
 * SystemClock.elapsedRealtime throughout, so they are comparable.
 */
package unnamed;

import android.os.SystemClock;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlayerState {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    /**
     * In microseconds; createDummy sets it to Long.MIN_VALUE + 1, the value media3 uses as
     * C.TIME_UNSET.
     */
    public final long requestedContentPositionUs;
    public final long contentPositionUs;
    /**
     * A media3 player state int: isPlaying treats 3 as ready, and createDummy starts at 1, the
     * idle state.
     */
    public final int playbackState;
    public final ExoPlaybackException playerError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List staticMetadata;
    public final MediaSource.MediaPeriodId loadingMediaPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final int playbackSuppressionReason;
    public final PlaybackParameters playbackParameters;
    /**
     * Wraps a fresh Object uid, so no period id built from another uid equals it; createDummy uses
     * it for both the playing and the loading period.
     */
    public static final MediaSource.MediaPeriodId DUMMY_MEDIA_PERIOD_ID =
            new MediaSource.MediaPeriodId(new Object());
    /**
     * Volatile makes each new value visible across threads, but only one field at a time; a reader
     * can still pair a new positionUs with an old stamp unless it rereads.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public volatile long positionUpdateTimeMs;
    public final boolean isPreparedFlag;

    /**
     * Stores every argument as given, with no checks. Each with method must list its arguments in
     * this exact order, or fields end up swapped.
     */
    public PlayerState(
            Timeline timeline,
            MediaSource.MediaPeriodId periodId,
            long requestedContentPositionUs,
            long contentPositionUs,
            int playbackState,
            ExoPlaybackException playerError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List staticMetadata,
            MediaSource.MediaPeriodId loadingMediaPeriodId,
            boolean playWhenReady,
            int playWhenReadyChangeReason,
            int playbackSuppressionReason,
            PlaybackParameters playbackParameters,
            long bufferedPositionUs,
            long totalBufferedDurationUs,
            long positionUs,
            long positionUpdateTimeMs,
            boolean isPreparedFlag) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.contentPositionUs = contentPositionUs;
        this.playbackState = playbackState;
        this.playerError = playerError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.isPreparedFlag = isPreparedFlag;
    }

    /**
     * Builds the initial state from media3's empty timeline, empty track groups, empty metadata
     * and default parameters. It uses state 1, playWhenReady false with change reason 1, no
     * suppression or error, and all positions and stamps at zero. The caller supplies the empty
     * TrackSelectorResult.
     */
    public static PlayerState createDummy(TrackSelectorResult emptyTrackSelectorResult) {
        Timeline timeline = Timeline.EMPTY;
        TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
        List staticMetadata = ImmutableList.of();
        PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
        return new PlayerState(
                timeline,
                DUMMY_MEDIA_PERIOD_ID,
                /* requestedContentPositionUs= */ -9223372036854775807L,
                /* contentPositionUs= */ 0L,
                /* playbackState= */ 1,
                /* playerError= */ null,
                /* isLoading= */ false,
                trackGroups,
                /* trackSelectorResult= */ emptyTrackSelectorResult,
                staticMetadata,
                DUMMY_MEDIA_PERIOD_ID,
                /* playWhenReady= */ false,
                /* playWhenReadyChangeReason= */ 1,
                /* playbackSuppressionReason= */ 0,
                playbackParameters,
                /* bufferedPositionUs= */ 0L,
                /* totalBufferedDurationUs= */ 0L,
                /* positionUs= */ 0L,
                /* positionUpdateTimeMs= */ 0L,
                /* isPreparedFlag= */ false);
    }

    /**
     * Freezes the extrapolated position into a new copy. For example, positionUs 10,000,000
     * stamped 2 s ago at speed 1.5 gives 10,000 + 3,000 = 13,000 ms, so 13,000,000. The stamp
     * becomes now, and later estimates grow from that point. Java evaluates the arguments left to
     * right, so the estimate is taken just before the new stamp.
     */
    public final PlayerState withPositionUpdate() {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                playerError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                getEstimatedPositionUs(),
                SystemClock.elapsedRealtime(),
                isPreparedFlag);
    }

    /**
     * Replaces only isLoading; positions and their stamp carry over, so any running extrapolation
     * is not disturbed.
     */
    public final PlayerState withIsLoading(boolean isLoading) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                playerError,
                /* isLoading= */ isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                isPreparedFlag);
    }

    /**
     * Replaces only loadingMediaPeriodId, independent of the playing periodId.
     */
    public final PlayerState withLoadingMediaPeriodId(MediaSource.MediaPeriodId loadingMediaPeriodId) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                playerError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                /* loadingMediaPeriodId= */ loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                isPreparedFlag);
    }

    /**
     * Replaces the period, three positions, total buffered duration and track data in one copy.
     * The parameter order differs from the constructor, with positionUs second. bufferedPositionUs
     * is kept, and the stamp is set to now because positionUs is new.
     */
    public final PlayerState withTrackState(
            MediaSource.MediaPeriodId periodId,
            long positionUs,
            long requestedContentPositionUs,
            long contentPositionUs,
            long totalBufferedDurationUs,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List staticMetadata) {
        return new PlayerState(
                timeline,
                /* periodId= */ periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                playerError,
                /* isLoading= */ isLoading,
                /* trackGroups= */ trackGroups,
                /* trackSelectorResult= */ trackSelectorResult,
                /* staticMetadata= */ staticMetadata,
                loadingMediaPeriodId,
                this.playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                /* totalBufferedDurationUs= */ totalBufferedDurationUs,
                /* positionUs= */ positionUs,
                /* positionUpdateTimeMs= */ SystemClock.elapsedRealtime(),
                isPreparedFlag);
    }

    /**
     * Replaces playWhenReady, its change reason and the suppression reason; playbackState is left
     * as it is. Two of these feed isPlaying, so the copy can start or stop extrapolation. The
     * stamp is not refreshed.
     */
    public final PlayerState withPlaybackState(
            int playWhenReadyChangeReason, int playbackSuppressionReason, boolean playWhenReady) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                playerError,
                isLoading,
                trackGroups,
                this.trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                /* playWhenReady= */ playWhenReady,
                /* playWhenReadyChangeReason= */ playWhenReadyChangeReason,
                /* playbackSuppressionReason= */ playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                isPreparedFlag);
    }

    /**
     * Replaces only playerError, and any value, null included, is stored as given.
     */
    public final PlayerState withPlayerError(ExoPlaybackException playerError) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                /* playerError= */ playerError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                isPreparedFlag);
    }

    /**
     * Replaces only the parameters and keeps the stamp. The next estimate therefore applies the
     * new speed to the whole interval since the last stamp.
     */
    public final PlayerState withPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                playerError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                /* playbackParameters= */ playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                isPreparedFlag);
    }

    /**
     * Its argument becomes playbackState, while playbackSuppressionReason is copied unchanged;
     * since isPlaying needs state 3, this can switch extrapolation on or off.
     */
    public final PlayerState withPlaybackSuppression(int playbackState) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                /* playbackState= */ playbackState,
                playerError,
                isLoading,
                trackGroups,
                this.trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                isPreparedFlag);
    }

    /**
     * Replaces only isPreparedFlag.
     */
    public final PlayerState withPrepared(boolean isPreparedFlag) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                playerError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                isPreparedFlag);
    }

    /**
     * Replaces only the timeline; the period ids and positions are copied without being checked
     * against it.
     */
    public final PlayerState withTimeline(Timeline timeline) {
        return new PlayerState(
                timeline,
                periodId,
                requestedContentPositionUs,
                contentPositionUs,
                playbackState,
                playerError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                loadingMediaPeriodId,
                this.playWhenReady,
                playWhenReadyChangeReason,
                playbackSuppressionReason,
                playbackParameters,
                bufferedPositionUs,
                totalBufferedDurationUs,
                positionUs,
                positionUpdateTimeMs,
                isPreparedFlag);
    }

    /**
     * Returns positionUs unchanged when not playing. Otherwise it adds elapsed wall time, scaled
     * by speed, to the last stored position.
     */
    public final long getEstimatedPositionUs() {
        if (!isPlaying()) {
            return positionUs;
        }

        // Capture volatile fields for consistent calculation
        long capturedUpdateTime;
        long capturedPositionUs;
        // Rereads until the stamp is the same before and after positionUs is read, so a position
        // written together with a new stamp is not paired with the old stamp.
        do {
            capturedUpdateTime = positionUpdateTimeMs;
            capturedPositionUs = positionUs;
        } while (capturedUpdateTime != positionUpdateTimeMs);

        // Scaled milliseconds are truncated by the long cast. For example, 5,000,000 µs plus 333
        // ms at speed 1.5 gives 499.5, cut to 499, so 5,499 ms and 5,499,000 µs.
        long timeSinceUpdateMs = SystemClock.elapsedRealtime() - capturedUpdateTime;
        return Util.msToUs(
                Util.usToMs(capturedPositionUs)
                        + (long) (timeSinceUpdateMs * playbackParameters.speed));
    }

    /**
     * Returns whether playback is ongoing: the state is ready (3), play when ready is set and
     * playback is not suppressed.
     */
    public final boolean isPlaying() {
        return playbackState == 3
                && playWhenReady
                && playbackSuppressionReason == 0;
    }
}

/*
 * Immutable snapshot of realtime playback for the UI: playing and buffering flags, position,
 * optional duration, progress, status and optional active lyric line. copy builds a changed
 * instance, and equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackRealtimeUiState {

    public final boolean isPlaying;
    public final long positionMs;
    public final Long durationMs;
    public final double progressPercent;
    public final boolean isBuffering;
    public final PlaybackStatus status;
    public final Integer activeLyricLineIndex;

    public PlaybackRealtimeUiState(boolean isPlaying, long positionMs, Long durationMs, double progressPercent, boolean isBuffering, PlaybackStatus status, Integer activeLyricLineIndex) {
        super();
        this.isPlaying = isPlaying;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.progressPercent = progressPercent;
        this.isBuffering = isBuffering;
        this.status = status;
        this.activeLyricLineIndex = activeLyricLineIndex;
    }

    /**
     * Each set mask bit makes the copy keep the field from state and ignore the matching argument.
     * Bits 1, 2, 4, 8, 16, 32 and 64 follow field order from isPlaying to activeLyricLineIndex.
     * For example, mask 126 keeps every field except isPlaying, which is taken from the argument.
     */
    public static PlaybackRealtimeUiState copy(PlaybackRealtimeUiState state, boolean isPlaying, long positionMs, Long durationMs, double progressPercent, boolean isBuffering, PlaybackStatus status, Integer activeLyricLineIndex, int mask) {
        if ((mask & 1) != 0) {
            isPlaying = state.isPlaying;
        }
        if ((mask & 2) != 0) {
            positionMs = state.positionMs;
        }
        long newPositionMs = positionMs;
        if ((mask & 4) != 0) {
            durationMs = state.durationMs;
        }
        Long newDurationMs = durationMs;
        if ((mask & 8) != 0) {
            progressPercent = state.progressPercent;
        }
        double newProgressPercent = progressPercent;
        if ((mask & 16) != 0) {
            isBuffering = state.isBuffering;
        }
        boolean newIsBuffering = isBuffering;
        if ((mask & 32) != 0) {
            status = state.status;
        }
        PlaybackStatus newStatus = status;
        if ((mask & 64) != 0) {
            activeLyricLineIndex = state.activeLyricLineIndex;
        }
        return new PlaybackRealtimeUiState(isPlaying, newPositionMs, newDurationMs, newProgressPercent, newIsBuffering, newStatus, activeLyricLineIndex);
    }


    /**
     * Nullable duration and lyric index are compared with areEqual. Status is compared by
     * identity.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackRealtimeUiState)) {
            return false;
        }
        PlaybackRealtimeUiState other = (PlaybackRealtimeUiState) obj;
        if (this.isPlaying != other.isPlaying) {
            return false;
        }
        if (this.positionMs != other.positionMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.durationMs, other.durationMs)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This keeps
        // equals consistent with Double.hashCode.
        if (Double.compare(this.progressPercent, other.progressPercent) != 0) {
            return false;
        }
        if (this.isBuffering != other.isBuffering) {
            return false;
        }
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeLyricLineIndex, other.activeLyricLineIndex)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = Boolean.hashCode(this.isPlaying);
        // Each helper call adds the prior hash to its value and multiplies by 31, continuing the
        // usual 31-based chain.
        int result3 = Helpers.hashLong(result * 31, 31, this.positionMs);
        Long l = this.durationMs;
        // A null duration or lyric index contributes 0. status is dereferenced, so it must be
        // non-null.
        int result5 = (result3 + (l != null ? l.hashCode() : 0)) * 31;
        int result7 = Helpers.hashBoolean((result5 + Double.hashCode(this.progressPercent)) * 31, 31, this.isBuffering);
        int result9 = (result7 + this.status.hashCode()) * 31;
        Integer num = this.activeLyricLineIndex;
        return result9 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "PlaybackRealtimeUiState(isPlaying=" + this.isPlaying + ", positionMs=" + this.positionMs + ", durationMs=" + this.durationMs + ", progressPercent=" + this.progressPercent + ", isBuffering=" + this.isBuffering + ", status=" + this.status + ", activeLyricLineIndex=" + this.activeLyricLineIndex + ")";
    }
}

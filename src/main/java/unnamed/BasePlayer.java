/*
 * Supplies the convenience side of a playback controller, such as stepping between entries,
 * relative seeks, one-entry list edits and state queries, on top of abstract primitives that
 * subclasses provide. Every seek path ends in seekToInternal with an entry index or -1, a command
 * number, a position, and a flag that is true only when the target entry is the current one.
 * Timeline queries pass the TimelineWindow held in value to getWindow and read fields back from
 * it, so each query overwrites the last. For the path-search and measurement helpers the same
 * field serves instead as a list or a map, depending on which constructor ran.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePlayer implements PlaybackController {
    /**
     * Holds a different object per constructor: a list, an IntKeyedMap, a plain Object, a mutable
     * state holding false, a TimelineWindow, or the given StateSource. Each method casts it to the
     * type it needs, so calling a method on an instance built with another kind throws
     * ClassCastException.
     */
    public final Object value;

    /**
     * Only kinds 1, 2, 3 and 5 get something other than a TimelineWindow.
     */
    public BasePlayer(int kind) {
        switch (kind) {
            case 1:
                this.value = new ArrayList<>();
                return;
            case 2:
                {
                    // reads the shared empty map before a fresh one is created
                    IntKeyedMap empty = IntKeyedMaps.EMPTY;
                    this.value = new IntKeyedMap();
                    return;
                }
            case 3:
                this.value = new Object();
                return;
            case 5:
                this.value = MutableStates.create(Boolean.FALSE);
                return;
            // Kind 4 and any unlisted value land here, which is the only case the timeline queries
            // can use.
            default:
                this.value = new TimelineWindow();
                return;
        }
    }

    public BasePlayer(StateSource source) {
        this.value = source;
    }

    @Override
    public void setMediaEntry(MediaEntry entry) {
        setMediaEntries(ImmutableItemList.of(entry));
    }

    @Override
    public void seekToNext() {
        // An empty timeline or an ad in progress skips straight to a command-only seek with index
        // -1.
        if (!getTimeline().isEmpty() && !isPlayingAd()) {
            if (hasNextEntry()) {
                MediaTimeline timeline = getTimeline();
                int nextIndex;
                if (timeline.isEmpty()) {
                    nextIndex = -1;
                } else {
                    int current = getCurrentEntryIndex();
                    int repeatMode = getRepeatMode();
                    // repeat-one is treated as no repeat when moving to another entry
                    nextIndex = timeline.getNextWindowIndex(current, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
                }
                // No next entry exists, so only the command is issued.
                if (nextIndex == -1) {
                    seekWithCommand(9);
                    return;
                }
                // When the next index equals the current one, the current entry is sought again
                // with the flag set to true.
                if (nextIndex == getCurrentEntryIndex()) {
                    seekToInternal(getCurrentEntryIndex(), 9, -9223372036854775807L, true);
                    return;
                }
                seekToInternal(nextIndex, 9, -9223372036854775807L, false);
                return;
            }
            // At the last entry, a current entry that is both live and dynamic is sought again at
            // its own index rather than issuing only the command.
            if (isCurrentEntryLive() && isCurrentEntryDynamic()) {
                seekToInternal(getCurrentEntryIndex(), 9, -9223372036854775807L, false);
                return;
            }
            seekWithCommand(9);
            return;
        }
        seekWithCommand(9);
    }

    @Override
    public boolean canBeControlled() {
        return true;
    }

    @Override
    public void seekForward() {
        // Adds the increment, caps at the duration unless the duration is -9223372036854775807L,
        // then floors at 0. For example, position 10000, increment 5000 and duration 12000 give
        // 12000.
        long increment = getSeekForwardIncrement();
        long target = getCurrentPosition() + increment;
        long duration = getDuration();
        long position = Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L);
        seekToInternal(getCurrentEntryIndex(), 12, position, false);
    }

    @Override
    public void removeMediaEntry(int index) {
        removeMediaEntries(index, index + 1);
    }

    @Override
    public void seekBack() {
        // The increment is negated so the same clamp as seekForward applies. Position 3000 with
        // increment 5000 gives -2000, which is floored to 0.
        long increment = -getSeekBackIncrement();
        long target = getCurrentPosition() + increment;
        long duration = getDuration();
        long position = Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L);
        seekToInternal(getCurrentEntryIndex(), 11, position, false);
    }

    @Override
    public int getMediaEntryCount() {
        return getTimeline().getWindowCount();
    }

    @Override
    public void seekTo(long positionMs) {
        seekToInternal(getCurrentEntryIndex(), 5, positionMs, false);
    }

    @Override
    public void seekToPrevious() {
        if (!getTimeline().isEmpty() && !isPlayingAd()) {
            boolean hasPrevious = hasPreviousEntry();
            // For a live entry that can't be sought, the position is ignored: the seek goes to the
            // previous entry if there is one, and otherwise issues only the command.
            if (isCurrentEntryLive() && !isCurrentEntrySeekable()) {
                if (hasPrevious) {
                    seekToIndexForCommand(7);
                    return;
                }
                seekWithCommand(7);
                return;
            }
            // Otherwise the previous entry is chosen only near the start. With a maximum of 3000,
            // position 2000 goes back one entry, while 5000 restarts the current entry at 0.
            if (hasPrevious && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
                seekToIndexForCommand(7);
                return;
            }
            seekToInternal(getCurrentEntryIndex(), 7, 0L, false);
            return;
        }
        seekWithCommand(7);
    }

    @Override
    public boolean isCurrentEntryLive() {
        MediaTimeline timeline = getTimeline();
        // Returns false on an empty timeline before getWindow is ever called with the current
        // index.
        return !timeline.isEmpty() && timeline.getWindow(getCurrentEntryIndex(), (TimelineWindow) value, 0L).isLive();
    }

    /**
     * Searches group depth-first for a SourceLeaf equal to target and appends one path entry per
     * group on the way back up, so the deepest group's entry is added first. Returns whether the
     * target was found.
     */
    public boolean findPathTo(int i, SourceGroup group, Object target) {
        ArrayList children = group.children;
        // A group without a child list counts as a match by itself.
        if (children == null) {
            addPathEntry(i, group, null);
            return true;
        }
        int size = children.size();
        for (int i2 = 0; i2 < size; i2++) {
            Object child = children.get(i2);
            if (child instanceof SourceLeaf) {
                if (child.equals(target)) {
                    addPathEntry(0, group, child);
                    return true;
                }
            } else {
                // A child that is neither leaf nor group is reported and stops the whole search
                // with false, even if later siblings would match.
                if (!(child instanceof SourceGroup)) {
                    Diagnostics.reportUnexpected("Unexpected child source info ", child);
                    return false;
                }
                if (findPathTo(i, (SourceGroup) child, target)) {
                    addPathEntry(0, group, child);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends a PathEntry built from i alone to the list in value, so it requires an instance
     * constructed with kind 1.
     */
    public void addPathEntry(int i, SourceGroup group, Object child) {
        PathEntry entry = new PathEntry(i, null, null);
        ((ArrayList) value).add(entry);
    }

    @Override
    public void seekToDefaultPosition(int index) {
        seekToInternal(index, 10, -9223372036854775807L, false);
    }

    /**
     * Measures every measurable at index with constraints and caches the resulting list in the
     * IntKeyedMap held in value (kind 2). The cache is keyed by index only, so later calls for
     * that index return the first result whatever constraints they pass.
     */
    public List measureItem(MeasurableProvider provider, int index, long constraints) {
        IntKeyedMap cache = (IntKeyedMap) this.value;
        List list = (List) cache.get(index);
        if (list != null) {
            return list;
        }
        List measurables = provider.measurablesAt(index);
        int size = measurables.size();
        ArrayList arrayList = new ArrayList<>(size);
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(((MeasurableItem) measurables.get(i2)).measure(constraints));
        }
        cache.set(index, arrayList);
        return arrayList;
    }

    @Override
    public boolean isCurrentEntrySeekable() {
        MediaTimeline timeline = getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentEntryIndex(), (TimelineWindow) value, 0L).isSeekable;
    }

    /**
     * Uses the same next-index lookup as seekToNext, reduced to whether one exists; -1 from the
     * timeline means none.
     */
    public boolean hasNextEntry() {
        MediaTimeline timeline = getTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int current = getCurrentEntryIndex();
            int repeatMode = getRepeatMode();
            nextIndex = timeline.getNextWindowIndex(current, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
        }
        return nextIndex != -1;
    }

    @Override
    public void seekToNextEntry() {
        MediaTimeline timeline = getTimeline();
        int nextIndex;
        if (timeline.isEmpty()) {
            nextIndex = -1;
        } else {
            int current = getCurrentEntryIndex();
            int repeatMode = getRepeatMode();
            nextIndex = timeline.getNextWindowIndex(current, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
        }
        if (nextIndex == -1) {
            seekWithCommand(8);
            return;
        }
        if (nextIndex == getCurrentEntryIndex()) {
            seekToInternal(getCurrentEntryIndex(), 8, -9223372036854775807L, true);
            return;
        }
        seekToInternal(nextIndex, 8, -9223372036854775807L, false);
    }

    public boolean hasPreviousEntry() {
        MediaTimeline timeline = getTimeline();
        int previousIndex;
        if (timeline.isEmpty()) {
            previousIndex = -1;
        } else {
            int current = getCurrentEntryIndex();
            int repeatMode = getRepeatMode();
            previousIndex = timeline.getPreviousWindowIndex(current, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
        }
        return previousIndex != -1;
    }

    /**
     * Issues a seek that carries only the command, with index -1 and no computed position.
     */
    public void seekWithCommand(int i) {
        seekToInternal(-1, i, -9223372036854775807L, false);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        PlaybackParams params = getPlaybackParams();
        // Only the speed changes; the current pitch is carried into the new parameters.
        setPlaybackParams(new PlaybackParams(speed, params.pitch));
    }

    public void addEntryForDefaultMarker(int i, Object marker, SourceGroup group, Object extra) {
        // areEqual accepts a null marker; any marker other than SourceMarker.DEFAULT is ignored.
        if (!Intrinsics.areEqual(marker, SourceMarker.DEFAULT)) {
            return;
        }
        addPathEntry(i, group, null);
    }

    @Override
    public boolean isPlaying() {
        // True only when the state is 3, play-when-ready is set and the suppression reason is 0.
        return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0;
    }

    /**
     * Moves to the previous entry under the given command in the same way seekToNextEntry moves
     * forward. With no previous entry only the command is issued, and if the previous index is the
     * current one, the current entry is sought again with the flag set.
     */
    public void seekToIndexForCommand(int command) {
        MediaTimeline timeline = getTimeline();
        int previousIndex;
        if (timeline.isEmpty()) {
            previousIndex = -1;
        } else {
            int current = getCurrentEntryIndex();
            int repeatMode = getRepeatMode();
            previousIndex = timeline.getPreviousWindowIndex(current, repeatMode == 1 ? 0 : repeatMode, getShuffleModeEnabled());
        }
        if (previousIndex == -1) {
            seekWithCommand(command);
            return;
        }
        if (previousIndex == getCurrentEntryIndex()) {
            seekToInternal(getCurrentEntryIndex(), command, -9223372036854775807L, true);
            return;
        }
        seekToInternal(previousIndex, command, -9223372036854775807L, false);
    }

    @Override
    public long getCurrentLiveOffset() {
        TimelineWindow window = (TimelineWindow) this.value;
        MediaTimeline timeline = getTimeline();
        // An empty timeline or a window start of -9223372036854775807L returns that same value.
        // Otherwise getWindow has filled window here, and the next lines read from it.
        if (timeline.isEmpty() || timeline.getWindow(getCurrentEntryIndex(), window, 0L).windowStartTimeMs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        long offset = window.elapsedRealtimeEpochOffsetMs;
        // The current time is the window's epoch offset plus elapsed realtime, or the wall clock
        // when the offset is -9223372036854775807L. For example, offset 1000000, elapsed 500,
        // start 900000 and content position 50000 give 50500.
        return (offset == -9223372036854775807L ? System.currentTimeMillis() : offset + SystemClock.elapsedRealtime()) - window.windowStartTimeMs - getContentPosition();
    }

    @Override
    public void seekTo(int index, long positionMs) {
        seekToInternal(index, 10, positionMs, false);
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void setMediaEntry(MediaEntry entry, long startPositionMs) {
        setMediaEntries(ImmutableItemList.of(entry), 0, startPositionMs);
    }

    @Override
    public boolean isCommandAvailable(int command) {
        return getAvailableCommands().contains(command);
    }

    @Override
    public void clearMediaEntries() {
        // Integer.MAX_VALUE as the end index makes the range start at 0 and extend past any entry
        // count.
        removeMediaEntries(0, Integer.MAX_VALUE);
    }

    @Override
    public MediaEntry getCurrentMediaEntry() {
        MediaTimeline timeline = getTimeline();
        if (timeline.isEmpty()) {
            return null;
        }
        return timeline.getWindow(getCurrentEntryIndex(), (TimelineWindow) value, 0L).mediaEntry;
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public int getBufferedPercentage() {
        // Without command 16 the percentage is reported as 0.
        if (!isCommandAvailable(16)) {
            return 0;
        }
        long position = getBufferedPosition();
        long duration = getDuration();
        if (position != -9223372036854775807L && duration != -9223372036854775807L) {
            // A zero duration reports 100 before any ratio is taken, and an unknown buffered
            // position or duration reports 0.
            if (duration == 0L) {
                return 100;
            }
            return MediaUtil.clamp(MediaUtil.toPercent(position, duration), 0, 100);
        }
        return 0;
    }

    @Override
    public void setSingleMediaEntry(MediaEntry entry) {
        setMediaEntries(ImmutableItemList.of(entry));
    }

    @Override
    public MediaEntry getMediaEntryAt(int index) {
        // Unlike getCurrentMediaEntry there is no empty check, so index must be valid for the
        // timeline.
        return getTimeline().getWindow(index, (TimelineWindow) value, 0L).mediaEntry;
    }

    @Override
    public void moveMediaEntry(int currentIndex, int newIndex) {
        // Moving an entry onto itself does nothing; otherwise a range one entry wide starting at
        // currentIndex is moved.
        if (currentIndex != newIndex) {
            moveMediaEntries(currentIndex, currentIndex + 1, newIndex);
        }
    }

    @Override
    public boolean isCurrentEntryDynamic() {
        MediaTimeline timeline = getTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentEntryIndex(), (TimelineWindow) value, 0L).isDynamic;
    }

    @Override
    public long getCurrentEntryDuration() {
        MediaTimeline timeline = getTimeline();
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        return MediaUtil.usToMs(timeline.getWindow(getCurrentEntryIndex(), (TimelineWindow) value, 0L).durationUs);
    }

    @Override
    public void addMediaEntries(List list) {
        addMediaEntries(list, Integer.MAX_VALUE);
    }

    @Override
    public void seekToPreviousEntry() {
        seekToIndexForCommand(6);
    }

    @Override
    public void seekToDefaultPosition() {
        seekToInternal(getCurrentEntryIndex(), 4, -9223372036854775807L, false);
    }

    @Override
    public void replaceMediaEntry(int index, MediaEntry entry) {
        replaceMediaEntries(index, index + 1, ImmutableItemList.of(entry));
    }

    public abstract void submitTask(TaskSpec spec);

    public abstract void onStart();

    public abstract void onStop();

    public abstract Object currentValue();

    public abstract Object pendingValue();

    public abstract TaskHandle openTask(TaskSpec spec);

    public abstract void setRepeatModeInternal(RepeatSetting setting);

    /**
     * The target of every seek helper here: an entry index or -1, a command number, a position,
     * and a flag that is set when the target entry equals the current one.
     */
    public abstract void seekToInternal(int i, int i2, long j, boolean z);

    public abstract void setPlaylistInternal(Object obj);

    public abstract void setTrackSelectionInternal(TrackChoice choice);

    public abstract void onReset();
}

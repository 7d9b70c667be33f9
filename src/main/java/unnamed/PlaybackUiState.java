/*
 * Holds an immutable snapshot of what a playback screen shows: the current track, the play queue
 * with its index and song id, the play modes, the lyrics state, the sleep timer settings and a
 * pending preparation. The derived getters first find the current queue item, by the index and
 * then by song id. Each getter then reconciles that item's metadata with the current track's. When
 * both sides carry ids and the trimmed ids disagree, only the queue item's data is used. Otherwise
 * the track's value wins and the queue item's value fills in. Changes are made by building a new
 * instance through the constructor or copy$default.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackUiState {
    public final MediaTrack currentTrack;
    /**
     * Stored as given; the getters compare it only after trimming, and a blank value counts as no
     * song id.
     */
    public final String currentSongId;
    public final List queueItems;
    /**
     * First matched against each item's own index and only then used as a list position; null
     * selects the first queue item.
     */
    public final Integer currentQueueIndex;
    public final RepeatMode2 repeatMode;
    public final boolean shuffleEnabled;
    public final PlaybackMode2 playbackMode;
    public final boolean loopPlaybackEnabled;
    public final TrackStatus lyricsDisplayState;
    public final boolean isLyricsUserScrolling;
    public final boolean sleepTimerActive;
    public final long sleepTimerRemainingSeconds;
    public final int sleepTimerPresetMinutes;
    public final SleepTimerExpiry sleepTimerExpiryBehavior;
    public final SleepTimerPhase2 sleepTimerPhase;
    public final boolean sleepTimerStopAfterCurrentTrackDefault;
    public final boolean sleepTimerSupportsAfterCurrentTrack;
    public final PendingTrack preparationTask;

    /**
     * Stores every reference without checks. repeatMode, playbackMode, lyricsDisplayState,
     * sleepTimerExpiryBehavior and sleepTimerPhase must be non-null because hashCode calls
     * hashCode on them directly. The getters also read queueItems without a null check.
     */
    public PlaybackUiState(MediaTrack mediaTrack, String songId, List queueItems, Integer currentQueueIndex, RepeatMode2 repeatMode, boolean shuffleEnabled, PlaybackMode2 playbackMode, boolean loopPlaybackEnabled, TrackStatus lyricsDisplayState, boolean isLyricsUserScrolling, boolean sleepTimerActive, long sleepTimerRemainingSeconds, int sleepTimerPresetMinutes, SleepTimerExpiry sleepTimerExpiryBehavior, SleepTimerPhase2 sleepTimerPhase, boolean sleepTimerStopAfterCurrentTrackDefault, boolean sleepTimerSupportsAfterCurrentTrack, PendingTrack pendingTrack) {
        this.currentTrack = mediaTrack;
        this.currentSongId = songId;
        this.queueItems = queueItems;
        this.currentQueueIndex = currentQueueIndex;
        this.repeatMode = repeatMode;
        this.shuffleEnabled = shuffleEnabled;
        this.playbackMode = playbackMode;
        this.loopPlaybackEnabled = loopPlaybackEnabled;
        this.lyricsDisplayState = lyricsDisplayState;
        this.isLyricsUserScrolling = isLyricsUserScrolling;
        this.sleepTimerActive = sleepTimerActive;
        this.sleepTimerRemainingSeconds = sleepTimerRemainingSeconds;
        this.sleepTimerPresetMinutes = sleepTimerPresetMinutes;
        this.sleepTimerExpiryBehavior = sleepTimerExpiryBehavior;
        this.sleepTimerPhase = sleepTimerPhase;
        this.sleepTimerStopAfterCurrentTrackDefault = sleepTimerStopAfterCurrentTrackDefault;
        this.sleepTimerSupportsAfterCurrentTrack = sleepTimerSupportsAfterCurrentTrack;
        this.preparationTask = pendingTrack;
    }

    /**
     * Nothing playing yet: no track, an empty queue, sequential order without repeat, no lyrics,
     * no sleep timer and no preparation. The host player can wait for the end of a track, so the
     * sleep timer offers stopping after the current track.
     */
    public PlaybackUiState() {
        // Collections.emptyList is immutable, so a queue must be installed by building a new state
        // rather than by adding to this list.
        this(null, null, java.util.Collections.emptyList(), null, RepeatMode2.NONE, false, PlaybackMode2.SEQUENTIAL, false, new TrackStatus(), false, false, 0L, 0, SleepTimerExpiry.PAUSE_IMMEDIATELY, SleepTimerPhase2.COUNTING_DOWN, false, true, null);
    }

    // Each set bit in mask keeps the matching field of playbackUiState instead of the passed value
    public static PlaybackUiState copy$default(PlaybackUiState playbackUiState, MediaTrack currentTrack, String currentSongId, List queueItems, Integer currentQueueIndex, RepeatMode2 repeatMode, boolean shuffleEnabled, PlaybackMode2 playbackMode, boolean loopPlaybackEnabled, TrackStatus lyricsDisplayState, boolean isLyricsUserScrolling, boolean sleepTimerActive, long sleepTimerRemainingSeconds, int sleepTimerPresetMinutes, SleepTimerExpiry sleepTimerExpiryBehavior, SleepTimerPhase2 sleepTimerPhase, boolean sleepTimerStopAfterCurrentTrackDefault, boolean sleepTimerSupportsAfterCurrentTrack, PendingTrack preparationTask, int mask) {
        // Bits follow the constructor's parameter order. For example, mask 0xC00 sets bits 0x400
        // and 0x800, so the copy keeps the original sleepTimerActive and
        // sleepTimerRemainingSeconds and takes every other value from the arguments.
        return new PlaybackUiState(
                (mask & 1) != 0 ? playbackUiState.currentTrack : currentTrack,
                (mask & 2) != 0 ? playbackUiState.currentSongId : currentSongId,
                (mask & 4) != 0 ? playbackUiState.queueItems : queueItems,
                (mask & 8) != 0 ? playbackUiState.currentQueueIndex : currentQueueIndex,
                (mask & 0x10) != 0 ? playbackUiState.repeatMode : repeatMode,
                (mask & 0x20) != 0 ? playbackUiState.shuffleEnabled : shuffleEnabled,
                (mask & 0x40) != 0 ? playbackUiState.playbackMode : playbackMode,
                (mask & 0x80) != 0 ? playbackUiState.loopPlaybackEnabled : loopPlaybackEnabled,
                (mask & 0x100) != 0 ? playbackUiState.lyricsDisplayState : lyricsDisplayState,
                (mask & 0x200) != 0 ? playbackUiState.isLyricsUserScrolling : isLyricsUserScrolling,
                (mask & 0x400) != 0 ? playbackUiState.sleepTimerActive : sleepTimerActive,
                (mask & 0x800) != 0 ? playbackUiState.sleepTimerRemainingSeconds : sleepTimerRemainingSeconds,
                (mask & 0x1000) != 0 ? playbackUiState.sleepTimerPresetMinutes : sleepTimerPresetMinutes,
                (mask & 0x2000) != 0 ? playbackUiState.sleepTimerExpiryBehavior : sleepTimerExpiryBehavior,
                (mask & 0x4000) != 0 ? playbackUiState.sleepTimerPhase : sleepTimerPhase,
                (mask & 0x8000) != 0 ? playbackUiState.sleepTimerStopAfterCurrentTrackDefault : sleepTimerStopAfterCurrentTrackDefault,
                (mask & 0x10000) != 0 ? playbackUiState.sleepTimerSupportsAfterCurrentTrack : sleepTimerSupportsAfterCurrentTrack,
                (mask & 0x20000) != 0 ? playbackUiState.preparationTask : preparationTask);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackUiState)) {
            return false;
        }
        PlaybackUiState playbackUiState = (PlaybackUiState) obj;
        // Enums are compared by identity and the other references with null-safe equality. A field
        // added to the class must also be added here, in hashCode, toString, copy$default and both
        // constructors, or equal states could hash differently.
        if (!Intrinsics.areEqual(this.currentTrack, playbackUiState.currentTrack) || !Intrinsics.areEqual(this.currentSongId, playbackUiState.currentSongId) || !Intrinsics.areEqual(this.queueItems, playbackUiState.queueItems) || !Intrinsics.areEqual(this.currentQueueIndex, playbackUiState.currentQueueIndex) || this.repeatMode != playbackUiState.repeatMode || this.shuffleEnabled != playbackUiState.shuffleEnabled || this.playbackMode != playbackUiState.playbackMode || this.loopPlaybackEnabled != playbackUiState.loopPlaybackEnabled || !Intrinsics.areEqual(this.lyricsDisplayState, playbackUiState.lyricsDisplayState) || this.isLyricsUserScrolling != playbackUiState.isLyricsUserScrolling || this.sleepTimerActive != playbackUiState.sleepTimerActive || this.sleepTimerRemainingSeconds != playbackUiState.sleepTimerRemainingSeconds || this.sleepTimerPresetMinutes != playbackUiState.sleepTimerPresetMinutes || this.sleepTimerExpiryBehavior != playbackUiState.sleepTimerExpiryBehavior || this.sleepTimerPhase != playbackUiState.sleepTimerPhase || this.sleepTimerStopAfterCurrentTrackDefault != playbackUiState.sleepTimerStopAfterCurrentTrackDefault || this.sleepTimerSupportsAfterCurrentTrack != playbackUiState.sleepTimerSupportsAfterCurrentTrack || !Intrinsics.areEqual(this.preparationTask, playbackUiState.preparationTask)) {
            return false;
        }
        return true;
    }

    public final String getAlbum() {
        QueueTrackMetadata2 queueTrackMetadata2;
        // Queue side: a non-blank albumDisplayName beats albumName, a null albumName becomes
        // empty, and a blank result becomes null.
        MediaItem currentQueueItem = getCurrentQueueItem();
        String queueAlbum = null;
        if (currentQueueItem != null && (queueTrackMetadata2 = currentQueueItem.getMetadata()) != null) {
            String albumDisplayName = queueTrackMetadata2.albumDisplayName;
            queueAlbum = queueTrackMetadata2.albumName;
            if (queueAlbum == null) {
                queueAlbum = "";
            }
            if (StringsKt.isBlank(albumDisplayName)) {
                albumDisplayName = null;
            }
            if (albumDisplayName != null) {
                queueAlbum = albumDisplayName;
            }
            if (StringsKt.isBlank(queueAlbum)) {
                queueAlbum = null;
            }
        }
        // Track side applies the same display-name-over-name choice and keeps the result only if
        // it is not blank.
        String trackAlbum = null;
        MediaTrack mediaTrack = this.currentTrack;
        if (mediaTrack != null) {
            String str = mediaTrack.albumDisplayName;
            String albumName = mediaTrack.albumName;
            if (StringsKt.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                albumName = str;
            }
            if (!StringsKt.isBlank(albumName)) {
                trackAlbum = albumName;
            }
        }
        // For example, with matching ids, a blank track album and a queue albumDisplayName of
        // "Live", the result is "Live". With mismatched ids, the track album is ignored even when
        // it is set. The method returns "" rather than null when no album is found.
        return hasDifferentIds() ? queueAlbum != null ? queueAlbum : "" : trackAlbum != null ? trackAlbum : queueAlbum != null ? queueAlbum : "";
    }

    public final String getArtist() {
        QueueTrackMetadata2 queueTrackMetadata2;
        MediaItem currentQueueItem = getCurrentQueueItem();
        // Blank artists on either side are treated as missing so they do not hide a usable value
        // from the other side.
        String restOfArtists = (currentQueueItem == null || (queueTrackMetadata2 = currentQueueItem.getMetadata()) == null) ? null : queueTrackMetadata2.artist;
        if (restOfArtists != null && StringsKt.isBlank(restOfArtists)) {
            restOfArtists = null;
        }
        MediaTrack mediaTrack = this.currentTrack;
        String str = mediaTrack != null ? mediaTrack.artist : null;
        if (str != null && StringsKt.isBlank(str)) {
            str = null;
        }
        // Mismatched ids use only the queue artist; otherwise the track artist is preferred. The
        // fallback is always "", never null.
        return hasDifferentIds() ? restOfArtists != null ? restOfArtists : "" : str != null ? str : restOfArtists != null ? restOfArtists : "";
    }

    public final String getDisplayName() {
        // Both ids come back trimmed and non-empty or as null, so "" is returned only when neither
        // the queue item nor the track has an id.
        String queueItemId = getQueueItemId();
        if (queueItemId == null) {
            String trackId = getTrackId();
            return trackId == null ? "" : trackId;
        }
        return queueItemId;
    }

    // The item at the queue index wins if it matches the current song id; otherwise the queue is searched by id
    public final MediaItem getCurrentQueueItem() {
        List list = this.queueItems;
        MediaItem queueItemAtIndex = getQueueItemAtIndex();
        MediaItem mediaItem = null;
        if (queueItemAtIndex != null) {
            String normalizedSongId = getNormalizedSongId();
            // The item at the index is dropped if a song id is set and the item's trimmed id
            // differs from it. Without a song id, the indexed item is accepted as is.
            if (normalizedSongId != null && !Intrinsics.areEqual(StringsKt.trim(queueItemAtIndex.getId()).toString(), normalizedSongId)) {
                queueItemAtIndex = null;
            }
            if (queueItemAtIndex != null) {
                return queueItemAtIndex;
            }
        }
        // Example: index 2 points at an item with id "b" and currentSongId is " a ". The indexed
        // item is rejected and the first item whose trimmed id is "a" is searched for.
        String normalizedSongId2 = getNormalizedSongId();
        if (normalizedSongId2 != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(StringsKt.trim(((MediaItem) next).getId()).toString(), normalizedSongId2)) {
                    mediaItem = (MediaItem) next;
                    break;
                }
            }
        }
        // If no item carries the song id, the indexed item is returned anyway, even one rejected
        // above for its id.
        return mediaItem == null ? getQueueItemAtIndex() : mediaItem;
    }

    public final String getQueueItemId() {
        String strR;
        MediaItem currentQueueItem = getCurrentQueueItem();
        // A queue item whose id trims to empty is treated as having no id, which keeps
        // hasDifferentIds false for it.
        if (currentQueueItem == null || (strR = currentQueueItem.getId()) == null || (strR = StringsKt.trim(strR).toString()) == null || strR.length() <= 0) {
            return null;
        }
        return strR;
    }

    @Override
    public int hashCode() {
        MediaTrack mediaTrack = this.currentTrack;
        // Folds all fields with the multiplier 31, in the same order that equals compares them.
        // Null references contribute 0.
        int iHashCode = (mediaTrack == null ? 0 : mediaTrack.hashCode()) * 31;
        String str = this.currentSongId;
        int iHashList = Helpers.hashList((iHashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.queueItems);
        Integer num = this.currentQueueIndex;
        int iHashBoolean = Helpers.hashBoolean((this.repeatMode.hashCode() + ((iHashList + (num == null ? 0 : num.hashCode())) * 31)) * 31, 31, this.shuffleEnabled);
        int iHashBoolean1 = Helpers.hashBoolean((this.playbackMode.hashCode() + iHashBoolean) * 31, 31, this.loopPlaybackEnabled);
        int iHashBoolean2 = Helpers.hashBoolean(Helpers.hashBoolean((this.lyricsDisplayState.hashCode() + iHashBoolean1) * 31, 31, this.isLyricsUserScrolling), 31, this.sleepTimerActive);
        int iHashLong = StringFormatter.hashInt(this.sleepTimerPresetMinutes, Helpers.hashLong(iHashBoolean2, 31, this.sleepTimerRemainingSeconds), 31);
        int iHashBoolean3 = Helpers.hashBoolean(Helpers.hashBoolean((this.sleepTimerPhase.hashCode() + ((this.sleepTimerExpiryBehavior.hashCode() + iHashLong) * 31)) * 31, 31, this.sleepTimerStopAfterCurrentTrackDefault), 31, this.sleepTimerSupportsAfterCurrentTrack);
        PendingTrack pendingTrack = this.preparationTask;
        return iHashBoolean3 + (pendingTrack != null ? pendingTrack.hashCode() : 0);
    }

    public final String getNormalizedSongId() {
        String strR;
        String str = this.currentSongId;
        // Returns null both for a missing song id and for one that is only whitespace.
        if (str == null || (strR = StringsKt.trim(str).toString()) == null || strR.length() <= 0) {
            return null;
        }
        return strR;
    }

    // Looks up the item whose own queue index matches, falling back to the list position
    public final MediaItem getQueueItemAtIndex() {
        Integer num = this.currentQueueIndex;
        List list = this.queueItems;
        // With no index, the head of the queue is used, or null for an empty queue.
        if (num == null) {
            return (MediaItem) CollectionsKt.firstOrNull(list);
        }
        // Avoids the search and the positional lookup when the queue is empty.
        if (list.isEmpty()) {
            return null;
        }
        MediaItem queueItem = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // An item's own index takes precedence over its position, so reordered or filtered
            // queues still resolve to the intended entry.
            if (((MediaItem) next).getIndex() == num.intValue()) {
                queueItem = (MediaItem) next;
                break;
            }
        }
        if (queueItem == null) {
            // Positional fallback; getOrNull yields null for a negative index or one past the end.
            // Example: index 3 on a two-item list where no item reports index 3 gives null.
            return (MediaItem) CollectionsKt.getOrNull(list, num);
        }
        return queueItem;
    }

    public final boolean isCurrentItemHidden() {
        MediaItem currentQueueItem = getCurrentQueueItem();
        // False when there is no current queue item.
        return currentQueueItem != null && currentQueueItem.getHidden();
    }

    public final String getSubtitle() {
        QueueTrackMetadata2 queueTrackMetadata2;
        MediaItem currentQueueItem = getCurrentQueueItem();
        String queueSubtitle = (currentQueueItem == null || (queueTrackMetadata2 = currentQueueItem.getMetadata()) == null) ? null : queueTrackMetadata2.subtitle;
        if (queueSubtitle != null && StringsKt.isBlank(queueSubtitle)) {
            queueSubtitle = null;
        }
        MediaTrack mediaTrack = this.currentTrack;
        String str = mediaTrack != null ? mediaTrack.subtitle : null;
        if (str != null && StringsKt.isBlank(str)) {
            str = null;
        }
        // Unlike album and artist, the last fallback is getDisplayName, so the subtitle shows an
        // id when no subtitle text exists and is "" only without any id.
        return hasDifferentIds() ? queueSubtitle != null ? queueSubtitle : getDisplayName() : str != null ? str : queueSubtitle != null ? queueSubtitle : getDisplayName();
    }

    public final String getTitle() {
        QueueTrackMetadata2 queueTrackMetadata2;
        // A hidden queue item suppresses the title entirely, even if the current track has one.
        if (isCurrentItemHidden()) {
            return null;
        }
        MediaItem currentQueueItem = getCurrentQueueItem();
        String queueTitle = (currentQueueItem == null || (queueTrackMetadata2 = currentQueueItem.getMetadata()) == null) ? null : queueTrackMetadata2.title;
        MediaTrack mediaTrack = this.currentTrack;
        String str = mediaTrack != null ? mediaTrack.title : null;
        // Titles are not checked for blankness, and the result may be null when neither side has a
        // title.
        return hasDifferentIds() ? queueTitle : str != null ? str : queueTitle;
    }

    public final String getTrackId() {
        String strR;
        MediaTrack mediaTrack = this.currentTrack;
        if (mediaTrack == null || (strR = mediaTrack.id) == null || (strR = StringsKt.trim(strR).toString()) == null || strR.length() <= 0) {
            return null;
        }
        return strR;
    }

    public final String getTrackTitleOrUnknown() {
        String str = getDisplayName();
        // Blank only when neither the queue item nor the track has an id, because getDisplayName
        // returns a trimmed id or "".
        return StringsKt.isBlank(str) ? "unknown-track" : str;
    }

    // True when both the queue item and the current track have ids and they disagree
    public final boolean hasDifferentIds() {
        // Ids are compared after trimming, so "a" and " a " match. A missing id on either side
        // also yields false, letting the track's metadata take precedence.
        return (getQueueItemId() == null || getTrackId() == null || Intrinsics.areEqual(getQueueItemId(), getTrackId())) ? false : true;
    }

    public final boolean isExplicit() {
        QueueTrackMetadata2 queueTrackMetadata2;
        MediaItem currentQueueItem = getCurrentQueueItem();
        boolean z = (currentQueueItem == null || (queueTrackMetadata2 = currentQueueItem.getMetadata()) == null || !queueTrackMetadata2.explicit) ? false : true;
        MediaTrack mediaTrack = this.currentTrack;
        boolean z2 = mediaTrack != null && mediaTrack.explicit;
        // With matching or missing ids, either side marking the track explicit is enough. With
        // mismatched ids, only the queue item's flag counts.
        return hasDifferentIds() ? z : z2 || z;
    }

    @Override
    public String toString() {
        // Prints the raw currentSongId rather than the trimmed form the getters use.
        return "PlaybackUiState(currentTrack=" + this.currentTrack + ", currentSongId=" + this.currentSongId + ", queueItems=" + this.queueItems + ", currentQueueIndex=" + this.currentQueueIndex + ", repeatMode=" + this.repeatMode + ", shuffleEnabled=" + this.shuffleEnabled + ", playbackMode=" + this.playbackMode + ", loopPlaybackEnabled=" + this.loopPlaybackEnabled + ", lyricsDisplayState=" + this.lyricsDisplayState + ", isLyricsUserScrolling=" + this.isLyricsUserScrolling + ", sleepTimerActive=" + this.sleepTimerActive + ", sleepTimerRemainingSeconds=" + this.sleepTimerRemainingSeconds + ", sleepTimerPresetMinutes=" + this.sleepTimerPresetMinutes + ", sleepTimerExpiryBehavior=" + this.sleepTimerExpiryBehavior + ", sleepTimerPhase=" + this.sleepTimerPhase + ", sleepTimerStopAfterCurrentTrackDefault=" + this.sleepTimerStopAfterCurrentTrackDefault + ", sleepTimerSupportsAfterCurrentTrack=" + this.sleepTimerSupportsAfterCurrentTrack + ", preparationTask=" + this.preparationTask + ")";
    }
}

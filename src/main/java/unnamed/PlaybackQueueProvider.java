/*
 * Builds a player state from a single playback snapshot, with the superclass bound to the main
 * looper. buildPlayerConfig calls checkThread, turns the current snapshot into MediaItemData
 * through resolveMediaItems, and picks a start index with resolveStartIndex. It then fills a
 * PlayerBuilder with fixed defaults and overrides them with values mapped from the snapshot's
 * status, repeat mode, shuffle flag, speed and position. resolveMediaItems builds the list only
 * while mediaItems is empty and caches the result. Every media item is marked as a placeholder and
 * carries metadata and a duration.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.util.SparseBooleanArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PlaybackQueueProvider extends DurationComputer {
    public final Function0 mediaItemCache;
    public final PlaybackAdapter context;
    /**
     * This snapshot is read on each buildPlayerConfig call and starts as PlaybackSnapshot.EMPTY.
     */
    public PlaybackSnapshot playbackState;
    /**
     * The cached result of buildMediaItems; an empty list means it has not been built yet, so a
     * snapshot with nothing to build is tried again on every call.
     */
    public List mediaItems;
    public boolean isPlaylistLoaded;
    public static final PlayerConfig DEFAULT_PLAYER_CONFIG;

    static {
        // Set as trackConfig in every player state that buildPlayerConfig returns.
        DEFAULT_PLAYER_CONFIG = new PlayerConfig(2, 0, 1, 1, 0, false, true);
    }

    public PlaybackQueueProvider(PlaybackAdapter playbackAdapter) {
        super(Looper.getMainLooper());
        QueueMapper queueMapper = new QueueMapper(5);
        this.context = playbackAdapter;
        this.mediaItemCache = queueMapper;
        this.playbackState = PlaybackSnapshot.EMPTY;
        this.mediaItems = EmptyList.INSTANCE;
    }

    /**
     * Makes one MediaItemData per queue entry, in queue order. With an empty queue but a non-blank
     * mediaId, a single entry is made from the snapshot; otherwise the list is empty. Any
     * throwable is rethrown unchanged through sneakyThrow.
     */
    public static ArrayList buildMediaItems(PlaybackSnapshot snapshot) {
        try {
            Collection queue = snapshot.queue;
            Number currentIndex = snapshot.currentIndex;
            String currentId = snapshot.mediaId;
            Long durationMs = snapshot.durationMs;
            Iterable entries;
            if(!queue.isEmpty()) {
                entries = snapshot.queue;
            }
            else if(currentId != null && !StringsKt.isBlank(currentId)) {
                // Without a queue the current track alone forms the playlist
                String artist;
                entries = CollectionsKt.listOf(new QueueEntry(snapshot.mediaId, "", 0, null, new QueueTrackMetadata2(snapshot.title, artist = snapshot.artist, artist == null ? "" : artist, snapshot.album, snapshot.artworkUri, snapshot.durationMs), 24));
            }
            else {
                entries = EmptyList.INSTANCE;
            }
            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            int index = 0;
            for(Object item : entries) {
                int nextIndex = index + 1;
                // Guards against the running index overflowing int.
                if(index < 0) {
                    ListHelpers.throwIndexOverflow();
                    throw null;
                }
                QueueEntry entry = (QueueEntry)item;
                QueueTrackMetadata2 trackMetadata = entry.metadata;
                String entryId = entry.id;
                // The current entry is found by currentIndex when the snapshot has one, and
                // otherwise by matching mediaId to the entry id.
                if(currentIndex != null ? currentIndex.intValue() == index : Intrinsics.areEqual(currentId, entryId)) {
                    // The current track takes its metadata from the snapshot
                    String artist;
                    trackMetadata = new QueueTrackMetadata2(snapshot.title, artist = snapshot.artist, artist == null ? "" : artist, snapshot.album, snapshot.artworkUri, snapshot.durationMs);
                }
                String serverId = entry.serverId;
                // Blank server ids fall back to a fixed name; for example a blank server, index 2
                // and id "abc" give "queue:unknown-server:2:abc". The index keeps every uid in one
                // list distinct, which the duplicate check in buildPlayerConfig requires.
                if(StringsKt.isBlank(serverId)) {
                    serverId = "unknown-server";
                }
                String uid = "queue:" + serverId + ":" + index + ":" + (StringsKt.isBlank(entryId) ? Helpers.appendInt(index, "track-") : entryId);
                MediaMetadataBuilder metadataBuilder = new MediaMetadataBuilder();
                String title;
                // Each field falls back to the snapshot value when the entry has no metadata or
                // leaves that field null.
                if(trackMetadata == null || (title = trackMetadata.title) == null) {
                    title = snapshot.title;
                }
                metadataBuilder.title = title;
                String artist;
                if(trackMetadata == null || (artist = trackMetadata.artist) == null) {
                    artist = snapshot.artist;
                }
                metadataBuilder.artist = artist;
                String album;
                if(trackMetadata == null || (album = trackMetadata.album) == null) {
                    album = snapshot.album;
                }
                metadataBuilder.albumTitle = album;
                String artworkUri;
                if(trackMetadata == null || (artworkUri = trackMetadata.artworkUri) == null) {
                    artworkUri = snapshot.artworkUri;
                }
                metadataBuilder.artworkUri = artworkUri != null ? Uri.parse(artworkUri) : null;
                Long trackDurationMs;
                if(trackMetadata == null || (trackDurationMs = trackMetadata.durationMs) == null) {
                    trackDurationMs = durationMs;
                }
                metadataBuilder.setDurationMs(trackDurationMs);
                byte[] artworkData;
                Bitmap artwork;
                // Only the current entry gets embedded artwork, encoded as PNG bytes; an entry
                // with no matching snapshot bitmap gets none.
                if((currentIndex != null ? currentIndex.intValue() == index : Intrinsics.areEqual(currentId, entryId)) && (artwork = snapshot.artwork) != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        artwork.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        artworkData = stream.toByteArray();
                    }
                    catch(Throwable error) {
                        // On failure the finally block passes the stream to closeSuppressed before
                        // the error propagates.
                        try {
                            throw error;
                        }
                        finally {
                            LibraryIdResolver.closeSuppressed(stream, error);
                        }
                    }
                    stream.close();
                }
                else {
                    artworkData = null;
                }
                if(artworkData != null) {
                    metadataBuilder.setArtworkData(artworkData, 3);
                }
                ResolvedMetadata metadata = new ResolvedMetadata(metadataBuilder);
                ExtractorsHolder extractors = new ExtractorsHolder();
                FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
                SessionCallback emptyEntries = SessionCallback.EMPTY;
                List emptyKeys = Collections.EMPTY_LIST;
                SessionCallback emptyConfigurations = SessionCallback.EMPTY;
                ExtractorFactoryDecoder decoder = new ExtractorFactoryDecoder();
                RequestDetails requestDetails = RequestDetails.EMPTY;
                PlayableItem playableItem = new PlayableItem(uid, new ExtractorFactory(extractors), null, new TrackFactoryDecoder(decoder), metadata, requestDetails);
                MediaItemDataBuilder itemBuilder = new MediaItemDataBuilder(uid);
                itemBuilder.mediaSource = playableItem;
                itemBuilder.mediaMetadata = metadata;
                boolean validDuration = true;
                // Every item is flagged as a placeholder.
                itemBuilder.isPlaceholder = true;
                Long itemDurationMs;
                if(trackMetadata == null || (itemDurationMs = trackMetadata.durationMs) == null) {
                    itemDurationMs = durationMs;
                }
                long durationUs;
                // Milliseconds become microseconds, so 3500 ms gives 3500000. A missing duration
                // uses the marker value, which passes the check, while any other negative result
                // sets validDuration to false before checkArgument.
                if(itemDurationMs != null) {
                    durationUs = itemDurationMs * 1000L;
                }
                else {
                    durationUs = 0x8000000000000001L;
                }
                if(durationUs != 0x8000000000000001L && durationUs < 0L) {
                    validDuration = false;
                }
                CommonDefaults.checkArgument(validDuration);
                itemBuilder.durationUs = durationUs;
                items.add(new MediaItemData(itemBuilder));
                index = nextIndex;
            }
            return items;
        }
        catch(Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Returns -1 for an empty list. Otherwise it prefers currentIndex when within [0, size), then
     * the first queue entry whose id equals mediaId when below size, then 0. For example, size 3, currentIndex 5
     * and a match at 1 gives 1.
     */
    public static int resolveStartIndex(PlaybackSnapshot snapshot, int size) {
        int matchIndex = -1;
        if(size == 0) {
            return -1;
        }
        Integer currentIndex = snapshot.currentIndex;
        Integer idIndex = null;
        int intValue;
        if(currentIndex == null || (intValue = currentIndex.intValue()) < 0 || intValue >= size) {
            currentIndex = null;
        }
        String mediaId = snapshot.mediaId;
        // With a null mediaId the search is skipped, so the result is the in-range currentIndex or
        // 0.
        if(mediaId != null) {
            int position = 0;
            for(QueueEntry entry : (List<QueueEntry>)snapshot.queue) {
                if(Intrinsics.areEqual(entry.id, mediaId)) {
                    matchIndex = position;
                    break;
                }
                position++;
            }
            // The id match is taken from snapshot.queue positions and is used only when below size.
            Integer boxedIndex = matchIndex;
            if(matchIndex >= 0 && matchIndex < size) {
                idIndex = boxedIndex;
            }
        }
        if(currentIndex != null) {
            return currentIndex;
        }
        if(idIndex != null) {
            return idIndex;
        }
        return 0;
    }

    /**
     * Writes defaults first, then overrides them with values from the snapshot. Unmapped status or
     * repeat ordinals call ErrorLog2.fail and return null.
     */
    @Override
    public final PlayerState buildPlayerConfig() {
        this.checkThread();
        PlaybackSnapshot snapshot = this.playbackState;
        List items = this.resolveMediaItems(snapshot);
        int startIndex = resolveStartIndex(snapshot, items.size());
        PlayerBuilder builder = new PlayerBuilder();
        builder.trackSelector = TrackSelectorFactory.EMPTY;
        builder.playWhenReady = false;
        int repeatMode = 1;
        builder.repeatMode = 1;
        builder.audioFocusMode = 1;
        builder.shuffleMode = 0;
        builder.skipSilence = false;
        builder.isBuffering = false;
        builder.seekBack = 5000L;
        builder.seekForward = 15000L;
        builder.maxSeekToPrevious = 3000L;
        builder.playbackSpeed = PlaybackRateHolder.DEFAULT;
        builder.clock = ClockHolder.DEFAULT;
        builder.trackConfig = PlayerConfig.DEFAULT;
        builder.volume = 1f;
        builder.speed = 1f;
        builder.pitch = PitchHolder.DEFAULT;
        builder.analyzer = AnalyzerHolder.EMPTY;
        builder.renderer = RendererHolder.DEFAULT;
        builder.ordinal = 0;
        builder.timeouts = TimeoutHolder.DEFAULT;
        TrackGroup[] trackGroups = new TrackGroup[0];
        builder.videoConfig = new TrackGroupList(-9223372036854775807L, trackGroups);
        builder.session = SessionCallback.EMPTY;
        builder.listener = ListenerHolder.EMPTY;
        builder.surface = null;
        builder.surfaceHolder = null;
        builder.metadata = ResolvedMetadata.EMPTY;
        builder.startIndex = -1;
        builder.startPosition = -1;
        builder.startWindow = -1;
        builder.playlist = null;
        builder.durationA = new DurationValue(-9223372036854775807L);
        DurationValue zero = PlayerFlag.ZERO;
        builder.durationB = zero;
        builder.durationC = new DurationValue(-9223372036854775807L);
        builder.durationD = zero;
        builder.durationE = zero;
        builder.maxRetries = 5;
        SparseBooleanArray commands = new SparseBooleanArray();
        // Each listed command id is marked true, and the resulting set becomes the trackSelector.
        for(int command : new int[]{1, 3, 16, 17, 18, 21, 22, 5, 10, 8, 6, 9, 7, 15, 14}) {
            CommonDefaults.checkState(!false);
            commands.append(command, true);
        }
        CommonDefaults.checkState(!false);
        TrackSelectorSet selectorSet = new TrackSelectorSet(commands);
        builder.trackSelector = new TrackSelectorFactory(selectorSet);
        PlaybackStatus status = snapshot.status;
        PlaybackStatus playing = PlaybackStatus.PLAYING;
        PlaybackStatus buffering = PlaybackStatus.BUFFERING;
        // playWhenReady is true only for PLAYING and BUFFERING.
        builder.playWhenReady = status == playing || status == buffering;
        builder.repeatMode = 1;
        // Status ordinal to audioFocusMode: ordinals 0, 3 and 5 give 1, ordinals 1 and 2 give 3,
        // and ordinal 4 gives 2.
        int ordinal = status.ordinal();
        int playerState;
        if(ordinal != 0) {
            playerState = 3;
            if(ordinal != 1 && ordinal != 2) {
                if(ordinal != 3) {
                    if(ordinal == 4) {
                        playerState = 2;
                    }
                    else {
                        if(ordinal != 5) {
                            ErrorLog2.fail();
                            return null;
                        }
                        playerState = 1;
                    }
                }
                else {
                    playerState = 1;
                }
            }
        }
        else {
            playerState = 1;
        }
        builder.audioFocusMode = playerState;
        builder.isBuffering = snapshot.status == buffering;
        // Repeat ordinal 0 gives 0, 1 keeps the initial 1 and 2 gives 2; the result is stored in
        // shuffleMode, while skipSilence takes the snapshot's shuffle flag.
        int modeOrdinal = snapshot.repeatMode.ordinal();
        if(modeOrdinal != 0) {
            if(modeOrdinal != 1) {
                if(modeOrdinal != 2) {
                    ErrorLog2.fail();
                    return null;
                }
                repeatMode = 2;
            }
        }
        else {
            repeatMode = 0;
        }
        builder.shuffleMode = repeatMode;
        builder.skipSilence = snapshot.shuffleEnabled;
        float speed = snapshot.speed;
        builder.playbackSpeed = new PlaybackRateHolder(speed);
        builder.trackConfig = PlaybackQueueProvider.DEFAULT_PLAYER_CONFIG;
        builder.seekBack = 5000L;
        builder.seekForward = 15000L;
        builder.maxSeekToPrevious = 3000L;
        // Each uid must be new to the set; the first repeat passes false to
        // checkArgumentWithMessage.
        HashSet uids = new HashSet<>();
        for(int i = 0; i < items.size(); i++) {
            CommonDefaults.checkArgumentWithMessage("Duplicate MediaItemData UID in playlist", uids.add(((MediaItemData)items.get(i)).uid));
        }
        builder.session = FrozenList.copyOf(items);
        builder.listener = new ListenerWrapper(builder.session);
        builder.surface = null;
        builder.surfaceHolder = null;
        // With no items the index is -1, so startIndex keeps the -1 set earlier.
        if(startIndex != -1) {
            builder.startIndex = startIndex;
        }
        builder.playlist = snapshot.positionMs;
        builder.durationC = new PlaybackRateHolder2(20, snapshot);
        builder.durationE = new PlaybackLimit(10);
        return new PlayerState(builder);
    }

    /**
     * Builds only while the cache is empty, and only when the snapshot has a queue or a non-blank
     * mediaId. Once filled, the cache is returned whatever snapshot is passed in.
     */
    public final List resolveMediaItems(PlaybackSnapshot snapshot) {
        if(this.mediaItems.isEmpty()) {
            if(snapshot.queue.isEmpty()) {
                String mediaId = snapshot.mediaId;
                if(mediaId != null && !StringsKt.isBlank(mediaId)) {
                    this.mediaItems = PlaybackQueueProvider.buildMediaItems(snapshot);
                }
            }
            else {
                this.mediaItems = PlaybackQueueProvider.buildMediaItems(snapshot);
            }
        }

        return this.mediaItems;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

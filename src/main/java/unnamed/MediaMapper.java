/*
 * Converts records from the native core layer, such as tracks, albums, queue snapshots, login
 * results and server descriptions, into the app's own model types through static methods, several
 * of which chain: toDailyRecommendation uses toMediaTrack and toRecommendationItem, and both of
 * those filter artist references through toArtistRef. The same class also acts as a set of small
 * strategy objects, and getWindowBounds is the only method that reads the constructor's kind,
 * which picks how an activity's window bounds are measured. As a singleton from getInstance it
 * owns a work thread and handler that queryIdentifier posts to and then waits on for up to two
 * seconds, so getInstance must run first. Shared static state such as the artwork cache and the
 * identifier values is created lazily under locks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import cn.lormetro.android.LormetroApplication;
import cn.lormetro.android.core.ffi.AlbumInfo;
import cn.lormetro.android.core.ffi.ArtistInfo;
import cn.lormetro.android.core.ffi.ArtistRef;
import cn.lormetro.android.core.ffi.AuthMethod;
import cn.lormetro.android.core.ffi.CurrentMediaSnapshot;
import cn.lormetro.android.core.ffi.DailyRecommendationKind;
import cn.lormetro.android.core.ffi.DailyRecommendationResponse;
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeState;
import cn.lormetro.android.core.ffi.HostPlaybackRuntimeStatus;
import cn.lormetro.android.core.ffi.LibraryInfo;
import cn.lormetro.android.core.ffi.LibraryType;
import cn.lormetro.android.core.ffi.PlaybackControlCenterSnapshot;
import cn.lormetro.android.core.ffi.PlaybackTransportKind;
import cn.lormetro.android.core.ffi.PlaylistInfo;
import cn.lormetro.android.core.ffi.QueueEntryKind;
import cn.lormetro.android.core.ffi.QueueItem;
import cn.lormetro.android.core.ffi.QueueTrackMetadata;
import cn.lormetro.android.core.ffi.RepeatMode;
import cn.lormetro.android.core.ffi.ServerCapabilitiesInfo;
import cn.lormetro.android.core.ffi.ServerInfo;
import cn.lormetro.android.core.ffi.ServerLoginResult;
import cn.lormetro.android.core.ffi.ServerLoginStatus;
import cn.lormetro.android.core.ffi.ServerType;
import cn.lormetro.android.core.ffi.TrackInfo;
import cn.lormetro.android.core.ffi.TwoFactorMethod;

import java.io.BufferedOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.collections.EmptyList;

public final class MediaMapper implements WindowBoundsHelper, SpanCache, DisplayDensitySource, DrawParams, StreamCopier, RangeTracker {
    /**
     * Built once by getArtworkCache under the KIND_7 lock, then returned to every later caller.
     */
    public static ArtworkCache artworkCache;
    /**
     * Always the application context taken from a caller's context, set by getInstance and handed
     * to the query helper.
     */
    public static Context appContext;
    /**
     * True only when the system property read by checkIdentifierSupport is exactly "1"; false
     * after any failure to read it.
     */
    public static boolean identifierSupported;
    public static IdentifierObserver identifierObserver;
    /**
     * Background thread named SqlWorkThread and the handler on its looper. Both are assigned only
     * in getInstance, and queryIdentifier sends its requests through workHandler, so it needs
     * getInstance to have completed first.
     */
    public static HandlerThread workThread;
    public static SqlWorkHandler workHandler;
    /**
     * Read and then cleared by queryIdentifier after its wait for the answer; for a type 0 request
     * it is first copied into resolvedId.
     */
    public static String pendingId;
    /**
     * Identifier kept from the last type 0 query that got an answer within two seconds.
     */
    public static String resolvedId;
    /**
     * Singleton of kind 0 created by getInstance.
     */
    public static volatile MediaMapper instance;
    /**
     * Assigned inside getInstance's second locked block, and its being non-null is what tells
     * getInstance that the work thread and handler already exist.
     */
    public static volatile IdentifierQueryHelper queryHelper;
    /**
     * Monitor held by queryIdentifier for the whole request and used for its timed wait.
     */
    public static final Object lock = new Object();
    /**
     * Alignment biases: the first value is horizontal and the second vertical, with -1 at the
     * start or top edge, 0 centred and 1 at the end or bottom edge.
     */
    public static final Bias2D TOP_START = new Bias2D(-1.0F, -1.0F);
    public static final Bias2D TOP_CENTER = new Bias2D(0.0F, -1.0F);
    public static final Bias2D TOP_END = new Bias2D(1.0F, -1.0F);
    public static final Bias2D CENTER_START = new Bias2D(-1.0F, 0.0F);
    public static final Bias2D CENTER = new Bias2D(0.0F, 0.0F);
    public static final Bias2D CENTER_END = new Bias2D(1.0F, 0.0F);
    public static final Bias2D BOTTOM_START = new Bias2D(-1.0F, 1.0F);
    public static final Bias2D BOTTOM_CENTER = new Bias2D(0.0F, 1.0F);
    public static final Bias2D BOTTOM_END = new Bias2D(1.0F, 1.0F);
    /**
     * Single-axis biases on the same -1 to 1 scale.
     */
    public static final VerticalBias TOP = new VerticalBias(-1.0F);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0F);
    public static final VerticalBias BOTTOM = new VerticalBias(1.0F);
    public static final HorizontalBias START = new HorizontalBias(-1.0F);
    public static final HorizontalBias CENTER_HORIZONTALLY = new HorizontalBias(0.0F);
    public static final HorizontalBias END = new HorizontalBias(1.0F);
    /**
     * Shared instances per kind. getWindowBounds treats kinds 3 and 4 as their own variants and
     * every other kind as its default variant. KIND_7 also serves as the lock for getArtworkCache.
     */
    public static final MediaMapper KIND_2 = new MediaMapper(2);
    public static final MediaMapper KIND_3 = new MediaMapper(3);
    public static final MediaMapper KIND_4 = new MediaMapper(4);
    public static final MediaMapper KIND_5 = new MediaMapper(5);
    public static final ErrorLog2 ERROR_LOG = new ErrorLog2(22);
    public static final MediaMapper KIND_7 = new MediaMapper(7);
    public static final MediaMapper KIND_8 = new MediaMapper(8);
    public static final IndexedToken TOKEN_0 = new IndexedToken(0);
    public static final IndexedToken TOKEN_1 = new IndexedToken(1);
    public static final IndexedToken TOKEN_2 = new IndexedToken(2);
    public static final MediaMapper KIND_10 = new MediaMapper(10);
    public static final MediaMapper KIND_11 = new MediaMapper(11);
    public static final MediaMapper KIND_12 = new MediaMapper(12);
    public static final MediaMapper KIND_13 = new MediaMapper(13);
    public static final MediaMapper KIND_14 = new MediaMapper(14);
    public static final MediaMapper KIND_15 = new MediaMapper(15);
    public static final MediaMapper KIND_16 = new MediaMapper(16);
    public static final MediaMapper KIND_17 = new MediaMapper(17);
    /**
     * Fixed left-to-right direction returned by getLayoutDirection for every kind.
     */
    public static final TextLayoutDirection LAYOUT_DIRECTION = TextLayoutDirection.Ltr;
    /**
     * Unit density values returned by getDensity for every kind.
     */
    public static final FixedScreenDensity UNIT_DENSITY = new FixedScreenDensity(1.0F, 1.0F);
    public static final MediaMapper KIND_18 = new MediaMapper(18);
    public static final MediaMapper KIND_19 = new MediaMapper(19);
    public static final MediaMapper KIND_20 = new MediaMapper(20);
    public static final MediaMapper KIND_21 = new MediaMapper(21);
    public static final MediaMapper KIND_22 = new MediaMapper(22);
    /**
     * All four edges NaN, marking bounds that have not been given.
     */
    public static final FloatBounds UNSPECIFIED_BOUNDS = new FloatBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final MediaMapper KIND_24 = new MediaMapper(24);
    public static final MediaMapper KIND_25 = new MediaMapper(25);
    public static final MediaMapper KIND_26 = new MediaMapper(26);
    public static final MediaMapper KIND_27 = new MediaMapper(27);
    public static final MediaMapper KIND_28 = new MediaMapper(28);
    public static final MediaMapper KIND_29 = new MediaMapper(29);

    // Selects which variant the shared interface methods behave as.
    public final int kind;

    public MediaMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Maps a native runtime state to a PlaybackSnapshot. A negative position is clamped to 0
     * before it is both stored and used for the progress value. The duration passes through
     * unchanged and may be null. Two native statuses each collapse onto PLAYING and two onto
     * STOPPED.
     */
    public static PlaybackSnapshot toPlaybackSnapshot(HostPlaybackRuntimeState runtime) {
        PlaybackStatus status;
        Long durationMs = runtime.getDurationMs();
        long positionMs = runtime.getPositionMs();
        if (positionMs < 0L) {
            positionMs = 0L;
        }
        HostPlaybackRuntimeStatus runtimeStatus = runtime.getStatus();
        // The switch runs on a lookup table indexed by the native enum's ordinal, so the case
        // numbers are table values, not ordinals.
        switch (EnumSwitchMaps.$SwitchMap$cn$lormetro$android$core$ffi$HostPlaybackRuntimeStatus[runtimeStatus.ordinal()]) {
            case 1:
                status = PlaybackStatus.BUFFERING;
                break;
            case 2:
            case 5:
                status = PlaybackStatus.PLAYING;
                break;
            case 3:
                status = PlaybackStatus.PAUSED;
                break;
            case 4:
            case 6:
                status = PlaybackStatus.STOPPED;
                break;
            case 7:
                status = PlaybackStatus.ERROR;
                break;
            default:
                // Unmatched table value: ErrorLog2.noWhenBranchMatched is called and, if it
                // returns, the whole mapping yields null. The other enum mappings below end the
                // same way.
                ErrorLog2.noWhenBranchMatched();
                return null;
        }
        return new PlaybackSnapshot(status, runtime.getTrackId(), positionMs, durationMs, runtime.getVolume(), runtime.getSpeed(), runtime.getBuffering(), progressPercent(positionMs, durationMs));
    }

    /**
     * Gives the position as a percentage of the duration, with the position clamped to
     * 0..duration; a null, zero or negative duration gives 0. Example: 30000 of 120000 ms gives
     * 25.0, and 150000 of 120000 is clamped to 120000 and gives 100.0.
     */
    public static double progressPercent(long positionMs, Long durationMs) {
        if (durationMs == null || durationMs.longValue() <= 0) {
            return 0.0d;
        }
        return ((double) RangesKt.coerceIn(positionMs, 0L, durationMs.longValue()) / durationMs.longValue()) * 100.0d;
    }

    /**
     * Keeps a reference only when its id has some non-whitespace text. A blank id gives null,
     * which the list builders in toMediaTrack and toRecommendationItem drop.
     */
    public static ArtistRefInfo toArtistRef(ArtistRef ref) {
        String id = ref.getId();
        if (StringsKt.isBlank(id)) {
            id = null;
        }
        if (id != null) {
            return new ArtistRefInfo(id, ref.getName());
        }
        return null;
    }

    public static PlaylistDetail toPlaylistDetail(PlaylistInfo playlist) {
        return new PlaylistDetail(playlist.getId(), playlist.getName(), playlist.getDescription(), playlist.getThumbnailUrl(), playlist.getTrackCount(), playlist.getDurationSecs(), playlist.isSmart(), playlist.getOwner());
    }

    /**
     * Maps the native repeat mode one to one; toQueueState calls this three times on the same
     * queue value.
     */
    public static RepeatMode2 toRepeatMode2(RepeatMode repeatMode) {
        switch (EnumSwitchMaps.$SwitchMap$cn$lormetro$android$core$ffi$RepeatMode[repeatMode.ordinal()]) {
            case 1:
                return RepeatMode2.NONE;
            case 2:
                return RepeatMode2.ONE;
            case 3:
                return RepeatMode2.ALL;
            default:
                ErrorLog2.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Converts each supported auth method in source order. The list is presized from the source's
     * size, or 10 when that is unknown. A null preferred method stays null, and the capability
     * flags are copied unchanged.
     */
    public static ServerCapabilities toServerCapabilities(ServerCapabilitiesInfo capabilities) {
        Iterable<AuthMethod> supportedAuthMethods = capabilities.getSupportedAuthMethods();
        ArrayList<AuthMode> supportedAuthModes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supportedAuthMethods, 10));
        for (AuthMethod method : supportedAuthMethods) {
            supportedAuthModes.add(toAuthMode(method));
        }
        AuthMethod preferredAuthMethod = capabilities.getPreferredAuthMethod();
        return new ServerCapabilities(supportedAuthModes, preferredAuthMethod != null ? toAuthMode(preferredAuthMethod) : null, capabilities.getSupportsPasswordAuth(), capabilities.getSupportsOauth(), capabilities.getNeedsPasswordAuth(), capabilities.getSupportsRadio(), capabilities.getSupportsFolders(), capabilities.getSupportsRecentlyPlayedTracks(), capabilities.getSupportsMostPlayedTracks(), capabilities.getSupportsRandomAlbums(), capabilities.getSupportsPlaylistListTrackCounts(), capabilities.getSupportsGenreListItemCounts(), capabilities.getSupportsGenreTracks(), capabilities.getSupportsGenreAlbums(), capabilities.getSupportsGenreArtists());
    }

    /**
     * Maps the native server type to MediaRef. toServerType is its inverse, and the two must be
     * kept in step when a type is added.
     */
    public static ServerConfig toServerConfig(ServerInfo server) {
        String id = server.getId();
        ServerType type = server.getServerType();
        MediaRef serverType;
        switch (EnumSwitchMaps.$SwitchMap$cn$lormetro$android$core$ffi$ServerType[type.ordinal()]) {
            case 1:
                serverType = MediaRef.NAVIDROME;
                break;
            case 2:
                serverType = MediaRef.SUBSONIC;
                break;
            case 3:
                serverType = MediaRef.PLEX;
                break;
            case 4:
                serverType = MediaRef.JELLYFIN;
                break;
            case 5:
                serverType = MediaRef.EMBY;
                break;
            case 6:
                serverType = MediaRef.AUDIOSTATION;
                break;
            case 7:
                serverType = MediaRef.AUDIOBOOKSHELF;
                break;
            case 8:
                serverType = MediaRef.LOCALFILE;
                break;
            default:
                ErrorLog2.noWhenBranchMatched();
                return null;
        }
        return new ServerConfig(id, serverType, server.getNickname(), server.getServerVersion(), server.getCreatedAt(), server.getUpdatedAt());
    }

    /**
     * The artist and album-artist lists keep only references with non-blank ids, so either list
     * can come out shorter than the source, or empty. Every other field, including the nullable
     * gain and peak values, is passed straight through.
     */
    public static MediaTrack toMediaTrack(TrackInfo track) {
        ArrayList<ArtistRefInfo> artists = new ArrayList<>();
        for (ArtistRef ref : track.getArtists()) {
            ArtistRefInfo artist = toArtistRef(ref);
            if (artist != null) {
                artists.add(artist);
            }
        }
        ArrayList<ArtistRefInfo> albumArtists = new ArrayList<>();
        for (ArtistRef ref : track.getAlbumArtists()) {
            ArtistRefInfo albumArtist = toArtistRef(ref);
            if (albumArtist != null) {
                albumArtists.add(albumArtist);
            }
        }
        return new MediaTrack(track.getId(), track.getName(), track.getArtistId(), track.getArtistName(), artists, albumArtists, track.getArtistsDisplay(), track.getAlbumId(), track.getAlbumName(), track.getTrackNumber(), track.getDiscNumber(), track.getDurationSecs(), track.getThumbnailUrl(), track.getStarred(), track.getRating_7PGSa80(), track.isMissing(), track.getFileFormat(), track.getBitrate_0hXNFcg(), track.getAlbumGain(), track.getAlbumPeak(), track.getTrackGain(), track.getTrackPeak());
    }

    /**
     * Reverses toServerConfig's mapping but switches on MediaRef's own ordinal. It therefore
     * relies on MediaRef declaring its constants in exactly this order, and reordering them would
     * silently map a value to a different native type.
     */
    public static ServerType toServerType(MediaRef serverType) {
        switch (serverType.ordinal()) {
            case 0:
                return ServerType.NAVIDROME;
            case 1:
                return ServerType.SUBSONIC;
            case 2:
                return ServerType.PLEX;
            case 3:
                return ServerType.JELLYFIN;
            case 4:
                return ServerType.EMBY;
            case 5:
                return ServerType.AUDIO_STATION;
            case 6:
                return ServerType.AUDIOBOOKSHELF;
            case 7:
                return ServerType.LOCAL_FILE;
            default:
                ErrorLog2.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Creates the kind 0 singleton first. Then, in a separate locked block, it creates the work
     * thread, its handler and the query helper, and finally reads identifier support. The second
     * block re-checks queryHelper inside the lock so that concurrent first callers start the
     * thread only once.
     */
    public static MediaMapper getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaMapper.class) {
                appContext = context.getApplicationContext();
                instance = new MediaMapper(0);
            }
        }
        if (queryHelper == null) {
            synchronized (MediaMapper.class) {
                if (queryHelper != null) {
                    return instance;
                }
                appContext = context.getApplicationContext();
                workThread = new HandlerThread("SqlWorkThread");
                workThread.start();
                // Fetched after start(); HandlerThread.getLooper blocks until the new thread has
                // prepared its looper, so the handler is never built on a null looper.
                Looper looper = workThread.getLooper();
                workHandler = new SqlWorkHandler(looper);
                IdentifierQueryHelper helper = new IdentifierQueryHelper();
                helper.context = appContext;
                queryHelper = helper;
                // Runs once per setup, so identifierSupported reflects the property as read at
                // that moment.
                checkIdentifierSupport();
            }
        }
        return instance;
    }

    // Posts an identifier query to the work thread and waits up to two seconds for the answer.
    public static void queryIdentifier(int identifyType) {
        // The whole request runs while holding lock. lock.wait releases it during the wait, so
        // other code synchronizing on lock can run meanwhile, while concurrent callers of this
        // method still proceed one at a time.
        synchronized (lock) {
            Message msg = workHandler.obtainMessage();
            // Message code 11 carries the requested type in its bundle, and types 1 and 2 also
            // carry an appid entry, here null.
            msg.what = 11;
            Bundle bundle = new Bundle();
            bundle.putInt("type", identifyType);
            if (identifyType == 1 || identifyType == 2) {
                bundle.putString("appid", null);
            }
            msg.setData(bundle);
            workHandler.sendMessage(msg);
            // Uptime rather than wall-clock time, so a clock change cannot skew the timeout check.
            long startTime = SystemClock.uptimeMillis();
            try {
                // Returns on notify or after 2000 ms. An interrupt is only printed, and handling
                // continues with the elapsed-time check.
                lock.wait(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            long duration = SystemClock.uptimeMillis() - startTime;
            // Under 2000 ms counts as answered. Type 0 stores pendingId as resolvedId. Types 1 and
            // 2 log when no value arrived. Types 0, 1, 2 and 4 then clear pendingId, while any
            // other type leaves it. On a timeout only a debug line is logged, and pendingId stays
            // as it was.
            if (duration < 2000) {
                if (identifyType != 0) {
                    if (identifyType != 1) {
                        if (identifyType != 2) {
                            if (identifyType == 4) {
                                pendingId = null;
                            }
                        } else {
                            if (pendingId == null) {
                                Log.e("VMS_IDLG_SDK_Client", "get aaid failed");
                            }
                            pendingId = null;
                        }
                    } else {
                        if (pendingId == null) {
                            Log.e("VMS_IDLG_SDK_Client", "get vaid failed");
                        }
                        pendingId = null;
                    }
                } else {
                    resolvedId = pendingId;
                    pendingId = null;
                }
            } else {
                Log.d("VMS_IDLG_SDK_Client", "query timeout");
            }
        }
    }

    /**
     * Builds the track to show as current, trying in order: the current media snapshot, a queue
     * item matching the requested id, the current item, and then the item at the queue's current
     * index. Returns null when the chosen item has no non-blank track id.
     */
    public static MediaTrack resolveCurrentTrack(PlaybackControlCenterSnapshot snapshot, String requestedId) {
        // A requested id that is null or only whitespace counts as no request. Otherwise its
        // trimmed form is compared against trimmed track ids throughout.
        String normalized = null;
        if (requestedId != null) {
            String trimmed = StringsKt.trim(requestedId).toString();
            if (trimmed.length() > 0) {
                normalized = trimmed;
            }
        }
        CurrentMediaSnapshot currentMedia = snapshot.getCurrentMedia();
        if (currentMedia != null) {
            String id = StringsKt.trim(currentMedia.getTrackId()).toString();
            // Current media wins when its id is non-blank and either nothing was requested or its
            // id equals the request. Example: a request of " t1 " trims to t1 and matches current
            // media t1.
            if (id.length() != 0 && (normalized == null || normalized.equals(id))) {
                String title = currentMedia.getTitle();
                // A blank title shows the id instead, and missing artist or album ids become empty
                // strings.
                String displayTitle = StringsKt.isBlank(title) ? id : title;
                String artistId = currentMedia.getArtistId();
                String artist = currentMedia.getArtist();
                String albumId = currentMedia.getAlbumId();
                String album = currentMedia.getAlbum();
                Long durationMs = currentMedia.getDurationMs();
                // Integer division truncates, so 2500 ms gives 2 s; a null duration gives 0.
                int durationSecs = (int) ((durationMs != null ? durationMs.longValue() : 0L) / 1000L);
                // The trailing argument is the default-argument mask of the constructor.
                return new MediaTrack(id, displayTitle, artistId != null ? artistId : "", artist, albumId != null ? albumId : "", album, durationSecs, currentMedia.getArtworkUri(), currentMedia.isFavorite(), currentMedia.getAlbumGain(), currentMedia.getAlbumPeak(), currentMedia.getTrackGain(), currentMedia.getTrackPeak(), 245872);
            }
        }
        QueueItem currentItem = null;
        // With a request, the current item is kept only if its id matches; otherwise the first
        // matching queue entry is used.
        if (normalized != null) {
            currentItem = snapshot.getCurrentItem();
            if (currentItem != null && !Intrinsics.areEqual(StringsKt.trim(currentItem.getTrackId()).toString(), normalized)) {
                currentItem = null;
            }
            if (currentItem == null) {
                for (QueueItem item : snapshot.getQueue().getItems()) {
                    if (Intrinsics.areEqual(StringsKt.trim(item.getTrackId()).toString(), normalized)) {
                        currentItem = item;
                        break;
                    }
                }
            }
        }
        // With no match, or with no request, this falls back to the current item even if it is not
        // the requested track. Next comes the queue entry whose own index equals currentIndex, and
        // then the entry at that list position. Example: items with index fields 10 to 13 and
        // currentIndex 3 find no index match, so the entry at position 3 is taken.
        if (currentItem == null) {
            currentItem = snapshot.getCurrentItem();
            if (currentItem == null) {
                Integer currentIndex = snapshot.getQueue().getCurrentIndex();
                if (currentIndex != null) {
                    int index = currentIndex.intValue();
                    for (QueueItem item : snapshot.getQueue().getItems()) {
                        if (item.getIndex() == index) {
                            currentItem = item;
                            break;
                        }
                    }
                    if (currentItem == null) {
                        currentItem = (QueueItem) CollectionsKt.getOrNull(snapshot.getQueue().getItems(), index);
                    }
                }
            }
        }
        String trackId = currentItem != null ? currentItem.getTrackId() : null;
        String data = trackId != null ? StringsKt.trim(trackId).toString() : "";
        if (data.length() == 0) {
            return null;
        }
        // Finds the first queue entry with the same trimmed id. Its metadata is used only when the
        // chosen item carries no display metadata of its own.
        QueueItem resolved = null;
        for (QueueItem item : snapshot.getQueue().getItems()) {
            if (Intrinsics.areEqual(StringsKt.trim(item.getTrackId()).toString(), data)) {
                resolved = item;
                break;
            }
        }
        QueueTrackMetadata resolvedMetadata = resolved != null ? resolved.getDisplayMetadata() : null;
        if (currentItem != null) {
            QueueTrackMetadata displayMetadata = currentItem.getDisplayMetadata();
            if (displayMetadata != null) {
                resolvedMetadata = displayMetadata;
            }
        }
        // The title falls back to the id, and artist and album fall back to empty strings. Both
        // artist and album ids are always empty on this path.
        String title = resolvedMetadata != null ? resolvedMetadata.getTitle() : null;
        if (title == null || StringsKt.isBlank(title)) {
            title = data;
        }
        String artist = resolvedMetadata != null ? resolvedMetadata.getArtist() : null;
        if (artist == null) {
            artist = "";
        }
        String album = resolvedMetadata != null ? resolvedMetadata.getAlbum() : null;
        if (album == null) {
            album = "";
        }
        long durationMs = 0L;
        if (resolvedMetadata != null) {
            Long metadataDurationMs = resolvedMetadata.getDurationMs();
            if (metadataDurationMs != null) {
                durationMs = metadataDurationMs;
            }
        }
        String thumb = resolvedMetadata != null ? resolvedMetadata.getArtworkUri() : null;
        boolean favorite = resolvedMetadata != null && resolvedMetadata.isFavorite();
        Double albumGain = resolvedMetadata != null ? resolvedMetadata.getAlbumGain() : null;
        Double albumPeak = resolvedMetadata != null ? resolvedMetadata.getAlbumPeak() : null;
        Double trackGain = resolvedMetadata != null ? resolvedMetadata.getTrackGain() : null;
        Double trackPeak = resolvedMetadata != null ? resolvedMetadata.getTrackPeak() : null;
        // The duration is truncated to whole seconds, as in the current-media branch.
        return new MediaTrack(data, title, "", artist, "", album, (int) (durationMs / 1000L), thumb, favorite, albumGain, albumPeak, trackGain, trackPeak, 245872);
    }

    /**
     * Produces one MediaItem per queue entry in order. Radio entries are flagged, and display
     * metadata is copied into a new object only when present.
     */
    public static QueueState toQueueState(PlaybackControlCenterSnapshot snapshot) {
        Iterable<QueueItem> items = snapshot.getQueue().getItems();
        ArrayList<MediaItem> queueItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (QueueItem item : items) {
            String trackId = item.getTrackId();
            String serverId = item.getServerId();
            int index = item.getIndex();
            boolean isRadio = item.getEntryKind() == QueueEntryKind.RADIO;
            PlaybackTransportKind transportKind = item.getTransportKind();
            QueueTrackMetadata metadata = item.getDisplayMetadata();
            queueItems.add(new MediaItem(trackId, serverId, index, isRadio, transportKind, metadata != null ? new QueueTrackMetadata2(metadata.getTitle(), metadata.getArtist(), metadata.getArtistsDisplay(), metadata.getAlbum(), metadata.getArtworkUri(), metadata.getDurationMs(), metadata.isFavorite(), metadata.isRoaming()) : null));
        }
        // Repeat-one takes precedence over shuffle: repeat ONE gives SINGLE_LOOP even with shuffle
        // on, otherwise shuffle gives SHUFFLE, and anything else gives SEQUENTIAL. The last
        // argument is true only for repeat ALL.
        return new QueueState(queueItems, snapshot.getQueue().getCurrentIndex(), toRepeatMode2(snapshot.getQueue().getRepeatMode()), snapshot.getQueue().getShuffleEnabled(), toRepeatMode2(snapshot.getQueue().getRepeatMode()) == RepeatMode2.ONE ? PlaybackMode2.SINGLE_LOOP : snapshot.getQueue().getShuffleEnabled() ? PlaybackMode2.SHUFFLE : PlaybackMode2.SEQUENTIAL, toRepeatMode2(snapshot.getQueue().getRepeatMode()) == RepeatMode2.ALL);
    }

    /**
     * Reads a system property through android.os.SystemProperties.get(key, default) by reflection,
     * because that class is not part of the public SDK. Any failure counts as "0", and the default
     * "unknown" also leaves support false, so only an exact "1" sets it.
     */
    public static void checkIdentifierSupport() {
        String identifierStr;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("get", String.class, String.class);
            // For a static method, invoke ignores its receiver argument, so passing the Class
            // object works.
            identifierStr = (String) method.invoke(systemProperties, "persist.sys.identifierid.supported", "unknown");
        } catch (Exception e) {
            e.printStackTrace();
            identifierStr = "0";
        } catch (Throwable th) {
            identifierStr = "0";
        }
        identifierSupported = "1".equals(identifierStr);
    }

    /**
     * Lazily creates one shared cache and uses KIND_7 as the lock. A LormetroApplication supplies
     * its own cache; any other application context gets one built by FocusConfig from the given
     * context.
     */
    public static final ArtworkCache getArtworkCache(Context context) {
        // Reads the field once outside the lock and again inside it. Only the first caller builds
        // the cache, and later callers return without locking.
        ArtworkCache cache = artworkCache;
        if (cache == null) {
            synchronized (KIND_7) {
                cache = artworkCache;
                if (cache == null) {
                    Context applicationContext = context.getApplicationContext();
                    LormetroApplication lormetroApplication = applicationContext instanceof LormetroApplication ? (LormetroApplication) applicationContext : null;
                    // The kind of application context picks the source. FocusConfig receives the
                    // caller's context as given, not the application context.
                    cache = lormetroApplication != null ? lormetroApplication.createArtworkCache() : new FocusConfig(context).buildArtworkCache();
                    artworkCache = cache;
                }
            }
        }
        return cache;
    }

    /**
     * Returns the first positive duration in ms taken from: the given value, the current media,
     * the current queue item's metadata, and finally the given track's seconds times 1000 when its
     * id equals id. Zero or negative values count as missing, and the result is null if none
     * qualifies. Example: duration 0, no current media and item metadata of 180000 give 180000.
     */
    public static Long resolveDurationMs(Long duration, PlaybackControlCenterSnapshot snapshot, MediaTrack currentTrack, String id) {
        if (duration != null && duration.longValue() > 0L) {
            return duration.longValue();
        }
        if (snapshot != null) {
            CurrentMediaSnapshot currentMedia = snapshot.getCurrentMedia();
            if (currentMedia != null) {
                Long durationMs = currentMedia.getDurationMs();
                if (durationMs != null && durationMs.longValue() > 0L) {
                    return durationMs.longValue();
                }
            }
        }
        if (snapshot != null) {
            QueueItem currentItem = snapshot.getCurrentItem();
            if (currentItem != null) {
                QueueTrackMetadata displayMetadata = currentItem.getDisplayMetadata();
                if (displayMetadata != null) {
                    Long durationMs = displayMetadata.getDurationMs();
                    if (durationMs != null && durationMs.longValue() > 0L) {
                        return durationMs.longValue();
                    }
                }
            }
        }
        // An empty id disables the track fallback. A matching track of 200 s gives 200000 ms, and
        // the multiplication is done in long, so large values do not wrap.
        String requestedId = id == null || id.length() <= 0 ? null : id;
        if (requestedId != null && Intrinsics.areEqual(currentTrack != null ? currentTrack.id : null, requestedId)) {
            int durationSecs = currentTrack.durationSecs;
            if (durationSecs > 0) {
                return durationSecs * 1000L;
            }
        }
        return null;
    }

    /**
     * Album counterpart of toMediaTrack, filtering artist references with blank ids in the same
     * way.
     */
    public static VMSImageGraphInfo toRecommendationItem(AlbumInfo album) {
        String id = album.getId();
        String name = album.getName();
        String artistId = album.getArtistId();
        String artistName = album.getArtistName();
        ArrayList<ArtistRefInfo> artists = new ArrayList<>();
        for (ArtistRef ref : album.getArtists()) {
            ArtistRefInfo artist = toArtistRef(ref);
            if (artist != null) {
                artists.add(artist);
            }
        }
        ArrayList<ArtistRefInfo> albumArtists = new ArrayList<>();
        for (ArtistRef ref : album.getAlbumArtists()) {
            ArtistRefInfo albumArtist = toArtistRef(ref);
            if (albumArtist != null) {
                albumArtists.add(albumArtist);
            }
        }
        return new VMSImageGraphInfo(id, name, artistId, artistName, artists, albumArtists, album.getArtistsDisplay(), album.getYear(), album.getTrackCount(), album.getDurationSecs(), album.getThumbnailUrl(), album.getStarred());
    }

    public static ArtistSummary toArtistSummary(ArtistInfo artist) {
        return new ArtistSummary(artist.getId(), artist.getName(), artist.getAlbumCount(), artist.getTrackCount(), artist.getThumbnailUrl(), artist.getStarred(), artist.getBiography());
    }

    /**
     * Maps the four native auth methods; toServerCapabilities calls this for every supported
     * method and for the preferred one.
     */
    public static AuthMode toAuthMode(AuthMethod method) {
        switch (EnumSwitchMaps.$SwitchMap$cn$lormetro$android$core$ffi$AuthMethod[method.ordinal()]) {
            case 1:
                return AuthMode.USERNAME_PASSWORD;
            case 2:
                return AuthMode.O_AUTH2;
            case 3:
                return AuthMode.API_KEY;
            case 4:
                return AuthMode.ONLY_USERNAME;
            default:
                ErrorLog2.noWhenBranchMatched();
                return null;
        }
    }

    /**
     * Converts a login result. The server is mapped only when present, and the library and
     * two-factor lists keep source order.
     */
    public static AuthResult toAuthResult(ServerLoginResult result) {
        ServerLoginStatus loginStatus = result.getStatus();
        LoginStatus status;
        switch (EnumSwitchMaps.$SwitchMap$cn$lormetro$android$core$ffi$ServerLoginStatus[loginStatus.ordinal()]) {
            case 1:
                status = LoginStatus.AUTHENTICATED;
                break;
            case 2:
                status = LoginStatus.TWO_FACTOR_REQUIRED;
                break;
            default:
                ErrorLog2.noWhenBranchMatched();
                return null;
        }
        String attemptId = result.getAttemptId();
        ServerInfo server = result.getServer();
        ServerConfig serverConfig = server != null ? toServerConfig(server) : null;
        Iterable<LibraryInfo> libraryInfos = result.getLibraries();
        ArrayList<LibraryEntry> libraries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(libraryInfos, 10));
        for (LibraryInfo library : libraryInfos) {
            libraries.add(toLibraryEntry(library));
        }
        Iterable<TwoFactorMethod> twoFactorMethods = result.getTwoFactorMethods();
        ArrayList<TwoFactorKind> twoFactorKinds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(twoFactorMethods, 10));
        // An unmatched two-factor method abandons the whole result, not just that entry.
        for (TwoFactorMethod method : twoFactorMethods) {
            TwoFactorKind twoFactorKind;
            switch (EnumSwitchMaps.$SwitchMap$cn$lormetro$android$core$ffi$TwoFactorMethod[method.ordinal()]) {
                case 1:
                    twoFactorKind = TwoFactorKind.TOTP;
                    break;
                case 2:
                    twoFactorKind = TwoFactorKind.SMS;
                    break;
                case 3:
                    twoFactorKind = TwoFactorKind.EMAIL;
                    break;
                case 4:
                    twoFactorKind = TwoFactorKind.SECURITY_KEY;
                    break;
                case 5:
                    twoFactorKind = TwoFactorKind.BACKUP_CODE;
                    break;
                default:
                    ErrorLog2.noWhenBranchMatched();
                    return null;
            }
            twoFactorKinds.add(twoFactorKind);
        }
        return new AuthResult(status, attemptId, serverConfig, libraries, twoFactorKinds);
    }

    /**
     * Both lists are converted whatever the kind, so a TRACKS response still carries whatever
     * albums it holds.
     */
    public static DailyRecommendation toDailyRecommendation(DailyRecommendationResponse response) {
        String dateKey = response.getDateKey();
        DailyRecommendationKind kind = response.getKind();
        RecommendationKind recommendationKind;
        switch (EnumSwitchMaps.$SwitchMap$cn$lormetro$android$core$ffi$DailyRecommendationKind[kind.ordinal()]) {
            case 1:
                recommendationKind = RecommendationKind.TRACKS;
                break;
            case 2:
                recommendationKind = RecommendationKind.ALBUMS;
                break;
            default:
                ErrorLog2.noWhenBranchMatched();
                return null;
        }
        Iterable<TrackInfo> trackInfos = response.getTracks();
        ArrayList<MediaTrack> tracks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackInfos, 10));
        for (TrackInfo track : trackInfos) {
            tracks.add(toMediaTrack(track));
        }
        Iterable<AlbumInfo> albumInfos = response.getAlbums();
        ArrayList<VMSImageGraphInfo> albums = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(albumInfos, 10));
        for (AlbumInfo album : albumInfos) {
            albums.add(toRecommendationItem(album));
        }
        return new DailyRecommendation(dateKey, recommendationKind, tracks, albums, response.getRefreshCount_pVg5ArA());
    }

    /**
     * Maps the library type to LibraryKind; toAuthResult calls this for each library in a login
     * result.
     */
    public static LibraryEntry toLibraryEntry(LibraryInfo library) {
        String id = library.getId();
        String serverId = library.getServerId();
        String libraryKey = library.getLibraryKey();
        LibraryType libraryType = library.getLibraryType();
        LibraryKind libraryKind;
        switch (EnumSwitchMaps.$SwitchMap$cn$lormetro$android$core$ffi$LibraryType[libraryType.ordinal()]) {
            case 1:
                libraryKind = LibraryKind.MUSIC;
                break;
            case 2:
                libraryKind = LibraryKind.PODCAST;
                break;
            case 3:
                libraryKind = LibraryKind.AUDIOBOOK;
                break;
            default:
                ErrorLog2.noWhenBranchMatched();
                return null;
        }
        return new LibraryEntry(id, serverId, libraryKey, libraryKind, library.getTitle(), library.isActive());
    }

    /**
     * The same unit density for every kind; getDisplayDensity reads the real value from a context.
     */
    @Override
    public ScreenDensity getDensity() {
        return UNIT_DENSITY;
    }

    @Override
    public RangeLock lockRange(long start, Long length) {
        return null;
    }

    /**
     * Picks a measuring strategy by kind. Any Throwable, including the reflective exceptions
     * rethrown below, leaves through sneakyThrow unchanged, so callers can receive checked
     * exceptions that this method does not declare.
     */
    @Override
    public Rect getWindowBounds(Activity activity) {
        try {
            switch (kind) {
                case 3: {
                    // Display size, extended by the navigation bar when it sits on the bottom or right edge.
                    Rect rect = new Rect();
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    defaultDisplay.getRectSize(rect);
                    // Outside multi-window, the navigation bar height is added back on whichever
                    // edge then meets the real display size. Example: a bottom of 2280 plus a 120
                    // bar equals a real height of 2400, so the bottom becomes 2400. When the
                    // bottom does not meet the display, the right edge is tested instead.
                    if (!activity.isInMultiWindowMode()) {
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        Resources resources = activity.getResources();
                        // Looks up the platform's navigation_bar_height dimension; the bar height
                        // is 0 when the resource is absent.
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navigationBarHeight = 0;
                        if (identifier > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier);
                        }
                        int bottom = rect.bottom + navigationBarHeight;
                        if (bottom == point.y) {
                            rect.bottom = bottom;
                        } else {
                            int right = rect.right + navigationBarHeight;
                            if (right == point.x) {
                                rect.right = right;
                            }
                        }
                    }
                    return rect;
                }
                case 4: {
                    // Window configuration bounds, corrected for navigation bar and display cutout.
                    Rect rect = new Rect();
                    Configuration configuration = activity.getResources().getConfiguration();
                    try {
                        // Reads the non-public windowConfiguration field. In multi-window mode it
                        // takes the getBounds rectangle, otherwise the getAppBounds one.
                        Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                        windowConfigurationField.setAccessible(true);
                        Object windowConfiguration = windowConfigurationField.get(configuration);
                        if (activity.isInMultiWindowMode()) {
                            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
                            rect.set((Rect) bounds);
                        } else {
                            Object bounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds").invoke(windowConfiguration);
                            rect.set((Rect) bounds);
                        }
                    } catch (Exception e) {
                        // Only reflection failures fall back, with a warning, to the display's
                        // rect size; any other exception is rethrown.
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                && !(e instanceof IllegalAccessException)
                                && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        Log.w(WindowBoundsLog.TAG, e);
                        activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                    }
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    defaultDisplay.getRealSize(point);
                    // Applies the same navigation-bar correction as kind 3, plus one for a bar on
                    // the left: if the left edge equals the bar height, it is moved to 0.
                    if (!activity.isInMultiWindowMode()) {
                        Resources resources = activity.getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int navigationBarHeight;
                        if (identifier > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(identifier);
                        } else {
                            navigationBarHeight = 0;
                        }
                        int bottom = rect.bottom + navigationBarHeight;
                        if (bottom == point.y) {
                            rect.bottom = bottom;
                        } else {
                            int right = rect.right + navigationBarHeight;
                            if (right == point.x) {
                                rect.right = right;
                            } else if (rect.left == navigationBarHeight) {
                                rect.left = 0;
                            }
                        }
                    }
                    // The cutout is read only when the window is still smaller than the real
                    // display and not in multi-window mode. It comes from the non-public
                    // DisplayInfo via reflection, and on failure it stays null and no cutout
                    // correction is made.
                    if ((rect.width() < point.x || rect.height() < point.y) && !activity.isInMultiWindowMode()) {
                        DisplayCutout cutout = null;
                        try {
                            Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
                            constructor.setAccessible(true);
                            Object displayInfo = constructor.newInstance();
                            Method getDisplayInfo = defaultDisplay.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                            getDisplayInfo.setAccessible(true);
                            getDisplayInfo.invoke(defaultDisplay, displayInfo);
                            Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                            cutoutField.setAccessible(true);
                            Object cutoutValue = cutoutField.get(displayInfo);
                            if (cutoutValue instanceof DisplayCutout) {
                                cutout = (DisplayCutout) cutoutValue;
                            }
                        } catch (Exception e) {
                            if (!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException)
                                    && !(e instanceof NoSuchFieldException)
                                    && !(e instanceof IllegalAccessException)
                                    && !(e instanceof InvocationTargetException)
                                    && !(e instanceof InstantiationException)) {
                                throw e;
                            }
                            Log.w(WindowBoundsLog.TAG, e);
                        }
                        // Each edge whose gap to the display edge equals that side's getSafeInset
                        // value is pushed out to the display edge. Example: top 80 with an inset
                        // of 80 becomes 0, and right 1000 on a 1080-wide display with a right
                        // inset of 80 becomes 1080.
                        if (cutout != null) {
                            if (rect.left == cutout.getSafeInsetLeft()) {
                                rect.left = 0;
                            }
                            if (point.x - rect.right == cutout.getSafeInsetRight()) {
                                int right = rect.right;
                                rect.right = cutout.getSafeInsetRight() + right;
                            }
                            if (rect.top == cutout.getSafeInsetTop()) {
                                rect.top = 0;
                            }
                            if (point.y - rect.bottom == cutout.getSafeInsetBottom()) {
                                int bottom = rect.bottom;
                                rect.bottom = cutout.getSafeInsetBottom() + bottom;
                            }
                        }
                    }
                    return rect;
                }
                default: {
                    // Window configuration bounds, falling back to the cutout-aware variant.
                    Configuration configuration = activity.getResources().getConfiguration();
                    Rect rect;
                    try {
                        // Default variant: the full window bounds from the configuration's
                        // getBounds, copied into a new Rect.
                        Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
                        windowConfigurationField.setAccessible(true);
                        Object windowConfiguration = windowConfigurationField.get(configuration);
                        Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds").invoke(windowConfiguration);
                        rect = new Rect((Rect) bounds);
                    } catch (Exception e) {
                        if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                                && !(e instanceof IllegalAccessException)
                                && !(e instanceof InvocationTargetException)) {
                            throw e;
                        }
                        Log.w(WindowBoundsLog.TAG, e);
                        // A reflection failure delegates to the kind 4 computation rather than to
                        // this default one, so the fallback cannot recurse.
                        rect = KIND_4.getWindowBounds(activity);
                    }
                    return rect;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void writeAt(long position, byte[] data, int length) {
    }

    // Both dimensions packed as NaN, i.e. an unspecified size.
    @Override
    public long getSize() {
        return 9205357640488583168L;
    }

    @Override
    public float getDisplayDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void unlockRange(RangeLock rangeLock) {
    }

    @Override
    public TextLayoutDirection getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    @Override
    public boolean copyRange(long start, long length, BufferedOutputStream stream) {
        // Copies nothing and reports false for every range.
        return false;
    }

    @Override
    public void markWritten(long start, long length) {
    }

    @Override
    public boolean isComplete() {
        // Reports complete with no ranges recorded; markWritten and writeAt store nothing that
        // could change this.
        return true;
    }

    @Override
    public List getRanges() {
        return EmptyList.INSTANCE;
    }

    /**
     * Creates a decoder for one of five metadata MIME types, where the AIT and emsg types share
     * TableMessageDecoder with different arguments. A null or any other type is passed to
     * ErrorLog2.throwIllegalArgument. supportsFormat lists the same types and has to change
     * together with this switch.
     */
    public MetadataParser createDecoder(MediaFormatInfo format) {
        String mimeType = format.sampleMimeType;
        // The null check is needed because switching on a null String throws NullPointerException.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new TableMessageDecoder(0);
                case "application/x-icy":
                    return new IcyMetadataDecoder();
                case "application/id3":
                    return new Id3MetadataDecoder(null);
                case "application/x-emsg":
                    return new TableMessageDecoder(1);
                case "application/x-scte35":
                    return new Scte35Decoder();
                default:
                    break;
            }
        }
        ErrorLog2.throwIllegalArgument(TextHelpers.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    public boolean supportsFormat(MediaFormatInfo format) {
        String mimeType = format.sampleMimeType;
        // True exactly for the types createDecoder handles; constant-first equals makes a null
        // type simply return false.
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable itself is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

/*
 * Declares the top-level surface of the core: most methods hand back one feature object such as
 * auth or queue, library and localLibraryScanner pick one by id, and isShutdown reports state.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface LormetroInterface {
    /**
     * Points at the Companion's only instance, which holds no members.
     */
    public static final Companion COMPANION = Companion.$$INSTANCE;

    /**
     * A Continuation parameter with an Object return is how Kotlin suspend functions appear to
     * Java; hasActiveContext and shutdown follow the same form.
     */
    Object activeContext(Continuation<? super ActiveContext> continuation);

    Auth auth();

    CacheManager cache();

    ConfigAccessor config();

    PlaybackControlCenter controlCenter();

    CustomApiProvider customApi();

    Discovery discovery();

    DownloadManager downloadManager();

    EventHub events();

    Object hasActiveContext(Continuation<? super Boolean> continuation);

    boolean isShutdown();

    LibraryBrowser library(String id);

    LocalLibraryScanner localLibraryScanner(String id);

    LogIngress logs();

    LongAudioManager longAudio();

    MembershipManager membership();

    NetworkPolicyManager networkPolicy();

    PlayHistoryManager playHistory();

    PlaylistManager playlists();

    PlayQueue queue();

    ScrobbleManager scrobbleManager();

    ServerManager servers();

    Object shutdown(Continuation<? super Unit> continuation);

    SmartPlaylistManager smartPlaylists();

    SyncManager syncManager();

    UserActions userActions();

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}

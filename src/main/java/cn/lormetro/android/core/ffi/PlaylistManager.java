/*
 * A Java wrapper around a native playlist-manager object reached through a UniFFI-style C
 * interface. Each playlist operation lowers its Java arguments into native buffers and starts a
 * native future on a cloned handle. It then hands that future to
 * Uniffi_lormetroKt.uniffiRustCallAsync, together with four per-operation functions that poll,
 * complete, free and lift the result. The object's lifetime rides on callCounter: it starts at 1
 * for the object itself, each call adds one while it works on the handle and removes it
 * afterwards, and destroy() removes the initial one. Whichever decrement reaches zero runs the
 * registered cleanable, which frees the native handle, and from then on every call fails with
 * IllegalStateException.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import unnamed.StringFormatter;
import kotlin.Unit;

/**
 * Being AutoCloseable lets an instance sit in try-with-resources; close() and destroy() lead to
 * the same single release of the object's own count, so using both is harmless.
 */
public class PlaylistManager implements Disposable, AutoCloseable, PlaylistManagerInterface {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Live references to the native handle: 1 for the object until destroy() runs, plus one for
     * each call that sits between its successful compareAndSet increment and its finally
     * decrement. A value of 0 means the handle has been released and no new call may start.
     */
    private final AtomicLong callCounter;
    /**
     * Registered in the handle-taking constructor; clean() is invoked by whichever path drops
     * callCounter to 0. It is null for NoHandle instances, which is why every clean site checks
     * for null before calling it.
     */
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Native handle owned by this object, 0 for NoHandle instances. The calls in this class never
     * pass it to a native method themselves; they pass uniffiCloneHandle() results instead, and
     * only UniffiCleanAction uses its own copy of the value to free it.
     */
    private final long handle;
    /**
     * Lets only the first destroy() give up the object's initial count. Without it, a second
     * destroy() would take a count that belongs to a running call, and that could free the handle
     * while the call still uses it.
     */
    private final AtomicBoolean wasDestroyed;

    static {
        $stable = 8;
    }

    /**
     * Cleanup action run through the cleanable. As a static nested class it holds only the handle
     * value and not the PlaylistManager, so the action registered with the cleaner keeps no
     * reference back to the instance it was registered for.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final long handle;

        public UniffiCleanAction(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // A 0 handle has nothing native behind it, so no FFI call is made and no status is
            // checked.
            if (this.handle == 0) {
                return;
            }
            UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The status object is filled in by the native free function and then checked with
            // UniffiNullRustCallStatusErrorHandler, the same pairing uniffiCloneHandle uses for
            // the clone call.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_playlistmanager(this.handle, status);
            Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
        }
    }

    /**
     * Holds no members; the constructor that takes a DefaultConstructorMarker only delegates to
     * the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {}
    }

    /**
     * Takes ownership of an existing native handle; the first parameter is not read. The count
     * starts at 1, standing for the object's own reference, which destroy() later gives up.
     */
    public PlaylistManager(UniffiWithHandle unused, long handle) {
        AtomicBoolean atomicBooleanA = new AtomicBoolean(false);
        this.wasDestroyed = atomicBooleanA;
        AtomicLong atomicLongA = new AtomicLong(1L);
        this.callCounter = atomicLongA;
        this.handle = handle;
        // Registering here ties a UniffiCleanAction for this exact handle value to this instance;
        // the returned cleanable is what every decrement-to-zero path calls.
        UniffiCleaner uniffiCleanerA = UniffiLib.INSTANCE.getCLEANER$app();
        this.cleanable = uniffiCleanerA.register(this, new UniffiCleanAction(handle));
    }

    /**
     * Each interface method in this class forwards to its static $suspendImpl counterpart with
     * this as the first argument; the Object it returns is either the coroutine suspension marker
     * or the finished result.
     */
    @Override
    public Object addSongsToPlaylist(String str, List<String> list, Continuation continuation) {
        return addSongsToPlaylist$suspendImpl(this, str, list, continuation);
    }

    /**
     * Runs block with a freshly cloned handle while holding one count on callCounter, and returns
     * what block returns. The loop retries because another thread may change the counter between
     * get() and compareAndSet(). For example, with the counter at 1, two racing callers both read
     * 1; one moves it to 2, and the other's compareAndSet fails, so it rereads 2 and moves it to
     * 3.
     */
    public final <R> R callWithHandle$app(Function1 block) {
        while (true) {
            long jGet = this.callCounter.get();
            // Zero means the handle is already released; breaking out of the loop falls through to
            // the destroyed-object error below rather than touching a freed handle.
            if (jGet == 0) {
                break;
            }
            // Adding one to Long.MAX_VALUE would wrap to Long.MIN_VALUE and break the zero test,
            // so the condition is reported through ErrorLog.fail and no count is taken.
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            // Only a successful compareAndSet takes a count; a failed one changes nothing and the
            // loop reads the counter again.
            if (this.callCounter.compareAndSet(jGet, 1 + jGet)) {
                try {
                    // The clone is made inside the try, so an exception from uniffiCloneHandle or
                    // from block still reaches the finally and gives the count back.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    // If destroy() ran while this call was in progress, this decrement is the one
                    // that reaches 0, and the handle is freed here instead of in destroy().
                    // Example: the counter is 2 during the call, destroy() drops it to 1, and this
                    // line drops it to 0 and cleans.
                    if (this.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
            }
        }
        // Reached only after the counter was read as 0. The message is reported through
        // ErrorLog.fail and then thrown as IllegalStateException, so callers see an exception
        // rather than a return value.
        ErrorLog.fail(StringFormatter.concat(this, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(this, " object has already been destroyed"));
    }

    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public Object createPlaylist(String str, List<String> list, Continuation continuation) {
        return createPlaylist$suspendImpl(this, str, list, continuation);
    }

    @Override
    public Object deletePlaylist(String str, Continuation continuation) {
        return deletePlaylist$suspendImpl(this, str, continuation);
    }

    @Override
    public void destroy() {
        // The && short-circuits, so once wasDestroyed is true the counter is not touched; two
        // destroy() calls therefore decrement exactly once, and the second one does nothing.
        if (this.wasDestroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            UniffiCleaner.Cleanable cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Returns the owned handle itself, not a clone, and takes no count, so the value stays usable
     * only until the cleanable has run.
     */
    public final long getHandle() {
        return this.handle;
    }

    @Override
    public Object getMyPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation) {
        return getMyPlaylists$suspendImpl(this, getPlaylistsRequest, continuation);
    }

    @Override
    public Object getPlaylistCapabilities(Continuation continuation) {
        return getPlaylistCapabilities$suspendImpl(this, continuation);
    }

    @Override
    public Object getPlaylistDetail(String str, Continuation continuation) {
        return getPlaylistDetail$suspendImpl(this, str, continuation);
    }

    @Override
    public Object getPlaylistTracks(String str, Continuation continuation) {
        return getPlaylistTracks$suspendImpl(this, str, continuation);
    }

    @Override
    public Object getPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation) {
        return getPlaylists$suspendImpl(this, getPlaylistsRequest, continuation);
    }

    @Override
    public Object getServerCapabilities(Continuation continuation) {
        return getServerCapabilities$suspendImpl(this, continuation);
    }

    @Override
    public Object getSharedPlaylists(GetPlaylistsRequest getPlaylistsRequest, Continuation continuation) {
        return getSharedPlaylists$suspendImpl(this, getPlaylistsRequest, continuation);
    }

    @Override
    public Object removeSongsFromPlaylist(String str, List<String> list, Continuation continuation) {
        return removeSongsFromPlaylist$suspendImpl(this, str, list, continuation);
    }

    /**
     * The two int arguments are forwarded unchanged; they are converted for the native side only
     * inside the suspendImpl, through FfiConverterUInt.
     */
    @Override
    public Object reorderPlaylistTracks_gd2BlFg(String str, int i, int i2, Continuation continuation) {
        return reorderPlaylistTracks_gd2BlFg$suspendImpl(this, str, i, i2, continuation);
    }

    @Override
    public Object saveQueueAsPlaylist(String str, Continuation continuation) {
        return saveQueueAsPlaylist$suspendImpl(this, str, continuation);
    }

    /**
     * Callers must hold a slot on callCounter while calling this, as callWithHandle$app and the
     * suspendImpl methods do. Otherwise the owned handle could be freed while it is being cloned.
     */
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Asks the native side for a second handle to the same object through the clone function, and
     * returns it only after the status from that call has been checked. A 0 handle is rejected
     * first with InternalException, thrown through sneakyThrow.
     */
    public final long uniffiCloneHandle() {
        // NoHandle instances reach this check with handle 0, so any call on them fails here;
        // because every caller clones inside its try block, the count it took is still released.
        if (this.handle == 0) {
            // sneakyThrow throws the InternalException itself; its RuntimeException return type
            // only lets the expression stand after throw, and that outer throw is never reached.
            throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
        }
        UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_playlistmanager(this.handle, status);
        // Checked before returning, so an error reported in status is raised instead of handing
        // back the cloned value.
        Uniffi_lormetroKt.uniffiCheckCallStatus(handler, status);
        return clonedHandle;
    }

    @Override
    public Object updatePlaylist(String str, String str2, String str3, Boolean bool, Continuation continuation) {
        return updatePlaylist$suspendImpl(this, str, str2, str3, bool, continuation);
    }

    /**
     * Builds an instance with no native backing: handle 0 and a null cleanable, so nothing is
     * registered with the cleaner and the zero-count paths skip clean(). The counter still starts
     * at 1, so destroy() and the call loops behave as they do for a real instance.
     */
    public PlaylistManager(NoHandle noHandle) {
        AtomicBoolean atomicBooleanA = new AtomicBoolean(false);
        this.wasDestroyed = atomicBooleanA;
        AtomicLong atomicLongA = new AtomicLong(1L);
        this.callCounter = atomicLongA;
        this.handle = 0L;
        this.cleanable = null;
    }

    // Static entry points through which the future callback objects reach the private lambdas below.

    public static Unit addSongsToPlaylistPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return addSongsToPlaylist$lambda$1(future, callback, continuation);
    }

    /**
     * Completes a void-result future; the native function records the outcome in status, which
     * uniffiRustCallAsync checks with the error handler it was given.
     */
    public static Unit addSongsToPlaylistComplete(long future, UniffiRustCallStatus status) {
        return addSongsToPlaylist$lambda$2(future, status);
    }

    /**
     * Frees the native future for this operation; it belongs to the same void family as the poll
     * and complete calls above.
     */
    public static Unit addSongsToPlaylistFree(long future) {
        return addSongsToPlaylist$lambda$3(future);
    }

    /**
     * Operations without a value lift to Unit whatever complete produced.
     */
    public static Unit addSongsToPlaylistLift(Unit unit) {
        return addSongsToPlaylist$lambda$4(unit);
    }

    public static Unit createPlaylistPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return createPlaylist$lambda$1(future, callback, continuation);
    }

    /**
     * Returns the raw buffer from the native future; createPlaylistLift turns it into the String
     * result.
     */
    public static RustBuffer.ByValue createPlaylistComplete(long future, UniffiRustCallStatus status) {
        return createPlaylist$lambda$2(future, status);
    }

    public static Unit createPlaylistFree(long future) {
        return createPlaylist$lambda$3(future);
    }

    /**
     * The String returned here is what createPlaylist$suspendImpl hands back once the future has
     * finished.
     */
    public static String createPlaylistLift(RustBuffer.ByValue value) {
        return createPlaylist$lambda$4(value);
    }

    public static Unit deletePlaylistPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return deletePlaylist$lambda$1(future, callback, continuation);
    }

    public static Unit deletePlaylistComplete(long future, UniffiRustCallStatus status) {
        return deletePlaylist$lambda$2(future, status);
    }

    public static Unit deletePlaylistFree(long future) {
        return deletePlaylist$lambda$3(future);
    }

    public static Unit deletePlaylistLift(Unit unit) {
        return deletePlaylist$lambda$4(unit);
    }

    public static Unit getMyPlaylistsPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return getMyPlaylists$lambda$1(future, callback, continuation);
    }

    public static RustBuffer.ByValue getMyPlaylistsComplete(long future, UniffiRustCallStatus status) {
        return getMyPlaylists$lambda$2(future, status);
    }

    public static Unit getMyPlaylistsFree(long future) {
        return getMyPlaylists$lambda$3(future);
    }

    /**
     * getMyPlaylists, getPlaylists and getSharedPlaylists all lift through the same
     * PlaylistsResponse converter, so the three differ only in the native method they start.
     */
    public static PlaylistsResponse getMyPlaylistsLift(RustBuffer.ByValue value) {
        return getMyPlaylists$lambda$4(value);
    }

    public static Unit getPlaylistCapabilitiesPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return getPlaylistCapabilities$lambda$1(future, callback, continuation);
    }

    public static RustBuffer.ByValue getPlaylistCapabilitiesComplete(long future, UniffiRustCallStatus status) {
        return getPlaylistCapabilities$lambda$2(future, status);
    }

    public static Unit getPlaylistCapabilitiesFree(long future) {
        return getPlaylistCapabilities$lambda$3(future);
    }

    public static PlaylistCapabilitiesInfo getPlaylistCapabilitiesLift(RustBuffer.ByValue value) {
        return getPlaylistCapabilities$lambda$4(value);
    }

    public static Unit getPlaylistDetailPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return getPlaylistDetail$lambda$1(future, callback, continuation);
    }

    public static RustBuffer.ByValue getPlaylistDetailComplete(long future, UniffiRustCallStatus status) {
        return getPlaylistDetail$lambda$2(future, status);
    }

    public static Unit getPlaylistDetailFree(long future) {
        return getPlaylistDetail$lambda$3(future);
    }

    public static PlaylistInfo getPlaylistDetailLift(RustBuffer.ByValue value) {
        return getPlaylistDetail$lambda$4(value);
    }

    public static Unit getPlaylistTracksPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return getPlaylistTracks$lambda$1(future, callback, continuation);
    }

    public static RustBuffer.ByValue getPlaylistTracksComplete(long future, UniffiRustCallStatus status) {
        return getPlaylistTracks$lambda$2(future, status);
    }

    public static Unit getPlaylistTracksFree(long future) {
        return getPlaylistTracks$lambda$3(future);
    }

    /**
     * Lifts to a List of TrackInfo, unlike the other buffer results, which lift to a single value.
     */
    public static List<TrackInfo> getPlaylistTracksLift(RustBuffer.ByValue value) {
        return getPlaylistTracks$lambda$4(value);
    }

    public static Unit getPlaylistsPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return getPlaylists$lambda$1(future, callback, continuation);
    }

    public static RustBuffer.ByValue getPlaylistsComplete(long future, UniffiRustCallStatus status) {
        return getPlaylists$lambda$2(future, status);
    }

    public static Unit getPlaylistsFree(long future) {
        return getPlaylists$lambda$3(future);
    }

    public static PlaylistsResponse getPlaylistsLift(RustBuffer.ByValue value) {
        return getPlaylists$lambda$4(value);
    }

    public static Unit getServerCapabilitiesPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return getServerCapabilities$lambda$1(future, callback, continuation);
    }

    public static RustBuffer.ByValue getServerCapabilitiesComplete(long future, UniffiRustCallStatus status) {
        return getServerCapabilities$lambda$2(future, status);
    }

    public static Unit getServerCapabilitiesFree(long future) {
        return getServerCapabilities$lambda$3(future);
    }

    public static ServerCapabilitiesInfo getServerCapabilitiesLift(RustBuffer.ByValue value) {
        return getServerCapabilities$lambda$4(value);
    }

    public static Unit getSharedPlaylistsPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return getSharedPlaylists$lambda$1(future, callback, continuation);
    }

    public static RustBuffer.ByValue getSharedPlaylistsComplete(long future, UniffiRustCallStatus status) {
        return getSharedPlaylists$lambda$2(future, status);
    }

    public static Unit getSharedPlaylistsFree(long future) {
        return getSharedPlaylists$lambda$3(future);
    }

    public static PlaylistsResponse getSharedPlaylistsLift(RustBuffer.ByValue value) {
        return getSharedPlaylists$lambda$4(value);
    }

    public static Unit removeSongsFromPlaylistPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return removeSongsFromPlaylist$lambda$1(future, callback, continuation);
    }

    public static Unit removeSongsFromPlaylistComplete(long future, UniffiRustCallStatus status) {
        return removeSongsFromPlaylist$lambda$2(future, status);
    }

    public static Unit removeSongsFromPlaylistFree(long future) {
        return removeSongsFromPlaylist$lambda$3(future);
    }

    public static Unit removeSongsFromPlaylistLift(Unit unit) {
        return removeSongsFromPlaylist$lambda$4(unit);
    }

    public static Unit reorderPlaylistTracksPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return reorderPlaylistTracks_gd2BlFg$lambda$1(future, callback, continuation);
    }

    public static Unit reorderPlaylistTracksComplete(long future, UniffiRustCallStatus status) {
        return reorderPlaylistTracks_gd2BlFg$lambda$2(future, status);
    }

    public static Unit reorderPlaylistTracksFree(long future) {
        return reorderPlaylistTracks_gd2BlFg$lambda$3(future);
    }

    public static Unit reorderPlaylistTracksLift(Unit unit) {
        return reorderPlaylistTracks_gd2BlFg$lambda$4(unit);
    }

    public static Unit saveQueueAsPlaylistPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return saveQueueAsPlaylist$lambda$1(future, callback, continuation);
    }

    public static RustBuffer.ByValue saveQueueAsPlaylistComplete(long future, UniffiRustCallStatus status) {
        return saveQueueAsPlaylist$lambda$2(future, status);
    }

    public static Unit saveQueueAsPlaylistFree(long future) {
        return saveQueueAsPlaylist$lambda$3(future);
    }

    public static String saveQueueAsPlaylistLift(RustBuffer.ByValue value) {
        return saveQueueAsPlaylist$lambda$4(value);
    }

    public static Unit updatePlaylistPoll(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        return updatePlaylist$lambda$1(future, callback, continuation);
    }

    public static Unit updatePlaylistComplete(long future, UniffiRustCallStatus status) {
        return updatePlaylist$lambda$2(future, status);
    }

    public static Unit updatePlaylistFree(long future) {
        return updatePlaylist$lambda$3(future);
    }

    public static Unit updatePlaylistLift(Unit unit) {
        return updatePlaylist$lambda$4(unit);
    }

    /**
     * Forwards the callback and continuation value to the native void poll function; the wrapper
     * itself returns Unit because the poll result is delivered through the callback, not through
     * the return value.
     */
    private static final Unit addSongsToPlaylist$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    /**
     * Finishing a void future yields no value, so Unit is returned and only status carries the
     * outcome.
     */
    private static final Unit addSongsToPlaylist$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    /**
     * Frees the void-result future; the matching free call for the native future
     * addSongsToPlaylist started.
     */
    private static final Unit addSongsToPlaylist$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * The argument is ignored: the operation has no result, so Unit is always returned.
     */
    private static final Unit addSongsToPlaylist$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Buffer-result operations poll with the _rust_buffer variant, which must match the kind of
     * future their native method created.
     */
    private static final Unit createPlaylist$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    /**
     * Unlike the void variants, complete returns the buffer holding the encoded result, which Lift
     * then decodes.
     */
    private static final RustBuffer.ByValue createPlaylist$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit createPlaylist$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the buffer from complete into a String with FfiConverterString.
     */
    private static final String createPlaylist$lambda$4(RustBuffer.ByValue value) {
        return FfiConverterString.INSTANCE.lift(value);
    }

    private static final Unit deletePlaylist$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final Unit deletePlaylist$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit deletePlaylist$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Unit result: deletePlaylist reports success or failure only through the call status.
     */
    private static final Unit deletePlaylist$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    private static final Unit getMyPlaylists$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getMyPlaylists$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit getMyPlaylists$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * The cast through FfiConverterRustBuffer gives the generic lift, whose Object result is then
     * cast to PlaylistsResponse.
     */
    private static final PlaylistsResponse getMyPlaylists$lambda$4(RustBuffer.ByValue value) {
        return (PlaylistsResponse) ((FfiConverterRustBuffer) FfiConverterTypePlaylistsResponse.INSTANCE).lift(value);
    }

    private static final Unit getPlaylistCapabilities$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getPlaylistCapabilities$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit getPlaylistCapabilities$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Same decode-and-cast pattern as the other buffer results, with the PlaylistCapabilitiesInfo
     * converter.
     */
    private static final PlaylistCapabilitiesInfo getPlaylistCapabilities$lambda$4(RustBuffer.ByValue value) {
        return (PlaylistCapabilitiesInfo) ((FfiConverterRustBuffer) FfiConverterTypePlaylistCapabilitiesInfo.INSTANCE).lift(value);
    }

    private static final Unit getPlaylistDetail$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getPlaylistDetail$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit getPlaylistDetail$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes a single PlaylistInfo from the buffer returned by getPlaylistDetail$lambda$2.
     */
    private static final PlaylistInfo getPlaylistDetail$lambda$4(RustBuffer.ByValue value) {
        return (PlaylistInfo) ((FfiConverterRustBuffer) FfiConverterTypePlaylistInfo.INSTANCE).lift(value);
    }

    private static final Unit getPlaylistTracks$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getPlaylistTracks$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit getPlaylistTracks$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * The sequence converter's lift result is cast to a raw List; the element type TrackInfo is
     * not checked by the cast.
     */
    private static final List<TrackInfo> getPlaylistTracks$lambda$4(RustBuffer.ByValue value) {
        return (List) ((FfiConverterRustBuffer) FfiConverterSequenceTypeTrackInfo.INSTANCE).lift(value);
    }

    private static final Unit getPlaylists$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getPlaylists$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit getPlaylists$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final PlaylistsResponse getPlaylists$lambda$4(RustBuffer.ByValue value) {
        return (PlaylistsResponse) ((FfiConverterRustBuffer) FfiConverterTypePlaylistsResponse.INSTANCE).lift(value);
    }

    private static final Unit getServerCapabilities$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getServerCapabilities$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit getServerCapabilities$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Decodes the ServerCapabilitiesInfo result that getServerCapabilities$suspendImpl returns.
     */
    private static final ServerCapabilitiesInfo getServerCapabilities$lambda$4(RustBuffer.ByValue value) {
        return (ServerCapabilitiesInfo) ((FfiConverterRustBuffer) FfiConverterTypeServerCapabilitiesInfo.INSTANCE).lift(value);
    }

    private static final Unit getSharedPlaylists$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue getSharedPlaylists$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit getSharedPlaylists$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    private static final PlaylistsResponse getSharedPlaylists$lambda$4(RustBuffer.ByValue value) {
        return (PlaylistsResponse) ((FfiConverterRustBuffer) FfiConverterTypePlaylistsResponse.INSTANCE).lift(value);
    }

    private static final Unit removeSongsFromPlaylist$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final Unit removeSongsFromPlaylist$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit removeSongsFromPlaylist$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * removeSongsFromPlaylist has no result, so its lift ignores the argument like the other void
     * operations.
     */
    private static final Unit removeSongsFromPlaylist$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    private static final Unit reorderPlaylistTracks_gd2BlFg$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final Unit reorderPlaylistTracks_gd2BlFg$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit reorderPlaylistTracks_gd2BlFg$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * Same void lift as the other operations without a result; it pairs with the _void poll,
     * complete and free calls above.
     */
    private static final Unit reorderPlaylistTracks_gd2BlFg$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    private static final Unit saveQueueAsPlaylist$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final RustBuffer.ByValue saveQueueAsPlaylist$lambda$2(long future, UniffiRustCallStatus status) {
        return UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(future, status);
    }

    private static final Unit saveQueueAsPlaylist$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * saveQueueAsPlaylist lifts to a String in the same way createPlaylist does.
     */
    private static final String saveQueueAsPlaylist$lambda$4(RustBuffer.ByValue value) {
        return FfiConverterString.INSTANCE.lift(value);
    }

    private static final Unit updatePlaylist$lambda$1(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_void(future, callback, continuation);
        return Unit.INSTANCE;
    }

    private static final Unit updatePlaylist$lambda$2(long future, UniffiRustCallStatus status) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_void(future, status);
        return Unit.INSTANCE;
    }

    private static final Unit updatePlaylist$lambda$3(long future) {
        UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_void(future);
        return Unit.INSTANCE;
    }

    /**
     * updatePlaylist has no result, so Unit is returned whatever is passed in.
     */
    private static final Unit updatePlaylist$lambda$4(Unit unit) {
        return Unit.INSTANCE;
    }

    /**
     * Lowers the playlist id with FfiConverterString and the list with the plain sequence
     * converter, starts the native future, and waits on it. The operation has no value, so the
     * result is either the suspension marker or Unit.
     */
    public static Object addSongsToPlaylist$suspendImpl(PlaylistManager playlistManager, String str, List<String> list, Continuation continuation) {
        while (true) {
            // Same count-taking loop as callWithHandle$app: 0 leads to the destroyed-object error,
            // Long.MAX_VALUE is reported instead of incremented, and a failed compareAndSet
            // retries.
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            // Taking the count before cloning stops destroy() on another thread from freeing the
            // handle between the zero check and the clone.
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                // The call counter keeps the native handle alive while the future is being created.
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_add_songs_to_playlist(clonedHandle,
                            FfiConverterString.INSTANCE.lower(str),
                            ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object) list));
                } finally {
                    // The count is given back as soon as the native method has returned the
                    // future, before uniffiRustCallAsync waits on it, so the wait holds no count
                    // on this object.
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Failures reported by the native future are turned into exceptions through
                // LormetroException.ErrorHandler.
                Object objUniffiRustCallAsync = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::addSongsToPlaylistPoll, PlaylistManager::addSongsToPlaylistComplete, PlaylistManager::addSongsToPlaylistFree, PlaylistManager::addSongsToPlaylistLift,
                        LormetroException.ErrorHandler, continuation);
                // The suspension marker must reach the caller unchanged so the coroutine can be
                // resumed later; any other result is replaced with Unit because the operation has
                // no value.
                if (objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objUniffiRustCallAsync;
                }
                return Unit.INSTANCE;
            }
        }
        // Reached once the counter is 0, for example after destroy() with no call in progress,
        // including on a NoHandle instance.
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Lowers the list with the optional sequence converter, unlike addSongsToPlaylist and
     * removeSongsFromPlaylist, which use the plain one. The String produced by createPlaylistLift
     * is returned as is.
     */
    public static Object createPlaylist$suspendImpl(PlaylistManager playlistManager, String str, List<String> list, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_create_playlist(clonedHandle,
                            FfiConverterString.INSTANCE.lower(str),
                            ((FfiConverterRustBuffer) FfiConverterOptionalSequenceString.INSTANCE).lower((Object) list));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Returned without comparing it to the suspension marker, since either the marker
                // or the lifted String is the method's result.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::createPlaylistPoll, PlaylistManager::createPlaylistComplete, PlaylistManager::createPlaylistFree, PlaylistManager::createPlaylistLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Sends only the lowered playlist id. As with the other void operations, a finished call
     * returns Unit and a pending one returns the suspension marker.
     */
    public static Object deletePlaylist$suspendImpl(PlaylistManager playlistManager, String str, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_delete_playlist(clonedHandle,
                            FfiConverterString.INSTANCE.lower(str));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Errors carried in the completed future's status come back through
                // LormetroException.ErrorHandler, as in addSongsToPlaylist$suspendImpl.
                Object objUniffiRustCallAsync = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::deletePlaylistPoll, PlaylistManager::deletePlaylistComplete, PlaylistManager::deletePlaylistFree, PlaylistManager::deletePlaylistLift,
                        LormetroException.ErrorHandler, continuation);
                if (objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objUniffiRustCallAsync;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Lowers the request object with FfiConverterTypeGetPlaylistsRequest and returns the
     * PlaylistsResponse lifted from the native buffer, or the suspension marker.
     */
    public static Object getMyPlaylists$suspendImpl(PlaylistManager playlistManager, GetPlaylistsRequest getPlaylistsRequest, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_get_my_playlists(clonedHandle,
                            ((FfiConverterRustBuffer) FfiConverterTypeGetPlaylistsRequest.INSTANCE).lower((Object) getPlaylistsRequest));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::getMyPlaylistsPoll, PlaylistManager::getMyPlaylistsComplete, PlaylistManager::getMyPlaylistsFree, PlaylistManager::getMyPlaylistsLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Takes no arguments besides the cloned handle, so the native method is called with that
     * handle alone.
     */
    public static Object getPlaylistCapabilities$suspendImpl(PlaylistManager playlistManager, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_get_playlist_capabilities(clonedHandle);
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The lifted PlaylistCapabilitiesInfo, or the suspension marker, is returned
                // directly.
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::getPlaylistCapabilitiesPoll, PlaylistManager::getPlaylistCapabilitiesComplete, PlaylistManager::getPlaylistCapabilitiesFree, PlaylistManager::getPlaylistCapabilitiesLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Lowers the playlist id and returns the decoded PlaylistInfo, or the suspension marker while
     * the future is pending.
     */
    public static Object getPlaylistDetail$suspendImpl(PlaylistManager playlistManager, String str, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_get_playlist_detail(clonedHandle,
                            FfiConverterString.INSTANCE.lower(str));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::getPlaylistDetailPoll, PlaylistManager::getPlaylistDetailComplete, PlaylistManager::getPlaylistDetailFree, PlaylistManager::getPlaylistDetailLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Lowers the playlist id and returns the List of TrackInfo produced by getPlaylistTracksLift,
     * or the suspension marker.
     */
    public static Object getPlaylistTracks$suspendImpl(PlaylistManager playlistManager, String str, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_get_playlist_tracks(clonedHandle,
                            FfiConverterString.INSTANCE.lower(str));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::getPlaylistTracksPoll, PlaylistManager::getPlaylistTracksComplete, PlaylistManager::getPlaylistTracksFree, PlaylistManager::getPlaylistTracksLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Shares its request converter and response lift with getMyPlaylists$suspendImpl and
     * getSharedPlaylists$suspendImpl; only the native method started here differs.
     */
    public static Object getPlaylists$suspendImpl(PlaylistManager playlistManager, GetPlaylistsRequest getPlaylistsRequest, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_get_playlists(clonedHandle,
                            ((FfiConverterRustBuffer) FfiConverterTypeGetPlaylistsRequest.INSTANCE).lower((Object) getPlaylistsRequest));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::getPlaylistsPoll, PlaylistManager::getPlaylistsComplete, PlaylistManager::getPlaylistsFree, PlaylistManager::getPlaylistsLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Like getPlaylistCapabilities$suspendImpl, it passes only the cloned handle and returns its
     * lifted result, or the suspension marker, directly.
     */
    public static Object getServerCapabilities$suspendImpl(PlaylistManager playlistManager, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_get_server_capabilities(clonedHandle);
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::getServerCapabilitiesPoll, PlaylistManager::getServerCapabilitiesComplete, PlaylistManager::getServerCapabilitiesFree, PlaylistManager::getServerCapabilitiesLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Third user of the GetPlaylistsRequest and PlaylistsResponse converters; the native method
     * started here is the shared-playlists one.
     */
    public static Object getSharedPlaylists$suspendImpl(PlaylistManager playlistManager, GetPlaylistsRequest getPlaylistsRequest, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_get_shared_playlists(clonedHandle,
                            ((FfiConverterRustBuffer) FfiConverterTypeGetPlaylistsRequest.INSTANCE).lower((Object) getPlaylistsRequest));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::getSharedPlaylistsPoll, PlaylistManager::getSharedPlaylistsComplete, PlaylistManager::getSharedPlaylistsFree, PlaylistManager::getSharedPlaylistsLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Lowers the id and list with the same converters as addSongsToPlaylist$suspendImpl and
     * likewise returns Unit or the suspension marker.
     */
    public static Object removeSongsFromPlaylist$suspendImpl(PlaylistManager playlistManager, String str, List<String> list, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_remove_songs_from_playlist(clonedHandle,
                            FfiConverterString.INSTANCE.lower(str),
                            ((FfiConverterRustBuffer) FfiConverterSequenceString.INSTANCE).lower((Object) list));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                Object objUniffiRustCallAsync = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::removeSongsFromPlaylistPoll, PlaylistManager::removeSongsFromPlaylistComplete, PlaylistManager::removeSongsFromPlaylistFree, PlaylistManager::removeSongsFromPlaylistLift,
                        LormetroException.ErrorHandler, continuation);
                if (objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objUniffiRustCallAsync;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Lowers the playlist id and the two int arguments, in that order, before starting the native
     * reorder future. The operation has no value, so Unit or the suspension marker is returned.
     */
    public static Object reorderPlaylistTracks_gd2BlFg$suspendImpl(PlaylistManager playlistManager, String str, int i, int i2, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    RustBuffer.ByValue playlistId = FfiConverterString.INSTANCE.lower(str);
                    // Both int arguments go through this one FfiConverterUInt instance, first i
                    // and then i2, matching the order of the native method's parameters.
                    FfiConverterUInt uintConverter = FfiConverterUInt.INSTANCE;
                    future = lib.uniffi_lormetro_ffi_fn_method_playlistmanager_reorder_playlist_tracks(clonedHandle,
                            playlistId, uintConverter.lower_WZ4Q5Ns(i), uintConverter.lower_WZ4Q5Ns(i2));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                Object objUniffiRustCallAsync = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::reorderPlaylistTracksPoll, PlaylistManager::reorderPlaylistTracksComplete, PlaylistManager::reorderPlaylistTracksFree, PlaylistManager::reorderPlaylistTracksLift,
                        LormetroException.ErrorHandler, continuation);
                if (objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objUniffiRustCallAsync;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Lowers the single String argument and returns the String result lifted from the native
     * buffer, or the suspension marker.
     */
    public static Object saveQueueAsPlaylist$suspendImpl(PlaylistManager playlistManager, String str, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_playlistmanager_save_queue_as_playlist(clonedHandle,
                            FfiConverterString.INSTANCE.lower(str));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::saveQueueAsPlaylistPoll, PlaylistManager::saveQueueAsPlaylistComplete, PlaylistManager::saveQueueAsPlaylistFree, PlaylistManager::saveQueueAsPlaylistLift,
                        LormetroException.ErrorHandler, continuation);
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }

    /**
     * Lowers the playlist id with the plain String converter and the two other Strings and the
     * Boolean with the optional converters, then returns Unit or the suspension marker.
     */
    public static Object updatePlaylist$suspendImpl(PlaylistManager playlistManager, String str, String str2, String str3, Boolean bool, Continuation continuation) {
        while (true) {
            long jGet = playlistManager.callCounter.get();
            if (jGet == 0) {
                break;
            }
            if (jGet == Long.MAX_VALUE) {
                ErrorLog.fail(StringFormatter.concat(playlistManager, " call counter would overflow"));
                return null;
            }
            if (playlistManager.callCounter.compareAndSet(jGet, 1 + jGet)) {
                long future;
                try {
                    long clonedHandle = playlistManager.uniffiCloneHandle();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    RustBuffer.ByValue playlistId = FfiConverterString.INSTANCE.lower(str);
                    // One optional-String converter instance lowers both str2 and str3; each lower
                    // call yields its own buffer argument for the native method.
                    FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
                    future = lib.uniffi_lormetro_ffi_fn_method_playlistmanager_update_playlist(clonedHandle,
                            playlistId, ((FfiConverterRustBuffer) optionalStringConverter).lower((Object) str2),
                            ((FfiConverterRustBuffer) optionalStringConverter).lower((Object) str3),
                            ((FfiConverterRustBuffer) FfiConverterOptionalBoolean.INSTANCE).lower((Object) bool));
                } finally {
                    if (playlistManager.callCounter.decrementAndGet() == 0) {
                        UniffiCleaner.Cleanable cleanable = playlistManager.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The Unit lift discards the completed value, so only a status error, raised
                // through LormetroException.ErrorHandler, tells the caller that the update failed.
                Object objUniffiRustCallAsync = Uniffi_lormetroKt.uniffiRustCallAsync(future,
                        PlaylistManager::updatePlaylistPoll, PlaylistManager::updatePlaylistComplete, PlaylistManager::updatePlaylistFree, PlaylistManager::updatePlaylistLift,
                        LormetroException.ErrorHandler, continuation);
                if (objUniffiRustCallAsync == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return objUniffiRustCallAsync;
                }
                return Unit.INSTANCE;
            }
        }
        ErrorLog.fail(StringFormatter.concat(playlistManager, " object has already been destroyed"));
        throw new IllegalStateException(StringFormatter.concat(playlistManager, " object has already been destroyed"));
    }
}

/*
 * Wraps one native library-browsing object, reached through a long handle, and exposes its album,
 * artist, track, playlist, genre, folder, lyric, radio, recommendation, cover-art and search
 * queries to Kotlin or Java callers. Every query first goes through callWithHandle$app, which
 * holds one count on callCounter while it clones the handle with uniffiCloneHandle and passes that
 * clone to the native entry point. The asynchronous queries hand the started native future to
 * uniffiRustCallAsync, which polls, completes and frees it and then lifts the result buffer into a
 * Java value. parseLyric and saveUserLyrics run synchronously instead. callCounter starts at one
 * for the owner, and destroy or close removes that count once; whichever decrement brings it to
 * zero runs the cleanable, whose UniffiCleanAction frees the native handle.
 */
package cn.lormetro.android.core.ffi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.ErrorLog;
import unnamed.StringFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * Implements Disposable, AutoCloseable and LibraryBrowserInterface on the same lifecycle, so
 * destroy, close and try-with-resources all release the native object through one path. Objects
 * built through the NoHandle constructor never own native memory, and any query on them fails
 * inside uniffiCloneHandle.
 */
public class LibraryBrowser implements Disposable, AutoCloseable, LibraryBrowserInterface
{
    /**
     * Holds the number of live holders: one for the owner plus one for each call running inside
     * callWithHandle$app. It never rises above Long.MAX_VALUE, and reaching zero is the single
     * point at which the native handle is freed.
     */
    @NonNull
    private final AtomicLong callCounter;
    /**
     * Native handle owned by this wrapper, fixed for its lifetime. Zero marks an object built
     * through NoHandle; uniffiCloneHandle and UniffiCleanAction.run both test for that value.
     */
    private final long handle;
    /**
     * Release action for the native handle, or null for a NoHandle object. Both places that reach
     * zero on callCounter check it for null before calling clean.
     */
    @Nullable
    private final UniffiCleaner.Cleanable cleanable;
    /**
     * Turns from false to true exactly once, on the first destroy or close, so the owner's count
     * on callCounter is given back only one time however often destroy is called.
     */
    @NonNull
    private final AtomicBoolean wasDestroyed;

    /**
     * Builds a placeholder with handle zero and no cleanable. Nothing is registered for cleanup
     * and nothing is ever freed for it; queries throw from uniffiCloneHandle.
     */
    public LibraryBrowser(NoHandle noHandle)
    {
        wasDestroyed = new AtomicBoolean(false);
        // Starts at one, the owner's own count. destroy removes it, so an object that is never
        // destroyed keeps a count above zero and stays usable.
        callCounter = new AtomicLong(1);
        // Zero is the no-handle marker that uniffiCloneHandle rejects and UniffiCleanAction.run
        // ignores.
        this.handle = 0;
        this.cleanable = null;
    }

    /**
     * Takes ownership of a handle received from the native side and registers its release at once.
     * The UniffiWithHandle argument is not read; it only selects this overload.
     */
    public LibraryBrowser(UniffiWithHandle uniffiWithHandle, long handle)
    {
        wasDestroyed = new AtomicBoolean(false);
        callCounter = new AtomicLong(1);
        this.handle = handle;
        // The action receives the raw handle rather than this, so it holds no reference back to
        // the wrapper. The returned cleanable is what both zero-reaching paths call to free the
        // handle.
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(this, new UniffiCleanAction(handle));
    }

    /**
     * Sole instance of the companion type; its private constructor leaves no other way to create
     * one.
     */
    public static final LibraryBrowser.Companion Companion = new LibraryBrowser.Companion();

    /**
     * Has no members of its own. It only gives static access a companion-shaped holder.
     */
    public static final class Companion
    {
        private Companion()
        {
        }
    }

    /**
     * Runs block with a fresh clone of the handle while holding one count on callCounter. Runs
     * nothing and throws IllegalStateException after logging if the object is already released or
     * the counter is at its limit.
     * Exceptions from cloning or from block propagate, but only after the count has been given
     * back.
     */
    @Nullable
    public final <R> R callWithHandle$app(@NonNull Function1 block)
    {
        // The counter holds one reference for the owner; zero means the object was destroyed and released.
        AtomicLong atomicLong = callCounter;
        // Retry loop for the lock-free increment. A failed compareAndSet means another thread
        // changed the counter between the read and the write, so the loop reads it again. Example:
        // two threads both read 1; one sets it to 2, the other fails, rereads 2 and sets it to 3.
        while (true) {
            long counter = atomicLong.get();
            // Zero means destroy has run and every call has finished, so the handle may already be
            // freed. Failing here stops a freed handle from being cloned. The message is logged
            // and then thrown, so it appears in the log even if a caller swallows the exception.
            if (counter == 0L) {
                ErrorLog.error(StringFormatter.format(this, " object has already been destroyed"));
                throw new IllegalStateException(StringFormatter.format(this, " object has already been destroyed"));
            }
            // Rejects the increment before it could wrap to Long.MIN_VALUE. A wrapped counter
            // would later pass through zero on a decrement and free the handle while calls are
            // still running.
            if (counter == Long.MAX_VALUE) {
                ErrorLog.error(StringFormatter.format(this, " call counter would overflow"));
                throw new IllegalStateException(StringFormatter.format(this, " call counter would overflow"));
            }
            // The count is taken only when no other thread changed the counter since it was read.
            // From here until the finally block, destroy alone cannot bring it to zero.
            if (atomicLong.compareAndSet(counter, 1 + counter)){
                try {
                    // uniffiCloneHandle runs before block, so a NoHandle object or a failed clone
                    // status throws here, and the finally below still gives the count back. The
                    // raw Function1 returns Object, which is cast unchecked to R.
                    return (R) block.invoke(uniffiCloneHandle());
                } finally {
                    // Gives back this call's count. Zero is reached here only when destroy ran
                    // while the call was in flight. Example: the counter is 1, a call raises it to
                    // 2, destroy lowers it to 1, and this decrement reaches 0, so the last
                    // finishing call frees the handle.
                    if (atomicLong.decrementAndGet() == 0L) {
                        var cleanable = this.cleanable;
                        if (cleanable != null) {
                            // Frees the native handle through UniffiCleanAction. Afterwards the
                            // counter stays at zero, so later calls fail the zero check.
                            cleanable.clean();
                        }
                    }
                }
            }
        }
    }

    /**
     * Locks on this, while destroy itself does not. A single release does not depend on that lock,
     * because wasDestroyed decides it.
     */
    @Override
    public synchronized void close()
    {
        destroy();
    }

    /**
     * Releases the owner's count. It may be called any number of times and from any thread, and it
     * frees the handle at once only if no call is running.
     */
    @Override
    public void destroy()
    {
        // The && short-circuits, so a repeated destroy fails the compareAndSet and skips the
        // decrement. The counter therefore cannot be driven below zero this way. Example: with two
        // calls in flight the counter is 3; destroy lowers it to 2, and the second call to finish
        // reaches 0 and cleans.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            var cleanable = this.cleanable;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    /**
     * Null for an object built through NoHandle.
     */
    public final UniffiCleaner.Cleanable getCleanable()
    {
        return cleanable;
    }

    /**
     * Returns the owned handle itself, not a clone, and does not touch callCounter. The value may
     * refer to freed native memory once the counter has reached zero.
     */
    public final long getHandle()
    {
        return handle;
    }

    /**
     * Static nested class, so it carries no implicit reference to a LibraryBrowser. It holds only
     * the handle it must free.
     */
    public static final class UniffiCleanAction implements Runnable
    {
        private final long handle;

        public UniffiCleanAction(long handle)
        {
            this.handle = handle;
        }

        @Override
        public void run()
        {
            // A zero handle was never allocated natively, so there is nothing to free.
            if (handle == 0L) {
                return;
            }
            final UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            final UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Frees the native object behind the owned handle. This runs only from the cleanable,
            // after callCounter has reached zero.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_librarybrowser(handle, status);
            // Any failure status from the free is checked with the null-status handler rather than
            // LormetroException.ErrorHandler.
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
        }
    }

    /**
     * Asks the native side for a second handle to the same object. Each method call then gets its
     * own handle, while this.handle stays with this object until release. Throws InternalException
     * on an object built through NoHandle.
     */
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type variable is erased, so the checked exception leaves without a throws
        // clause. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...); the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Called only from callWithHandle$app in this class, so a count on callCounter is always held
     * while the clone is made.
     */
    public final long uniffiCloneHandle()
    {
        // Zero is the NoHandle marker; cloning it would pass an unallocated handle to the native
        // side.
        if (handle == 0) {
            // InternalException is thrown through sneakyThrow even though this method declares no
            // checked exception.
            throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
        }
        final UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        final UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The local variable shadows the field. this.handle is what gets cloned, and the new value
        // is what gets returned.
        long handle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_librarybrowser(this.handle, status);
        // The clone is returned only after its status has been checked, so a failed clone throws
        // here instead of passing a bad handle to a query.
        Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
        return handle;
    }

    /**
     * Kotlin suspend calling convention, which the trailing Continuation implies: the Object
     * result is either the finished AlbumInfo or the suspension marker. Every Continuation-taking
     * method below follows the same convention.
     */
    @Override
    @Nullable
    public Object getAlbum(@NonNull String id, @NonNull Continuation $completion)
    {
        // Forwards to the static implementation with this as the receiver. Every async query in
        // this class uses this forwarding shape.
        return getAlbum$suspendImpl(this, id, $completion);
    }

    /**
     * Starts the native get_album call with the id lowered to a native string, then lets
     * uniffiRustCallAsync poll it to completion. The result is lifted as AlbumInfo, and a failure
     * status is turned into an error through LormetroException.ErrorHandler. Every async method
     * below follows this same sequence of start, poll, complete, free and lift.
     */
    public static Object getAlbum$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        // Java evaluates the callWithHandle$app argument before uniffiRustCallAsync is entered. A
        // destroyed object therefore throws IllegalStateException straight out of getAlbum rather
        // than through the coroutine, and the count on callCounter is given back once the native
        // start returns, before any polling.
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_album(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Passes the continuation and callbackData through unchanged. Unit.INSTANCE is
                    // returned only to satisfy the Kotlin function type, which must produce a
                    // value.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    // Releases the native future. It is one of the callbacks handed to
                    // uniffiRustCallAsync, which decides when to call it.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (AlbumInfo) ((FfiConverterRustBuffer) FfiConverterTypeAlbumInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Has the same parameter and result types as getAlbum, but starts a different native entry
     * point, get_album_detail.
     */
    @Override
    @Nullable
    public Object getAlbumDetail(@NonNull String id, @NonNull Continuation $completion)
    {
        return getAlbumDetail$suspendImpl(this, id, $completion);
    }

    /**
     * Lowers id as a required string, and lifts the result as AlbumInfo with the same converter
     * getAlbum uses.
     */
    public static Object getAlbumDetail$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_album_detail(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll step for the rust_buffer future type, which is shared by every async
                    // query in this class.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (AlbumInfo) ((FfiConverterRustBuffer) FfiConverterTypeAlbumInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * discId may be null, and albumId may not.
     */
    @Override
    @Nullable
    public Object getAlbumTracks(@NonNull String albumId, @Nullable String discId, @NonNull Continuation $completion)
    {
        return getAlbumTracks$suspendImpl(this, albumId, discId, $completion);
    }

    /**
     * discId goes through FfiConverterOptionalString, so null is lowered as an absent value rather
     * than failing. albumId goes through the plain string converter.
     */
    public static Object getAlbumTracks$suspendImpl(LibraryBrowser thisClass, String albumId, String discId, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_album_tracks(
                        (Long) handle, FfiConverterString.INSTANCE.lower(albumId),
                        FfiConverterOptionalString.INSTANCE.lower(discId)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Same polling callback as the other queries; only the started future differs.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<TrackInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeTrackInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * All filtering input travels in one GetAlbumsRequest rather than in separate parameters.
     */
    @Override
    @Nullable
    public Object getAlbums(@NonNull GetAlbumsRequest request, @NonNull Continuation $completion)
    {
        return getAlbums$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers the whole request with its own type converter and lifts the reply as AlbumsResponse.
     */
    public static Object getAlbums$suspendImpl(LibraryBrowser thisClass, GetAlbumsRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_albums(
                        (Long) handle, FfiConverterTypeGetAlbumsRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_albums; uniffiRustCallAsync supplies the continuation
                    // and callback data.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (AlbumsResponse) ((FfiConverterRustBuffer) FfiConverterTypeAlbumsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Single-artist lookup by id, resolved through the coroutine convention.
     */
    @Override
    @Nullable
    public Object getArtist(@NonNull String id, @NonNull Continuation $completion)
    {
        return getArtist$suspendImpl(this, id, $completion);
    }

    /**
     * Lowers id as a required string and lifts ArtistInfo, the same result type getArtistDetail
     * produces.
     */
    public static Object getArtist$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_artist(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback; the Unit return exists only to satisfy the Kotlin function
                    // type.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (ArtistInfo) ((FfiConverterRustBuffer) FfiConverterTypeArtistInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * The cursor is required; there is no overload with a nullable one.
     */
    @Override
    @Nullable
    public Object getArtistAlbums(@NonNull String id, @NonNull PageCursor cursor, @NonNull Continuation $completion)
    {
        return getArtistAlbums$suspendImpl(this, id,  cursor, $completion);
    }

    /**
     * Sends id and cursor as two lowered arguments and lifts the reply as AlbumsResponse, the same
     * type getAlbums returns.
     */
    public static Object getArtistAlbums$suspendImpl(LibraryBrowser thisClass, String id, PageCursor cursor, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_artist_albums(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id),
                        FfiConverterTypePageCursor.INSTANCE.lower(cursor)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_artist_albums.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (AlbumsResponse) ((FfiConverterRustBuffer) FfiConverterTypeAlbumsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Its return type matches getArtist, while the native entry point is get_artist_detail.
     */
    @Override
    @Nullable
    public Object getArtistDetail(@NonNull String id, @NonNull Continuation $completion)
    {
        return getArtistDetail$suspendImpl(this, id, $completion);
    }

    /**
     * Lowers id and lifts ArtistInfo with the same converter getArtist uses.
     */
    public static Object getArtistDetail$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_artist_detail(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_artist_detail.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (ArtistInfo) ((FfiConverterRustBuffer) FfiConverterTypeArtistInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * A null limit is accepted and passed on as absent.
     */
    @Override
    @Nullable
    public Object getArtistTopTracks(@NonNull String id, @Nullable Integer limit, @NonNull Continuation $completion)
    {
        return getArtistTopTracks$suspendImpl(this, id, limit, $completion);
    }

    /**
     * limit is lowered through FfiConverterOptionalInt, so null reaches the native call as absent
     * instead of failing. The reply is lifted as TracksResponse.
     */
    public static Object getArtistTopTracks$suspendImpl(LibraryBrowser thisClass, String id, Integer limit, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_artist_top_tracks(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id),
                        FfiConverterOptionalInt.INSTANCE.lower(limit)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_artist_top_tracks.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (TracksResponse) ((FfiConverterRustBuffer) FfiConverterTypeTracksResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Request-object form of the artist listing, mirroring getAlbums.
     */
    @Override
    @Nullable
    public Object getArtists(@NonNull GetArtistsRequest request, @NonNull Continuation $completion)
    {
        return getArtists$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetArtistsRequest with its own converter and lifts ArtistsResponse.
     */
    public static Object getArtists$suspendImpl(LibraryBrowser thisClass, GetArtistsRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_artists(
                        (Long) handle, FfiConverterTypeGetArtistsRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_artists.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (ArtistsResponse) ((FfiConverterRustBuffer) FfiConverterTypeArtistsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Its result can be null, because of the optional converter used in the lift step.
     */
    @Override
    @Nullable
    public Object getCanonicalLyrics(@NonNull String id, @NonNull Continuation $completion)
    {
        return getCanonicalLyrics$suspendImpl(this, id, $completion);
    }

    /**
     * Lifts through FfiConverterOptionalString and casts to String, so a finished call can yield
     * null. Callers must handle that case.
     */
    public static Object getCanonicalLyrics$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_canonical_lyrics(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_canonical_lyrics.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (String) ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Both userId and limit may be null. This is the read counterpart of
     * refreshDailyRecommendation, which takes the same arguments.
     */
    @Override
    @Nullable
    public Object getDailyRecommendation(@Nullable String userId, @Nullable Integer limit, @NonNull Continuation $completion)
    {
        return getDailyRecommendation$suspendImpl(this, userId, limit, $completion);
    }

    /**
     * Lowers both arguments through optional converters, so either can be absent, and lifts
     * DailyRecommendationResponse.
     */
    public static Object getDailyRecommendation$suspendImpl(LibraryBrowser thisClass, String userId, Integer limit, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_daily_recommendation(
                        (Long) handle, FfiConverterOptionalString.INSTANCE.lower(userId),
                        FfiConverterOptionalInt.INSTANCE.lower(limit)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_daily_recommendation.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (DailyRecommendationResponse) ((FfiConverterRustBuffer) FfiConverterTypeDailyRecommendationResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Takes a single request object, with no separate id or cursor.
     */
    @Override
    @Nullable
    public Object getFolderEntries(@NonNull GetFolderEntriesRequest request, @NonNull Continuation $completion)
    {
        return getFolderEntries$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetFolderEntriesRequest and lifts FolderEntriesResponse.
     */
    public static Object getFolderEntries$suspendImpl(LibraryBrowser thisClass, GetFolderEntriesRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_folder_entries(
                        (Long) handle, FfiConverterTypeGetFolderEntriesRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_folder_entries.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (FolderEntriesResponse) ((FfiConverterRustBuffer) FfiConverterTypeFolderEntriesResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * parentId may be null.
     */
    @Override
    @Nullable
    public Object getFolders(@Nullable String parentId, @NonNull Continuation $completion)
    {
        return getFolders$suspendImpl(this, parentId, $completion);
    }

    /**
     * parentId is lowered as an optional string, so null is sent as absent. The reply is lifted as
     * a List<FolderInfo> through the sequence converter, with an unchecked cast.
     */
    public static Object getFolders$suspendImpl(LibraryBrowser thisClass, String parentId, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_folders(
                        (Long) handle, FfiConverterOptionalString.INSTANCE.lower(parentId)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_folders.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<FolderInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeFolderInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Request-object form, with the filter wrapped in GetGenreDetailRequest.
     */
    @Override
    @Nullable
    public Object getGenreDetail(@NonNull GetGenreDetailRequest request, @NonNull Continuation $completion)
    {
        return getGenreDetail$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers the request and lifts GenreDetailResponse.
     */
    public static Object getGenreDetail$suspendImpl(LibraryBrowser thisClass, GetGenreDetailRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_genre_detail(
                        (Long) handle, FfiConverterTypeGetGenreDetailRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_genre_detail.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (GenreDetailResponse) ((FfiConverterRustBuffer) FfiConverterTypeGenreDetailResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Takes no arguments besides the continuation.
     */
    @Override
    @Nullable
    public Object getGenres(@NonNull Continuation $completion)
    {
        return getGenres$suspendImpl(this, $completion);
    }

    /**
     * Passes only the cloned handle to the native call and lifts a List<GenreInfo> through the
     * sequence converter.
     */
    public static Object getGenres$suspendImpl(LibraryBrowser thisClass, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_genres(
                        (Long) handle
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_genres.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<GenreInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeGenreInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Same signature as getLyrics. The two differ only in the native entry point they call.
     */
    @Override
    @Nullable
    public Object getLyric(@NonNull String id, @NonNull Continuation $completion)
    {
        return getLyric$suspendImpl(this, id, $completion);
    }

    /**
     * Lowers id and lifts a List<LyricInfo>, the same converter getLyrics and searchLyrics use.
     */
    public static Object getLyric$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_lyric(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_lyric.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<LyricInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeLyricInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Returns a list of lyric entries through the coroutine convention.
     */
    @Override
    @Nullable
    public Object getLyrics(@NonNull String id, @NonNull Continuation $completion)
    {
        return getLyrics$suspendImpl(this, id, $completion);
    }

    /**
     * Lowers id as a required string and lifts a List<LyricInfo> with an unchecked cast.
     */
    public static Object getLyrics$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_lyrics(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_lyrics.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<LyricInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeLyricInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Takes the same GetPlaylistsRequest as getPlaylists and getSharedPlaylists.
     */
    @Override
    @Nullable
    public Object getMyPlaylists(@NonNull GetPlaylistsRequest request, @NonNull Continuation $completion)
    {
        return getMyPlaylists$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers the request and lifts PlaylistsResponse, the reply type it shares with the other two
     * playlist listings.
     */
    public static Object getMyPlaylists$suspendImpl(LibraryBrowser thisClass, GetPlaylistsRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_my_playlists(
                        (Long) handle, FfiConverterTypeGetPlaylistsRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_my_playlists.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (PlaylistsResponse) ((FfiConverterRustBuffer) FfiConverterTypePlaylistsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Synchronous, with no Continuation. The calling thread blocks for the whole native call.
     */
    @Override
    @Nullable
    public ParsedLyrics parseLyric(@NonNull LyricInfo lyric)
    {
        // The status is checked inside the block, with UniffiNullRustCallStatusErrorHandler rather
        // than LormetroException.ErrorHandler, before the buffer is handed out.
        RustBuffer.ByValue rustBuffer = callWithHandle$app(handle -> {
            // This handler differs from the LormetroException.ErrorHandler that the async queries
            // and saveUserLyrics use.
            final UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            final UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The raw lambda receives the clone as a boxed Object, so it is cast back to Long and
            // unboxed for the native call.
            RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_parse_lyric((Long) handle,
                    FfiConverterTypeLyricInfo.INSTANCE.lower(lyric), status);
            // The buffer is returned from the block only after its status has passed the check.
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
            return value;
        });
        // Lifting happens after callWithHandle$app has given back its count, because the lift
        // reads only the returned buffer and not the handle.
        return FfiConverterTypeParsedLyrics.INSTANCE.lift(rustBuffer);
    }

    /**
     * Async lookup whose finished result may be null.
     */
    @Override
    @Nullable
    public Object getParsedLyrics(@NonNull String id, @NonNull Continuation $completion)
    {
        return getParsedLyrics$suspendImpl(this, id, $completion);
    }

    /**
     * Lifts through FfiConverterOptionalTypeParsedLyrics, so a completed call can produce null
     * rather than a ParsedLyrics. parseLyric, by contrast, lifts with the non-optional converter.
     */
    public static Object getParsedLyrics$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_parsed_lyrics(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_parsed_lyrics.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (ParsedLyrics) ((FfiConverterRustBuffer) FfiConverterOptionalTypeParsedLyrics.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Single playlist lookup by id.
     */
    @Override
    @Nullable
    public Object getPlaylist(@NonNull String id, @NonNull Continuation $completion)
    {
        return getPlaylist$suspendImpl(this, id, $completion);
    }

    /**
     * Lowers id and lifts PlaylistInfo.
     */
    public static Object getPlaylist$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_playlist(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_playlist.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (PlaylistInfo) ((FfiConverterRustBuffer) FfiConverterTypePlaylistInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Takes no cursor; getPlaylistTracksPage is the paged form.
     */
    @Override
    @Nullable
    public Object getPlaylistTracks(@NonNull String id, @NonNull Continuation $completion)
    {
        return getPlaylistTracks$suspendImpl(this, id, $completion);
    }

    /**
     * Lowers id and lifts a List<TrackInfo> rather than a TracksResponse.
     */
    public static Object getPlaylistTracks$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_playlist_tracks(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_playlist_tracks.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<TrackInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeTrackInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Paged counterpart of getPlaylistTracks, taking a required PageCursor.
     */
    @Override
    @Nullable
    public Object getPlaylistTracksPage(@NonNull String id, @NonNull PageCursor cursor, @NonNull Continuation $completion)
    {
        return getPlaylistTracksPage$suspendImpl(this, id,  cursor, $completion);
    }

    /**
     * Lowers id and cursor, and lifts TracksResponse instead of the plain list that
     * getPlaylistTracks returns.
     */
    public static Object getPlaylistTracksPage$suspendImpl(LibraryBrowser thisClass, String id, PageCursor cursor, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_playlist_tracks_page(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id),
                        FfiConverterTypePageCursor.INSTANCE.lower(cursor)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_playlist_tracks_page.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (TracksResponse) ((FfiConverterRustBuffer) FfiConverterTypeTracksResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Same request type as getMyPlaylists and getSharedPlaylists, but a different native entry
     * point.
     */
    @Override
    @Nullable
    public Object getPlaylists(@NonNull GetPlaylistsRequest request, @NonNull Continuation $completion)
    {
        return getPlaylists$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetPlaylistsRequest and lifts PlaylistsResponse.
     */
    public static Object getPlaylists$suspendImpl(LibraryBrowser thisClass, GetPlaylistsRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_playlists(
                        (Long) handle, FfiConverterTypeGetPlaylistsRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_playlists.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (PlaylistsResponse) ((FfiConverterRustBuffer) FfiConverterTypePlaylistsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Takes no arguments besides the continuation.
     */
    @Override
    @Nullable
    public Object getRadios(@NonNull Continuation $completion)
    {
        return getRadios$suspendImpl(this, $completion);
    }

    /**
     * Passes only the cloned handle and lifts a List<RadioInfo> through the sequence converter.
     */
    public static Object getRadios$suspendImpl(LibraryBrowser thisClass, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_radios(
                        (Long) handle
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_radios.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<RadioInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeRadioInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Shares its request and reply types with the other playlist listings.
     */
    @Override
    @Nullable
    public Object getSharedPlaylists(@NonNull GetPlaylistsRequest request, @NonNull Continuation $completion)
    {
        return getSharedPlaylists$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetPlaylistsRequest and lifts PlaylistsResponse.
     */
    public static Object getSharedPlaylists$suspendImpl(LibraryBrowser thisClass, GetPlaylistsRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_shared_playlists(
                        (Long) handle, FfiConverterTypeGetPlaylistsRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_shared_playlists.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (PlaylistsResponse) ((FfiConverterRustBuffer) FfiConverterTypePlaylistsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * limit may be null, and id may not.
     */
    @Override
    @Nullable
    public Object getSimilarArtists(@NonNull String id, @Nullable Integer limit, @NonNull Continuation $completion)
    {
        return getSimilarArtists$suspendImpl(this, id, limit, $completion);
    }

    /**
     * limit is lowered through FfiConverterOptionalInt, so null is sent as absent. The reply is
     * lifted as ArtistsResponse.
     */
    public static Object getSimilarArtists$suspendImpl(LibraryBrowser thisClass, String id, Integer limit, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_similar_artists(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id),
                        FfiConverterOptionalInt.INSTANCE.lower(limit)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_similar_artists.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (ArtistsResponse) ((FfiConverterRustBuffer) FfiConverterTypeArtistsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Its reply type matches getTracks; only the request type and the native entry point differ.
     */
    @Override
    @Nullable
    public Object getSongs(@NonNull GetSongsRequest request, @NonNull Continuation $completion)
    {
        return getSongs$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetSongsRequest and lifts TracksResponse.
     */
    public static Object getSongs$suspendImpl(LibraryBrowser thisClass, GetSongsRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_songs(
                        (Long) handle, FfiConverterTypeGetSongsRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_songs.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (TracksResponse) ((FfiConverterRustBuffer) FfiConverterTypeTracksResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Unpaged form with an optional limit; getStarredAlbumsPage takes a full request instead.
     */
    @Override
    @Nullable
    public Object getStarredAlbums(@Nullable Integer limit, @NonNull Continuation $completion)
    {
        return getStarredAlbums$suspendImpl(this, limit, $completion);
    }

    /**
     * Lowers only the optional limit, so null is sent as absent, and lifts AlbumsResponse.
     */
    public static Object getStarredAlbums$suspendImpl(LibraryBrowser thisClass, Integer limit, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_albums(
                        (Long) handle, FfiConverterOptionalInt.INSTANCE.lower(limit)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_starred_albums.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (AlbumsResponse) ((FfiConverterRustBuffer) FfiConverterTypeAlbumsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Request-object counterpart of getStarredAlbums.
     */
    @Override
    @Nullable
    public Object getStarredAlbumsPage(@NonNull GetStarredAlbumsRequest request, @NonNull Continuation $completion)
    {
        return getStarredAlbumsPage$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetStarredAlbumsRequest and lifts the same AlbumsResponse type as the unpaged form.
     */
    public static Object getStarredAlbumsPage$suspendImpl(LibraryBrowser thisClass, GetStarredAlbumsRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_albums_page(
                        (Long) handle, FfiConverterTypeGetStarredAlbumsRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_starred_albums_page.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (AlbumsResponse) ((FfiConverterRustBuffer) FfiConverterTypeAlbumsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Unpaged starred-artist listing with an optional limit.
     */
    @Override
    @Nullable
    public Object getStarredArtists(@Nullable Integer limit, @NonNull Continuation $completion)
    {
        return getStarredArtists$suspendImpl(this, limit, $completion);
    }

    /**
     * Lowers the optional limit and lifts ArtistsResponse.
     */
    public static Object getStarredArtists$suspendImpl(LibraryBrowser thisClass, Integer limit, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_artists(
                        (Long) handle, FfiConverterOptionalInt.INSTANCE.lower(limit)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_starred_artists.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (ArtistsResponse) ((FfiConverterRustBuffer) FfiConverterTypeArtistsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Request-object counterpart of getStarredArtists.
     */
    @Override
    @Nullable
    public Object getStarredArtistsPage(@NonNull GetStarredArtistsRequest request, @NonNull Continuation $completion)
    {
        return getStarredArtistsPage$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetStarredArtistsRequest and lifts ArtistsResponse.
     */
    public static Object getStarredArtistsPage$suspendImpl(LibraryBrowser thisClass, GetStarredArtistsRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_artists_page(
                        (Long) handle, FfiConverterTypeGetStarredArtistsRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_starred_artists_page.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (ArtistsResponse) ((FfiConverterRustBuffer) FfiConverterTypeArtistsResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Unpaged starred-track listing with an optional limit.
     */
    @Override
    @Nullable
    public Object getStarredTracks(@Nullable Integer limit, @NonNull Continuation $completion)
    {
        return getStarredTracks$suspendImpl(this, limit, $completion);
    }

    /**
     * Lowers the optional limit and lifts TracksResponse.
     */
    public static Object getStarredTracks$suspendImpl(LibraryBrowser thisClass, Integer limit, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_tracks(
                        (Long) handle, FfiConverterOptionalInt.INSTANCE.lower(limit)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_starred_tracks.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (TracksResponse) ((FfiConverterRustBuffer) FfiConverterTypeTracksResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Request-object counterpart of getStarredTracks.
     */
    @Override
    @Nullable
    public Object getStarredTracksPage(@NonNull GetStarredTracksRequest request, @NonNull Continuation $completion)
    {
        return getStarredTracksPage$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetStarredTracksRequest and lifts TracksResponse.
     */
    public static Object getStarredTracksPage$suspendImpl(LibraryBrowser thisClass, GetStarredTracksRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_starred_tracks_page(
                        (Long) handle, FfiConverterTypeGetStarredTracksRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_starred_tracks_page.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (TracksResponse) ((FfiConverterRustBuffer) FfiConverterTypeTracksResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Takes no arguments besides the continuation.
     */
    @Override
    @Nullable
    public Object getSupportedArtistRoles(@NonNull Continuation $completion)
    {
        return getSupportedArtistRoles$suspendImpl(this, $completion);
    }

    /**
     * Passes only the cloned handle and lifts a List<ArtistRoleInfo> through the sequence
     * converter.
     */
    public static Object getSupportedArtistRoles$suspendImpl(LibraryBrowser thisClass, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_supported_artist_roles(
                        (Long) handle
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_supported_artist_roles.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<ArtistRoleInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeArtistRoleInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Single track lookup by id.
     */
    @Override
    @Nullable
    public Object getTrack(@NonNull String id, @NonNull Continuation $completion)
    {
        return getTrack$suspendImpl(this, id, $completion);
    }

    /**
     * Lowers id and lifts TrackInfo.
     */
    public static Object getTrack$suspendImpl(LibraryBrowser thisClass, String id, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_track(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_track.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (TrackInfo) ((FfiConverterRustBuffer) FfiConverterTypeTrackInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Request-object track listing, with the same reply type as getSongs.
     */
    @Override
    @Nullable
    public Object getTracks(@NonNull GetTracksRequest request, @NonNull Continuation $completion)
    {
        return getTracks$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers GetTracksRequest and lifts TracksResponse.
     */
    public static Object getTracks$suspendImpl(LibraryBrowser thisClass, GetTracksRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_get_tracks(
                        (Long) handle, FfiConverterTypeGetTracksRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for get_tracks.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (TracksResponse) ((FfiConverterRustBuffer) FfiConverterTypeTracksResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Same nullable arguments and reply type as getDailyRecommendation, but routed to a different
     * native entry point.
     */
    @Override
    @Nullable
    public Object refreshDailyRecommendation(@Nullable String userId, @Nullable Integer limit, @NonNull Continuation $completion)
    {
        return refreshDailyRecommendation$suspendImpl(this, userId, limit, $completion);
    }

    /**
     * Lowers userId and limit through optional converters and lifts DailyRecommendationResponse.
     */
    public static Object refreshDailyRecommendation$suspendImpl(LibraryBrowser thisClass, String userId, Integer limit, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_refresh_daily_recommendation(
                        (Long) handle, FfiConverterOptionalString.INSTANCE.lower(userId),
                        FfiConverterOptionalInt.INSTANCE.lower(limit)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for refresh_daily_recommendation.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (DailyRecommendationResponse) ((FfiConverterRustBuffer) FfiConverterTypeDailyRecommendationResponse.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * size may be null; the id is required.
     */
    @Override
    @Nullable
    public Object resolveCoverArtUrl(@NonNull String id, @Nullable Integer size, @NonNull Continuation $completion)
    {
        return resolveCoverArtUrl$suspendImpl(this, id, size, $completion);
    }

    /**
     * size is lowered as an optional int. The reply is lifted with the plain string converter, not
     * the optional one, so a successful call is always lifted as a String value.
     */
    public static Object resolveCoverArtUrl$suspendImpl(LibraryBrowser thisClass, String id, Integer size, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_resolve_cover_art_url(
                        (Long) handle, FfiConverterString.INSTANCE.lower(id),
                        FfiConverterOptionalInt.INSTANCE.lower(size)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for resolve_cover_art_url.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> FfiConverterString.INSTANCE.lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Runs synchronously and returns nothing. On a released object the block never runs, so
     * nothing is saved and callWithHandle$app throws IllegalStateException.
     */
    @Override
    public void saveUserLyrics(@NonNull String id, @NonNull String lines)
    {
        // The block's Unit result is discarded; a failure shows up only as an exception thrown out
        // of this call.
        callWithHandle$app(handle -> {
            LormetroException.ErrorHandler errorHandler = LormetroException.ErrorHandler;
            // A fresh status for each call, filled in by the native call that follows.
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Both strings are lowered inside the block, after the handle has been cloned and
            // while the count is held.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_save_user_lyrics(
                    (Long) handle,
                    FfiConverterString.INSTANCE.lower(id),
                    FfiConverterString.INSTANCE.lower(lines),
                    status
            );
            // Unlike parseLyric, a failure status here goes through LormetroException.ErrorHandler.
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, status);
            // Satisfies the Function1 return type; nothing is returned to the caller.
            return Unit.INSTANCE;
        });
    }

    /**
     * Takes a free-text query and a required SearchType.
     */
    @Override
    @Nullable
    public Object search(@NonNull String query, @NonNull SearchType type, @NonNull Continuation $completion)
    {
        return search$suspendImpl(this, query, type, $completion);
    }

    /**
     * Lowers query as a string and type with FfiConverterTypeSearchType, then lifts a
     * List<SearchHit>.
     */
    public static Object search$suspendImpl(LibraryBrowser thisClass, String query, SearchType type, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_search(
                        (Long) handle, FfiConverterString.INSTANCE.lower(query),
                        FfiConverterTypeSearchType.INSTANCE.lower(type)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for search.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<SearchHit>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeSearchHit.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }

    /**
     * Takes all lyric search criteria in one LyricSearchRequest.
     */
    @Override
    @Nullable
    public Object searchLyrics(@NonNull LyricSearchRequest request, @NonNull Continuation $completion)
    {
        return searchLyrics$suspendImpl(this, request, $completion);
    }

    /**
     * Lowers the request and lifts a List<LyricInfo>, the same result shape as getLyric and
     * getLyrics.
     */
    public static Object searchLyrics$suspendImpl(LibraryBrowser thisClass, LyricSearchRequest request, Continuation $completion)
    {
        return Uniffi_lormetroKt.uniffiRustCallAsync(
                thisClass.callWithHandle$app(handle -> UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_librarybrowser_search_lyrics(
                        (Long) handle, FfiConverterTypeLyricSearchRequest.INSTANCE.lower(request)
                )),
                (rustFuture, continuation, callbackData) -> {
                    // Poll callback for search_lyrics, the last of the async queries. Like the
                    // others, it only forwards to the shared rust_buffer polling entry point.
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_poll_rust_buffer(rustFuture, continuation, callbackData);
                    return Unit.INSTANCE;
                },
                (rustFuture, status) -> UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_complete_rust_buffer(rustFuture, status),
                rustFuture -> {
                    UniffiLib.INSTANCE.ffi_lormetro_ffi_rust_future_free_rust_buffer(rustFuture);
                    return Unit.INSTANCE;
                },
                rustBuffer -> (List<LyricInfo>) ((FfiConverterRustBuffer<?>) FfiConverterSequenceTypeLyricInfo.INSTANCE).lift(rustBuffer),
                LormetroException.ErrorHandler,
                $completion
        );
    }
}

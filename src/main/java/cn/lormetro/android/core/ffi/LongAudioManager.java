/*
 * Wraps a native long-audio manager object in a reference-counted handle, so playback progress,
 * bookmarks and episode status can be read and written from the JVM. Each public operation goes
 * through callWithHandle$app, which takes a reference and passes a freshly cloned handle to a
 * lambda. The lambda lowers the arguments, makes the native call, checks its status and lifts the
 * result. The counter starts at one for the object itself, and destroy or close drops that
 * reference once. Whichever of destroy or a finishing call brings the counter to zero runs the
 * registered cleaner, which frees the native object through UniffiCleanAction.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ErrorLog;
import kotlin.jvm.functions.Function1;
import kotlin.UInt;

public class LongAudioManager implements Disposable, AutoCloseable, LongAudioManagerInterface
{

    /**
     * Native handle given at construction; zero marks an object built with NoHandle, which owns
     * nothing native.
     */
    private final long handle;
    /**
     * Null for NoHandle objects; otherwise the cleaner registration whose clean() frees the native
     * object.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Guards destroy so the object's own reference is dropped at most once, however often destroy
     * or close is called.
     */
    private final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    // One reference for the object itself plus one for each call in progress
    private final AtomicLong callCounter = new AtomicLong(1);

    @Override
    public void destroy()
    {
        // Only the first caller gets past here; a second destroy would otherwise decrement again
        // and could reach zero while a call still holds its reference.
        if (wasDestroyed.compareAndSet(false, true))
        {
            // Example: with no call running, the counter goes from 1 to 0 and the native object is
            // freed now; with one call running, it goes from 2 to 1 and that call's finally block
            // frees it instead.
            if (callCounter.decrementAndGet() == 0L)
            {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null)
                {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Takes ownership of handle and registers a clean action with the shared cleaner, so the
     * native object is freed either when destroy reaches zero or when the cleaner runs the action.
     * The action holds only the handle, not this; withHandle only selects this overload.
     */
    public LongAudioManager(UniffiWithHandle withHandle, long handle)
    {
        this.handle = handle;
        this.cleanable = UniffiLib.INSTANCE.getCLEANER$app().register(
            this,
            new UniffiCleanAction(handle)
        );
    }

    /**
     * Builds a placeholder with handle zero and no cleanable: destroy frees nothing, and any
     * method that reaches uniffiCloneHandle throws.
     */
    public LongAudioManager(NoHandle noHandle)
    {
        this.handle = 0L;
        this.cleanable = null;
    }

    public final UniffiCleaner.Cleanable getCleanable()
    {
        return cleanable;
    }

    public final long getHandle()
    {
        return handle;
    }

    /**
     * Runs block with a cloned handle while holding a reference, so the native object cannot be
     * freed mid-call. It throws IllegalStateException when the object is already gone, and
     * returns null instead of throwing when the counter is at its limit.
     */
    public final <R> R callWithHandle$app(Function1<Long, R> block)
    {
        // Compare-and-set loop: if another thread changes the counter between get and
        // compareAndSet, the loop rereads and retries rather than losing an increment.
        while (true)
        {
            long count = callCounter.get();
            // Zero means destroy has run and every call has finished, so the cleaner has already
            // been triggered.
            if (count == 0L)
            {
                ErrorLog.allowBackgroundRecovery(getClass().getSimpleName() + " object has already been destroyed");
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            // Incrementing here would wrap the count to a negative value, so the call is refused
            // instead.
            if (count == Long.MAX_VALUE)
            {
                ErrorLog.allowBackgroundRecovery(getClass().getSimpleName() + " call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(count, count + 1L))
            {
                break;
            }
        }
        try
        {
            // The block gets a new handle from uniffiCloneHandle, not the stored one; if cloning
            // throws, the finally block still releases the reference taken above.
            return block.invoke(uniffiCloneHandle());
        }
        finally
        {
            // Releases this call's reference; if destroy ran meanwhile, this call is the last
            // holder and frees the native object.
            if (callCounter.decrementAndGet() == 0L)
            {
                UniffiCleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null)
                {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Being synchronized only serializes close calls; destroy itself is made idempotent by
     * wasDestroyed, so close after destroy does nothing.
     */
    public synchronized void close()
    {
        destroy();
    }

    /**
     * Asks the native side for a new handle to the same object. Failures go through the
     * null-status handler rather than LormetroException.
     */
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * A zero handle means a NoHandle object; InternalException is thrown through sneakyThrow, so
     * this method needs no throws clause.
     */
    public final long uniffiCloneHandle()
    {
        if (handle == 0L)
        {
            throw sneakyThrow(new InternalException("uniffiCloneHandle() called on NoHandle object"));
        }
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        long clonedHandle = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_clone_longaudiomanager(handle, uniffiRustCallStatus);
        Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        return clonedHandle;
    }

    /**
     * Lowers record into a buffer and ignores the result of callWithHandle$app, so a call refused
     * at the counter limit is silent; native errors go through LormetroException.ErrorHandler.
     */
    public void saveProgress(PlaybackProgressRecord record)
    {
        callWithHandle$app((handle) ->
        {
            FfiConverterTypePlaybackProgressRecord ffiConverter = FfiConverterTypePlaybackProgressRecord.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_longaudiomanager_save_progress(handle, ((FfiConverterRustBuffer) ffiConverter).lower((Object) record), uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(LormetroException.ErrorHandler, uniffiRustCallStatus);
            // The lambda must return a value, and null stands for no result.
            return null;
        });
    }

    /**
     * Returns null both when no record exists (optional converter) and when the counter is at its
     * limit. Throws IllegalStateException when the object is already destroyed.
     */
    public PlaybackProgressRecord getProgress(String sourceId, String itemId)
    {
        Object supplier =
            callWithHandle$app((handle) ->
            {
                FfiConverterString ffiConverter = FfiConverterString.INSTANCE;
                FfiConverterString ffiConverter_ = FfiConverterString.INSTANCE;
                FfiConverterOptionalTypePlaybackProgressRecord ffiConverter__ = FfiConverterOptionalTypePlaybackProgressRecord.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_longaudiomanager_get_progress(handle, ffiConverter.lower(sourceId), ffiConverter_.lower(itemId), uniffiRustCallStatus);
                Uniffi_lormetroKt.uniffiCheckCallStatus(LormetroException.ErrorHandler, uniffiRustCallStatus);
                return ((FfiConverterRustBuffer) ffiConverter__).lift(value);
            });
        // The cast passes through the null returned at the counter limit as well as a null lifted
        // for a missing record.
        return (PlaybackProgressRecord) supplier;
    }

    /**
     * contentType and limit go through optional converters, so null means absent. A destroyed
     * object throws IllegalStateException; a counter at its limit yields null, not an empty list.
     */
    public List<PlaybackProgressRecord> listRecentProgress_At9poAI(String sourceId, LongAudioContentType contentType, UInt limit)
    {
        Object supplier =
            callWithHandle$app((handle) ->
            {
                FfiConverterString ffiConverter = FfiConverterString.INSTANCE;
                FfiConverterOptionalTypeLongAudioContentType ffiConverter_ = FfiConverterOptionalTypeLongAudioContentType.INSTANCE;
                FfiConverterOptionalUInt ffiConverter__ = FfiConverterOptionalUInt.INSTANCE;
                FfiConverterSequenceTypePlaybackProgressRecord ffiConverter___ = FfiConverterSequenceTypePlaybackProgressRecord.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_longaudiomanager_list_recent_progress(handle, ffiConverter.lower(sourceId), ((FfiConverterRustBuffer) ffiConverter_).lower((Object) contentType), ((FfiConverterRustBuffer) ffiConverter__).lower((Object) limit), uniffiRustCallStatus);
                Uniffi_lormetroKt.uniffiCheckCallStatus(LormetroException.ErrorHandler, uniffiRustCallStatus);
                return ((FfiConverterRustBuffer) ffiConverter___).lift(value);
            });
        return (List<PlaybackProgressRecord>) supplier;
    }

    /**
     * position goes through FfiConverterULong.lowerValue, while deleteBookmark lowers its id with
     * FfiConverterLong. Returns the created record lifted from the native buffer, or null when the
     * counter is at its limit.
     */
    public BookmarkRecord createBookmark_HFZJxNs(String sourceId, String itemId, long position, String label)
    {
        Object supplier =
            callWithHandle$app((handle) ->
            {
                FfiConverterString ffiConverter = FfiConverterString.INSTANCE;
                FfiConverterString ffiConverter_ = FfiConverterString.INSTANCE;
                FfiConverterULong ffiConverter__ = FfiConverterULong.INSTANCE;
                FfiConverterString ffiConverter___ = FfiConverterString.INSTANCE;
                FfiConverterTypeBookmarkRecord ffiConverter____ = FfiConverterTypeBookmarkRecord.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_longaudiomanager_create_bookmark(handle, ffiConverter.lower(sourceId), ffiConverter_.lower(itemId), ffiConverter__.lowerValue(position), ffiConverter___.lower(label), uniffiRustCallStatus);
                Uniffi_lormetroKt.uniffiCheckCallStatus(LormetroException.ErrorHandler, uniffiRustCallStatus);
                return ((FfiConverterRustBuffer) ffiConverter____).lift(value);
            });
        return (BookmarkRecord) supplier;
    }

    /**
     * Lifts the sequence converter's buffer into a list of bookmarks for one item; null comes only
     * from the counter limit.
     */
    public List<BookmarkRecord> listBookmarks(String sourceId, String itemId)
    {
        Object supplier =
            callWithHandle$app((handle) ->
            {
                FfiConverterString ffiConverter = FfiConverterString.INSTANCE;
                FfiConverterString ffiConverter_ = FfiConverterString.INSTANCE;
                FfiConverterSequenceTypeBookmarkRecord ffiConverter__ = FfiConverterSequenceTypeBookmarkRecord.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_longaudiomanager_list_bookmarks(handle, ffiConverter.lower(sourceId), ffiConverter_.lower(itemId), uniffiRustCallStatus);
                Uniffi_lormetroKt.uniffiCheckCallStatus(LormetroException.ErrorHandler, uniffiRustCallStatus);
                return ((FfiConverterRustBuffer) ffiConverter__).lift(value);
            });
        return (List<BookmarkRecord>) supplier;
    }

    /**
     * Like saveProgress, this ignores the result of callWithHandle$app, so a call refused at the
     * counter limit returns normally.
     */
    public void deleteBookmark(long bookmarkId)
    {
        callWithHandle$app((handle) ->
        {
            FfiConverterLong ffiConverter = FfiConverterLong.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_longaudiomanager_delete_bookmark(handle, ffiConverter.lower(bookmarkId), uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(LormetroException.ErrorHandler, uniffiRustCallStatus);
            return null;
        });
    }

    /**
     * Unlike getProgress, this uses a non-optional converter, so a null return comes only from the
     * counter limit.
     */
    public LongAudioEpisodeStatus episodeStatus(String sourceId, String itemId)
    {
        Object supplier =
            callWithHandle$app((handle) ->
            {
                FfiConverterString ffiConverter = FfiConverterString.INSTANCE;
                FfiConverterString ffiConverter_ = FfiConverterString.INSTANCE;
                FfiConverterTypeLongAudioEpisodeStatus ffiConverter__ = FfiConverterTypeLongAudioEpisodeStatus.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_longaudiomanager_episode_status(handle, ffiConverter.lower(sourceId), ffiConverter_.lower(itemId), uniffiRustCallStatus);
                Uniffi_lormetroKt.uniffiCheckCallStatus(LormetroException.ErrorHandler, uniffiRustCallStatus);
                return ((FfiConverterRustBuffer) ffiConverter__).lift(value);
            });
        return (LongAudioEpisodeStatus) supplier;
    }

    /**
     * status is lowered with the same converter that episodeStatus lifts with.
     */
    public void markEpisodeStatus(String sourceId, String itemId, LongAudioEpisodeStatus status)
    {
        callWithHandle$app((handle) ->
        {
            FfiConverterString ffiConverter = FfiConverterString.INSTANCE;
            FfiConverterString ffiConverter_ = FfiConverterString.INSTANCE;
            FfiConverterTypeLongAudioEpisodeStatus ffiConverter__ = FfiConverterTypeLongAudioEpisodeStatus.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_method_longaudiomanager_mark_episode_status(handle, ffiConverter.lower(sourceId), ffiConverter_.lower(itemId), ((FfiConverterRustBuffer) ffiConverter__).lower((Object) status), uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(LormetroException.ErrorHandler, uniffiRustCallStatus);
            return null;
        });
    }

    /**
     * Kept static and given only the handle, so the cleaner can free the native object without
     * referencing the wrapper.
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
            // A zero handle has nothing to free, so the native free call is skipped.
            if (handle == 0L)
            {
                return;
            }

            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            // Frees the native object; failures go through the null-status handler, as in
            // uniffiCloneHandle.
            UniffiLib.INSTANCE.uniffi_lormetro_ffi_fn_free_longaudiomanager(handle, uniffiRustCallStatus);
            Uniffi_lormetroKt.uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        }
    }

    public static final LongAudioManager.Companion Companion = new LongAudioManager.Companion(null);
    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }

        private Companion()
        {
        }
    }
    public static final int $stable = 8;

}

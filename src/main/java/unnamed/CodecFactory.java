/*
 * Bundles several unrelated behaviours behind one class, where the constructor used fixes an
 * integer mode and decides what the shared fields channel, job and tunneling hold. In mode 0 it
 * builds and configures MediaCodec instances through createCodec, taking callback and queueing
 * threads from two providers. Mode 3 launches a coroutine next to a buffered channel, and cancel
 * tears both down. Modes 1 and 2 deliver asynchronous outcomes through onResult and onError, and
 * mode 4 describes a selection handle in toString. Each method casts the fields to the types its
 * own mode stores, so a method must only be used on an instance built by the matching constructor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Trace;
import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class CodecFactory implements CodecCreator, ResultCallback {
    /**
     * Set once by each constructor: 0 codec factory, 1 bitmap result, 2 session result, 3
     * coroutine job, 4 selection layout, 5 selection controller; onResult, onError and toString
     * branch on it.
     */
    public final int mode;
    public Object channel;
    public final Object job;
    /**
     * Its meaning depends on the mode. In mode 0 it requests the tunneled codec path. In mode 1 a
     * true value suppresses both bitmap delivery and the error log. In mode 2 it asks for the
     * controller to be removed after the outcome. In mode 4 it marks the start handle.
     * selectPosition clears it when a resolved range differs from the stored one.
     */
    public boolean tunneling;

    /**
     * Mode 3: the SuspendTask receives this instance, so the channel must already be assigned when
     * the coroutine is launched, which is why it is created on the line before launch.
     */
    public CodecFactory(CoroutineScope coroutineScope, boolean z, Function2 suspendFunction2, ScopeInitializer scopeInitializer) {
        this.mode = 3;
        this.tunneling = z;
        // Capacity -2 is the library's default buffered size, and the SUSPEND policy makes senders
        // wait when the buffer is full instead of dropping values.
        this.channel = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
        this.job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(scopeInitializer, suspendFunction2, this, null, 24));
    }

    /**
     * Closes the channel with a CancellationException carrying the given message, then cancels the
     * launched job without a cause.
     */
    public final void cancel() {
        ((CallbackChannel) this.channel).cancel(new CancellationException("onBack cancelled"), true);
        ((CoroutineJob) this.job).cancel(null);
    }

    @Override // unnamed.CodecCreator
    public final CodecWrapper createCodec(CodecConfig configurationParams) throws IOException {
        String name = ((CodecInfo) configurationParams.info).name;
        CodecWrapper codecWrapper = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + name);
            codec = MediaCodec.createByCodecName(name);
            BufferEnqueuer enqueuer;
            int flags;
            // On API 36 and above with tunneling requested, a CodecCallbackSink is used and
            // configure gets flag value 4. Otherwise buffers are queued through a
            // CodecBufferEnqueuer on the thread from the job provider, and no flag is added.
            if (this.tunneling && Build.VERSION.SDK_INT >= 36) {
                enqueuer = new CodecCallbackSink(21, codec);
                flags = 4;
            } else {
                enqueuer = new CodecBufferEnqueuer(codec, (HandlerThread) ((HandlerThreadProvider) this.job).get());
                flags = 0;
            }
            codecWrapper = new CodecWrapper(codec, (HandlerThread) ((HandlerThreadProvider) this.channel).get(), enqueuer, (Transformer) configurationParams.transformer);
            Trace.endSection();
            Surface surface = (Surface) configurationParams.surface;
            // Bit 8 is added only when there is no output surface, the codec is secure and the API
            // level is at least 35. For example, a tunneled secure codec on API 36 with no surface
            // gives 4 | 8 = 12.
            int configureFlags = surface == null && ((CodecInfo) configurationParams.info).secure && Build.VERSION.SDK_INT >= 35 ? flags | 8 : flags;
            CodecWrapper.configure(codecWrapper, (MediaFormat) configurationParams.format, surface, (MediaCrypto) configurationParams.crypto, configureFlags);
            return codecWrapper;
        } catch (Exception e) {
            if (codecWrapper == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                codecWrapper.release();
            }
            throw e;
        }
    }

    /**
     * Compares the selection offsets. Start 3 and end 7 give NOT_CROSSED, start 7 and end 3 give
     * CROSSED, and equal offsets give COLLAPSED.
     */
    public final CrossedState getCrossedState() {
        SelectionState selectionState = (SelectionState) this.job;
        int i = selectionState.start;
        int i2 = selectionState.end;
        return i < i2 ? CrossedState.NOT_CROSSED : i > i2 ? CrossedState.CROSSED : CrossedState.COLLAPSED;
    }

    /**
     * Acts only while the flag is still true. Once selectPosition sees a resolved range that
     * differs from the stored one, it clears the flag and later calls do nothing.
     */
    public final void updateSelection() {
        if (this.tunneling) {
            SelectionController.apply((SelectionController) this.job, (TextRangeCodec) this.channel);
        }
    }

    /**
     * Resolves the position through the controller and clears the flag when the packed range
     * differs from the stored one. It then sets the controller to Cursor for a collapsed range or
     * Selection otherwise, and returns the packed range unchanged.
     */
    public final long selectPosition(TextPosition textPosition, long j, boolean z, ErrorLog errorLog) {
        SelectionController selectionController = (SelectionController) this.job;
        long jResolvePosition = SelectionController.resolvePosition(selectionController, textPosition, j, z, false, errorLog, false, null);
        if (!TextRangeCodec.equal(jResolvePosition, (TextRangeCodec) this.channel)) {
            this.tunneling = false;
        }
        SelectionType selectionType = TextRangeCodec.isCollapsed(jResolvePosition) ? SelectionType.Cursor : SelectionType.Selection;
        selectionController.setMode(selectionType);
        return jResolvePosition;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                BitmapLoader bitmapLoader = (BitmapLoader) this.channel;
                if (!this.tunneling) {
                    bitmapLoader.setBitmap(bitmap);
                    MediaSessionTask task = (MediaSessionTask) this.job;
                    ServiceHolder serviceHolder = new ServiceHolder(bitmapLoader.getData());
                    MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) task.owner;
                    int i = task.sequence;
                    MediaSessionCompat mediaSessionCompat = (MediaSessionCompat) task.payload;
                    mediaSessionImpl.executor.execute(new SendResultTask(i, 0, mediaSessionImpl, mediaSessionCompat, serviceHolder));
                    break;
                }
                break;
            default:
                StateUpdate stateUpdate = (StateUpdate) obj;
                SessionImpl session = (SessionImpl) this.job;
                ControllerInfo2 controllerInfo2 = (ControllerInfo2) this.channel;
                boolean z = this.tunneling;
                MathUtils.store(session.dispatcher, stateUpdate);
                ConfigChangeRegistry.notifyChanged(session.dispatcher);
                if (z) {
                    session.removeController(controllerInfo2);
                    break;
                }
                break;
        }
    }

    @Override // unnamed.ResultCallback
    public final void onError(Throwable th) {
        switch (this.mode) {
            case 1:
                if (!this.tunneling) {
                    AppLogger2.warn("NotificationProvider", "Failed to load bitmap: " + th.getMessage());
                    break;
                }
                break;
            default:
                SessionImpl session = (SessionImpl) this.job;
                if (th instanceof UnsupportedOperationException) {
                    AppLogger2.warnWithCause("MediaSessionImpl", "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.", th);
                } else {
                    AppLogger2.errorWithCause("MediaSessionImpl", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + th.getMessage(), th);
                }
                ConfigChangeRegistry.notifyChanged(session.dispatcher);
                if (this.tunneling) {
                    session.removeController((ControllerInfo2) this.channel);
                    break;
                }
                break;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only mode 4 has a custom form, which shows the handle flag, the crossed state and the
        // selection state; every other mode uses Object's default.
        return this.mode != 4 ? super.toString() : "SingleSelectionLayout(isStartHandle=" + this.tunneling + ", crossed=" + getCrossedState() + ", info=\n\t" + ((SelectionState) this.job) + ')';
    }

    /**
     * Mode 0: the first provider supplies each wrapper's callback thread and the second supplies
     * the queueing thread for the non-tunneled path. The flag starts true, but the tunneled path
     * also needs API 36.
     */
    public CodecFactory(HandlerThreadProvider callbackThreadProvider, HandlerThreadProvider queueingThreadProvider) {
        this.mode = 0;
        this.channel = callbackThreadProvider;
        this.job = queueingThreadProvider;
        this.tunneling = true;
    }

    public CodecFactory(boolean z, RangeProvider rangeProvider, SelectionState selectionState) {
        this.mode = 4;
        this.tunneling = z;
        this.channel = rangeProvider;
        this.job = selectionState;
    }

    public CodecFactory(SelectionController selectionHandle) {
        this.mode = 5;
        this.job = selectionHandle;
        this.tunneling = true;
    }

    public CodecFactory(BitmapLoader bitmapLoader, MediaSessionTask task) {
        this.mode = 1;
        this.channel = bitmapLoader;
        this.job = task;
    }

    public CodecFactory(SessionImpl session, ControllerInfo2 controllerInfo2, boolean z, SessionExtras sessionExtras) {
        this.mode = 2;
        this.job = session;
        this.channel = controllerInfo2;
        this.tunneling = z;
    }
}

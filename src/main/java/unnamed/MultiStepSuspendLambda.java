/*
 * Packs ten unrelated coroutine bodies into one suspend lambda; switchIndex chooses the body, and
 * the type of the single payload object depends on that index. invoke makes a fresh copy through
 * create, bound to the given continuation, and runs invokeSuspend on it at once. No body calls a
 * suspending function, so each finishes within that one invokeSuspend call. Every body first
 * rethrows a failed incoming result before doing its work. The bodies share no state except the
 * payload.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import cn.lormetro.android.core.ffi.DiscoveryState;

import java.io.IOException;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;

public final class MultiStepSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses which body create, invoke and invokeSuspend run; any value outside 0 to 8 falls
     * through to the last body.
     */
    public final int switchIndex;
    /**
     * The receiver for the chosen body; its runtime type must match switchIndex, or the casts
     * throw ClassCastException.
     */
    public final Object payload;

    public MultiStepSuspendLambda(int switchIndex, Continuation completion, Object payload) {
        super(2, completion);
        this.switchIndex = switchIndex;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        int switchIndex = this.switchIndex;
        Object payload = this.payload;
        switch (switchIndex) {
            case 0:
                return new MultiStepSuspendLambda(0, completion, (ReferenceCounter) payload);
            case 1:
                return new MultiStepSuspendLambda(1, completion, (DiscoveryViewModel) payload);
            case 2:
                return new MultiStepSuspendLambda(2, completion, (ShutdownTask) payload);
            case 3:
                return new MultiStepSuspendLambda(3, completion, (SessionMonitor) payload);
            case 4:
                return new MultiStepSuspendLambda(4, completion, (DownloadListViewModel) payload);
            case 5:
                return new MultiStepSuspendLambda(5, completion, (MembershipViewModel2) payload);
            case 6:
                return new MultiStepSuspendLambda(6, completion, (Drawable) payload);
            case 7:
                return new MultiStepSuspendLambda(7, completion, (TextSelectionHelper) payload);
            case 8:
                return new MultiStepSuspendLambda(8, completion, (FfmpegEngineFactory) payload);
            default:
                return new MultiStepSuspendLambda(9, completion, (BooleanStateHolder) payload);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int switchIndex = this.switchIndex;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation completion = (Continuation) o1;
        switch (switchIndex) {
            case 0: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                return lambda.invokeSuspend(unit);
            }
            case 4: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                return lambda.invokeSuspend(unit);
            }
            case 7: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                return lambda.invokeSuspend(unit);
            }
            case 8: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                MultiStepSuspendLambda lambda = (MultiStepSuspendLambda) create(scope, completion);
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int switchIndex = this.switchIndex;
        switch (switchIndex) {
            case 0: {
                ResultKt.throwOnFailure(result);
                ReferenceCounter counter = (ReferenceCounter) this.payload;
                // Lowers the counter by one, reading and then writing it through separate calls.
                counter.setCount(counter.getCount() - 1);
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                DiscoveryViewModel viewModel = (DiscoveryViewModel) this.payload;
                // Counted before the stop attempt, so the counter rises even when no session
                // exists.
                viewModel.scanRequests.incrementAndGet();
                try {
                    DiscoverySession session = viewModel.session;
                    // Only a session that is neither stopping nor stopped is touched, so a
                    // repeated call neither reissues STOPPING nor cancels the job again.
                    if (session != null && !session.stopping && !session.stopped) {
                        session.stopping = true;
                        session.updateState(DiscoveryState.STOPPING);
                        Job job = session.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                } catch (Exception exception) {
                    AppLog.log(8, "AddServerVM", "\u505c\u6b62\u5bbf\u4e3b\u626b\u63cf\u5931\u8d25", exception, null);
                }
                viewModel.session = null;
                MutableStateFlow uiState = viewModel.uiState;
                Object value;
                // A compare-and-set loop: it rereads the state and retries whenever another writer
                // changed it between the read and the write, so concurrent updates are not lost.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, DiscoveryUiState.copy((DiscoveryUiState) value, null, null, 6)));
                return Unit.INSTANCE;
            }
            case 2:
                ResultKt.throwOnFailure(result);
                ((ShutdownTask) this.payload).run();
                return Unit.INSTANCE;
            case 3: {
                ResultKt.throwOnFailure(result);
                SessionMonitor monitor = (SessionMonitor) this.payload;
                // Holding the monitor's lock makes the running and stopped checks and the work
                // after them atomic against other code that locks the same object.
                synchronized (monitor) {
                    if (!monitor.running) {
                        return Unit.INSTANCE;
                    }
                    if (monitor.stopped) {
                        return Unit.INSTANCE;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // An IOException from ping only sets pingFailed and does not skip the
                        // rebuild check below.
                        monitor.ping();
                    } catch (IOException exception) {
                        monitor.pingFailed = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // The rebuild runs once 2000 or more operations have built up: opCount
                        // 1999 skips it and 2000 triggers it.
                        if (monitor.opCount >= 2000) {
                            monitor.rebuild();
                        }
                    } catch (IOException exception) {
                        // An IOException during rebuild marks the monitor as timed out and
                        // installs a new error wrapper around a fresh sink.
                        monitor.timedOut = true;
                        ErrorSink sink = new ErrorSink();
                        monitor.errorWrapper = new ErrorWrapper(sink);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(result);
                DownloadListViewModel viewModel = (DownloadListViewModel) this.payload;
                // The loader runs only while the network is connected. It starts as a separate
                // coroutine in the view model's scope, so this body returns without waiting for
                // the load.
                if (((NetworkInfo) viewModel.networkState.getValue()).connected) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadListLoader(viewModel, null));
                }
                return Unit.INSTANCE;
            }
            case 5:
                ResultKt.throwOnFailure(result);
                ((MembershipViewModel2) this.payload).refreshAfterPurchase();
                return Unit.INSTANCE;
            case 6: {
                ResultKt.throwOnFailure(result);
                Drawable source = (Drawable) this.payload;
                List options = NowPlayingScreenKt.sleepTimerOptions;
                BitmapHolder holder = null;
                try {
                    // Only a BitmapDrawable supplies its own bitmap; any other drawable leaves
                    // bitmap null and is drawn into a new bitmap below.
                    BitmapDrawable drawable = source instanceof BitmapDrawable ? (BitmapDrawable) source : null;
                    Bitmap bitmap = (drawable != null ? drawable.getBitmap() : null);
                    // Hardware-config bitmaps are copied into a software ARGB_8888 bitmap because
                    // their pixels cannot be read directly; if the copy returns null, holder stays
                    // null.
                    if ((bitmap != null ? bitmap.getConfig() : null) != Bitmap.Config.HARDWARE) {
                        if (bitmap == null) {
                            Bitmap.Config config = Bitmap.Config.ARGB_8888;
                            Bitmap converted = Assert.drawableToBitmap(source, 3);
                            // The true flag marks a bitmap created here, so the finally block
                            // recycles it.
                            holder = new BitmapHolder(converted, true);
                        } else {
                            // The drawable's own bitmap is borrowed with false, so it is never
                            // recycled here.
                            holder = new BitmapHolder(bitmap, false);
                        }
                    } else {
                        Bitmap converted = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                        if (converted != null) {
                            holder = new BitmapHolder(converted, true);
                        }
                    }
                } catch (Exception exception) {
                    holder = null;
                }
                if (holder != null) {
                    try {
                        Bitmap bitmap = holder.bitmap;
                        PaletteBuilder builder = new PaletteBuilder(bitmap);
                        // Caps the palette at 12 colors before it is built and the first available
                        // color is chosen from it.
                        builder.maximumColors = 12;
                        builder.flags = 12544;
                        builder.regionIndex = -1;
                        return NowPlayingScreenKt.findFirstAvailableColor(builder.build());
                    } finally {
                        // Recycles only a bitmap this body created, and only after the palette
                        // work, even when that work throws.
                        if (holder.ownsBitmap && !holder.bitmap.isRecycled()) {
                            holder.bitmap.recycle();
                        }
                    }
                }
                // Null means no usable bitmap was found, so no color was chosen.
                return null;
            }
            case 7: {
                ResultKt.throwOnFailure(result);
                TextSelectionHelper helper = (TextSelectionHelper) this.payload;
                Context context = helper.context;
                TextWidgetType widgetType = helper.widgetType;
                TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
                String widgetName;
                // Only two widget types map to a name: ordinal 0 is edittext and ordinal 1 is
                // textview. Any other type is reported, and null is returned without creating a
                // session.
                switch (widgetType.ordinal()) {
                    case 0:
                        widgetName = "edittext";
                        break;
                    case 1:
                        widgetName = "textview";
                        break;
                    default:
                        ErrorLog2.reportUnknownWidgetType();
                        return null;
                }
                TextSelectionCompat.ensureInitialized();
                // The session is built from the app's package name and the widget name, stored on
                // the helper, and also returned through invoke.
                TextClassifier classifier = systemService.createTextClassificationSession(
                        TextSelectionCompat.createTextClassificationContext(context.getPackageName(), widgetName).build());
                helper.textClassifier = classifier;
                return classifier;
            }
            case 8:
                ResultKt.throwOnFailure(result);
                ((FfmpegEngineFactory) this.payload).initialize();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                ((BooleanStateHolder) this.payload).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of thirteen suspend tasks picked by id, with up to three captured objects held in
 * subject, first and second. create copies the captures into a fresh instance for a new
 * continuation; for ids 2, 4 and 10 it also stores the incoming value as subject. invoke builds
 * that copy and runs invokeSuspend with Unit. invokeSuspend casts the captures as its id requires
 * and does the work: list editing, a PayTask payment, serving a proxy socket, playback switching,
 * a native open, storing a key, reloading queries, shuffling, sync cancelling and a profile
 * update.
 */
package unnamed;

import android.app.Activity;

import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason;
import cn.lormetro.android.data.playback.FfmpegAudioNativeBridge;

import com.alipay.sdk.app.PayTask;

import java.net.InetAddress;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class SuspendTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; each branch casts subject, first and
     * second to fixed types, so the captures must match the id or a ClassCastException follows.
     */
    public final int id;
    /**
     * Not final because create assigns the incoming coroutine scope here after construction for
     * ids 2, 4 and 10.
     */
    public Object subject;
    public final Object first;
    public final Object second;

    /**
     * Used for the ids whose three captures all come from the caller; the id is stored as given.
     */
    public SuspendTask2(Object subject, Object first, Object second, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.subject = subject;
        this.first = first;
        this.second = second;
    }

    /**
     * Always id 3, and the order differs from the general form: the cell goes to first, the
     * controller to second and the list state to subject.
     */
    public SuspendTask2(StateCell stateCell, Controller controller, ParcelableState parcelableState, Continuation continuation) {
        super(2, continuation);
        this.id = 3;
        this.first = stateCell;
        this.second = controller;
        this.subject = parcelableState;
    }

    /**
     * Leaves subject null; for ids 2, 4 and 10, create fills it with the scope before the copy
     * runs.
     */
    public SuspendTask2(Object first, Object second, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch rebuilds an instance with the same id and captures, bound to the new
        // continuation, so each run works on its own instance.
        switch (this.id) {
            case 0:
                return new SuspendTask2((ParcelableState) this.subject, (ItemEntry) this.first, (Counter) this.second, continuation, 0);
            case 1:
                return new SuspendTask2((Activity) this.subject, (String) this.first, (PayCallback) this.second, continuation, 1);
            case 2:
                // The value passed to create, which is the coroutine scope as invoke supplies it,
                // becomes subject here, and invokeSuspend reads it as a CoroutineScope.
                SuspendTask2 proxyTask = new SuspendTask2((StreamCacheProxy) this.first, (Socket) this.second, continuation, 2);
                proxyTask.subject = value;
                return proxyTask;
            case 3:
                // Id 3 goes through its own constructor, which takes the captures in cell,
                // controller, list order.
                return new SuspendTask2((StateCell) this.first, (Controller) this.second, (ParcelableState) this.subject, continuation);
            case 4:
                SuspendTask2 switchTask = new SuspendTask2((HostPlaybackController) this.first, (HostPlaybackSwitchReason) this.second, continuation, 4);
                switchTask.subject = value;
                return switchTask;
            case 5:
                return new SuspendTask2((FfmpegDecodedBackend) this.subject, (PlaybackWindow) this.first, (String[]) this.second, continuation, 5);
            case 6:
                return new SuspendTask2((KeyValueStore) this.subject, (String) this.first, (String) this.second, continuation, 6);
            case 7:
                return new SuspendTask2((PagedQueryViewModel) this.subject, (String) this.first, (String) this.second, continuation, 7);
            case 8:
                return new SuspendTask2((SortModel) this.subject, (String) this.first, (String) this.second, continuation, 8);
            case 9:
                return new SuspendTask2((SearchViewModel) this.subject, (String) this.first, (String) this.second, continuation, 9);
            case 10:
                SuspendTask2 shuffleTask = new SuspendTask2((ShuffleController) this.first, (Playlist) this.second, continuation, 10);
                shuffleTask.subject = value;
                return shuffleTask;
            case 11:
                return new SuspendTask2((SyncCanceller) this.subject, (ServerManagementViewModel) this.first, (StateCell) this.second, continuation, 11);
            default:
                // The default branch always builds id 12, so a copy made from any id above 12 runs
                // as id 12.
                return new SuspendTask2((ProfileRepository) this.subject, (String) this.first, (ProfileUpdate) this.second, continuation, 12);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Every branch creates a fresh copy through create and runs it with Unit. Ids 1, 4, 5 and
        // 10 return what invokeSuspend returns: the payment outcome, a Result, the boxed Long from
        // the native open, and the value of the second launch call. The other ids discard it and
        // return Unit.
        switch (this.id) {
            case 0: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1:
                return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 2: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 4:
                return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 6: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 10:
                return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 11: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendTask2 task = (SuspendTask2) create((CoroutineScope) scope, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String status;
        String resultText;
        Object outcome;
        String errorMessage;
        // text starts as the empty string, so a missing memo (id 1) or exception message (id 2)
        // yields an empty part rather than null.
        String text = "";
        String memo = null;
        Unit unit = Unit.INSTANCE;
        Object idle = IdleState.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        String memoText = null;
        String tradeNo = null;
        Object second = this.second;
        Object first = this.first;
        Object subject = this.subject;
        // Every branch first passes result to throwOnFailure, so a failed resume value is rethrown
        // before any work starts.
        switch (this.id) {
            case 0:
                ParcelableState parcelableState = (ParcelableState) subject;
                Counter counter = (Counter) second;
                ResultKt.throwOnFailure(result);
                // Drops rows from the end until the size is at most the counter, then appends one
                // row and increments the counter. For size 5 and count 3, two rows are removed and
                // one is added, leaving size 4 and count 4.
                while (parcelableState.size() > counter.count()) {
                    parcelableState.remove(parcelableState.size() - 1);
                }
                ItemEntry itemEntry = (ItemEntry) first;
                Function2 content = itemEntry.builder;
                // The builder is preferred; the title is used as row content only when no builder
                // is set.
                if (content == null) {
                    content = itemEntry.title;
                }
                parcelableState.add(new ListRow(content, itemEntry.id));
                counter.setCount(counter.count() + 1);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                // The returned map is read only through its resultStatus, result and memo keys;
                // the two getClass calls act as null checks and throw NullPointerException on
                // null.
                Map<String, String> payResult = new PayTask((Activity) subject).payV2((String) first, true);
                PayCallback payCallback = (PayCallback) second;
                payResult.getClass();
                payCallback.getClass();
                String resultStatus = payResult.get("resultStatus");
                // Status is trimmed, and a missing status becomes the empty string, which matches
                // no case and falls to the default branch.
                if (resultStatus == null) {
                    status = null;
                } else {
                    status = StringsKt.trim(resultStatus).toString();
                }
                if (status == null) {
                    status = "";
                }
                // 6001 returns cancellation, 9000 goes on to read the trade number, and the other
                // listed codes return a PayError with a fixed message; any other status falls back
                // to the memo.
                switch (status) {
                    case "6001":
                        return PayCancelled.INSTANCE;
                    case "6002":
                        return new PayError("网络连接出错");
                    case "4000":
                        return new PayError("支付失败");
                    case "9000":
                        String rawResult = payResult.get("result");
                        if (rawResult == null) {
                            resultText = null;
                        } else {
                            resultText = StringsKt.trim(rawResult).toString();
                        }
                        try {
                            // Reads trade_no from the alipay_trade_app_pay_response object of the
                            // result JSON. A missing result is parsed as an empty string, and any
                            // exception thrown is caught into a Failure, which is then replaced
                            // with the empty string.
                            JSONObject response = new JSONObject(resultText == null ? "" : resultText).optJSONObject("alipay_trade_app_pay_response");
                            if (response != null) {
                                String tradeNoValue = response.optString("trade_no");
                                if (tradeNoValue != null) {
                                    tradeNo = StringsKt.trim(tradeNoValue).toString();
                                }
                            }
                            if (tradeNo == null) {
                                tradeNo = "";
                            }
                            outcome = tradeNo;
                        } catch (Throwable e) {
                            outcome = new Failure(e);
                        }
                        if (outcome instanceof Failure) {
                            outcome = "";
                        }
                        String tradeNumber = (String) outcome;
                        // An empty trade number, for instance when result is "{}" and has no
                        // response object, turns the success status into a PayError.
                        if (tradeNumber.length() > 0) {
                            return new PaySuccess(tradeNumber);
                        }
                        return new PayError("支付成功但无法解析订单号");
                    case "8000":
                        return new PayError("支付结果确认中，请稍后在会员页查看权益");
                    case "5000":
                        return new PayError("重复请求");
                    default:
                        // A trimmed, non-empty memo becomes the error message. A missing memo, or
                        // one that is empty after trimming, falls back to ExceptionUtils.format
                        // with the status between two fixed message parts.
                        String memoValue = payResult.get("memo");
                        if (memoValue != null) {
                            String trimmedMemo = StringsKt.trim(memoValue).toString();
                            memo = trimmedMemo;
                            memoText = trimmedMemo;
                        }
                        if (memo != null) {
                            text = memoText;
                        }
                        if (text.length() <= 0) {
                            errorMessage = ExceptionUtils.format("支付失败（", status, "）");
                        } else {
                            errorMessage = text;
                        }
                        return new PayError(errorMessage);
                }
            case 2:
                CoroutineScope coroutineScope = (CoroutineScope) subject;
                ResultKt.throwOnFailure(result);
                StreamCacheProxy streamCacheProxy = (StreamCacheProxy) first;
                Socket socket = (Socket) second;
                // Any throwable from handleClient is caught as a Failure and only logged, so this
                // branch returns Unit after a failed connection too.
                try {
                    socket.getClass();
                    StreamCacheProxy.handleClient(streamCacheProxy, socket);
                    result = unit;
                } catch (Throwable e) {
                    result = new Failure(e);
                }
                Throwable failure = Result.exceptionOrNull(result);
                if (failure != null) {
                    AppLogger appLogger = streamCacheProxy.logger;
                    String simpleName = failure.getClass().getSimpleName();
                    String message = failure.getMessage();
                    if (message != null) {
                        text = message;
                    }
                    // The logged details pair the error, built by ExceptionUtils.describe from the
                    // exception's simple class name, ": " and its message or the empty string,
                    // with the client address. The address is "unknown" when the socket has none
                    // or it can't be read.
                    String describe = ExceptionUtils.describe(simpleName, ": ", text);
                    Pair errorPair = new Pair("error", describe);
                    InetAddress inetAddress = socket.getInetAddress();
                    String hostAddress;
                    if (inetAddress == null || (hostAddress = inetAddress.getHostAddress()) == null) {
                        hostAddress = "unknown";
                    }
                    Map details = MapsKt.mapOf(errorPair, new Pair("client", hostAddress));
                    appLogger.getClass();
                    AppLog.log("AndroidStreamCacheProxy", "本地流缓存代理处理连接失败", details, 4);
                }
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                // Adds each track in the cell's set that is neither already in the controller's
                // items nor in the excluded list; the items are read from the flow again on every
                // iteration.
                Iterable<Track> tracks = (Iterable) ((Set) ((StateCell) first).getValue());
                Controller controller = (Controller) second;
                ParcelableState excluded = (ParcelableState) subject;
                for (Track track : tracks) {
                    if (!((List) controller.state().items.flow.getValue()).contains(track) && !excluded.contains(track)) {
                        controller.state().addItem(track);
                    }
                }
                return unit;
            case 4:
                CoroutineScope switchScope = (CoroutineScope) subject;
                ResultKt.throwOnFailure(result);
                HostPlaybackController hostPlaybackController = (HostPlaybackController) first;
                HostPlaybackSwitchReason hostPlaybackSwitchReason = (HostPlaybackSwitchReason) second;
                try {
                    // requirePlayer or the listener may throw; anything thrown inside this block
                    // is returned as a failed Result instead of escaping.
                    PlayerHandle requirePlayer = HostPlaybackController.requirePlayer(hostPlaybackController);
                    hostPlaybackController.windowPending = false;
                    requirePlayer.setPrepared(true);
                    // Both ids are read and then cleared before the listener runs, so each pair is
                    // reported once. For expected "a" and active " ", the blank active id sends
                    // ClearEvent instead of a SwitchRequest.
                    String expectedId = hostPlaybackController.expectedQueueItemId;
                    String activeId = hostPlaybackController.activeQueueItemId;
                    hostPlaybackController.expectedQueueItemId = null;
                    hostPlaybackController.activeQueueItemId = null;
                    if (expectedId != null && !StringsKt.isBlank(expectedId) && activeId != null && !StringsKt.isBlank(activeId)) {
                        Function1 listener = hostPlaybackController.listener;
                        if (listener != null) {
                            listener.invoke(new SwitchRequest(hostPlaybackSwitchReason, expectedId, activeId));
                        }
                    } else {
                        Function1 listener = hostPlaybackController.listener;
                        if (listener != null) {
                            listener.invoke(ClearEvent.INSTANCE);
                        }
                    }
                    outcome = unit;
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                return new Result(outcome);
            case 5:
                ResultKt.throwOnFailure(result);
                AppLog appLog = ((FfmpegDecodedBackend) subject).log;
                String source = ((PlaybackWindow) first).source;
                String[] args = (String[]) second;
                appLog.getClass();
                source.getClass();
                args.getClass();
                // source and args are null-checked through getClass above, and the long returned
                // by the native open is boxed as the task's result.
                return new Long(FfmpegAudioNativeBridge.INSTANCE.open(source, args));
            case 6:
                // Stores second under the key first.
                ResultKt.throwOnFailure(result);
                ((KeyValueStore) subject).put((String) first, (String) second);
                return unit;
            case 7:
                ResultKt.throwOnFailure(result);
                PagedQueryViewModel pagedQueryViewModel = (PagedQueryViewModel) subject;
                String query = (String) first;
                String genre = (String) second;
                MutableStateFlow statusFlow = pagedQueryViewModel.statusFlow;
                query.getClass();
                // Reloads only when the query or genre changed or the last status is not
                // ResultSuccess; with the same query and genre after a success, nothing happens.
                // areEqual compares nulls, so a null genre is allowed, while a null query fails at
                // getClass.
                if (!Intrinsics.areEqual(pagedQueryViewModel.query, query) || !Intrinsics.areEqual(pagedQueryViewModel.genre, genre) || !(statusFlow.getValue() instanceof ResultSuccess)) {
                    pagedQueryViewModel.query = query;
                    pagedQueryViewModel.genre = genre;
                    // Paging restarts at page 0 with reset set, and items and status are cleared
                    // to an empty list and idle before reload(true) runs.
                    pagedQueryViewModel.page = 0;
                    pagedQueryViewModel.reset = true;
                    MutableStateFlow itemsFlow = pagedQueryViewModel.itemsFlow;
                    itemsFlow.getClass();
                    itemsFlow.setValue(emptyList);
                    statusFlow.getClass();
                    statusFlow.setValue(idle);
                    pagedQueryViewModel.reload(true);
                }
                return unit;
            case 8:
                ResultKt.throwOnFailure(result);
                SortModel sortModel = (SortModel) subject;
                String sortQuery = (String) first;
                String sortGenre = (String) second;
                MutableStateFlow sortStatusFlow = sortModel.statusFlow;
                sortQuery.getClass();
                // Same rule as id 7 applied to the sort model: a reload happens only on a changed
                // query or genre, or on a status other than ResultSuccess.
                if (!Intrinsics.areEqual(sortModel.query, sortQuery) || !Intrinsics.areEqual(sortModel.genre, sortGenre) || !(sortStatusFlow.getValue() instanceof ResultSuccess)) {
                    sortModel.query = sortQuery;
                    sortModel.genre = sortGenre;
                    sortModel.page = 0;
                    sortModel.reset = true;
                    MutableStateFlow sortItemsFlow = sortModel.itemsFlow;
                    sortItemsFlow.getClass();
                    sortItemsFlow.setValue(emptyList);
                    sortStatusFlow.getClass();
                    sortStatusFlow.setValue(idle);
                    sortModel.reload(true);
                }
                return unit;
            case 9:
                // Hands both strings to load unchanged.
                ResultKt.throwOnFailure(result);
                ((SearchViewModel) subject).load((String) first, (String) second);
                return unit;
            case 10:
                ResultKt.throwOnFailure(result);
                CoroutineScope launchScope = (CoroutineScope) subject;
                ShuffleController shuffleController = (ShuffleController) first;
                Playlist playlist = (Playlist) second;
                // Launches two ShuffleBlock coroutines on the scope that differ only in their
                // fourth argument, 1 then 2; the first launch's result is discarded and the
                // second's is returned.
                CoroutineLauncher.launch(launchScope, null, new ShuffleBlock(shuffleController, playlist, null, 1), 1);
                return CoroutineLauncher.launch(launchScope, null, new ShuffleBlock(shuffleController, playlist, null, 2), 1);
            case 11:
                ResultKt.throwOnFailure(result);
                StateCell stateCell = (StateCell) second;
                // Acts only when the cell holds true: it cancels the sync, launches a follow-up
                // task on the view model's scope, then sets the cell to false, so a repeat run
                // does nothing until the cell is set true again.
                if (((Boolean) stateCell.getValue()).booleanValue()) {
                    ((SyncCanceller) subject).cancelSync();
                    ServerManagementViewModel serverManagementViewModel = (ServerManagementViewModel) first;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(serverManagementViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(3, null, serverManagementViewModel));
                    stateCell.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                // Passes the id string and the update to the repository's update.
                ResultKt.throwOnFailure(result);
                ((ProfileRepository) subject).update((String) first, (ProfileUpdate) second);
                return unit;
        }
    }
}

/*
 * Runs one of several view-model actions behind a single zero-argument callback, chosen by a case
 * index fixed at construction. Each branch casts the bound receiver to the view model its case
 * expects. It then either changes that model's MutableStateFlow state on the spot or launches a
 * coroutine in the model's viewModelScope, and it returns Unit. Several branches read state before
 * acting, so calling them again while a load, save or error is pending often does nothing. State
 * flows that other threads may also write are changed in compareAndSet retry loops.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * Each instance is bound to one receiver. Because every branch casts the inherited receiver field,
 * pairing a caseIndex with the wrong receiver type fails with ClassCastException only when invoke
 * runs, not at construction.
 */
public final class ActionDispatcher extends BoundFunctionRef implements Function0 {

    /**
     * Picks the branch in invoke. Values 0 to 28 have their own branches, and every other value,
     * negative ones included, falls to the default, which expects a DialogViewModel.
     */
    public final int caseIndex;

    public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int extraFlags, int caseIndex) {
        // The first seven arguments go to BoundFunctionRef unchanged. Only caseIndex is stored
        // here.
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        // Set up once before the switch, so the branches that reset a result flow and the branch
        // returns share the same singletons.
        IdleState idle = IdleState.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (caseIndex) {
            case 0: {
                PlaybackQueueViewModel queueModel = (PlaybackQueueViewModel) receiver;
                // Forgets the pending request and sets errorFlag to false. Nothing is launched, so
                // clearing the error does not retry.
                queueModel.currentRequest = null;
                MutableStateFlow errorFlag = queueModel.errorFlag;
                Boolean cleared = Boolean.FALSE;
                // getClass() is called only so that a null flow throws NullPointerException before
                // setValue. The same pattern recurs in later branches on flows and view models.
                errorFlag.getClass();
                errorFlag.setValue(cleared);
                return unit;
            }
            case 1: {
                PlaylistViewModel playlistModel = (PlaylistViewModel) receiver;
                MutableStateFlow listState = playlistModel.listState;
                ResultState current = (ResultState) listState.getValue();
                // Only a ResultSuccess can page further. Any other ResultState leaves the state
                // untouched and launches nothing.
                if (current instanceof ResultSuccess) {
                    ResultSuccess success = (ResultSuccess) current;
                    // Needs hasMore set and isLoadingMore clear. The copy, built with true, is
                    // published before LyricsFetchContinuation is launched.
                    if (success.hasMore && !success.isLoadingMore) {
                        listState.setValue(ResultSuccess.copy(success, null, true, 3));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(playlistModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new LyricsFetchContinuation(playlistModel, null, 0));
                    }
                }

                return unit;
            }
            case 2:
                ((PlaylistViewModel) receiver).reload();
                return unit;
            case 3: {
                QueryRunner runner = (QueryRunner) receiver;
                // A null lastQuery means no query has run yet, so retrying does nothing.
                String lastQuery = runner.lastQuery;
                if (lastQuery != null) {
                    runner.runQuery(lastQuery);
                }

                return unit;
            }
            case 4: {
                LyricsViewModel2 lyricsModel = (LyricsViewModel2) receiver;
                // Clears the search: the query becomes the empty string and the result becomes
                // IdleState, with no coroutine started.
                MutableStateFlow queryState = lyricsModel.queryState;
                queryState.getClass();
                queryState.setValue("");
                MutableStateFlow resultState = lyricsModel.resultState;
                resultState.getClass();
                resultState.setValue(idle);
                return unit;
            }
            case 5: {
                LyricsViewModel2 lyricsModel = (LyricsViewModel2) receiver;
                String query = (String) lyricsModel.queryState.getValue();
                // isBlank covers empty and whitespace-only text. For example, a query of "  "
                // resets the result to IdleState instead of sending a request.
                if (StringsKt.isBlank(query)) {
                    MutableStateFlow resultState = lyricsModel.resultState;
                    resultState.getClass();
                    resultState.setValue(idle);
                } else {
                    // The query is read once here and passed into the coroutine, so later edits to
                    // queryState do not change this request. This branch passes 1 as the last
                    // ValueCollector argument, and case 6 passes 0.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(lyricsModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ValueCollector(lyricsModel, query, null, 1));
                }

                return unit;
            }
            case 6: {
                LyricsViewModel2 lyricsModel = (LyricsViewModel2) receiver;
                String query = (String) lyricsModel.queryState.getValue();
                // Unlike case 5, a blank query here leaves resultState as it is rather than
                // resetting it.
                if (!StringsKt.isBlank(query)) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(lyricsModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ValueCollector(lyricsModel, query, null, 0));
                }

                return unit;
            }
            case 7: {
                ServerConfigViewModel configModel = (ServerConfigViewModel) receiver;
                configModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(configModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SuspendBlock(15, null, configModel));
                return unit;
            }
            case 8: {
                ServerConfigViewModel configModel = (ServerConfigViewModel) receiver;
                EffectState effect = (EffectState) configModel.effectState.getValue();
                // Launches only while the effect state is a PendingEffect, and hands that effect
                // to the coroutine. Any other effect makes this a no-op.
                if (effect instanceof PendingEffect) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(configModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SuspendBlock(configModel, (PendingEffect) effect, null, 12));
                }

                return unit;
            }
            case 9:
                ((ServerConfigViewModel) receiver).startOAuth();
                return unit;
            case 10: {
                ServerConfigViewModel configModel = (ServerConfigViewModel) receiver;
                configModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(configModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ServerConfigVmAuthAction(configModel, null, 1));
                return unit;
            }
            case 11:
                ((ServerConfigViewModel) receiver).startOAuth();
                return unit;
            case 12: {
                ServerEditorViewModel editorModel = (ServerEditorViewModel) receiver;
                ServerEditorState state = (ServerEditorState) editorModel.uiState.getValue();
                ServerConfig config = state.config;
                // Saving needs all three conditions: a config is present, canSave is true and
                // isSaving is false. The config and the state snapshot read here are passed to
                // SuspendWorker.
                if (config != null && state.canSave && !state.isSaving) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(editorModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SuspendWorker(editorModel, config, state, null, 14));
                }

                return unit;
            }
            case 13: {
                MutableStateFlow uiState = ((ServerEditorViewModel) receiver).uiState;
                Object value;
                boolean updated;
                // Standard StateFlow update: if another writer changes the value between getValue
                // and compareAndSet, the copy is rebuilt from the fresh value and retried.
                do {
                    value = uiState.getValue();
                    // Differs from case 15 only in passing true, not false, as the sixth copy
                    // argument.
                    updated = uiState.compareAndSet(value, ServerEditorState.copy((ServerEditorState) value, null, null, false,
                            false, null, true, false, 95));
                } while (!updated);

                return unit;
            }
            case 14: {
                ServerEditorViewModel editorModel = (ServerEditorViewModel) receiver;
                editorModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(editorModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SuspendBlock(17, null, editorModel));
                return unit;
            }
            case 15: {
                MutableStateFlow uiState = ((ServerEditorViewModel) receiver).uiState;
                Object value;
                boolean updated;
                do {
                    value = uiState.getValue();
                    updated = uiState.compareAndSet(value, ServerEditorState.copy((ServerEditorState) value, null, null, false,
                            false, null, false, false, 95));
                } while (!updated);

                return unit;
            }
            case 16: {
                ServerEditorViewModel editorModel = (ServerEditorViewModel) receiver;
                editorModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(editorModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SuspendTask(2, null, editorModel));
                return unit;
            }
            case 17:
                ((NowPlayingTracker) receiver).cancelJob();
                return unit;
            case 18: {
                NowPlayingTracker tracker = (NowPlayingTracker) receiver;
                StartupAutoPlayCandidate candidate = tracker.resolvedTrack;
                // With no resolved track nothing happens, not even cancellation. Otherwise the
                // tracked job is cancelled before the replacement coroutine is launched.
                if (candidate != null) {
                    tracker.cancelJob();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(tracker), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SuspendLambdaBridge(tracker, candidate, null, 6));
                }

                return unit;
            }
            case 19:
                ((NowPlayingTracker) receiver).cancelJob();
                return unit;
            case 20: {
                TrackLoaderViewModel loaderModel = (TrackLoaderViewModel) receiver;
                loaderModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(loaderModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new TrackLoadCoroutine(loaderModel, null));
                return unit;
            }
            case 21: {
                ServerStatusViewModel statusModel = (ServerStatusViewModel) receiver;
                MutableStateFlow uiState = statusModel.uiState;
                Object current;
                ServerStatusState snapshot;
                CoroutineUtils status;
                // Each retry recomputes the status from the latest snapshot, so a profile changed
                // by another writer is reflected before compareAndSet succeeds.
                do {
                    Object value;
                    current = value = uiState.getValue();
                    snapshot = (ServerStatusState) value;
                    ServerProfile profile = snapshot.profile;
                    if (profile != null) {
                        String address = profile.address;
                        if (address != null) {
                            String trimmed = StringsKt.trim(address).toString();
                            if (trimmed != null) {
                                // An address that trims to nothing counts as missing. For example,
                                // "  " becomes "" here, then null, so the status ends as
                                // StatusEmpty.
                                if (trimmed.length() <= 0) {
                                    trimmed = null;
                                }
                                if (trimmed != null) {
                                    status = new StatusReady(trimmed);
                                    // In a do-while, continue jumps to the loop condition, so
                                    // compareAndSet runs with StatusReady and the StatusEmpty
                                    // assignment below is skipped.
                                    continue;
                                }
                            }
                        }
                    }
                    status = StatusEmpty.INSTANCE;
                } while (!uiState.compareAndSet(current, ServerStatusState.copy(snapshot, false, null, null, status, 7)));

                String endpoint = statusModel.endpoint;
                // The lookup starts only when endpoint is non-null and both endpoint and
                // credential are non-blank. Otherwise the status is replaced with a fixed
                // StatusError message, also written in a retry loop.
                if (endpoint != null && !StringsKt.isBlank(endpoint) && !StringsKt.isBlank(statusModel.credential)) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(statusModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new WordLookupTask(statusModel, endpoint, null, 1));
                } else {
                    Object value;
                    boolean updated;
                    do {
                        value = uiState.getValue();
                        updated = uiState.compareAndSet(value, ServerStatusState.copy((ServerStatusState) value, false, null, null,
                                new StatusError("无可用服务器"), 7));
                    } while (!updated);
                }

                return unit;
            }
            case 22:
                ((ServerStatusViewModel) receiver).refresh();
                return unit;
            case 23: {
                MutableStateFlow uiState = ((ServerStatusViewModel) receiver).uiState;
                Object value;
                boolean updated;
                do {
                    value = uiState.getValue();
                    // Cases 23 and 24 make the same update, setting the status to StatusPending
                    // through the same retry loop.
                    updated = uiState.compareAndSet(value, ServerStatusState.copy((ServerStatusState) value, false, null, null,
                            StatusPending.INSTANCE, 7));
                } while (!updated);

                return unit;
            }
            case 24: {
                MutableStateFlow uiState = ((ServerStatusViewModel) receiver).uiState;
                Object value;
                boolean updated;
                do {
                    value = uiState.getValue();
                    updated = uiState.compareAndSet(value, ServerStatusState.copy((ServerStatusState) value, false, null, null,
                            StatusPending.INSTANCE, 7));
                } while (!updated);

                return unit;
            }
            case 25: {
                DetailViewModel detailModel = (DetailViewModel) receiver;
                // Refreshing is skipped while a refresh is already running or while the current
                // ResultState reports busy. Otherwise load(true) runs.
                if (detailModel.isRefreshing) {
                    return unit;
                }

                if (((ResultState) detailModel.state.getValue()).isBusy()) {
                    return unit;
                }

                detailModel.load(true);
                return unit;
            }
            case 26: {
                DetailViewModel detailModel = (DetailViewModel) receiver;
                String itemId = detailModel.itemId;
                MutableStateFlow state = detailModel.state;
                // Without an itemId nothing happens. After a failure, the item is reloaded through
                // loadWith with the current options and skips the refreshing and busy checks. Any
                // other state takes the same guarded refresh as case 25.
                if (itemId != null) {
                    if (state.getValue() instanceof ResultFailure) {
                        detailModel.loadWith(itemId, (DetailOptions) detailModel.options.getValue());
                    } else {
                        if (detailModel.isRefreshing) {
                            return unit;
                        }

                        if (((ResultState) state.getValue()).isBusy()) {
                            return unit;
                        }

                        detailModel.load(true);
                    }
                }

                return unit;
            }
            case 27: {
                DialogViewModel dialogModel = (DialogViewModel) receiver;
                dialogModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(dialogModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SuspendTask(15, null, dialogModel));
                return unit;
            }
            case 28: {
                DialogViewModel dialogModel = (DialogViewModel) receiver;
                dialogModel.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(dialogModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new WordLookupTask(4, null, dialogModel));
                return unit;
            }
            default: {
                MutableStateFlow state = ((DialogViewModel) receiver).state;
                ((DialogState) state.getValue()).getClass();
                state.setValue(new DialogState(false));
                return unit;
            }
        }
    }
}

/*
 * Packs thirty bound method references into one no-argument function, and kind picks which action
 * runs against the bound receiver. Most branches either call a method on the receiver directly or
 * launch a coroutine in the receiver's viewModelScope with an empty context and default start,
 * which ties the work to that view model's lifetime. Several branches first check guard state,
 * such as nullable fields, boolean state flows or generation counters, and do nothing when the
 * check fails. Every branch returns Unit except kind 10, which returns the result of the focus
 * request.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

public final class DispatchTask extends FunctionReferenceBase implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value runs
     * the default branch, which works on a PlaybackQueueViewModel.
     */
    public final int kind;

    public DispatchTask(int arity, Object bound, Class owner, String name, String signature, int flags, int receiverIndex, int type) {
        // The superclass keeps the bound receiver, which invoke reads back as this.receiver. Its
        // runtime type must match the class the chosen kind casts to, or invoke throws
        // ClassCastException.
        super(arity, bound, owner, name, signature, flags, receiverIndex);
        this.kind = type;
    }

    @Override
    public final Object invoke() {
        int type = this.kind;
        // CANCEL is used only by kinds 24 and 26, which pass it unchanged to cancelTransport.
        TransportDecision decision = TransportDecision.CANCEL;
        Unit unit = Unit.INSTANCE;

        Object obj = this.receiver;
        switch (type) {
            // Kinds 0 and 1 make the same call.
            case 0:
                ((DiscoverViewModel) obj).loadInitialData();
                return unit;
            case 1:
                ((DiscoverViewModel) obj).loadInitialData();
                return unit;
            
            case 2:
                DownloadController controller = (DownloadController) obj;
                // getClass() only forces a NullPointerException on a null receiver before anything
                // is launched.
                controller.getClass();
                // Kinds 2 and 3 differ only in the last DownloadControlSuspend argument, 0 here
                // and 1 below.
                BuildersKt.launch(ViewModelKt.getViewModelScope(controller), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadControlSuspend(controller, null, 0));
                return unit;
            case 3:
                DownloadController controller2 = (DownloadController) obj;
                controller2.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(controller2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadControlSuspend(controller2, null, 1));
                return unit;
            
            case 4:
                MutableStateFlow flow = ((StateHolder) obj).stateFlow;
                // Compare-and-set loop. If another writer replaces the state between getValue and
                // compareAndSet, the copy is rebuilt from the newer value and retried, so a
                // concurrent update is never overwritten.
                while (true) {
                    Object current = flow.getValue();
                    EndpointConfigUiState state = (EndpointConfigUiState) current;
                    if (flow.compareAndSet(current, EndpointConfigUiState.copy(state, false, false, null, 3))) {
                        return unit;
                    }
                }

            case 5:
                FavoritesViewModel viewModel = (FavoritesViewModel) obj;
                ActiveSource activeSource = viewModel.activeSource;
                // Loading more starts only when a source is active, syncingFlow is true, busyFlow
                // is false and syncGeneration is above zero; otherwise the call does nothing.
                if (activeSource != null && ((Boolean) viewModel.syncingFlow.getValue()).booleanValue() && !((Boolean) viewModel.busyFlow.getValue()).booleanValue() && viewModel.syncGeneration > 0) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesLoadMoreCoroutine(viewModel, activeSource, null, 1));
                }
                return unit;
            case 6:
                ((FavoritesViewModel) obj).getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope((FavoritesViewModel) obj), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LormetroSuspendTask((FavoritesViewModel) obj, null, 13));
                return unit;
            case 7:
                FavoritesViewModel viewModel2 = (FavoritesViewModel) obj;
                ActiveSource activeSource2 = viewModel2.activeSource;
                // Kinds 5, 7 and 8 share this shape. They use different flag pairs and counters,
                // and the last FavoritesLoadMoreCoroutine argument is 1, 2 and 0 respectively.
                if (activeSource2 != null && ((Boolean) viewModel2.loadingFlow.getValue()).booleanValue() && !((Boolean) viewModel2.refreshingFlow.getValue()).booleanValue() && viewModel2.loadGeneration > 0) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesLoadMoreCoroutine(viewModel2, activeSource2, null, 2));
                }
                return unit;
            case 8:
                FavoritesViewModel viewModel3 = (FavoritesViewModel) obj;
                ActiveSource activeSource3 = viewModel3.activeSource;
                if (activeSource3 != null && ((Boolean) viewModel3.pendingFlow.getValue()).booleanValue() && !((Boolean) viewModel3.editingFlow.getValue()).booleanValue() && viewModel3.requestGeneration > 0) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoritesLoadMoreCoroutine(viewModel3, activeSource3, null, 0));
                }
                return unit;
            
            case 9:
                // Kind 9 sends focus events to the event nodes collected in addedNodes. It then
                // empties both node sets and sets scheduled back to false.
                FocusInvalidation invalidation = (FocusInvalidation) obj;
                ObjectSet removedNodes = invalidation.removedNodes;
                ObjectSet addedNodes = invalidation.addedNodes;
                FocusOwnerImpl focusOwner = invalidation.owner;
                FocusTargetNode currentTarget = focusOwner.activeFocusTargetNode();
                FocusState inactive = FocusState.Inactive;

                // When no focus target is active, every node in addedNodes is told it is Inactive.
                if (currentTarget == null) {
                    Object[] keys = addedNodes.elements;
                    long[] ctrl = addedNodes.metadata;
                    // Each metadata long packs eight one-byte slot entries, so slot j of group i
                    // holds the key at (i << 3) + j. The walk runs i from 0 to last inclusive.
                    int last = ctrl.length - 2;
                    if (last >= 0) {
                        int i = 0;
                        // walk the metadata groups, visiting every occupied slot
                        while (true) {
                            long tag = ctrl[i];
                            if (((-9187201950435737472L) & (((~tag) << 7) & tag)) != -9187201950435737472L) {
                                // limit is 8 for every group before last and 7 for the last one.
                                // With i below last, i - last is negative, its complement is
                                // non-negative, and >>> 31 gives 0. At i == last, the complement
                                // of 0 is -1, and >>> 31 gives 1.
                                int limit = 8 - (~(i - last) >>> 31);
                                for (int j = 0; j < limit; j++) {
                                    // A low byte below 128 marks a used slot. tag shifts right by
                                    // 8 after each slot so that the next byte reaches the low
                                    // position.
                                    if ((tag & 255) < 128) {
                                        ((FocusEventNode) keys[(i << 3) + j]).onFocusEvent(inactive);
                                    }
                                    tag >>= 8;
                                }
                                // A group scanned with fewer than eight slots is the last one, so
                                // the walk stops there.
                                if (limit != 8) break;
                            }
                            if (i == last) break;
                            i++;
                        }
                    }
                } else if (currentTarget.isAttached) {
                    // A target that was itself removed is invalidated before its focus state is
                    // read.
                    if (removedNodes.contains(currentTarget)) {
                        currentTarget.invalidateFocus();
                    }
                    FocusState targetState = currentTarget.getFocusState();
                    if (!currentTarget.node.isAttached) Checks.fail("visitAncestors called on an unattached node");
                    
                    ModifierNode currentNode = currentTarget.node;
                    NodeParent holder = CoroutineLauncher.layoutNodeOf(currentTarget);
                    // Counts nodes whose kindSet has bit 1024 set, met while walking from the
                    // target's node upward. A reached event node gets the target's own state while
                    // the count is at most 1, and ActiveParent after that.
                    int blurCount = 0;
                    
                    while (holder != null) {
                        Object scopePooled = holder.nodes;
                        Object modChain = ((ScopeHolder) scopePooled).head;
                        // A layout node is skipped when the aggregate kind set of its chain head
                        // has no bit of 5120 set, because then none of its modifier nodes can pass
                        // the per-node test.
                        if ((((ModifierNode) modChain).aggregateChildKindSet & 5120) != 0) {
                            while (currentNode != null) {
                                int cell = currentNode.kindSet;
                                if ((cell & 5120) != 0) {
                                    if ((cell & 1024) != 0) blurCount++;
                                    if (currentNode instanceof FocusEventNode) {
                                        FocusEventNode evNode = (FocusEventNode) currentNode;
                                        if (addedNodes.contains(evNode)) {
                                            if (blurCount <= 1) {
                                                evNode.onFocusEvent(targetState);
                                            } else {
                                                evNode.onFocusEvent(FocusState.ActiveParent);
                                            }
                                            // Each reached event node is removed from addedNodes
                                            // so that the sweep below does not also mark it
                                            // Inactive.
                                            addedNodes.remove(evNode);
                                        }
                                    }
                                }
                                currentNode = currentNode.parent;
                            }
                        }
                        // After moving to the parent layout node, the inner walk restarts from the
                        // tail of that node's modifier chain.
                        holder = holder.parentNode();
                        if (holder != null) {
                            ScopeHolder next = holder.nodes;
                            currentNode = next != null ? (TailNode) next.tail : null;
                        } else {
                            currentNode = null;
                        }
                    }

                    Object[] remKeys = addedNodes.elements;
                    long[] remCtrl = addedNodes.metadata;
                    int lastIdx = remCtrl.length - 2;
                    if (lastIdx >= 0) {
                        int k = 0;
                        // nodes not reached above become inactive
                        while (true) {
                            long group = remCtrl[k];
                            if (((-9187201950435737472L) & (((~group) << 7) & group)) != -9187201950435737472L) {
                                int localLimit = 8 - (~(k - lastIdx) >>> 31);
                                for (int s = 0; s < localLimit; s++) {
                                    if ((group & 255) < 128) {
                                        ((FocusEventNode) remKeys[(k << 3) + s]).onFocusEvent(inactive);
                                    }
                                    group >>= 8;
                                }
                                if (localLimit != 8) break;
                            }
                            if (k == lastIdx) break;
                            k++;
                        }
                    }
                }

                // Once the events are sent, focus is reset when no target remains or the root
                // focus node is Inactive.
                if (focusOwner.activeFocusTargetNode() == null || focusOwner.rootFocusNode.getFocusState() == inactive) {
                    focusOwner.resetFocus();
                }
                // Both sets are emptied and the flag cleared even when the target was detached and
                // no event was sent.
                removedNodes.clear();
                addedNodes.clear();
                invalidation.scheduled = false;
                return unit;
            
            case 10:
                // This is the only branch whose return value is not Unit.
                return FocusTargetNode.requestFocus(((FocusRequester) obj).target);
            
            case 11:
                LoadState loadState = (LoadState) obj;
                // Kinds 11 and 14 pass whether the current item list is empty.
                loadState.loadItems(((List) loadState.itemsFlow.getValue()).isEmpty());
                return unit;
            case 12:
                LoadState lState = (LoadState) obj;
                // Kinds 12 and 13 load more only when no load is running and pending is true, and
                // they always pass false.
                if (!lState.loading && lState.pending) {
                    lState.loadItems(false);
                }
                return unit;
            case 13:
                PagedListState pState = (PagedListState) obj;
                if (!pState.loading && pState.pending) {
                    pState.loadItems(false);
                }
                return unit;
            case 14:
                PagedListState pListState = (PagedListState) obj;
                pListState.loadItems(((List) pListState.itemsFlow.getValue()).isEmpty());
                return unit;
            case 15:
                SearchViewModel searchVM1 = (SearchViewModel) obj;
                String cat1 = searchVM1.category;
                // Both category and region must be non-null, or nothing loads.
                if (cat1 != null) {
                    String reg1 = searchVM1.region;
                    if (reg1 != null) {
                        searchVM1.load(cat1, reg1);
                    }
                }
                return unit;
            case 16:
                SearchViewModel searchVM2 = (SearchViewModel) obj;
                String cat2 = searchVM2.category;
                if (cat2 != null) {
                    String reg2 = searchVM2.region;
                    if (reg2 != null) {
                        String query = searchVM2.selection;
                        // isDone is set before the coroutine launches. A second call therefore
                        // finds isDone true and returns without launching again, while
                        // loadingMoreFlow is raised to true for the load.
                        if (query != null && ((Boolean) searchVM2.enabledFlow.getValue()).booleanValue() && searchVM2.isLoading && !searchVM2.isDone) {
                            searchVM2.isDone = true;
                            MutableStateFlow gateFlow = searchVM2.loadingMoreFlow;
                            Boolean triggerVal = Boolean.TRUE;
                            gateFlow.setValue(triggerVal);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(searchVM2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MusicCoroutineTask(searchVM2, query, reg2, null, 5));
                        }
                    }
                }
                return unit;
            
            case 17:
                SongLoader loader = (SongLoader) obj;
                String pId = loader.pendingId;
                if (pId != null) {
                    loader.load(pId);
                }
                return unit;
            case 18:
                ((HomeViewModel) obj).refresh(true);
                return unit;
            
            case 19:
                CoroutineHost baseVM1 = (CoroutineHost) obj;
                baseVM1.getClass();
                // LormetroSuspendBlock gets the kind, 19 or 20, as its first argument.
                BuildersKt.launch(ViewModelKt.getViewModelScope(baseVM1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LormetroSuspendBlock(19, null, baseVM1));
                return unit;
            case 20:
                CoroutineHost baseVM2 = (CoroutineHost) obj;
                baseVM2.getClass();
                BuildersKt.launch(ViewModelKt.getViewModelScope(baseVM2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LormetroSuspendBlock(20, null, baseVM2));
                return unit;
            
            case 21:
                ((Dismisser) obj).dismiss();
                return unit;
            case 22:
                ((Dismisser) obj).dismiss();
                return unit;
            
            case 23:
                SyncScheduler scheduler = (SyncScheduler) obj;
                scheduler.getClass();
                SyncScheduler.trigger(scheduler);
                return unit;
            
            case 24:
                ((PlaybackQueueViewModel) obj).cancelTransport(decision);
                return unit;
            case 25:
                PlaybackQueueViewModel queueVM1 = (PlaybackQueueViewModel) obj;
                queueVM1.getClass();
                // Kinds 24 to 27 all call cancelTransport: 24 and 26 with CANCEL, 25 with
                // CONTINUE_ONCE and 27 with ALLOW_ALWAYS.
                queueVM1.cancelTransport(TransportDecision.CONTINUE_ONCE);
                return unit;
            case 26:
                ((PlaybackQueueViewModel) obj).cancelTransport(decision);
                return unit;
            case 27:
                PlaybackQueueViewModel queueVM2 = (PlaybackQueueViewModel) obj;
                queueVM2.getClass();
                queueVM2.cancelTransport(TransportDecision.ALLOW_ALWAYS);
                return unit;
            
            case 28:
                PlaybackQueueViewModel queueVM3 = (PlaybackQueueViewModel) obj;
                // Kind 28 drops any pending build request and lowers the error flag without
                // starting any work.
                queueVM3.buildRequest = null;
                MutableStateFlow errorGate = queueVM3.errorFlag;
                Boolean falseVal = Boolean.FALSE;
                errorGate.setValue(falseVal);
                return unit;
                
            default:
                PlaybackQueueViewModel queueVM4 = (PlaybackQueueViewModel) obj;
                // The request is read once, both fields are cleared, and the saved reference is
                // handed to the coroutine. A later write to buildRequest therefore cannot change
                // the launched work, and with no pending request nothing happens.
                PendingSourcePlaybackRequest pendingReq = queueVM4.buildRequest;
                if (pendingReq != null) {
                    queueVM4.buildRequest = null;
                    MutableStateFlow errSignal = queueVM4.errorFlag;
                    Boolean falseState = Boolean.FALSE;
                    errSignal.setValue(falseState);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(queueVM4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadConfigLambda(queueVM4, pendingReq, null, 0));
                }
                return unit;
        }
    }
}

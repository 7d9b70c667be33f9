/*
 * Routes one-argument callbacks to actions on view models and state holders. The integer kind
 * fixed at construction picks a branch of invoke, which casts the inherited target to the class
 * that branch expects and the argument to the value type it carries. Branches mostly call a method
 * on the target, launch a coroutine job in the target's scope, or rewrite a MutableStateFlow
 * through a read, copy and compareAndSet retry loop. The result is Unit, except for the track
 * lookups, which return the map entry, and an unrecognised profile event, which is reported and
 * returns null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * Each instance serves one callback kind: the seven leading constructor arguments go to
 * CallbackBase and the last one becomes kind.
 */
public final class ActionDispatcher2 extends CallbackBase implements SuspendProvider {
    /**
     * Selects the invoke branch. Values 0 to 28 have their own case; any other value falls to the
     * default branch, which treats the argument as a String for SortViewModel.
     */
    public final int kind;

    public ActionDispatcher2(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = i4;
    }

    @Override // unnamed.SuspendProvider
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // target comes from CallbackBase and each branch casts it to the receiver it expects, so
        // pairing a kind with the wrong target fails with ClassCastException.
        Object obj2 = this.target;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Holder holder = (Holder) obj2;
                OpenHashMap openHashMap = holder.pendingSessions;
                // true drops every session through clearSessions. false launches the pending jobs,
                // but only while activeRange is set, and then empties the pending map and
                // pendingRange in either case.
                if (booleanValue) {
                    holder.clearSessions();
                } else {
                    // With no activeRange, the pending sessions and pendingRange are discarded
                    // below without any job being launched.
                    if (holder.activeRange != null) {
                        Object[] objArr = openHashMap.keys;
                        long[] jArr = openHashMap.metadata;
                        // length is the index of the last group walked, so the final long of
                        // metadata is never scanned, and with fewer than two longs nothing is
                        // scanned. Example: 3 longs give length 1, so groups 0 and 1 are visited.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            // Walk the metadata groups, 8 control bytes per long, and visit every occupied slot
                            int i2 = 0;
                            while (true) {
                                long j = jArr[i2];
                                // Skips a group when every control byte has its high bit set and
                                // its low bit clear; none of those bytes can pass the below-128
                                // occupancy test that follows.
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Slots to scan in this group. While i2 < length, ~(i2 -
                                    // length) is non-negative and >>> 31 gives 0, so 8 slots are
                                    // scanned. For the last group ~0 is -1 and >>> 31 gives 1, so
                                    // 7 slots are scanned. With length 1, i2 = 0 yields 8 and i2 =
                                    // 1 yields 7.
                                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                                    for (int i4 = 0; i4 < i3; i4++) {
                                        // A control byte below 128 marks an occupied slot, whose
                                        // key sits at index i2*8 + i4; group 1, slot 3 reads
                                        // keys[11].
                                        if ((j & 255) < 128) {
                                            RangeSession rangeSession = (RangeSession) objArr[(i2 << 3) + i4];
                                            // Launches one mode-0 RangeSessionJob per occupied key
                                            // in the holder's scope. launch returns at once, so
                                            // the walk does not wait for the job.
                                            BuildersKt.launch(holder.scopeOrNull(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RangeSessionJob(holder, rangeSession, null, 0));
                                        }
                                        // Moves the next slot's control byte into the low 8 bits.
                                        j >>= 8;
                                    }
                                    // Only the last group scans 7 slots, so the walk ends here.
                                    if (i3 != 8) {
                                        break;
                                    }
                                }
                                // Also ends the walk when the last group was skipped by the mask
                                // test above.
                                if (i2 == length) {
                                    break;
                                }
                                i2++;
                            }
                        }
                        RangeSession rangeSession2 = holder.pendingRange;
                        // pendingRange is not a map key; it gets its own mode-1 job after all
                        // keyed sessions are launched.
                        if (rangeSession2 != null) {
                            BuildersKt.launch(holder.scopeOrNull(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RangeSessionJob(holder, rangeSession2, null, 1));
                        }
                    }
                    // Runs after the launches, so each job already holds its session. It also runs
                    // when activeRange is null.
                    openHashMap.clear();
                    holder.pendingRange = null;
                }
                return unit;
            case 1:
                RootLayer rootLayer = (RootLayer) obj;
                // The getClass() calls act as null checks: a null argument or target throws
                // NullPointerException before any state changes.
                rootLayer.getClass();
                SourceRequestState sourceRequestState = (SourceRequestState) obj2;
                sourceRequestState.getClass();
                MutableStateFlow mutableStateFlow = sourceRequestState.resultState;
                // Compares by reference. Sending the same RootLayer instance again does nothing,
                // while an equal but distinct instance triggers a reload.
                if (rootLayer != mutableStateFlow.getValue()) {
                    mutableStateFlow.setValue(rootLayer);
                    String str = sourceRequestState.pendingUrl;
                    // Only a stored pendingUrl triggers a reload. The retry count, loading flag
                    // and error list are reset before load runs, so it starts with zero retries
                    // and no errors.
                    if (str != null) {
                        sourceRequestState.retryCount = 0;
                        sourceRequestState.loading = true;
                        MutableStateFlow mutableStateFlow2 = sourceRequestState.errorState;
                        mutableStateFlow2.getClass();
                        mutableStateFlow2.setValue(EmptyList.INSTANCE);
                        sourceRequestState.load(str);
                    }
                }
                return unit;
            case 2:
                ProfileEvent profileEvent = (ProfileEvent) obj;
                profileEvent.getClass();
                ProfileViewModel profileViewModel = (ProfileViewModel) obj2;
                MutableStateFlow mutableStateFlow3 = profileViewModel.state;
                // Singleton events are matched with equals and data-carrying events with
                // instanceof. An event that matches none is reported and yields null instead of
                // Unit.
                if (profileEvent.equals(ResetEvent.INSTANCE)) {
                    profileViewModel.reset();
                } else if (profileEvent instanceof NameChangedEvent) {
                    String str2 = ((NameChangedEvent) profileEvent).name;
                    Object value;
                    // MutableStateFlow update loop: read the state, build a copy holding the new
                    // value, and retry if compareAndSet finds another writer replaced the state in
                    // between. The final copy$default argument is the default mask. The other
                    // branches differ only in which slot carries the value and in that mask.
                    do {
                        value = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value, ProfileState.copy$default((ProfileState) value, str2, null, null, null, null, false, false, null, false, null, null, null, null, null, false, 130555)));
                } else if (profileEvent instanceof EmailChangedEvent) {
                    String str3 = ((EmailChangedEvent) profileEvent).email;
                    Object value2;
                    do {
                        value2 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value2, ProfileState.copy$default((ProfileState) value2, null, str3, null, null, null, false, false, null, false, null, null, null, null, null, false, 130551)));
                } else if (profileEvent instanceof PhoneChangedEvent) {
                    String str4 = ((PhoneChangedEvent) profileEvent).phone;
                    Object value3;
                    do {
                        value3 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value3, ProfileState.copy$default((ProfileState) value3, null, null, str4, null, null, false, false, null, false, null, null, null, null, null, false, 130543)));
                } else if (profileEvent instanceof KindChangedEvent) {
                    ProfileKind profileKind = ((KindChangedEvent) profileEvent).kind;
                    // A Custom kind is applied only while the state is locked; any other kind is
                    // applied unconditionally.
                    if (profileKind != ProfileKind.Custom || ((ProfileState) mutableStateFlow3.getValue()).locked) {
                        Object value4;
                        do {
                            value4 = mutableStateFlow3.getValue();
                        } while (!mutableStateFlow3.compareAndSet(value4, ProfileState.copy$default((ProfileState) value4, null, null, null, profileKind, null, false, false, null, false, null, null, null, null, null, false, 130527)));
                    }
                } else if (profileEvent.equals(RetryEvent.INSTANCE)) {
                    profileViewModel.startPendingJob();
                } else if (profileEvent instanceof AvatarSelectedEvent) {
                    AvatarSource avatarSource = ((AvatarSelectedEvent) profileEvent).source;
                    AvatarInfo avatarInfo = ((ProfileState) mutableStateFlow3.getValue()).avatar;
                    // Without an avatar in the state this event does nothing. Otherwise the state
                    // is written first, using the same mask as the ClearEvent branch but carrying
                    // the chosen source and true. A RequestSpec job is then launched in the
                    // view-model scope.
                    if (avatarInfo != null) {
                        ProfileState profileState;
                        do {
                            profileState = (ProfileState) mutableStateFlow3.getValue();
                        } while (!mutableStateFlow3.compareAndSet(profileState, ProfileState.copy$default(profileState, null, null, null, null, null, false, false, null, false, null, null, null, avatarSource, null, true, 8191)));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestSpec(profileViewModel, avatarInfo, avatarSource, null, 19));
                    }
                } else if (profileEvent.equals(ClearEvent.INSTANCE)) {
                    Object value5;
                    do {
                        // Writes null or false into the slots its 8191 mask leaves clear, which
                        // are the same slots that AvatarSelectedEvent fills.
                        value5 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value5, ProfileState.copy$default((ProfileState) value5, null, null, null, null, null, false, false, null, false, null, null, null, null, null, false, 8191)));
                } else if (profileEvent instanceof AvatarUploadEvent) {
                    AvatarSource avatarSource2 = ((AvatarUploadEvent) profileEvent).source;
                    // Reads one snapshot and hands it to ProfileUploadJob. The upload is skipped
                    // when there is no avatar or when uploading is already true, and this branch
                    // itself never changes the state.
                    ProfileState profileState2 = (ProfileState) mutableStateFlow3.getValue();
                    AvatarInfo avatarInfo2 = profileState2.avatar;
                    if (avatarInfo2 != null && !profileState2.uploading) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileUploadJob(profileViewModel, profileState2, avatarInfo2, avatarSource2, null, 3));
                    }
                } else if (profileEvent.equals(SaveEvent.INSTANCE)) {
                    Object value6;
                    do {
                        // Save and Discard each write null or false into the slots their masks
                        // leave clear. The masks differ, so the two events touch different fields.
                        value6 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value6, ProfileState.copy$default((ProfileState) value6, null, null, null, null, null, false, false, null, false, null, null, null, null, null, false, 129023)));
                } else if (profileEvent.equals(DiscardEvent.INSTANCE)) {
                    Object value7;
                    do {
                        value7 = mutableStateFlow3.getValue();
                    } while (!mutableStateFlow3.compareAndSet(value7, ProfileState.copy$default((ProfileState) value7, null, null, null, null, null, false, false, null, false, null, null, null, null, null, false, 126975)));
                } else {
                    ErrorUtil.report();
                    return null;
                }
                return unit;
            case 3:
                // Kinds 3 and 4 run identical code: null-check the tab, then call setTab.
                HomeTab homeTab = (HomeTab) obj;
                homeTab.getClass();
                ((HomeTabViewModel) obj2).setTab(homeTab);
                return unit;
            case 4:
                HomeTab homeTab2 = (HomeTab) obj;
                homeTab2.getClass();
                ((HomeTabViewModel) obj2).setTab(homeTab2);
                return unit;
            case 5:
                ((HomeTabViewModel) obj2).setExpanded(((Boolean) obj).booleanValue());
                return unit;
            case 6:
                Boolean bool = (Boolean) obj;
                // Unboxing throws on a null Boolean before either flow is written.
                boolean refreshing = bool;
                HomeTabViewModel homeTabViewModel = (HomeTabViewModel) obj2;
                MutableStateFlow mutableStateFlow4 = homeTabViewModel.refreshingState;
                mutableStateFlow4.getClass();
                // The flag goes to refreshingState first and is then copied into uiState, so both
                // flows carry it.
                mutableStateFlow4.setValue(bool);
                MutableStateFlow mutableStateFlow5 = homeTabViewModel.uiState;
                Object value8;
                do {
                    value8 = mutableStateFlow5.getValue();
                } while (!mutableStateFlow5.compareAndSet(value8, HomeTabUiState.copy$default((HomeTabUiState) value8, null, false, refreshing, 0, 119)));
                return unit;
            case 7:
                int intValue = ((Number) obj).intValue();
                HomeTabViewModel homeTabViewModel2 = (HomeTabViewModel) obj2;
                MutableStateFlow mutableStateFlow6 = homeTabViewModel2.pageIndexState;
                Integer valueOf = Integer.valueOf(intValue);
                mutableStateFlow6.getClass();
                // The same two-step write as kind 6: pageIndexState gets the boxed index, then
                // uiState gets the plain int through its update loop.
                mutableStateFlow6.setValue(valueOf);
                MutableStateFlow mutableStateFlow7 = homeTabViewModel2.uiState;
                Object value9;
                do {
                    value9 = mutableStateFlow7.getValue();
                } while (!mutableStateFlow7.compareAndSet(value9, HomeTabUiState.copy$default((HomeTabUiState) value9, null, false, false, intValue, 111)));
                return unit;
            case 8:
                long longValue = ((Number) obj).longValue();
                PlaybackQueueViewModel playbackQueueViewModel = (PlaybackQueueViewModel) obj2;
                // Kinds 8 and 10 are identical: start the playback service, then launch a
                // SyncProgressJob carrying the long argument.
                playbackQueueViewModel.startPlaybackService();
                BuildersKt.launch(ViewModelKt.getViewModelScope(playbackQueueViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncProgressJob(playbackQueueViewModel, longValue, null, 2));
                return unit;
            case 9:
                ((PlaybackQueueViewModel) obj2).setAutoPlay(((Boolean) obj).booleanValue());
                return unit;
            case 10:
                long longValue2 = ((Number) obj).longValue();
                PlaybackQueueViewModel playbackQueueViewModel2 = (PlaybackQueueViewModel) obj2;
                playbackQueueViewModel2.startPlaybackService();
                BuildersKt.launch(ViewModelKt.getViewModelScope(playbackQueueViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncProgressJob(playbackQueueViewModel2, longValue2, null, 2));
                return unit;
            case 11:
                ((PlaybackQueueViewModel) obj2).playbackController.setEnabled(((Boolean) obj).booleanValue());
                return unit;
            case 12:
                int intValue2 = ((Number) obj).intValue();
                PlaybackQueueViewModel playbackQueueViewModel3 = (PlaybackQueueViewModel) obj2;
                playbackQueueViewModel3.startPlaybackService();
                // Kinds 12 and 14 are identical: start the playback service, then pass the index
                // to a PlayIndexTask.
                BuildersKt.launch(ViewModelKt.getViewModelScope(playbackQueueViewModel3), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayIndexTask(playbackQueueViewModel3, intValue2, null, 0));
                return unit;
            case 13:
                String str5 = (String) obj;
                str5.getClass();
                PlaybackQueueViewModel playbackQueueViewModel4 = (PlaybackQueueViewModel) obj2;
                playbackQueueViewModel4.getClass();
                // Kinds 13 and 15 return the track stored under the id in trackById instead of
                // Unit. Whatever the map returns for an unknown id is passed back unchanged.
                return (MediaTrack) playbackQueueViewModel4.trackById.get(str5);
            case 14:
                int intValue3 = ((Number) obj).intValue();
                PlaybackQueueViewModel playbackQueueViewModel5 = (PlaybackQueueViewModel) obj2;
                playbackQueueViewModel5.startPlaybackService();
                BuildersKt.launch(ViewModelKt.getViewModelScope(playbackQueueViewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayIndexTask(playbackQueueViewModel5, intValue3, null, 0));
                return unit;
            case 15:
                String str6 = (String) obj;
                str6.getClass();
                PlaybackQueueViewModel playbackQueueViewModel6 = (PlaybackQueueViewModel) obj2;
                playbackQueueViewModel6.getClass();
                return (MediaTrack) playbackQueueViewModel6.trackById.get(str6);
            case 16:
                ((PlaybackQueueViewModel) obj2).playIndex(((Number) obj).intValue());
                return unit;
            case 17:
                UiLanguage uiLanguage = (UiLanguage) obj;
                uiLanguage.getClass();
                LibrarySwitcher librarySwitcher = (LibrarySwitcher) obj2;
                librarySwitcher.getClass();
                MutableStateFlow mutableStateFlow8 = librarySwitcher.uiState;
                UiLanguage uiLanguage2 = ((CacheSettingsState) mutableStateFlow8.getValue()).settings.language;
                // Work happens only on a real language change; the same enum value does nothing.
                if (uiLanguage2 != uiLanguage) {
                    // Builds the new settings from the snapshot read above. The mask 2147483645 is
                    // 2^31 - 1 with bit 1 cleared, so only the second argument, the new language,
                    // replaces a field. The loop below retries with this same settings object and
                    // does not rebuild it from a newer state.
                    AppSettings copy$default = AppSettings.copy$default(((CacheSettingsState) mutableStateFlow8.getValue()).settings, null, uiLanguage, null, null, false, false, 0.0d, false, false, false, false, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483645);
                    Object value10;
                    do {
                        value10 = mutableStateFlow8.getValue();
                    } while (!mutableStateFlow8.compareAndSet(value10, CacheSettingsState.copy$default((CacheSettingsState) value10, copy$default, null, null, 54)));
                    // Once the state is updated, the new language goes to scope.setLanguage. A
                    // SubmitEventLambda job then receives the new settings together with the
                    // previous language.
                    librarySwitcher.scope.setLanguage(uiLanguage);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(librarySwitcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitEventLambda(librarySwitcher, copy$default, uiLanguage2, null, 12));
                }
                return unit;
            case 18:
                String str7 = (String) obj;
                str7.getClass();
                ((TrackListStore) obj2).setKeyword(str7);
                return unit;
            case 19:
                String str8 = (String) obj;
                str8.getClass();
                // Kinds 19 to 25 each replace one FilterUiState field through the update loop. The
                // mask clears the bit of the slot carrying the value: 65527 is 65535 minus 8,
                // which leaves bit 3 clear for the fourth slot, where the string sits.
                FilterViewModel filterViewModel = (FilterViewModel) obj2;
                filterViewModel.getClass();
                MutableStateFlow mutableStateFlow9 = filterViewModel.stateFlow;
                Object value11;
                do {
                    value11 = mutableStateFlow9.getValue();
                } while (!mutableStateFlow9.compareAndSet(value11, FilterUiState.copy$default((FilterUiState) value11, null, null, null, str8, false, false, false, null, null, null, null, false, false, false, false, null, 65527)));
                return unit;
            case 20:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow10 = ((FilterViewModel) obj2).stateFlow;
                Object value12;
                do {
                    // The Boolean goes in the fifth slot; 65519 is 65535 minus 16, which clears
                    // bit 4.
                    value12 = mutableStateFlow10.getValue();
                } while (!mutableStateFlow10.compareAndSet(value12, FilterUiState.copy$default((FilterUiState) value12, null, null, null, null, booleanValue2, false, false, null, null, null, null, false, false, false, false, null, 65519)));
                return unit;
            case 21:
                String str9 = (String) obj;
                str9.getClass();
                FilterViewModel filterViewModel2 = (FilterViewModel) obj2;
                filterViewModel2.getClass();
                MutableStateFlow mutableStateFlow11 = filterViewModel2.stateFlow;
                Object value13;
                do {
                    // The String goes in the first slot; 65534 clears only bit 0.
                    value13 = mutableStateFlow11.getValue();
                } while (!mutableStateFlow11.compareAndSet(value13, FilterUiState.copy$default((FilterUiState) value13, str9, null, null, null, false, false, false, null, null, null, null, false, false, false, false, null, 65534)));
                return unit;
            case 22:
                String str10 = (String) obj;
                str10.getClass();
                FilterViewModel filterViewModel3 = (FilterViewModel) obj2;
                filterViewModel3.getClass();
                MutableStateFlow mutableStateFlow12 = filterViewModel3.stateFlow;
                Object value14;
                do {
                    value14 = mutableStateFlow12.getValue();
                } while (!mutableStateFlow12.compareAndSet(value14, FilterUiState.copy$default((FilterUiState) value14, null, str10, null, null, false, false, false, null, null, null, null, false, false, false, false, null, 65533)));
                return unit;
            case 23:
                String str11 = (String) obj;
                str11.getClass();
                FilterViewModel filterViewModel4 = (FilterViewModel) obj2;
                filterViewModel4.getClass();
                MutableStateFlow mutableStateFlow13 = filterViewModel4.stateFlow;
                Object value15;
                do {
                    value15 = mutableStateFlow13.getValue();
                } while (!mutableStateFlow13.compareAndSet(value15, FilterUiState.copy$default((FilterUiState) value15, null, null, str11, null, false, false, false, null, null, null, null, false, false, false, false, null, 65531)));
                return unit;
            case 24:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow14 = ((FilterViewModel) obj2).stateFlow;
                Object value16;
                do {
                    value16 = mutableStateFlow14.getValue();
                } while (!mutableStateFlow14.compareAndSet(value16, FilterUiState.copy$default((FilterUiState) value16, null, null, null, null, false, booleanValue3, false, null, null, null, null, false, false, false, false, null, 65503)));
                return unit;
            case 25:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow15 = ((FilterViewModel) obj2).stateFlow;
                Object value17;
                do {
                    // The Boolean goes in the seventh slot; 65471 is 65535 minus 64, which clears
                    // bit 6.
                    value17 = mutableStateFlow15.getValue();
                } while (!mutableStateFlow15.compareAndSet(value17, FilterUiState.copy$default((FilterUiState) value17, null, null, null, null, false, false, booleanValue4, null, null, null, null, false, false, false, false, null, 65471)));
                return unit;
            case 26:
                SortOption sortOption = (SortOption) obj;
                sortOption.getClass();
                // Kinds 26 to 28 and the default each write one SortUiState slot. The mask 126
                // clears bit 0 for the option in the first slot, 509 clears bit 1, 507 clears bit
                // 2 and 503 clears bit 3.
                SortViewModel sortViewModel = (SortViewModel) obj2;
                sortViewModel.getClass();
                MutableStateFlow mutableStateFlow16 = sortViewModel.stateFlow;
                Object value18;
                do {
                    value18 = mutableStateFlow16.getValue();
                } while (!mutableStateFlow16.compareAndSet(value18, SortUiState.copy$default((SortUiState) value18, sortOption, false, null, null, null, null, false, null, null, 126)));
                return unit;
            case 27:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow19 = ((SortViewModel) obj2).stateFlow;
                Object value21;
                do {
                    value21 = mutableStateFlow19.getValue();
                } while (!mutableStateFlow19.compareAndSet(value21, SortUiState.copy$default((SortUiState) value21, null, booleanValue5, null, null, null, null, false, null, null, 509)));
                return unit;
            case 28:
                String str12 = (String) obj;
                str12.getClass();
                SortViewModel sortViewModel2 = (SortViewModel) obj2;
                sortViewModel2.getClass();
                MutableStateFlow mutableStateFlow17 = sortViewModel2.stateFlow;
                Object value19;
                do {
                    value19 = mutableStateFlow17.getValue();
                } while (!mutableStateFlow17.compareAndSet(value19, SortUiState.copy$default((SortUiState) value19, null, false, str12, null, null, null, false, null, null, 507)));
                return unit;
            default:
                // Also catches any kind above 28 or below 0, treating the argument as a String for
                // the fourth SortUiState slot.
                String str13 = (String) obj;
                str13.getClass();
                SortViewModel sortViewModel3 = (SortViewModel) obj2;
                sortViewModel3.getClass();
                MutableStateFlow mutableStateFlow18 = sortViewModel3.stateFlow;
                Object value20;
                do {
                    value20 = mutableStateFlow18.getValue();
                } while (!mutableStateFlow18.compareAndSet(value20, SortUiState.copy$default((SortUiState) value20, null, false, null, str13, null, null, false, null, null, 503)));
                return unit;
        }
    }
}

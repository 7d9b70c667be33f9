/*
 * Routes one-argument UI callbacks to view models and returns Unit. The kind chosen at
 * construction picks a case in invoke, and that case casts both the argument and the inherited
 * field b to the types it expects. Most cases do one of two things, or both: they replace a
 * MutableStateFlow value through a compareAndSet retry loop over a copied state, or they launch a
 * coroutine in the view model's scope. Settings cases compare with the current value first and do
 * nothing when it is unchanged, and several also require an active entitlement. If kind and
 * argument type do not match, the cast throws ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.ranges.RangesKt;

public final class ActionHandler2 extends no1 implements Function1 {
    /**
     * Fixed at construction. Values 0 to 28 each pick their own case in invoke, and any other
     * value, including a negative one, falls to the default branch.
     */
    public final int kind;

    /**
     * The first seven arguments go to the superclass unchanged; only kind is kept here.
     */
    public ActionHandler2(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Each case casts this object to the view model or handler it needs, so a kind paired with
        // the wrong object fails with ClassCastException.
        Object obj = this.b;
        switch (i) {
            case 0: {
                String text = (String) arg;
                // getClass serves as a null check: a null argument throws NullPointerException
                // before any state is touched.
                text.getClass();
                EditorViewModel editor = (EditorViewModel) obj;
                editor.getClass();
                MutableStateFlow state = editor.state;
                Object value;
                // The read, copy and compareAndSet steps repeat until no other writer has changed
                // the flow in between, so a concurrent update is not overwritten by a copy of a
                // stale value.
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, EditorState.copy((EditorState) value, null, false, null, null, text, null, false, null, null, 495)));
                return unit;
            }
            case 1: {
                // Same as case 0, except the text goes into a different slot of the EditorState
                // copy, with its own mask.
                String text = (String) arg;
                text.getClass();
                EditorViewModel editor = (EditorViewModel) obj;
                editor.getClass();
                MutableStateFlow state = editor.state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, EditorState.copy((EditorState) value, null, false, null, null, null, text, false, null, null, 479)));
                return unit;
            }
            case 2: {
                DownloadEntry entry = (DownloadEntry) arg;
                entry.getClass();
                DownloadsViewModel downloads = (DownloadsViewModel) obj;
                downloads.getClass();
                // The coroutine runs in the view model scope, so it is cancelled with the view
                // model, and invoke returns before it finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(downloads), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockContinuation(downloads, entry, null, 21));
                return unit;
            }
            case 3: {
                DownloadsTab tab = (DownloadsTab) arg;
                tab.getClass();
                DownloadsViewModel downloads = (DownloadsViewModel) obj;
                downloads.getClass();
                MutableStateFlow state = downloads.uiState;
                // The write is skipped when the requested tab is already current, so selecting the
                // same tab again emits nothing new.
                if (((DownloadsState) state.getValue()).tab != tab) {
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, DownloadsState.copy((DownloadsState) value, null, false, false, null, tab, null, false, null, 239)));
                }
                return unit;
            }
            case 4: {
                int index = ((Number) arg).intValue();
                ((DownloadsViewModel) obj).playFrom(index);
                return unit;
            }
            case 5: {
                PlaybackOrder playbackOrder = (PlaybackOrder) arg;
                playbackOrder.getClass();
                DownloadsViewModel downloads = (DownloadsViewModel) obj;
                downloads.getClass();
                // Choosing the order already in effect restarts playback at index 0 and launches
                // nothing. A different order is handed to a coroutine instead.
                if (playbackOrder == downloads.playbackOrder.getValue()) {
                    downloads.playFrom(0);
                } else {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(downloads), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockContinuation(downloads, playbackOrder, null, 24));
                }
                return unit;
            }
            case 6: {
                EndpointModel endpoint = (EndpointModel) arg;
                endpoint.getClass();
                EndpointViewModel endpointViewModel = (EndpointViewModel) obj;
                endpointViewModel.getClass();
                // Walks the list for the first endpoint whose selected flag is true. If none is
                // selected, next ends as null once the iterator runs out.
                Iterator it = ((Iterable) endpointViewModel.endpoints.getValue()).iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!((EndpointModel) next).selected);
                EndpointModel current = (EndpointModel) next;
                // A switch is launched when nothing is selected or the selected id differs. For
                // example, current id 3 with requested id 3 does nothing, while requested id 5
                // launches with both endpoints.
                if (current == null || current.id != endpoint.id) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(endpointViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendBlockContinuation(endpointViewModel, current, endpoint, null, 26));
                }
                return unit;
            }
            case 7: {
                ServerTab tab = (ServerTab) arg;
                tab.getClass();
                ServerTabsViewModel tabs = (ServerTabsViewModel) obj;
                tabs.getClass();
                // Only a tab that is in the current server list is accepted. Any other tab is
                // ignored, and tabFlow keeps its value.
                if (((List) tabs.serverFlow.getValue()).contains(tab)) {
                    MutableStateFlow tabFlow = tabs.tabFlow;
                    tabFlow.getClass();
                    tabFlow.setValue(tab);
                }
                return unit;
            }
            case 8: {
                PlaylistSource source = (PlaylistSource) arg;
                source.getClass();
                HomeViewModel homeViewModel = (HomeViewModel) obj;
                homeViewModel.getClass();
                MutableStateFlow modeState = homeViewModel.modeState;
                modeState.getClass();
                modeState.setValue(source);
                // The mode is stored for every source, but only SHARED also triggers
                // reloadPlaylist.
                if (source == PlaylistSource.SHARED) {
                    homeViewModel.reloadPlaylist();
                }
                return unit;
            }
            case 9: {
                String text = (String) arg;
                text.getClass();
                HomeViewModel homeViewModel = (HomeViewModel) obj;
                homeViewModel.getClass();
                // Leading and trailing whitespace is removed, so "  jazz " is passed on as "jazz",
                // and input made only of spaces becomes blank and is skipped below.
                String trimmed = StringsKt.trim(text).toString();
                // Nothing launches while refreshingState is true, so a submit made during a
                // refresh is dropped rather than queued.
                if (!StringsKt.isBlank(trimmed) && !((Boolean) homeViewModel.refreshingState.getValue()).booleanValue()) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MusicCoroutineTask(homeViewModel, trimmed, null, 9));
                }
                return unit;
            }
            case 10:
                ((JobNode) obj).onCancellation((Throwable) arg);
                return unit;
            case 11: {
                boolean enabled = ((Boolean) arg).booleanValue();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                MutableStateFlow state = membershipViewModel.uiState;
                // Cases 11, 12, 19, 25, 26 and 27 act only while the entitlement is active. Cases
                // 18, 20, 21 and 23 have no such gate.
                if (membershipViewModel.entitlements.isActive()) {
                    // The old value is captured before the write and handed to the save job
                    // together with the new settings.
                    boolean previous = ((CacheSettingsState) state.getValue()).settings.crossfadeEnabled;
                    if (previous != enabled) {
                        // The new settings are built once, from the snapshot read here, and not
                        // again inside the loop.
                        CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, null, null, false, enabled, 0.0d, false, false, false, false, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483615);
                        Object value;
                        // Only the swap is retried. Each attempt keeps the other state fields from
                        // whatever value is current, while settings always becomes updated.
                        do {
                            value = state.getValue();
                        } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 54)));
                        // The flow already holds updated when this job is launched.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipViewModel, updated, previous, null, 6));
                    }
                }
                return unit;
            }
            case 12: {
                double amount = ((Number) arg).doubleValue();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                MutableStateFlow state = membershipViewModel.uiState;
                if (membershipViewModel.entitlements.isActive()) {
                    double previous = ((CacheSettingsState) state.getValue()).settings.crossfadeDuration;
                    // The comparison is exact on doubles, so any difference, however small, counts
                    // as a change and triggers both a write and a save.
                    if (previous != amount) {
                        CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, null, null, false, false, amount, false, false, false, false, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483583);
                        Object value;
                        do {
                            value = state.getValue();
                        } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 54)));
                        // Unlike the boolean toggles, this case and case 27 pass the old double to
                        // ErrorStateCoroutine rather than to CacheSettingsSaveJob.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorStateCoroutine(membershipViewModel, updated, previous, null, 0));
                    }
                }
                return unit;
            }
            case 13: {
                // Unboxing takes the place of a null check: a null argument throws
                // NullPointerException here.
                boolean checked = ((Boolean) arg).booleanValue();
                FormViewModel form = (FormViewModel) obj;
                MutableStateFlow state = form.state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, FormState.copy((FormState) value, checked, null, false, null, null, null, false, false, null, null, FormIdle.INSTANCE, 510)));
                return unit;
            }
            case 14: {
                String text = (String) arg;
                text.getClass();
                FormViewModel form = (FormViewModel) obj;
                form.getClass();
                MutableStateFlow state = form.state;
                Object value;
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, FormState.copy((FormState) value, false, text, false, null, null, null, false, false, null, null, FormIdle.INSTANCE, 509)));
                return unit;
            }
            case 15: {
                AudioQuality audioQuality = (AudioQuality) arg;
                audioQuality.getClass();
                PlaybackSettingsViewModel settings = (PlaybackSettingsViewModel) obj;
                settings.getClass();
                // Cases 15 and 16 differ only in the reader, applier and writer they build around
                // the chosen quality.
                settings.updateSetting(new SettingReader(12), audioQuality, new QualityApplier(audioQuality, 0), new SettingWriter(15, (byte) 0));
                return unit;
            }
            case 16: {
                AudioQuality audioQuality = (AudioQuality) arg;
                audioQuality.getClass();
                PlaybackSettingsViewModel settings = (PlaybackSettingsViewModel) obj;
                settings.getClass();
                settings.updateSetting(new SettingReader(13), audioQuality, new QualityApplier(audioQuality, 1), new SettingWriter(16, (byte) 0));
                return unit;
            }
            case 17: {
                OnlineTranscodeFormat onlineTranscodeFormat = (OnlineTranscodeFormat) arg;
                onlineTranscodeFormat.getClass();
                PlaybackSettingsViewModel settings = (PlaybackSettingsViewModel) obj;
                settings.getClass();
                // Fall back to MP3 when the server does not offer the chosen format
                if (!ConfigSource.supportedFormats(((PlaybackSettingsState) settings.state.getValue()).serverType).contains(onlineTranscodeFormat)) {
                    onlineTranscodeFormat = OnlineTranscodeFormat.MP3;
                }
                // updateSetting and the applier receive the same format, which may have been
                // replaced by the fallback above.
                settings.updateSetting(new SettingReader(11), onlineTranscodeFormat, new FormatApplier(4, onlineTranscodeFormat), new SettingWriter(14, (byte) 0));
                return unit;
            }
            case 18: {
                UiTheme uiTheme = (UiTheme) arg;
                uiTheme.getClass();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                membershipViewModel.getClass();
                MutableStateFlow state = membershipViewModel.uiState;
                // Theme changes skip the entitlement gate. Only a theme that differs from the
                // stored one triggers the write and the job.
                if (((CacheSettingsState) state.getValue()).settings.theme != uiTheme) {
                    CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, uiTheme, null, null, null, false, false, 0.0d, false, false, false, false, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483646);
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 62)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorStateLambda(membershipViewModel, updated, null, 2));
                }
                return unit;
            }
            case 19: {
                AccentPreset accentPreset = (AccentPreset) arg;
                accentPreset.getClass();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                MutableStateFlow state = membershipViewModel.uiState;
                // Both conditions must hold. With an inactive entitlement or an unchanged accent,
                // state stays as it is and nothing is launched.
                if (membershipViewModel.entitlements.isActive() && ((CacheSettingsState) state.getValue()).settings.accent != accentPreset) {
                    CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, accentPreset, null, false, false, 0.0d, false, false, false, false, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483643);
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 62)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorStateLambda(membershipViewModel, updated, null, 0));
                }
                return unit;
            }
            case 20: {
                LyricsMode lyricsMode = (LyricsMode) arg;
                lyricsMode.getClass();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                membershipViewModel.getClass();
                MutableStateFlow state = membershipViewModel.uiState;
                // Like the theme, lyrics mode skips the entitlement gate and writes only when the
                // mode differs.
                if (((CacheSettingsState) state.getValue()).settings.lyricsMode != lyricsMode) {
                    CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, null, lyricsMode, false, false, 0.0d, false, false, false, false, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483639);
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 54)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorStateLambda(membershipViewModel, updated, null, 1));
                }
                return unit;
            }
            case 21: {
                boolean enabled = ((Boolean) arg).booleanValue();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                MutableStateFlow state = membershipViewModel.uiState;
                // This setting is not gated by entitlement. The old flag goes to the save job
                // along with the new settings.
                boolean previous = ((CacheSettingsState) state.getValue()).settings.keepScreenOn;
                if (previous != enabled) {
                    CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, null, null, false, false, 0.0d, false, false, false, false, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, enabled, 1073741823);
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 54)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipViewModel, updated, previous, null, 2));
                }
                return unit;
            }
            case 22: {
                LibraryState libraryState = (LibraryState) arg;
                libraryState.getClass();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                membershipViewModel.getClass();
                // The job launches every time with the given library state; nothing is compared
                // with the current state here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendLambdaBridge(membershipViewModel, libraryState, null, 5));
                return unit;
            }
            case 23: {
                boolean enabled = ((Boolean) arg).booleanValue();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                MutableStateFlow state = membershipViewModel.uiState;
                // Compact layout skips the entitlement gate and writes only when the flag actually
                // flips.
                boolean previous = ((CacheSettingsState) state.getValue()).settings.compactLayout;
                if (previous != enabled) {
                    CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, null, null, enabled, false, 0.0d, false, false, false, false, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483631);
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 54)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipViewModel, updated, previous, null, 3));
                }
                return unit;
            }
            case 24: {
                PlaybackOrder playbackOrder = (PlaybackOrder) arg;
                playbackOrder.getClass();
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) obj;
                playlistViewModel.getClass();
                // This case always launches, even for an unchanged order, unlike case 5, which
                // restarts playback when the same order is chosen again.
                BuildersKt.launch(ViewModelKt.getViewModelScope(playlistViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineStateMachine2(playlistViewModel, playbackOrder, null));
                return unit;
            }
            case 25: {
                boolean enabled = ((Boolean) arg).booleanValue();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                MutableStateFlow state = membershipViewModel.uiState;
                if (membershipViewModel.entitlements.isActive()) {
                    // Gapless playback and, in case 26, volume normalization follow the same gated
                    // toggle pattern as crossfade in case 11.
                    boolean previous = ((CacheSettingsState) state.getValue()).settings.gaplessPlayback;
                    if (previous != enabled) {
                        CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, null, null, false, false, 0.0d, false, false, false, enabled, false, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147482623);
                        Object value;
                        do {
                            value = state.getValue();
                        } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 54)));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipViewModel, updated, previous, null, 7));
                    }
                }
                return unit;
            }
            case 26: {
                boolean enabled = ((Boolean) arg).booleanValue();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                MutableStateFlow state = membershipViewModel.uiState;
                if (membershipViewModel.entitlements.isActive()) {
                    boolean previous = ((CacheSettingsState) state.getValue()).settings.volumeNormalization;
                    if (previous != enabled) {
                        CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, null, null, false, false, 0.0d, false, false, false, false, enabled, 0.0d, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147481599);
                        Object value;
                        do {
                            value = state.getValue();
                        } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 54)));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheSettingsSaveJob(membershipViewModel, updated, previous, null, 8));
                    }
                }
                return unit;
            }
            case 27: {
                double amount = ((Number) arg).doubleValue();
                MembershipViewModel membershipViewModel = (MembershipViewModel) obj;
                MutableStateFlow state = membershipViewModel.uiState;
                if (membershipViewModel.entitlements.isActive()) {
                    // Keep the value within -15..15
                    double clamped = RangesKt.coerceIn(amount, -15.0d, 15.0d);
                    // The comparison uses the clamped value: an input of 20 becomes 15 and does
                    // nothing if 15 is already stored, and -30 likewise becomes -15.
                    double previous = ((CacheSettingsState) state.getValue()).settings.preampGain;
                    if (previous != clamped) {
                        CacheSettings updated = CacheSettings.copy(((CacheSettingsState) state.getValue()).settings, null, null, null, null, false, false, 0.0d, false, false, false, false, false, clamped, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147479551);
                        Object value;
                        do {
                            value = state.getValue();
                        } while (!state.compareAndSet(value, CacheSettingsState.copy((CacheSettingsState) value, updated, null, null, 54)));
                        BuildersKt.launch(ViewModelKt.getViewModelScope(membershipViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorStateCoroutine(membershipViewModel, updated, previous, null, 1));
                    }
                }
                return unit;
            }
            case 28: {
                PlaybackEvent playbackEvent = (PlaybackEvent) arg;
                playbackEvent.getClass();
                // The event goes to the static dispatcher together with the controller cast from
                // the inherited field.
                PlaybackController.dispatchEvent((PlaybackController) obj, playbackEvent);
                return unit;
            }
            // The default branch runs the same dispatch as case 28, so kind 28 and any kind
            // outside 0 to 28 behave the same way.
            default: {
                PlaybackEvent playbackEvent = (PlaybackEvent) arg;
                playbackEvent.getClass();
                PlaybackController.dispatchEvent((PlaybackController) obj, playbackEvent);
                return unit;
            }
        }
    }
}

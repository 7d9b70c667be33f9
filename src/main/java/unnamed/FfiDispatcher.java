/*
 * Routes a three-argument call to one of thirty fixed targets, chosen by selector. Most selectors
 * poll a native future: arg1 and arg3 are cast to Long, arg2 to
 * UniffiRustFutureContinuationCallback, and the static poll function's return value is passed
 * back. Selectors 8 to 14 instead look up a display string for an enum value inside a Compose
 * composer. Each of them opens a group with its own fixed key, loads a string resource and closes
 * the group. Arguments of the wrong type for the chosen selector fail with ClassCastException.
 */
package unnamed;

import cn.lormetro.android.core.ffi.MembershipManager;
import cn.lormetro.android.core.ffi.Lormetro;
import cn.lormetro.android.core.ffi.NetworkPolicyManager;
import cn.lormetro.android.core.ffi.PlayHistoryManager;
import cn.lormetro.android.core.ffi.PlayQueue;
import cn.lormetro.android.core.ffi.UniffiRustFutureContinuationCallback;
import kotlin.jvm.functions.Function3;

public final class FfiDispatcher implements Function3 {
    /**
     * Set once per instance. Values 0 to 28 have their own case, and any other value goes to
     * pollPrepareFromSource.
     */
    public final int selector;

    public FfiDispatcher(int selectorId) {
        this.selector = selectorId;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int selector = this.selector;
        // Stays null when a string branch meets an enum ordinal it has no case for, and that null
        // is what gets returned.
        String result = null;

        switch (selector) {
            case 0:
                // The casts are checked only when run, so passing an Integer where a Long is
                // expected throws ClassCastException; it is not widened.
                return MembershipManager.pollVerifyStoreTransaction((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 1:
                return MembershipManager.pollMembershipRequest((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 2:
                return MembershipManager.pollBindEmail((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 3:
                return Lormetro.pollClientFuture((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 4:
                return Lormetro.pollClientTask((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 5:
                return Lormetro.pollClientRequest((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 6:
                return NetworkPolicyManager.pollBackgroundFuture((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 7:
                return NetworkPolicyManager.pollPlaybackFuture((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            
            case 8:
                AudioQuality quality = (AudioQuality) arg1;
                Composer composer = (Composer) arg2;
                ((Integer) arg3).getClass();
                quality.getClass();
                // The group opened here is closed after the resource loads. Each string selector
                // uses a different key, so every lookup gets its own group.
                composer.startGroup(-1035222594);
                // Selectors 8 and 9 resolve the resource id through QualityLabels.labelResId and
                // differ only in their group key.
                result = StringResources.load(QualityLabels.labelResId(quality), composer);
                composer.endGroup(false);
                return result;

            case 9:
                AudioQuality qualityCopy = (AudioQuality) arg1;
                Composer composerCopy = (Composer) arg2;
                ((Integer) arg3).getClass();
                qualityCopy.getClass();
                composerCopy.startGroup(11977845);
                result = StringResources.load(QualityLabels.labelResId(qualityCopy), composerCopy);
                composerCopy.endGroup(false);
                return result;

            case 10:
                OnlineTranscodeFormat fmt = (OnlineTranscodeFormat) arg1;
                Composer comp = (Composer) arg2;
                ((Integer) arg3).getClass();
                fmt.getClass();
                comp.startGroup(813926279);
                int resPath;
                // The resource id is chosen by ordinal, so reordering the enum constants changes
                // which label is shown; ordinals 0 to 2 are mapped.
                switch (fmt.ordinal()) {
                    case 0:
                        resPath = 2131624605;
                        break;
                    case 1:
                        resPath = 2131624604;
                        break;
                    case 2:
                        resPath = 2131624606;
                        break;
                    default:
                        // An unlisted ordinal calls noMatchingBranch and returns null at once.
                        ErrorLog2.noMatchingBranch();
                        return result;
                }
                result = StringResources.load(resPath, comp);
                comp.endGroup(false);
                return result;

            case 11:
                AccentPreset preset = (AccentPreset) arg1;
                Composer compPreset = (Composer) arg2;
                ((Integer) arg3).getClass();
                preset.getClass();
                compPreset.startGroup(-380198050);
                int resId;
                // Only ordinals 0 and 1 are mapped for AccentPreset.
                switch (preset.ordinal()) {
                    case 0:
                        resId = 2131624523;
                        break;
                    case 1:
                        resId = 2131624524;
                        break;
                    default:
                        ErrorLog2.noMatchingBranch();
                        return result;
                }
                result = StringResources.load(resId, compPreset);
                compPreset.endGroup(false);
                return result;

            case 12:
                LibraryState state = (LibraryState) arg1;
                Composer compState = (Composer) arg2;
                ((Integer) arg3).getClass();
                state.getClass();
                compState.startGroup(-241207367);
                int stateRes;
                // Only ordinals 0 and 1 are mapped for LibraryState.
                switch (state.ordinal()) {
                    case 0:
                        stateRes = 2131624610;
                        break;
                    case 1:
                        stateRes = 2131624609;
                        break;
                    default:
                        ErrorLog2.noMatchingBranch();
                        return result;
                }
                result = StringResources.load(stateRes, compState);
                compState.endGroup(false);
                return result;

            case 13:
                LyricsMode mode = (LyricsMode) arg1;
                Composer compMode = (Composer) arg2;
                ((Integer) arg3).getClass();
                mode.getClass();
                compMode.startGroup(1984504597);
                int modeRes;
                // LyricsMode maps ordinals 0 to 2, with ordinal 2 taking the smallest id.
                switch (mode.ordinal()) {
                    case 0:
                        modeRes = 2131624615;
                        break;
                    case 1:
                        modeRes = 2131624616;
                        break;
                    case 2:
                        modeRes = 2131624614;
                        break;
                    default:
                        ErrorLog2.noMatchingBranch();
                        return result;
                }
                result = StringResources.load(modeRes, compMode);
                compMode.endGroup(false);
                return result;

            case 14:
                UiTheme theme = (UiTheme) arg1;
                Composer compTheme = (Composer) arg2;
                ((Integer) arg3).getClass();
                theme.getClass();
                compTheme.startGroup(346730203);
                int themeRes;
                // UiTheme maps ordinals 0 to 2 to descending ids.
                switch (theme.ordinal()) {
                    case 0:
                        themeRes = 2131624664;
                        break;
                    case 1:
                        themeRes = 2131624663;
                        break;
                    case 2:
                        themeRes = 2131624662;
                        break;
                    default:
                        ErrorLog2.noMatchingBranch();
                        return result;
                }
                result = StringResources.load(themeRes, compTheme);
                compTheme.endGroup(false);
                return result;

            case 15:
                // Selectors 15 to 17 poll play-history futures, and selectors 18 to 28 and the
                // default poll play-queue futures, all with the same argument casts.
                return PlayHistoryManager.pollListRecentlyPlayed((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 16:
                return PlayHistoryManager.pollStats((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 17:
                return PlayHistoryManager.pollListHistory((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);

            case 18:
                return PlayQueue.pollPrepareFromSourceWithTask((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 19:
                return PlayQueue.pollEnqueueMany((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 20:
                return PlayQueue.pollReplaceAllFromSource((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 21:
                return PlayQueue.pollAddToQueue((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 22:
                return PlayQueue.pollSeekTo((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 23:
                return PlayQueue.pollClear((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 24:
                return PlayQueue.pollSetRepeatMode((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 25:
                return PlayQueue.pollReplaceAll((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 26:
                return PlayQueue.pollRemoveFromQueue((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 27:
                return PlayQueue.pollMoveItem((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
            case 28:
                return PlayQueue.pollUpdatePlaybackPosition((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
                
            // Every selector above 28, and any negative one, ends up here.
            default:
                return PlayQueue.pollPrepareFromSource((Long) arg1, (UniffiRustFutureContinuationCallback) arg2, (Long) arg3);
        }
    }
}

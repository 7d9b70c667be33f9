package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.flow.StateFlow;

/** Test tags, view models and flow states for the compiled Java screens. */
public final class ComposeHelpers {
    private ComposeHelpers() {}

    public static Modifier testTag(Modifier modifier, String tag) {
        return TestTagKt.testTag(modifier, tag);
    }

    /** The activity's view-model factory (the app's graph). */
    public static ViewModelProvider.Factory viewModelFactory(ViewModelStoreOwner owner, Composer composer) {
        return ComposeUtils.l(owner, composer);
    }

    /** The view model of class [modelClass] in [owner]'s store, made by [factory] when missing. */
    public static ViewModel viewModel(Class modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelProvider.Companion.create(owner.getViewModelStore(), factory, extras).get(modelClass);
    }

    /** The flow's current value as a Compose state. */
    public static State collectState(StateFlow flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed & 14, 1);
    }

    /** A restart lambda's change flags for the recomposed call (Compose's updateChangedFlags). */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Sets a new layout node's composite key hash and runs its attach step (NodeUpdates.updateHash). */
    public static void setKeyHashAndInit(int hash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer nodeComposer,
                                         kotlin.jvm.functions.Function1 block) {
        NodeUpdates.updateHash(hash, composer, setter, nodeComposer, block);
    }

    /** ComposableSlot's name for {@link #setKeyHashAndInit}. */
    public static void applyKeyHash(int hash, Composer composer, kotlin.jvm.functions.Function2 setter, Composer nodeComposer,
                                    kotlin.jvm.functions.Function1 block) {
        NodeUpdates.updateHash(hash, composer, setter, nodeComposer, block);
    }

    /** A string resource read inside its own replace group ({@code key}). */
    public static String groupString(Composer composer, int key, int id, Composer readComposer, boolean unused) {
        composer.startReplaceGroup(key);
        String text = ResourceStrings.stringResource(id, readComposer);
        composer.endReplaceGroup();
        return text;
    }
}

/*
 * Packs the arguments of one of five composable calls into a single Function2 taking a Composer
 * and a boxed changed bitmask. kind picks the body, and the four Object slots plus flag hold that
 * body's inputs, cast back inside invoke. Kind 0 draws the start-up screen from a State: a loading
 * indicator, the navigation host once ready, or a column with a message and a retry button. Kinds
 * 1 to 3 call one composable again with the stored arguments, and any other kind draws a
 * recently-added section chosen by load state. Each constructor fixes the slot order that the
 * matching case reads, so both must change together.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import android.app.Application;

import cn.lormetro.android.LormetroApplication;
import cn.lormetro.android.ui.MainActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.window.core.layout.WindowSizeClass;
import kotlin.NoWhenBranchMatchedException;

public final class ScreenContentLambda2 implements Function2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    /**
     * Slots typed only as Object whose meaning depends on kind, e.g. for kind 0 first is a
     * WindowSizeClass and fourth a State, while for kind 2 first is the artists List.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Boolean input used by every kind: the landscape flag for kinds 0 to 3 and the compact flag
     * for the default branch.
     */
    public final boolean flag;

    /**
     * Kind 0 constructor; case 0 reads first, second, flag, third and fourth back in exactly these
     * roles.
     */
    public ScreenContentLambda2(WindowSizeClass navController, androidx.navigation.NavHostController navGraph, boolean isLandscape, MainActivity mainActivity, State startupState) {
        this.kind = 0;
        this.first = navController;
        this.second = navGraph;
        this.flag = isLandscape;
        this.third = mainActivity;
        this.fourth = startupState;
    }

    /**
     * Kind 2 constructor; case 2 casts first to List and second to String, so other types fail
     * with ClassCastException only when invoke runs.
     */
    public ScreenContentLambda2(List artists, String roleName, boolean isLandscape, Function1 onArtistClick, Function0 onViewAll, int mask) {
        this.kind = 2;
        this.first = artists;
        this.second = roleName;
        this.flag = isLandscape;
        this.third = onArtistClick;
        this.fourth = onViewAll;
    }

    /**
     * Kind 4 constructor, handled by the default branch. items goes into second and onViewAll into
     * third, not in parameter order, because the default branch reads them from those slots.
     */
    public ScreenContentLambda2(SectionState state, Function0 onViewAll, Function1 onItemClick, List items, boolean isCompact) {
        this.kind = 4;
        this.first = state;
        this.flag = isCompact;
        this.second = items;
        this.third = onViewAll;
        this.fourth = onItemClick;
    }

    /**
     * Generic constructor for any kind, including kind 3, which has no dedicated constructor; for
     * kind 3 first must be an ArtistSummary, second and third Function0 and fourth a Modifier.
     */
    public ScreenContentLambda2(Object first, Object second, Object third, boolean flag, Object fourth, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int flags = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (flags) {
            case 0:
                WindowSizeClass navController = (WindowSizeClass) first;
                androidx.navigation.NavHostController navGraph = (androidx.navigation.NavHostController) second;
                boolean isLandscape = this.flag;
                MainActivity mainActivity = (MainActivity) third;
                State startupState = (State) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int zeroValue = MainActivity.$stable;
                // Centered vertical arrangement and horizontal alignment, shared by the two
                // message columns below.
                Arrangement.Vertical zeroValue2 = Arrangement.INSTANCE.getCenter();
                Alignment.Horizontal zeroValue3 = Alignment.Companion.getCenterHorizontally();
                // The body may be skipped when the low two bits of changed equal 2; e.g. changed 2
                // gives (2 & 3) == 2, so the first argument is false, and if the composer skips,
                // the else branch calls skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each startup state gets its own replace group with a distinct key, so moving
                    // from loading to ready or to an error replaces the earlier content instead of
                    // diffing it.
                    StartupState value = (StartupState) startupState.getValue();
                    if (value instanceof StartupLoading) {
                        composer.startReplaceGroup(1389357185);
                        LoadingIndicator.a(TestTagKt.testTag(Modifier.Companion, "launch.loading"), composer, 6);
                        composer.endReplaceGroup();
                    } else if (value instanceof StartupReady) {
                        composer.startReplaceGroup(1389774972);
                        composer.startReplaceableGroup(1890788296);
                        // All three view models are fetched the same way from the current
                        // ViewModelStoreOwner: a factory from ComposeUtils.l, plus the owner's
                        // default creation extras when it offers them, otherwise empty extras. A
                        // missing owner at any of the three lookups goes to ErrorUtil.fail.
                        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                        if (storeOwner != null) {
                            ViewModelProvider.Factory hiltViewModelFactory = ComposeUtils.l(storeOwner, composer);
                            composer.startReplaceableGroup(1729797275);
                            CreationExtras extras;
                            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                                extras = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
                            } else {
                                extras = CreationExtras.Empty.INSTANCE;
                            }
                            // The AppNetworkObserver result is not kept; the call still gets or
                            // creates it in the owner's store.
                            ViewModelKt.viewModel(AppNetworkObserver.class, storeOwner, null, hiltViewModelFactory, extras, composer, 0, 0);
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            composer.startReplaceableGroup(1890788296);
                            ViewModelStoreOwner storeOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                            if (storeOwner2 != null) {
                                ViewModelProvider.Factory hiltViewModelFactory2 = ComposeUtils.l(storeOwner2, composer);
                                composer.startReplaceableGroup(1729797275);
                                CreationExtras extras2;
                                if (storeOwner2 instanceof HasDefaultViewModelProviderFactory) {
                                    extras2 = ((HasDefaultViewModelProviderFactory) storeOwner2).getDefaultViewModelCreationExtras();
                                } else {
                                    extras2 = CreationExtras.Empty.INSTANCE;
                                }
                                PlaybackQueueViewModel queueViewModel = ViewModelKt.viewModel(PlaybackQueueViewModel.class, storeOwner2, null, hiltViewModelFactory2, extras2, composer, 0, 0);
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                                composer.startReplaceableGroup(1890788296);
                                ViewModelStoreOwner storeOwner3 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                                if (storeOwner3 != null) {
                                    ViewModelProvider.Factory hiltViewModelFactory3 = ComposeUtils.l(storeOwner3, composer);
                                    composer.startReplaceableGroup(1729797275);
                                    CreationExtras extras3;
                                    if (storeOwner3 instanceof HasDefaultViewModelProviderFactory) {
                                        extras3 = ((HasDefaultViewModelProviderFactory) storeOwner3).getDefaultViewModelCreationExtras();
                                    } else {
                                        extras3 = CreationExtras.Empty.INSTANCE;
                                    }
                                    NowPlayingTracker nowPlayingTracker = ViewModelKt.viewModel(NowPlayingTracker.class, storeOwner3, null, hiltViewModelFactory3, extras3, composer, 0, 0);
                                    composer.endReplaceableGroup();
                                    composer.endReplaceableGroup();
                                    StartupReady ready = (StartupReady) value;
                                    StartupRoute route = ready.route;
                                    // The remembered task is rebuilt when the state instance or
                                    // the tracker changes, or on first composition when the slot
                                    // is still empty.
                                    boolean invalidate = composer.changedInstance(value) | composer.changedInstance(nowPlayingTracker);
                                    Object rememberedValue = composer.rememberedValue();
                                    if (invalidate || rememberedValue == Composer.Companion.getEmpty()) {
                                        rememberedValue = new ContinuationTask(ready, nowPlayingTracker, null, 12);
                                        composer.updateRememberedValue(rememberedValue);
                                    }
                                    // The effect restarts only when route changes; a task newly
                                    // remembered while route stays the same is not launched.
                                    EffectsKt.LaunchedEffect(route, (Function2) rememberedValue, composer, 0);
                                    MainViewModel appTheme = (MainViewModel) mainActivity.viewModelFactoryMap.getValue();
                                    // Route ordinal 0 starts navigation at "welcome" and 1 at
                                    // "main"; any other ordinal throws
                                    // NoWhenBranchMatchedException. Both paths close the replace
                                    // group opened for the ready state before returning early.
                                    int ordinal = route.ordinal();
                                    if (ordinal == 0) {
                                        String startDestination = "welcome";
                                        AppNavHost.a(navController, navGraph, queueViewModel, isLandscape, startDestination, composer, 0);
                                        ScreenSetup.d(nowPlayingTracker, composer, 0);
                                        composer.endReplaceGroup();
                                        return unit;
                                    } else if (ordinal == 1) {
                                        String startDestination2 = "main";
                                        AppNavHost.a(navController, navGraph, queueViewModel, isLandscape, startDestination2, composer, 0);
                                        ScreenSetup.d(nowPlayingTracker, composer, 0);
                                        composer.endReplaceGroup();
                                        return unit;
                                    } else {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                } else {
                                    ErrorUtil.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                                }
                            } else {
                                ErrorUtil.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                        } else {
                            ErrorUtil.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        // Reached only after an owner lookup found none; invoke then returns null
                        // instead of Unit.
                        unit = null;
                    } else if (value instanceof StartupError) {
                        composer.startReplaceGroup(1391104221);
                        Application application = mainActivity.getApplication();
                        // Throws NullPointerException when there is no application. The cast below
                        // then requires LormetroApplication.
                        application.getClass();
                        LormetroApplication lormetroApplication = (LormetroApplication) application;
                        // Builds a Column node by hand. After symmetric padding of 24 and 0 and
                        // centered layout, the node is created while inserting or reused
                        // otherwise, and its measure policy, composition locals, key hash and
                        // modifier are set before any child is emitted.
                        Modifier padded = PaddingModifiers.symmetric(Modifier.Companion, 24.0f, 0.0f);
                        MeasurePolicy rp = ColumnKt.columnMeasurePolicy(zeroValue2, zeroValue3, composer, 54);
                        // The Long composite key hash is folded to an int with Long.hashCode for
                        // the node's key hash.
                        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap session = composer.getCurrentCompositionLocalMap();
                        Modifier m = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeUiNode.Companion.getClass();
                        Function0 restoreFocus = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(restoreFocus);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rp);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, session);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, (Integer) hash);
                        NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, m);
                        // Title line from a string resource in the titleMedium style. The line
                        // below it shows the text of StartupError.a with padding 8 in the
                        // bodyMedium style.
                        int stringId = 2131624171;
                        String text = StringResources_androidKt.stringResource(stringId, composer, 0);
                        ProvidableCompositionLocal textSession = oo2.a;
                        TextComposables.StyledText(text, Modifier.Companion, ((mo2) composer.consume(textSession)).b.getTitleMedium(), composer, 0);
                        Modifier.Companion spacing = Modifier.Companion;
                        Modifier messageModifier = PaddingModifiers.edges(spacing, 0.0f, 8.0f, 0.0f, 0.0f);
                        TextComposables.StyledText(((StartupError) value).a, messageModifier, ((mo2) composer.consume(textSession)).b.getBodyMedium(), composer, 48);
                        // The retry button fills the width below padding 16. Its onClick is an
                        // ApplicationCallback remembered per application instance, so
                        // recomposition reuses it until the application object changes.
                        Modifier retryModifier = SizeModifiers.fillMaxWidth(PaddingModifiers.edges(spacing, 0.0f, 16.0f, 0.0f, 0.0f), 1.0f);
                        boolean invalidate2 = composer.changedInstance(lormetroApplication);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (invalidate2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                            rememberedValue2 = new ApplicationCallback(lormetroApplication, 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        ButtonKt.Button((Function0) rememberedValue2, retryModifier, false, null, null, null, null, null, null, StartupLabels.retryCore, composer, 805306416, 508);
                        // endNode closes the Column opened by startReusableNode and then the
                        // replace group is closed, mirroring the order they were opened in.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (value instanceof StartupFailed) {
                        composer.startReplaceGroup(1392650904);
                        // Same Column layout as the error branch, with another string resource and
                        // the text of StartupFailed.a.
                        Modifier padded2 = PaddingModifiers.symmetric(Modifier.Companion, 24.0f, 0.0f);
                        MeasurePolicy rp2 = ColumnKt.columnMeasurePolicy(zeroValue2, zeroValue3, composer, 54);
                        int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap session2 = composer.getCurrentCompositionLocalMap();
                        Modifier m2 = ComposedModifierKt.materializeModifier(composer, padded2);
                        ComposeUiNode.Companion.getClass();
                        Function0 restoreFocus2 = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(restoreFocus2);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rp2);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, session2);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, (Integer) hash2);
                        NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
                        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, m2);
                        int stringId2 = 2131624172;
                        String text2 = StringResources_androidKt.stringResource(stringId2, composer, 0);
                        ProvidableCompositionLocal textSession2 = oo2.a;
                        TextComposables.StyledText(text2, Modifier.Companion, ((mo2) composer.consume(textSession2)).b.getTitleMedium(), composer, 0);
                        Modifier.Companion spacing2 = Modifier.Companion;
                        Modifier messageModifier2 = PaddingModifiers.edges(spacing2, 0.0f, 8.0f, 0.0f, 0.0f);
                        TextComposables.StyledText(((StartupFailed) value).a, messageModifier2, ((mo2) composer.consume(textSession2)).b.getBodyMedium(), composer, 48);
                        Modifier retryModifier2 = SizeModifiers.fillMaxWidth(PaddingModifiers.edges(spacing2, 0.0f, 16.0f, 0.0f, 0.0f), 1.0f);
                        // The retry callback here wraps the activity, remembered per MainActivity
                        // instance, rather than the application.
                        boolean invalidate3 = composer.changedInstance(mainActivity);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (invalidate3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                            rememberedValue4 = new ActivityCallback(21, mainActivity);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        ButtonKt.Button((Function0) rememberedValue4, retryModifier2, false, null, null, null, null, null, null, StartupLabels.retry, composer, 805306416, 508);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // Any other StartupState value throws NoWhenBranchMatchedException.
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                // Kinds 1 to 3 call one composable again with the stored arguments. The incoming
                // changed value is only unboxed, which throws if it is null; the callee receives
                // updateChangedFlags(1) instead.
                WindowSizeClass navController2 = (WindowSizeClass) first;
                androidx.navigation.NavHostController navGraph2 = (androidx.navigation.NavHostController) second;
                PlaybackQueueViewModel queueVm = (PlaybackQueueViewModel) third;
                String startDestination3 = (String) fourth;
                boolean isLandscape2 = this.flag;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Argument order matches the AppNavHost.a call in the ready branch of case 0.
                AppNavHost.a(navController2, navGraph2, queueVm, isLandscape2, startDestination3, composer2, changed2);
                return unit;
            case 2:
                List artists = (List) first;
                String roleName = (String) second;
                boolean isLandscape3 = this.flag;
                Function1 onArtistClick = (Function1) third;
                Function0 onViewAll2 = (Function0) fourth;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The flag goes third, between roleName and onArtistClick, as in the kind 2
                // constructor's parameters.
                ArtistsUi.RoleFilterSection(artists, roleName, isLandscape3, onArtistClick, onViewAll2, composer3, changed3);
                return unit;
            case 3:
                ArtistSummary artist = (ArtistSummary) first;
                Function0 onClick = (Function0) second;
                Function0 onLongClick = (Function0) third;
                Modifier modifier = (Modifier) fourth;
                boolean isLandscape4 = this.flag;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here the flag goes fourth, after the two callbacks and before the Modifier.
                ArtistsUi.ArtistItemCompact(artist, onClick, onLongClick, isLandscape4, modifier, composer4, changed4);
                return unit;
            default:
                // Handles kind 4 and any kind outside 0 to 3.
                SectionState loadState = (SectionState) first;
                List items = (List) second;
                Function0 onViewAll3 = (Function0) third;
                Function1 onAddClick = (Function1) fourth;
                boolean isCompact = this.flag;
                Composer composer5 = (Composer) composerArg;
                int changed5 = (Integer) changedArg;
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    // Load state ordinal 1 draws SectionComposables.a with the section title.
                    // Ordinal 2 draws the list only when items is non-empty. Every other ordinal,
                    // and an empty list, emits an empty replace group so the group structure stays
                    // stable across states.
                    int ordinal2 = loadState.ordinal();
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            composer5.startReplaceGroup(777229354);
                            composer5.endReplaceGroup();
                        } else {
                            composer5.startReplaceGroup(-1676583066);
                            if (!items.isEmpty()) {
                                composer5.startReplaceGroup(-1676514804);
                                String title = StringResources_androidKt.stringResource(2131624031, composer5, 0);
                                // The fixed strings name the section, its items and its view-all
                                // control, and onViewAll and onAddClick are passed through
                                // unchanged.
                                SectionComposables.c(title, isCompact, items, "discover_recently_added", "discover_recently_added_item", onViewAll3, "discover_recently_added_view_all", onAddClick, composer5, 1600512, 0);
                                composer5.endReplaceGroup();
                            } else {
                                composer5.startReplaceGroup(-1675761380);
                                composer5.endReplaceGroup();
                            }
                            composer5.endReplaceGroup();
                        }
                    } else {
                        composer5.startReplaceGroup(777194823);
                        String title2 = StringResources_androidKt.stringResource(2131624031, composer5, 0);
                        SectionComposables.a(title2, isCompact, composer5, 0);
                        composer5.endReplaceGroup();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
        }
    }
}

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

/**
 * Callback with four captured object slots and one boolean. kind picks which body invoke() runs.
 * Each body casts the slots to fixed types, so a constructor and its branch must agree on what
 * goes in which slot.
 */
public final class ScreenContentLambda2 implements Function2 {
    // Selects which composable body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;

    /**
     * kind 0: first is the nav controller, second the graph, third the activity, fourth the
     * startup state holder.
     */
    public ScreenContentLambda2(ml5 navController, androidx.navigation.NavHostController navGraph, boolean isLandscape, MainActivity mainActivity, StartupStateHolder startupState) {
        this.kind = 0;
        this.first = navController;
        this.second = navGraph;
        this.flag = isLandscape;
        this.third = mainActivity;
        this.fourth = startupState;
    }

    /**
     * kind 2: the slot order follows the parameter order, except that the boolean goes to flag.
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
     * Arguments are stored out of parameter order: items go to second, onViewAll to third,
     * onItemClick to fourth. This is the layout the default branch reads.
     */
    public ScreenContentLambda2(SectionLoadStatus state, Function0 onViewAll, Function1 onItemClick, List items, boolean isCompact) {
        this.kind = 4;
        this.first = state;
        this.flag = isCompact;
        this.second = items;
        this.third = onViewAll;
        this.fourth = onItemClick;
    }

    /**
     * Kinds 1 and 3 are built only here. Any kind outside 0 to 3 runs the default branch, which
     * expects the kind 4 slot layout.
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
                ml5 navController = (ml5) first;
                androidx.navigation.NavHostController navGraph = (androidx.navigation.NavHostController) second;
                boolean isLandscape = this.flag;
                MainActivity mainActivity = (MainActivity) third;
                StartupStateHolder startupState = (StartupStateHolder) fourth;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int zeroValue = MainActivity.zeroValue;
                MediaFormat2 zeroValue2 = ko5.g;
                PlaceholderKey zeroValue3 = LibraryMapper.I;
                // The body runs only when O(...) returns true. The second argument is false when
                // the low two bits of changed equal 2. When the body does not run, R() is called
                // instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Four state types are handled. Any other type reaches the throw at the end of
                    // this chain.
                    StartupState value = (StartupState) startupState.getValue();
                    if (value instanceof StartupLoading) {
                        composer.startReplaceGroup(1389357185);
                        LoadingIndicator.a(ComposeUtils.z(ModifierCompanion.c, "launch.loading"), composer, 6);
                        composer.endReplaceGroup();
                    } else if (value instanceof StartupReady) {
                        composer.startReplaceGroup(1389774972);
                        composer.startReplaceableGroup(1890788296);
                        // Each of the three lookups below needs a non-null store owner. A null
                        // owner logs an error and makes invoke return null instead of unit.
                        ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                        if (storeOwner != null) {
                            ht1 hiltViewModelFactory = ComposeUtils.l(storeOwner, composer);
                            composer.startReplaceableGroup(1729797275);
                            CreationExtras extras;
                            // Owners that implement HasDefaultExtras supply their own extras.
                            // Every other owner gets im0.b.
                            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                                extras = ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras();
                            } else {
                                extras = CreationExtras.Empty.INSTANCE;
                            }
                            // The result is discarded. Only the lookup of AppNetworkObserver for
                            // this owner is kept.
                            ComposeUiHelpers.s(AppNetworkObserver.class, storeOwner, hiltViewModelFactory, extras, composer);
                            composer.endReplaceableGroup();
                            // These two p(false) calls pair with the two Y calls of this lookup.
                            // Keep them paired when adding or removing a lookup.
                            composer.endReplaceableGroup();
                            composer.startReplaceableGroup(1890788296);
                            ViewModelStoreOwner storeOwner2 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                            if (storeOwner2 != null) {
                                ht1 hiltViewModelFactory2 = ComposeUtils.l(storeOwner2, composer);
                                composer.startReplaceableGroup(1729797275);
                                CreationExtras extras2;
                                if (storeOwner2 instanceof HasDefaultViewModelProviderFactory) {
                                    extras2 = ((HasDefaultViewModelProviderFactory) storeOwner2).getDefaultViewModelCreationExtras();
                                } else {
                                    extras2 = CreationExtras.Empty.INSTANCE;
                                }
                                PlaybackQueueViewModel queueViewModel = (PlaybackQueueViewModel) ComposeUiHelpers.s(PlaybackQueueViewModel.class, storeOwner2, hiltViewModelFactory2, extras2, composer);
                                composer.endReplaceableGroup();
                                composer.endReplaceableGroup();
                                composer.startReplaceableGroup(1890788296);
                                ViewModelStoreOwner storeOwner3 = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                                if (storeOwner3 != null) {
                                    ht1 hiltViewModelFactory3 = ComposeUtils.l(storeOwner3, composer);
                                    composer.startReplaceableGroup(1729797275);
                                    CreationExtras extras3;
                                    if (storeOwner3 instanceof HasDefaultViewModelProviderFactory) {
                                        extras3 = ((HasDefaultViewModelProviderFactory) storeOwner3).getDefaultViewModelCreationExtras();
                                    } else {
                                        extras3 = CreationExtras.Empty.INSTANCE;
                                    }
                                    NowPlayingTracker nowPlayingTracker = (NowPlayingTracker) ComposeUiHelpers.s(NowPlayingTracker.class, storeOwner3, hiltViewModelFactory3, extras3, composer);
                                    composer.endReplaceableGroup();
                                    composer.endReplaceableGroup();
                                    StartupReady ready = (StartupReady) value;
                                    StartupRoute route = ready.route;
                                    // The non-short-circuit | makes sure both h calls are always
                                    // made.
                                    boolean invalidate = composer.changedInstance(value) | composer.changedInstance(nowPlayingTracker);
                                    Object rememberedValue = composer.rememberedValue();
                                    // A new task is stored when either key reports a change, or
                                    // when nothing has been stored yet (EmptyKeys.a).
                                    if (invalidate || rememberedValue == EmptyKeys.a) {
                                        rememberedValue = new ContinuationTask(ready, nowPlayingTracker, null, 12);
                                        composer.updateRememberedValue(rememberedValue);
                                    }
                                    // route is passed along with the task, so a new route goes
                                    // with a new launch key.
                                    CoroutineLauncher.c((Function2) rememberedValue, composer, route);
                                    AppTheme appTheme = (AppTheme) mainActivity.viewModelFactoryMap.getValue();
                                    int ordinal = route.ordinal();
                                    // Ordinal 0 starts navigation at "welcome" and ordinal 1 at
                                    // "main". Both paths call p(false) to pair with the X above
                                    // before returning unit.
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
                                        // Any other route ordinal is logged and falls through to
                                        // return null.
                                        ErrorLog2.c();
                                    }
                                } else {
                                    ErrorLog2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                                }
                            } else {
                                ErrorLog2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                        } else {
                            ErrorLog2.l("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        }
                        // Reached only through the failure paths above, so invoke returns null
                        // here.
                        unit = null;
                    } else if (value instanceof StartupError) {
                        composer.startReplaceGroup(1391104221);
                        Application application = mainActivity.getApplication();
                        // Throws NullPointerException when there is no application. The cast below
                        // then requires LormetroApplication.
                        application.getClass();
                        LormetroApplication lormetroApplication = (LormetroApplication) application;
                        Modifier padded = ModifierUtils.paddingSymmetricDefault(ModifierCompanion.c, 24.0f, 0.0f, 2);
                        MeasurePolicy rp = RememberedPairs.rememberPair(zeroValue2, zeroValue3, composer, 54);
                        int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap session = composer.getCurrentCompositionLocalMap();
                        Modifier m = ComposedModifierKt.materializeModifier(composer, padded);
                        ComposeNodeFactories.g.getClass();
                        TextInputPlatform restoreFocus = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        // Only one of k or l0 runs, depending on composer.S. The property setters
                        // that follow run in both cases.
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
                        int stringId = 2131624171;
                        String text = StringResources.g(stringId, composer);
                        TextInputSessionAdapter textSession = ThemeLocals.a;
                        TextComposable.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTokens) composer.consume(textSession)).b.h, composer, 0, 0, 131070);
                        SpacingTokens spacing = SpacingTokens.a;
                        Modifier messageModifier = ModifierUtils.R(spacing, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        // The second line shows the message carried by the error state, with 8
                        // above it to separate it from the title.
                        TextComposable.b(((StartupError) value).a, messageModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTokens) composer.consume(textSession)).b.k, composer, 48, 0, 131068);
                        Modifier retryModifier = ModifierCompanion.c(ModifierUtils.R(spacing, 0.0f, 16.0f, 0.0f, 0.0f, 13), 1.0f);
                        // The retry callback is bound to the application. It is rebuilt only when
                        // h reports a change or nothing has been stored yet.
                        boolean invalidate2 = composer.changedInstance(lormetroApplication);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (invalidate2 || rememberedValue2 == EmptyKeys.a) {
                            rememberedValue2 = new ApplicationCallback(lormetroApplication, 0);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        CoroutineUtils.b((Function0) rememberedValue2, retryModifier, false, null, null, null, null, null, CoroutineNameHolder.c, composer, 805306416, 508);
                        // p(true) pairs with b0 and p(false) pairs with X. Changing this order
                        // unbalances the composer.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else if (value instanceof StartupFailed) {
                        // Same layout as the StartupError branch, but with its own title string,
                        // its own name holder, and a retry callback bound to the activity rather
                        // than the application.
                        composer.startReplaceGroup(1392650904);
                        Modifier padded2 = ModifierUtils.paddingSymmetricDefault(ModifierCompanion.c, 24.0f, 0.0f, 2);
                        MeasurePolicy rp2 = RememberedPairs.rememberPair(zeroValue2, zeroValue3, composer, 54);
                        int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap session2 = composer.getCurrentCompositionLocalMap();
                        Modifier m2 = ComposedModifierKt.materializeModifier(composer, padded2);
                        ComposeNodeFactories.g.getClass();
                        TextInputPlatform restoreFocus2 = ComposeUiNode.Companion.getConstructor();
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
                        String text2 = StringResources.g(stringId2, composer);
                        TextInputSessionAdapter textSession2 = ThemeLocals.a;
                        TextComposable.b(text2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTokens) composer.consume(textSession2)).b.h, composer, 0, 0, 131070);
                        SpacingTokens spacing2 = SpacingTokens.a;
                        Modifier messageModifier2 = ModifierUtils.R(spacing2, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        TextComposable.b(((StartupFailed) value).a, messageModifier2, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeTokens) composer.consume(textSession2)).b.k, composer, 48, 0, 131068);
                        Modifier retryModifier2 = ModifierCompanion.c(ModifierUtils.R(spacing2, 0.0f, 16.0f, 0.0f, 0.0f, 13), 1.0f);
                        // The callback is keyed on the activity, so a new activity instance gets a
                        // new callback.
                        boolean invalidate3 = composer.changedInstance(mainActivity);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (invalidate3 || rememberedValue4 == EmptyKeys.a) {
                            rememberedValue4 = new ActivityCallback(21, mainActivity);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        CoroutineUtils.b((Function0) rememberedValue4, retryModifier2, false, null, null, null, null, null, CoroutineNameHolder.d, composer, 805306416, 508);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        throw StringFormatter.c(-647917100, composer, false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ml5 navController2 = (ml5) first;
                androidx.navigation.NavHostController navGraph2 = (androidx.navigation.NavHostController) second;
                PlaybackQueueViewModel queueVm = (PlaybackQueueViewModel) third;
                String startDestination3 = (String) fourth;
                boolean isLandscape2 = this.flag;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed2 = BitUtils.A(1);
                AppNavHost.a(navController2, navGraph2, queueVm, isLandscape2, startDestination3, composer2, changed2);
                return unit;
            // kind 2: the artist list filtered by role, with the same null-check-only handling of
            // changedArg.
            case 2:
                List artists = (List) first;
                String roleName = (String) second;
                boolean isLandscape3 = this.flag;
                Function1 onArtistClick = (Function1) third;
                Function0 onViewAll2 = (Function0) fourth;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed3 = BitUtils.A(1);
                ArtistsUi.RoleFilterSection(artists, roleName, isLandscape3, onArtistClick, onViewAll2, composer3, changed3);
                return unit;
            // kind 3: a single compact artist entry, with the modifier taken from fourth.
            case 3:
                ArtistModel artist = (ArtistModel) first;
                Function0 onClick = (Function0) second;
                Function0 onLongClick = (Function0) third;
                Modifier modifier = (Modifier) fourth;
                boolean isLandscape4 = this.flag;
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed4 = BitUtils.A(1);
                ArtistsUi.ArtistItemCompact(artist, onClick, onLongClick, isLandscape4, modifier, composer4, changed4);
                return unit;
            // kind 4 and any unrecognised kind: the recently added section for discovery.
            default:
                SectionLoadStatus loadState = (SectionLoadStatus) first;
                List items = (List) second;
                Function0 onViewAll3 = (Function0) third;
                Function1 onAddClick = (Function1) fourth;
                boolean isCompact = this.flag;
                Composer composer5 = (Composer) composerArg;
                int changed5 = (Integer) changedArg;
                if (composer5.shouldExecute((changed5 & 3) != 2, changed5 & 1)) {
                    // Ordinal 1 shows the loading variant with the same title. Ordinal 2 shows the
                    // section only when items is non-empty. Every other ordinal emits an empty
                    // group.
                    int ordinal2 = loadState.ordinal();
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            composer5.startReplaceGroup(777229354);
                            composer5.endReplaceGroup();
                        } else {
                            composer5.startReplaceGroup(-1676583066);
                            // An empty list still opens and closes a group, so the group structure
                            // stays the same whichever way the list goes.
                            if (!items.isEmpty()) {
                                composer5.startReplaceGroup(-1676514804);
                                String title = StringResources.g(2131624031, composer5);
                                // The string arguments are fixed identifiers for the section, each
                                // item and the view-all action. Other code looking them up must
                                // use the same text.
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
                        String title2 = StringResources.g(2131624031, composer5);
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

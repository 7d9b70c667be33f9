/*
 * Compose screens for search. A route obtains the search view model and collects its query, result
 * state and selected category. It hands these, with callable references to the view model's
 * handlers, to showSearchContent, which lays out a scaffold with a top bar slot and a body. The
 * body's pieces are defined alongside: an idle placeholder, the loading, empty and error states, a
 * filter chip row, section headers, and a results list that groups items by kind into sections
 * from searchTypes. The composables share one restart-group pattern: build a bit set of which
 * arguments changed, let the composer skip the body when nothing changed, and register an update
 * object for later restarts.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function2;
import cn.lormetro.android.R;

public abstract class SearchScreensKt {

    /**
     * Sections of the results list in display order. Each entry ties a result kind to a string
     * resource id and a key; the numeric ids are resource ids used as they stand.
     */
    public static final List searchTypes = ArraysKt.asList(new SearchTypeEntry[]{
            new SearchTypeEntry(SearchType2.TRACK, 2131624464, "track"),
            new SearchTypeEntry(SearchType2.ALBUM, 2131624461, "album"),
            new SearchTypeEntry(SearchType2.ARTIST, 2131624462, "artist"),
            new SearchTypeEntry(SearchType2.PLAYLIST, 2131624463, "playlist")
    });
    /**
     * Used in place of searchTypes when the selected category is PLAYLIST, so the list then has
     * only the playlist section.
     */
    public static final List playlistSearchTypes = CollectionsKt.listOf(new SearchTypeEntry(SearchType2.PLAYLIST, 2131624463, "playlist"));

    /**
     * Shows the no-results state for the query str. It has a message formatted with the query, a
     * hint line, the search icon at size 48 tinted with onSurface at 60% alpha, and the test tag
     * search_empty_state.
     */
    public static final void showEmptyState(final String str, Modifier modifier, Composer composer, final int i) {
        int i2;
        Composer composer2;
        composer.startRestartGroup(-1885592517);
        // Bit 0 of i is the force flag, and the query's three-bit slot starts at bit 1. Here 4
        // reports the query as changed and 2 as unchanged.
        i2 = (composer.changed(str) ? 4 : 2) | i;
        // Mask 19 picks the force bit, the query's unchanged bit and bit 4 of the modifier slot,
        // and 18 means all slots unchanged with no force. Example: i = 16 with an unchanged query
        // gives i2 = 18, so the body may be skipped. With i = 0, i2 = 2, and the body runs.
        if (composer.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            String str2 = StringResources.format(R.string.search_empty_message_format, new Object[]{str}, composer);
            String str3 = StringResources.get(R.string.search_empty_hint, composer);
            long alpha2 = ComposeColor.withAlpha(((AppTheme) composer.consume(LocalAppThemes.Theme)).colors.onSurface, 0.6f);
            composer2 = composer;
            TextSegmenter.emptyState(str2, modifier, str3, R.drawable.ic_search_bar, 48.0f, new ComposeColor(alpha2), "search_empty_state", composer, 1597488, 0);
        } else {
            composer.skipToGroupEnd();
            composer2 = composer;
        }
        // The update object is registered after the group ends, so the runtime can restart just
        // this function with the same arguments.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new EmptyStateUpdate(str, modifier, i, 1));
        }
    }

    /**
     * Shows the error message str with a retry control that calls function0, using the tags
     * search_error_state and search_retry_button.
     */
    public static final void showErrorState(String str, Function0 function0, Modifier modifier, Composer composer, int i) {
        int i2;
        Composer composer2;
        composer.startRestartGroup(-1299956670);
        // function0's slot covers bits 4 to 6, so 32 marks it changed and 16 unchanged.
        i2 = (composer.changed(str) ? 4 : 2) | i | (composer.changedInstance(function0) ? 32 : 16);
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composer2 = composer;
            // The caller-derived bits for the message (i2 & 14) and the retry callback (i2 & 112)
            // are forwarded so errorState can skip on its own; constant bits cover the other
            // arguments.
            TextSegmenter.errorState(i2 & 112 | (i2 & 14 | 27648) | 384, 0, function0, composer, modifier, str, "search_error_state", "search_retry_button");
        } else {
            composer.skipToGroupEnd();
            composer2 = composer;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ErrorStateUpdate(i, 2, function0, modifier, str));
        }
    }

    /**
     * Emits the idle placeholder by hand. A Box node fills the available size and holds a
     * horizontally centred Column. The Column contains the search icon at size 64 tinted primary
     * at 60% alpha, a 16-high spacer, and the placeholder string in bodyLarge and onSurface,
     * tagged search_placeholder.
     */
    public static final void showSearchBar(Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-503836585);
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            int hashCode;
            CompositionLocalMap owner;
            Modifier composedModifier;
            Modifier composedModifier2;
            Function0 constructor;
            Integer hashBoxed;
            Function2 setHash;
            Function1 setInit;
            Function2 setModifier;
            MeasurePolicy pair;
            final Modifier sizeModifier = modifier.then(SizeModifiers.fillMaxSize);
            MeasurePolicy measurePolicy = BoxLayout.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            owner = composer.getCurrentCompositionLocalMap();
            composedModifier = ComposedModifierKt.materializeModifier(composer, sizeModifier);
            ComposeUiNode.Companion.getClass();
            constructor = ComposeUiNode.Companion.getConstructor();
            // Each layout node is opened, created when the composer is inserting, and reused
            // otherwise. It must receive its measure policy, composition locals, composite key
            // hash and modifier before any child is emitted.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setPolicy, composer, measurePolicy);
            Function2 setOwner = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setOwner, composer, owner);
            hashBoxed = hashCode;
            setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setHash, composer, hashBoxed);
            setInit = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(setInit, composer);
            setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, composedModifier);
            Alignment.Horizontal alignmentCenter = Alignment.Companion.getCenterHorizontally();
            // The column stacks its children from the top and centres them horizontally.
            pair = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignmentCenter, composer, 48);
            int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap owner2 = composer.getCurrentCompositionLocalMap();
            final Modifier.Companion modifierCompanion = ModifierCompanion.Instance;
            composedModifier2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setPolicy, composer, pair);
            NodeUpdates.set(setOwner, composer, owner2);
            NodeUpdates.updateHash(hashCode2, composer, setHash, composer, setInit);
            NodeUpdates.set(setModifier, composer, composedModifier2);
            Painter painter = PainterResources.load(R.drawable.ic_search_bar, 0, composer);
            Modifier iconModifier = SizeModifiers.size(modifierCompanion, 64.0f);
            CompositionLocal theme = LocalAppThemes.Theme;
            IconViews.icon(painter, null, iconModifier, ComposeColor.withAlpha(((AppTheme) composer.consume(theme)).colors.primary, 0.6f), composer, 440, 0);
            SpacerKt.Spacer(SizeModifiers.height(modifierCompanion, 16.0f), composer, 0);
            String str = StringResources.get(R.string.search_placeholder, composer);
            TextStyle bodyLarge = ((AppTheme) composer.consume(theme)).typography.bodyLarge;
            long sp = ((AppTheme) composer.consume(theme)).colors.onSurface;
            TextKt.Text(str, ComposeHelpers.testTag(modifierCompanion, "search_placeholder"), sp, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyLarge, composer, 48, 0,
                    131064);
            // The two endNode calls close the column and then the box, in the reverse order of
            // opening. The node tree stays balanced only if both are present.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ModifierUpdate is shared with showLoadingState; the tag 8 here and the 9 there tell
            // the two apart.
            endRestartGroup.updateScope(new ModifierUpdate(i, 8, modifier));
        }
    }

    /**
     * Shows the loading indicator tagged search_loading_state.
     */
    public static final void showLoadingState(Modifier modifier, Composer composer, int i) {
        int i2;
        Composer composer2;
        composer.startRestartGroup(155951899);
        // OR-ing 6 sets bits 1 and 2, so i2 & 3 is always 2 or 3. Only the force bit from i then
        // decides whether the arguments count as changed.
        i2 = i | 6;
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            Modifier.Companion modifierCompanion = ModifierCompanion.Instance;
            composer2 = composer;
            TextSegmenter.loadingIndicator(54, 0, composer, modifierCompanion, "search_loading_state");
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            composer2 = composer;
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ModifierUpdate(i, 9, modifier));
        }
    }

    /**
     * Turns one search result into a result card. From the item's kind it picks the subtitle text,
     * an optional m:ss duration, an icon resource and a remembered click action, then passes them
     * to showResultCard.
     */
    public static final void showResultItem(SearchResultItem searchResultItem, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-253873697);
        // The item slot and the four callback slots come from the composer's change checks. 196608
        // sets bits 16 and 17, marking the modifier slot as already known.
        int i2 = i | (composer.changed(searchResultItem) ? 4 : 2) | (composer.changedInstance(function1) ? 32 : 16) | (composer.changedInstance(function12) ? 256 : 128)
                | (composer.changedInstance(function13) ? 2048 : 1024) | (composer.changedInstance(function14) ? 16384 : 8192) | 196608;
        int one = 1;
        Modifier modifier2;
        // Mask 74899 is the force bit plus the unchanged bit of each of the six slots (bits 1, 4,
        // 7, 10, 13, 16). 74898 means every slot is unchanged and nothing is forced.
        if (composer.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            final SearchType2 searchType = searchResultItem.kind;
            String subtitle = searchResultItem.subtitle;
            // Ordinals 0 and 3 replace the subtitle with the item's name, and ordinal 1 keeps
            // item.subtitle. Ordinal 2 joins subtitle and extra, and any other ordinal reports
            // through ErrorLog2 and returns without drawing.
            int ordinal = searchType.ordinal();
            String str = null;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        ArrayList listOfNotNull = (ArrayList) CollectionsKt.listOfNotNull(new String[]{subtitle, searchResultItem.extra});
                        // When both subtitle and extra are null, the list is empty and the
                        // subtitle becomes null rather than an empty string.
                        if (listOfNotNull.isEmpty()) {
                            listOfNotNull = null;
                        }
                        if (listOfNotNull != null) {
                            // With both parts present, they are joined with a middle dot, in
                            // the order subtitle, extra. With one part present, that part is used
                            // alone.
                            subtitle = CollectionsKt.joinToString(listOfNotNull, " \u00b7 ", "", "", -1, "...", null);
                        } else {
                            subtitle = null;
                        }
                    } else {
                        if (ordinal != 3) {
                            ErrorLog2.reportUnknown();
                            return;
                        }
                        subtitle = searchResultItem.name;
                    }
                }
            } else {
                subtitle = searchResultItem.name;
            }
            if (searchType == SearchType2.TRACK) {
                // The duration appears only for TRACK items with a non-null durationSec, as whole
                // minutes and zero-padded seconds. For example, 125 gives 2 and 5, formatted as
                // 2:05, and 3600 gives 60:00. Fractional seconds are dropped by intValue.
                Number durationSec = searchResultItem.durationSec;
                if (durationSec != null) {
                    Object[] args = new Object[2];
                    int intValue = durationSec.intValue();
                    int minutes = intValue / 60;
                    int seconds = intValue % 60;
                    args[0] = minutes;
                    args[1] = seconds;
                    str = String.format("%d:%02d", Arrays.copyOf(args, 2));
                }
            }
            int ordinal1 = searchType.ordinal();
            // A drawable resource id is chosen per ordinal, with the same report-and-return
            // fallback as above for unknown ordinals.
            int iconResource;
            if (ordinal1 != 0) {
                if (ordinal1 != 1) {
                    if (ordinal1 != 2) {
                        if (ordinal1 != 3) {
                            ErrorLog2.reportUnknown();
                            return;
                        }
                        iconResource = 2131165343;
                    } else {
                        iconResource = 2131165335;
                    }
                } else {
                    iconResource = 2131165280;
                }
            } else {
                iconResource = 2131165339;
            }
            int ordinal2 = searchType.ordinal();
            // Each branch keeps its click action in its own replace group, so a change of kind
            // never reuses another branch's remembered value. The action is rebuilt when the item
            // changed (i2 & 14 equals 4) or when that branch's callback slot reports a change;
            // otherwise it is kept across recompositions.
            Object empty = Composer.Companion.getEmpty();
            Function0 onClick;
            // Clicks route as follows: ordinal 0 to function12, ordinal 1 to function1, ordinal 2
            // to function13 and ordinal 3 to function14. Each branch gives ItemClickAction a
            // different trailing int.
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        if (ordinal2 != 3) {
                            // Not reached for ordinals 0 to 3, and every other ordinal has already
                            // returned above.
                            throw ScopeInvalidated.illegalBranch(840548410, composer, false);
                        }
                        composer.startReplaceGroup(287457057);
                        // A masked value of 16384 under 57344 is function14's changed mark, the
                        // same bit set earlier from changedInstance.
                        int invalid = ((57344 & i2) == 16384 ? 1 : 0) | ((i2 & 14) != 4 ? 0 : one);
                        Object rememberedValue = composer.rememberedValue();
                        if (invalid != 0 || rememberedValue == empty) {
                            rememberedValue = new ItemClickAction(function14, searchResultItem, 3);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        onClick = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(287246567);
                        int invalid = ((i2 & 7168) == 2048 ? 1 : 0) | ((i2 & 14) != 4 ? 0 : one);
                        Object rememberedValue = composer.rememberedValue();
                        if (invalid != 0 || rememberedValue == empty) {
                            rememberedValue = new ItemClickAction(function13, searchResultItem, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        onClick = (Function0) rememberedValue;
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.startReplaceGroup(287313124);
                    int invalid = ((i2 & 14) == 4 ? 1 : 0) | ((i2 & 112) == 32 ? 1 : 0);
                    Object rememberedValue = composer.rememberedValue();
                    if (invalid != 0 || rememberedValue == empty) {
                        rememberedValue = new ItemClickAction(function1, searchResultItem, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    onClick = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(287383587);
                int invalid = ((i2 & 896) == 256 ? 1 : 0) | ((i2 & 14) != 4 ? 0 : one);
                Object rememberedValue = composer.rememberedValue();
                if (invalid != 0 || rememberedValue == empty) {
                    rememberedValue = new ItemClickAction(function12, searchResultItem, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                onClick = (Function0) rememberedValue;
                composer.endReplaceGroup();
            }
            String key = searchResultItem.key;
            Modifier.Companion modifierCompanion = ModifierCompanion.Instance;
            // The card receives the item key, the chosen subtitle, the icon and the duration text.
            // 196608 marks its modifier slot as known, so showResultCard does not compare the
            // modifier.
            showResultCard(iconResource, 196608, onClick, composer, modifierCompanion, key, subtitle, str);
            modifier2 = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope anObject = composer.endRestartGroup();
        if (anObject != null) {
            // modifier2 is the companion modifier after a run and the caller's modifier after a
            // skip, and the update captures whichever applies.
            anObject.updateScope(new ResultItemUpdate(searchResultItem, function1, function12, function13, function14, modifier2, i));
        }
    }

    /**
     * Draws a clickable card tagged search_result_item that runs background when clicked. Its four
     * slots are composable lambdas built from str, str222, the thumbnail resource and str32.
     */
    public static final void showResultCard(final int thumbnailRes, final int i, final Function0 background, Composer composer, final Modifier modifier, final String str, String str222, String str32) {
        composer.startRestartGroup(-940183678);
        int i2;
        // A slot's change bits are queried only when the caller left that slot at zero; a non-zero
        // slot means the caller already knows its state. For example, showResultItem passes
        // 196608, which fills the modifier slot, so composer.changed(modifier) is never called on
        // that path.
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(str222) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(thumbnailRes) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(str32) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(background) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            i2 |= composer.changed(modifier) ? 131072 : 65536;
        }
        if (composer.shouldExecute((74899 & i2) != 74898, i2 & 1)) {
            Modifier itemModifier = ComposeHelpers.testTag(PlayerUtilsKt.clickable(modifier, false, null, background, 15), "search_result_item");
            // Each slot lambda is remembered under its own fixed key within this group, so the
            // four slots stay distinct across recompositions.
            CardKt.Card(ComposableLambdas.rememberComposableLambda(1489251296, new ClickableInCompositionWrapper(str, 19), composer), itemModifier,
                    ComposableLambdas.rememberComposableLambda(-18400605, new ClickableInCompositionWrapper(str222, 20), composer),
                    ComposableLambdas.rememberComposableLambda(-1952607004, new ResultIconLambda(thumbnailRes), composer),
                    ComposableLambdas.rememberComposableLambda(408153893, new ClickableInCompositionWrapper(str32, 21), composer), null, composer, 224262, 452);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ResultCardUpdate(str, str222, thumbnailRes, str32, background, modifier, i));
        }
    }

    /**
     * Shows the results in a lazy column tagged search_results_list, split into sections by result
     * kind.
     */
    public static final void showResults(final List resultItem, final SearchCategory list, final Function1 searchResultItem, Function1 function, Function1 function12, Function1 function13, Modifier sortedMap, Composer composer, int i) {
        composer.startRestartGroup(875362398);
        int i2 = i | (composer.changedInstance(resultItem) ? 4 : 2) | (composer.changed(list.ordinal()) ? 32 : 16) | (composer.changedInstance(searchResultItem) ? 256 : 128)
                | (composer.changedInstance(function) ? 2048 : 1024) | (composer.changedInstance(function12) ? 16384 : 8192) | (composer.changedInstance(function13) ? 131072 : 65536) | 1572864;
        Modifier modifier;
        if (composer.shouldExecute((599187 & i2) != 599186, i2 & 1)) {
            // Group the results by their kind, keeping the original order.
            LinkedHashMap grouped = new LinkedHashMap<>();
            Iterator iterator = resultItem.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                SearchType2 kind = ((SearchResultItem) item).kind;
                // Example: for the items [track a, album b, track c], the map becomes TRACK to [a,
                // c] and ALBUM to [b]. Kinds keep their first-seen order, and later items of a
                // kind are appended to that kind's one list.
                Object group = grouped.get(kind);
                if (group == null) {
                    ArrayList newGroup = new ArrayList<>();
                    grouped.put(kind, newGroup);
                    group = newGroup;
                }
                ((List) group).add(item);
            }
            boolean z22;
            // Only the PLAYLIST category narrows the sections. Every other category uses all four
            // entries of searchTypes.
            if (list == SearchCategory.PLAYLIST) {
                z22 = true;
            } else {
                z22 = false;
            }
            List sections;
            if (z22) {
                sections = SearchScreensKt.playlistSearchTypes;
            } else {
                sections = SearchScreensKt.searchTypes;
            }
            Modifier listModifier = ComposeHelpers.testTag(SizeModifiers.fillMaxSize, "search_results_list");
            // The list content is rebuilt when any of the four callbacks, the section list, the
            // grouped map or the playlist flag changes. The raw item list enters this check only
            // through the grouped map.
            boolean changed = (i2 & 896) == 256 | (composer.changedInstance(sections) | composer.changedInstance(grouped) | composer.changed(z22)) | (i2 & 7168) == 2048
                    | (57344 & i2) == 16384 | (i2 & 458752) == 131072;
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                ResultsListContent content = new ResultsListContent(sections, grouped, z22, searchResultItem, function, function12, function13);
                composer.updateRememberedValue(content);
                rememberedValue = content;
            }
            LazyLists.column(listModifier, null, null, null, null, null, false, null, (Function1) rememberedValue, composer, 0, 510);
            modifier = ModifierCompanion.Instance;
        } else {
            composer.skipToGroupEnd();
            modifier = sortedMap;
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ResultsUpdate(resultItem, list, searchResultItem, function, function12, function13, modifier, i));
        }
    }

    /**
     * Entry composable for the search screen. It resolves the view model, collects its flows and
     * binds its handlers, then forwards everything to showSearchContent. It also passes along the
     * four item callbacks and a top bar lambda built from action, action2, the view model and
     * function5.
     */
    public static final void showSearchRoute(final Function1 function1, Function1 function2, Function1 function3, Function1 function4, Function0 action, Function0 action2, Function1 function5, SearchViewModel2 searchViewModel2, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-93307213);
        // 104857600 presets bits 22, 25 and 26, which lie in the view model and modifier slots;
        // both are default parameters handled below.
        int i2 = i | (composer.changedInstance(function1) ? 4 : 2) | (composer.changedInstance(function2) ? 32 : 16) | (composer.changedInstance(function3) ? 256 : 128)
                | (composer.changedInstance(function4) ? 2048 : 1024) | (composer.changedInstance(action) ? 16384 : 8192) | (composer.changedInstance(action2) ? 131072 : 65536)
                | (composer.changedInstance(function5) ? 1048576 : 524288) | 104857600;
        Modifier modifier2;
        SearchViewModel2 viewModel2;
        // The body may be skipped only when every slot reports unchanged and the force bit is
        // clear.
        if (composer.shouldExecute((38347923 & i2) != 38347922, i2 & 1)) {
            composer.startDefaults();
            SearchViewModel2 viewModel;
            int dirty;
            // When bit 0 is set and the defaults are still valid, the defaults group is skipped
            // and the passed view model and modifier are kept. Otherwise the view model comes from
            // the current ViewModelStoreOwner, and the modifier falls back to the companion.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0xfe3fffff clears bits 22 to 24, the view model's slot, because its value may
                // have come from defaults and has no known change state.
                dirty = i2 & 0xfe3fffff;
                viewModel = searchViewModel2;
                modifier2 = modifier;
            } else {
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
                // Without a store owner the view model cannot be obtained, so the error is logged
                // and composition fails.
                if (viewModelStoreOwner == null) {
                    ErrorLog2.logError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ComposeHelpers.viewModelFactory(viewModelStoreOwner, composer);
                composer.startReplaceableGroup(1729797275);
                // Owners that provide default creation extras supply them; any other owner gets
                // empty extras.
                CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel screenModel = ComposeHelpers.viewModel(SearchViewModel2.class, viewModelStoreOwner, factory, extras, composer);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                viewModel = (SearchViewModel2) screenModel;
                dirty = i2 & 0xfe3fffff;
                modifier2 = ModifierCompanion.Instance;
            }
            composer.endDefaults();
            // Each flow is collected into a State, so a new emission recomposes this function and
            // passes the new value down.
            State queryState = ComposeHelpers.collectState(viewModel.queryState, composer, 0);
            State resultState = ComposeHelpers.collectState(viewModel.resultState, composer, 0);
            State typeState = ComposeHelpers.collectState(viewModel.typeState, composer, 0);
            String str3 = (String) queryState.getValue();
            SearchUiState searchUiState = (SearchUiState) resultState.getValue();
            SearchCategory searchCategory222 = (SearchCategory) typeState.getValue();
            boolean changed = composer.changedInstance(viewModel);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each of the four callable references is remembered and rebuilt only when a different
            // view model instance arrives. This keeps the callback instances seen by
            // showSearchContent stable across recompositions.
            if (changed || rememberedValue == empty) {
                SearchActionRef ref = new SearchActionRef(1, viewModel, SearchViewModel2.class, "onQueryChanged", "onQueryChanged(Ljava/lang/String;)V", 0, 0, 1);
                composer.updateRememberedValue(ref);
                rememberedValue = ref;
            }
            Function1 onQueryChanged = (Function1) (CallableRef) rememberedValue;
            boolean changed1 = composer.changedInstance(viewModel);
            Object rememberedValue1 = composer.rememberedValue();
            if (changed1 || rememberedValue1 == empty) {
                ViewModelActionRef ref = new ViewModelActionRef(0, viewModel, SearchViewModel2.class, "onSearch", "onSearch()V", 0, 0, 6);
                composer.updateRememberedValue(ref);
                rememberedValue1 = ref;
            }
            Function0 onSearch = (Function0) (CallableRef) rememberedValue1;
            boolean changed2 = composer.changedInstance(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                SearchActionRef ref = new SearchActionRef(1, viewModel, SearchViewModel2.class, "onSearchTypeChanged",
                        "onSearchTypeChanged(Lcn/lormetro/android/domain/model/SearchType;)V", 0, 0, 0);
                composer.updateRememberedValue(ref);
                rememberedValue2 = ref;
            }
            Function1 onSearchTypeChanged = (Function1) (CallableRef) rememberedValue2;
            boolean changed3 = composer.changedInstance(viewModel);
            Object rememberedValue3 = composer.rememberedValue();
            SearchViewModel2 viewModel3;
            if (!changed3 && rememberedValue3 != empty) {
                viewModel3 = viewModel;
            } else {
                ViewModelActionRef ref = new ViewModelActionRef(0, viewModel3 = viewModel, SearchViewModel2.class, "onClear", "onClear()V", 0, 0, 4);
                composer.updateRememberedValue(ref);
                rememberedValue3 = ref;
            }
            // dirty << 21 & 0x7fc00000 moves the slots of function1 to function3 (bits 1 to 9) to
            // bits 22 to 30, which are onItem to onItem3. dirty >> 9 & 14 moves function4's slot
            // (bits 10 to 12) to bits 1 to 3 of the second int, onItem4's slot, and 432 presets
            // the content and modifier slots. Example: a changed function1 sets 4 (bit 2), which
            // becomes 8388608 (bit 23), onItem's changed mark.
            showSearchContent(str3, searchUiState, searchCategory222, onQueryChanged, onSearch, onSearchTypeChanged, (Function0) (CallableRef) rememberedValue3, function1, function2, function3,
                    function4, ComposableLambdas.rememberComposableLambda(807771049, new ResultRouteLambda(action, action2, viewModel2 = viewModel3, function5, 11), composer), modifier2, composer,
                    dirty << 21 & 0x7fc00000, dirty >> 9 & 14 | 432);
        } else {
            composer.skipToGroupEnd();
            viewModel2 = searchViewModel2;
            modifier2 = modifier;
        }
        ScopeUpdateScope result12 = composer.endRestartGroup();
        if (result12 != null) {
            result12.updateScope(new SearchRouteUpdate(function1, function2, function3, function4, action, action2, function5, viewModel2, modifier2, i));
        }
    }

    /**
     * Lays out the search screen as a scaffold: padded by the root-tab insets, filling the size,
     * with content in the top bar slot. SearchContentBody receives the query, state, category and
     * every callback.
     */
    public static final void showSearchContent(final String query, final SearchUiState uiState, final SearchCategory category, final Function1 onQueryChanged, final Function0 onSearch, final Function1 onTypeChanged, final Function0 onClear, final Function1 onItem, final Function1 onItem2, final Function1 onItem3,
                                             final Function1 onItem4, final ComposableLambda content, final Modifier modifier, final Composer composer, final int i, final int i1) {
        composer.startRestartGroup(-1888481075);
        int i2;
        // Ten three-bit slots fit in i, at bits 1 to 30. onItem4, content and modifier use the
        // second int, i1, starting again at bit 1.
        if ((i & 6) == 0) {
            i2 = (composer.changed(query) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(uiState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changed(category.ordinal()) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(onQueryChanged) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(onSearch) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composer.changedInstance(onTypeChanged) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i2 |= composer.changedInstance(onClear) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i2 |= composer.changedInstance(onItem) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            i2 |= composer.changedInstance(onItem2) ? 67108864 : 33554432;
        }
        if ((i & 805306368) == 0) {
            i2 |= composer.changedInstance(onItem3) ? 536870912 : 268435456;
        }
        int i3;
        if ((i1 & 6) == 0) {
            i3 = i1 | (composer.changedInstance(onItem4) ? 4 : 2);
        } else {
            i3 = i1;
        }
        if ((i1 & 48) == 0) {
            i3 |= composer.changedInstance(content) ? 32 : 16;
        }
        int i4 = (i1 & 384) == 0 ? i3 | (composer.changed(modifier) ? 256 : 128) : i3;
        // The body may be skipped only when both bit sets report every slot unchanged; the force
        // bit is read from i2 alone.
        if (composer.shouldExecute((i2 & 306783379) != 306783378 || (i4 & 147) != 146, i2 & 1)) {
            // The insets are remembered for the ROOT_TAB screen kind. Their padding values are
            // applied after fillMaxSize on the caller's modifier.
            InsetsState insets = InsetsHelper.rememberInsets(ScreenKind.ROOT_TAB, composer);
            ScaffoldLayout.show(InsetsModifiers.padding(modifier.then(SizeModifiers.fillMaxSize), insets.paddingValues()), ComposableLambdas.rememberComposableLambda(-1141336431, new TopBarSlot(content, insets, 2), composer), null, null, null, 0, 0L, 0L,
                    null, ComposableLambdas.rememberComposableLambda(1047521308, new SearchContentBody(onSearch, query, onQueryChanged, category, onTypeChanged, uiState, onItem, onItem2, onItem3, onItem4, onClear), composer), composer,
                    805306416, 508);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new SearchContentUpdate(query, uiState, category, onQueryChanged, onSearch, onTypeChanged, onClear, onItem, onItem2, onItem3, onItem4, content, modifier, i, i1));
        }
    }

    /**
     * Shows a horizontal lazy row of category chips tagged search_type_filter, built from category
     * and label pairs in the order ALL, TRACK, ALBUM, ARTIST, PLAYLIST. The selected category
     * iterator and the callback lambda are handed to FilterChipsContent.
     */
    public static final void showFilterChips(final SearchCategory iterator, final Function1 lambda, Modifier modifier, final Composer composer, final int i) {
        composer.startRestartGroup(1851120147);
        int valueOf = i | (composer.changed(iterator.ordinal()) ? 4 : 2) | (composer.changedInstance(lambda) ? 32 : 16);
        boolean z = true;
        if (composer.shouldExecute((valueOf & 147) != 146, valueOf & 1)) {
            Pair[] pairs = new Pair[5];
            // The ALL label is read by a raw resource id, and the other four by named string
            // resources.
            String s = StringResources.get(2131624466, composer);
            pairs[0] = new Pair(SearchCategory.ALL, s);
            String s1 = StringResources.get(R.string.search_type_track, composer);
            pairs[1] = new Pair(SearchCategory.TRACK, s1);
            String s2 = StringResources.get(R.string.search_type_album, composer);
            pairs[2] = new Pair(SearchCategory.ALBUM, s2);
            String s3 = StringResources.get(R.string.search_type_artist, composer);
            pairs[3] = new Pair(SearchCategory.ARTIST, s3);
            String s4 = StringResources.get(R.string.search_type_playlist, composer);
            pairs[4] = new Pair(SearchCategory.PLAYLIST, s4);
            List asList = ArraysKt.asList(pairs);
            Modifier filterModifier = ComposeHelpers.testTag(modifier, "search_type_filter");
            // Chips are spaced 8 apart, and the row is padded by edgeInsetsStartDefault(2, 16f).
            SpacedArrangement arrangement = new SpacedArrangement(8.0f, true, new ErrorLog2(7));
            PaddingValues startDefault = PlayerUtilsKt.edgeInsetsStartDefault(2, 16.0f);
            // The row content is rebuilt when the selected category, the label list (compared with
            // equals) or the callback changes.
            boolean changed = (valueOf & 14) == 4 | composer.changed(asList) | ((valueOf & 112) != 32 ? false : z);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FilterChipsContent(asList, iterator, lambda, 22);
                composer.updateRememberedValue(rememberedValue);
            }
            LazyLists.row(filterModifier, null, startDefault, arrangement, null, null, false, null, (Function1) rememberedValue, composer, 24960, 490);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new FilterChipsUpdate(i, 23, iterator, lambda, modifier));
        }
    }

    /**
     * Draws a section title in titleSmall and the primary colour, with symmetric padding of 16 and
     * 8, tagged search_section_header.
     */
    public static final void showSectionHeader(String str, final Modifier modifier, Composer composer, final int i22) {
        Modifier modifier2;
        composer.startRestartGroup(169719929);
        // OR-ing 48 fills the modifier slot, so only the title and the force bit decide skipping.
        // composition & 14 forwards the title's slot to Text.
        int composition = i22 | (composer.changed(str) ? 4 : 2) | 48;
        if (composer.shouldExecute((composition & 19) != 18, composition & 1)) {
            CompositionLocal theme = LocalAppThemes.Theme;
            TextStyle titleSmall = ((AppTheme) composer.consume(theme)).typography.titleSmall;
            long primary = ((AppTheme) composer.consume(theme)).colors.primary;
            Modifier.Companion modifierCompanion = ModifierCompanion.Instance;
            TextKt.Text(str, ComposeHelpers.testTag(PlayerUtilsKt.paddingSymmetric(modifierCompanion, 16.0f, 8.0f), "search_section_header"), primary, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, titleSmall, composer, composition & 14, 0, 131064);
            modifier2 = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // EmptyStateUpdate is shared with showEmptyState; the trailing 2 here differs from the
            // 1 used there.
            scopeUpdateScope.updateScope(new EmptyStateUpdate(str, modifier2, i22, 2));
        }
    }

}

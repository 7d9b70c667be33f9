/*
 * Composes a media player's now-playing screen with Jetpack Compose, together with pure helpers
 * for colours, time text and lyric signatures. NowPlayingScreen picks a side-by-side or a stacked
 * layout from the window class. Both layouts place a top bar, artwork, track text, seek bar,
 * transport buttons and an action row with lyrics, sleep-timer and loop toggles, and either show
 * lyrics beside the artwork or swap between the two. The artwork reports a colour back through a
 * remembered MutableState, and backgroundColors blends it with theme colours into an animated
 * two-stop gradient. Each composable reads its remembered values from composer slots in a fixed
 * order, and packs per-argument change flags into int masks that it shifts into place when calling
 * the next composable.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.gestures.DraggableState;
import androidx.compose.material3.SheetState;
import androidx.palette.graphics.Palette;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.sequences.SequencesKt;
import kotlin.ranges.RangesKt;

/**
 * Holds only static members and fields; being abstract, it cannot be instantiated directly, so
 * every composable here is reached as a static call on NowPlayingScreenKt.
 */
public abstract class NowPlayingScreenKt {
    public static final long sleepTimerColor = ho5.c(4293212469L);
    /**
     * Nine presets in ascending order, 15 through 480; the list is built once when the class loads
     * and is shared by every reader.
     */
    public static final List sleepTimerPresets = CollectionsKt.listOf(new Integer[]{15, 30, 60, 120, 180, 240, 300, 360, 480});

    /**
     * Draws the artwork card and starts loading for a key derived from artworkKey and the trimmed
     * URL. The drawable lives in a remembered MutableState that the load effect, the hidden
     * signature node, the cover semantics and CoverContent all read, so one finished load reaches
     * all four. changed carries the caller's per-argument flags in 3-bit slots: artworkKey at bits
     * 1-3, songKey 4-6, artworkUrl 7-9, artworkFlag 10-12, onDominantColor 13-15, fillWidth 16-18
     * and modifier 19-21.
     */
    public static final void PlayerArtwork(String artworkKey, String songKey, String artworkUrl, boolean artworkFlag,
            Function1 onDominantColor, boolean fillWidth, Modifier modifier, Composer composer, int changed) {
        // The key identifies this group in the slot table. It pairs with endRestartGroup below,
        // whose returned scope replays the call through PlayerArtworkRestart with the original
        // changed value.
        composer.startRestartGroup(-1901318109);
        int dirty;
        // A slot of zero means the caller sent no information, so the composer is asked: 4 marks
        // the value as different from the last pass, 2 as the same. Bits the caller already set
        // are kept through the OR. Example: a new artworkKey with changed 0 makes dirty start as
        // 4.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(artworkKey) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(songKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(artworkUrl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(artworkFlag) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDominantColor) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(fillWidth) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        // 0x92493 keeps bit 0 and the low bit of each of the seven slots; 599186 is 0x92492, every
        // low bit set and bit 0 clear. So the body is skipped only when all seven arguments are
        // reported the same and bit 0 does not force a run. A single change, such as artworkUrl
        // giving 256 instead of 128, re-runs it.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // Bits 7-9 hold the URL flag; 256 means it was reported different, and that value
            // drives both the drawable reset and the key rebuild below.
            int urlDirty = dirty & 0x380;
            int urlChanged = urlDirty == 256 ? 1 : 0;
            Object cachedDrawable = composer.rememberedValue();
            // The empty sentinel marks a slot never written, which is the first composition at
            // this position; each remembered value below is tested against it.
            Object empty = Composer.Companion.getEmpty();
            String cacheKey = null;
            // The loaded drawable is reset whenever the artwork URL changes
            if (urlChanged != 0 || cachedDrawable == empty) {
                cachedDrawable = ub4.p(null);
                // The new object replaces the old slot value, so every reader below sees the new
                // state object after a URL change, and the composer.changed(drawableState) checks
                // further down fire for it.
                composer.updateRememberedValue(cachedDrawable);
            }
            MutableState drawableState = (MutableState) cachedDrawable;
            Object cachedLoader = composer.rememberedValue();
            // The loader is created once per call site and is never keyed, so it survives URL and
            // key changes and is shared by every load effect built below.
            if (cachedLoader == empty) {
                cachedLoader = new ArtworkLoader();
                composer.updateRememberedValue(cachedLoader);
            }
            ArtworkLoader artworkLoader = (ArtworkLoader) cachedLoader;
            int keyDirty = dirty & 0xe;
            // The load key is rebuilt when artworkKey (slot value 4) or the URL (256) changes;
            // songKey takes no part in it.
            int keyOrUrlChanged = (keyDirty == 4 ? 1 : 0) | (urlDirty == 256 ? 1 : 0);
            Object cachedKey = composer.rememberedValue();
            if (keyOrUrlChanged != 0 || cachedKey == empty) {
                // A null, empty or whitespace-only URL leaves cacheKey null. Example: artworkUrl "
                // " trims to "" and yields null, while " a.jpg " with key "k" yields nu2.k("k",
                // "|", "a.jpg").
                if (artworkUrl != null) {
                    String trimmedUrl = StringsKt.trim(artworkUrl).toString();
                    if (trimmedUrl != null) {
                        if (trimmedUrl.length() <= 0) {
                            trimmedUrl = null;
                        }
                        if (trimmedUrl != null) {
                            cacheKey = nu2.k(artworkKey, "|", trimmedUrl);
                        }
                    }
                }
                // null is stored as a real value, distinct from the empty sentinel, so a missing
                // URL is remembered and not recomputed until the key or URL changes again.
                composer.updateRememberedValue(cacheKey);
                cachedKey = cacheKey;
            }
            String loadKey = (String) cachedKey;
            Drawable drawable = (Drawable) drawableState.getValue();
            // The effect object is rebuilt when loadKey differs from its last value, when
            // onDominantColor's slot reports a new instance (16384), or when a different drawable
            // state object appears. The non-short-circuit | makes every composer.changed call run
            // on every pass, which keeps each of them at the same slot position.
            boolean effectChanged = composer.changed(loadKey) | (dirty & 0xe000) == 16384 | composer.changed(drawableState);
            Object cachedEffect = composer.rememberedValue();
            String effectKey;
            // When nothing changed, effectKey falls back to loadKey; in the other branch it is
            // assigned inside the constructor call, so both paths end with the same string.
            if (!effectChanged && cachedEffect != empty) {
                effectKey = loadKey;
            } else {
                we loadEffect = new we(effectKey = loadKey, onDominantColor, artworkLoader, drawableState, null);
                composer.updateRememberedValue(loadEffect);
                cachedEffect = loadEffect;
            }
            // The remembered we instance goes in together with effectKey and the current drawable,
            // so a change in either value reaches this call even when the effect object itself is
            // reused.
            wm5.d(effectKey, drawable, (Function2) cachedEffect, composer);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // createNode runs only while inserting, the first time this position composes; later
            // passes call useNode to reuse the existing layout node before the measure policy,
            // locals, hash and modifier are set on it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyValue);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier.Companion emptyModifier = Modifier.Companion;
            // A zero-size node tagged player.artworkSignature adds nothing to the visible layout;
            // it only carries semantics built from the two keys, the URL and the drawable state,
            // for lookup by tag.
            Modifier signatureModifier = TestTagKt.testTag(SizeModifiers.size(emptyModifier, 0.0F), "player.artworkSignature");
            // Rebuilt when artworkKey (4), songKey (32), artworkUrl (256) or the drawable state
            // object changes; artworkFlag and fillWidth do not affect the signature.
            boolean signatureChanged = keyDirty == 4 | (dirty & 0x70) == 32 | urlDirty == 256 | composer.changed(drawableState);
            Object cachedSignature = composer.rememberedValue();
            if (signatureChanged || cachedSignature == empty) {
                ArtworkSignatureSemantics signatureSemantics = new ArtworkSignatureSemantics(artworkKey, songKey, artworkUrl, drawableState, 10);
                composer.updateRememberedValue(signatureSemantics);
                cachedSignature = signatureSemantics;
            }
            r30.a(ModifierSemantics.a(signatureModifier, false, (Function1) cachedSignature), composer, 0);
            // fillWidth true gives a full-width chain through po5.v(..., false); false starts from
            // jp4.b with po5.v(..., true). Both pass through gm5.L with t84.a(16.0F), the same
            // value the surface below receives.
            Modifier coverModifier = TestTagKt.testTag(gm5.L(fillWidth ? po5.v(SizeKt.fillMaxWidth(emptyModifier, 1.0F), false) : po5.v(jp4.b, true), t84.a(16.0F)),
                    "player.albumCover");
            // Unlike the signature, the cover semantics ignore both keys and are rebuilt only on a
            // URL change or a new drawable state object.
            boolean coverChanged = urlDirty == 256 | composer.changed(drawableState);
            Object cachedCoverSemantics = composer.rememberedValue();
            if (coverChanged || cachedCoverSemantics == empty) {
                cachedCoverSemantics = new s83(artworkUrl, 4, drawableState);
                composer.updateRememberedValue(cachedCoverSemantics);
            }
            Modifier coverWithSemantics = ModifierSemantics.a(coverModifier, false, (Function1) cachedCoverSemantics);
            // The theme is read from the oo2.a composition local; consuming it ties this group to
            // that local, so a theme change recomposes the cover with the new surface colour.
            long surfaceColor = ((mo2) composer.consume(oo2.a)).surfaceVariant();
            // The content lambda captures the URL, the drawable state and artworkFlag, and is
            // wrapped by d52.I under its own key so it keeps a stable identity across passes.
            MaterialSurface.a(coverWithSemantics, t84.a(16.0F), surfaceColor, 0L, 8.0F, 24.0F, null,
                    d52.I(2063249796, new CoverContent(artworkUrl, drawableState, artworkFlag), composer), composer, 12804096, 72);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the scope
        // reruns the whole call with the same arguments and the original flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayerArtworkRestart(artworkKey, songKey, artworkUrl, artworkFlag, onDominantColor, fillWidth, modifier, changed));
        }
    }

    /**
     * Lays out the action row: an optional lyrics tab, the sleep-timer button and the loop toggle,
     * with spacers before, between and after them. Flags use two ints: changed for the ten
     * arguments up to finishCurrentTrack, changed1 for fadeOut through showLyricsTab. Bit 0x4000
     * of defaults says showLyricsTab was left at its default.
     */
    public static final void PlayerActionRow(boolean lyricsSelected, Function0 onLyricsClick, boolean loopEnabled,
            Function0 onLoopClick, boolean sleepTimerActive, long sleepTimerRemaining, int sleepTimerValue,
            SleepTimerExpiry sleepTimerMode, SleepTimerPhase2 sleepTimerState, boolean finishCurrentTrack, boolean fadeOut, Function1 onStartTimer,
            Function1 onFinishCurrentTrackChange, Function0 onCancelTimer, boolean showLyricsTab, Composer composer, int changed,
            int changed1, int defaults) {
        composer.startRestartGroup(1558731376);
        int dirtyStart;
        if ((changed & 6) == 0) {
            dirtyStart = changed | (composer.changed(lyricsSelected) ? 4 : 2);
        } else {
            dirtyStart = changed;
        }
        // lyricsSelected and onLyricsClick honour a slot the caller already filled; loopEnabled,
        // onLoopClick and every timer argument through onCancelTimer are always queried, their
        // bits ORed onto whatever changed and changed1 already hold.
        int dirtyPartial = ((changed & 0x30) == 0 ? dirtyStart | (composer.changedInstance(onLyricsClick) ? 32 : 16) : dirtyStart)
                | (composer.changed(loopEnabled) ? 256 : 128)
                | (composer.changedInstance(onLoopClick) ? 2048 : 1024);
        boolean activeChanged = composer.changed(sleepTimerActive);
        // 8192 is the "same" bit of the fifth slot in either int, so one constant serves
        // sleepTimerActive here and showLyricsTab below.
        int unchangedBit = 8192;
        int dirty = dirtyPartial | (activeChanged ? 16384 : 8192) | (composer.changed(sleepTimerRemaining) ? 131072 : 65536)
                | (composer.changed(sleepTimerValue) ? 1048576 : 524288)
                | (composer.changed(sleepTimerMode.ordinal()) ? 8388608 : 4194304)
                | (composer.changed(sleepTimerState.ordinal()) ? 67108864 : 33554432)
                | (composer.changed(finishCurrentTrack) ? 536870912 : 268435456);
        int dirty1 = changed1 | (composer.changed(fadeOut) ? 4 : 2) | (composer.changedInstance(onStartTimer) ? 32 : 16)
                | (composer.changedInstance(onFinishCurrentTrackChange) ? 256 : 128) | (composer.changedInstance(onCancelTimer) ? 2048 : 1024);
        // With the default bit set the slot is marked 0x6000, both bits, so it never counts as
        // changed, and the value is replaced by true at the start of the body. PortraitNowPlaying
        // passes false with defaults 16384 and so shows the tab; LandscapeNowPlaying passes false
        // with defaults 0 and changed1 0x6000, which hides it.
        int showLyricsDefault = defaults & 0x4000;
        if (showLyricsDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(showLyricsTab) ? 16384 : unchangedBit;
        }
        // 0x12492493 keeps bit 0 and the low bit of the ten slots, compared with 306783378
        // (0x12492492); 0x2493 and 9362 (0x2492) do the same for the five slots of dirty1. A
        // change in either int runs the body.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362, dirty & 1)) {
            showLyricsTab = showLyricsDefault != 0 ? true : showLyricsTab;
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier rowModifier = op0.P(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 24.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ko5.i, Alignment.Companion.getCenterVertically(), composer, 54);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyValue);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            RowWeightScope rowScope = RowWeightScope.a;
            SpacerKt.Spacer(rowScope.a(emptyModifier, 1.0F, true), composer, 0);
            // The tab and its trailing spacer share one replace group, so hiding the tab also
            // drops a spacer; the row then holds three spacers instead of four.
            if (showLyricsTab) {
                composer.startReplaceGroup(-1674061709);
                Modifier tabSize = SizeModifiers.size(emptyModifier, 44.0F);
                long tabBackground;
                // Each branch opens its own replace group, even the empty one, so switching
                // lyricsSelected swaps groups instead of moving the theme read to a different slot
                // position.
                if (lyricsSelected) {
                    composer.startReplaceGroup(1747122183);
                    // A selected tab gets the theme primary colour passed to mc0.b with 0.15F; an
                    // unselected one uses mc0.f. The loop toggle below uses the same rule with
                    // loopEnabled.
                    tabBackground = mc0.b(((mo2) composer.consume(oo2.a)).primary(), 0.15F);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1747124095);
                    composer.endReplaceGroup();
                    tabBackground = mc0.f;
                }
                gm5.k(onLyricsClick, TestTagKt.testTag(bp5.o(tabSize, tabBackground, t84.a(12.0F)), "player.lyricsTab"), false, null,
                        null, d52.I(-1728484083, new ToggleGlyph(9, lyricsSelected), composer), composer,
                        dirty >> 3 & 0xe | 0x180000, 60);
                SpacerKt.Spacer(rowScope.a(emptyModifier, 1.0F, true), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1673174706);
                composer.endReplaceGroup();
            }
            int shiftedDirty1 = dirty1 << 18;
            // The sleep-timer flags are moved into SleepTimerButton's layout. dirty >> 12 &
            // 0x7fffe shifts sleepTimerActive's slot (bits 13-15) to bits 1-3 and carries the next
            // five slots with it, through finishCurrentTrack. dirty1 << 18 lifts fadeOut (bits
            // 1-3) to 19-21, onStartTimer to 22-24, onFinishCurrentTrackChange to 25-27 and
            // onCancelTimer to 28-30, each mask keeping one slot. Example: a changed fadeOut, 4,
            // becomes 0x100000.
            SleepTimerButton(sleepTimerActive, sleepTimerRemaining, sleepTimerValue, sleepTimerMode, sleepTimerState,
                    finishCurrentTrack, fadeOut, onStartTimer, onFinishCurrentTrackChange, onCancelTimer, composer,
                    dirty >> 12 & 0x7fffe | 0x380000 & shiftedDirty1 | 0x1c00000 & shiftedDirty1
                            | 0xe000000 & shiftedDirty1 | shiftedDirty1 & 0x70000000);
            SpacerKt.Spacer(rowScope.a(emptyModifier, 1.0F, true), composer, 0);
            Modifier loopSize = SizeModifiers.size(emptyModifier, 44.0F);
            long loopBackground;
            if (loopEnabled) {
                composer.startReplaceGroup(1747174887);
                loopBackground = mc0.b(((mo2) composer.consume(oo2.a)).primary(), 0.15F);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1747176799);
                composer.endReplaceGroup();
                loopBackground = mc0.f;
            }
            gm5.k(onLoopClick, TestTagKt.testTag(bp5.o(loopSize, loopBackground, t84.a(12.0F)), "player.loopPlaybackButton"), false,
                    null, null, d52.I(-513442958, new ToggleGlyph(10, loopEnabled), composer), composer,
                    dirty >> 9 & 0xe | 0x180000, 60);
            SpacerKt.Spacer(rowScope.a(emptyModifier, 1.0F, true), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart keeps the raw changed, changed1 and defaults values together with the
            // resolved showLyricsTab.
            scope.updateScope(new PlayerActionRowRestart(lyricsSelected, onLyricsClick, loopEnabled, onLoopClick, sleepTimerActive,
                    sleepTimerRemaining, sleepTimerValue, sleepTimerMode, sleepTimerState, finishCurrentTrack, fadeOut,
                    onStartTimer, onFinishCurrentTrackChange, onCancelTimer, showLyricsTab, changed, changed1, defaults));
        }
    }

    /**
     * Wraps PlayerArtwork in an animated scale. Bit 0x80 of defaults stands for fillWidth, the
     * eighth argument, left at its default of true. Flags use slots in argument order, artworkKey
     * at bits 1-3 through modifier at bits 25-27.
     */
    public static final void AnimatedArtwork(String artworkKey, String songKey, String artworkUrl, boolean artworkFlag,
            StateFlow artworkExpandedState, boolean lyricsVisible, Function1 onDominantColor, boolean fillWidth, Modifier modifier,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(589819100);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(artworkKey) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(songKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(artworkUrl) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(artworkFlag) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(artworkExpandedState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(lyricsVisible) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDominantColor) ? 1048576 : 524288;
        }
        int fillWidthDefault = defaults & 0x80;
        if (fillWidthDefault != 0) {
            // A defaulted fillWidth gets both slot bits, 0xc00000, so it never counts as changed;
            // the value actually used is chosen at the top of the body.
            dirty |= 0xc00000;
        } else if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(fillWidth) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 67108864 : 33554432;
        }
        boolean resolvedFillWidth = true;
        // 0x2492493 covers bit 0 and nine slots, and 38347922 is 0x2492492, so the body is skipped
        // only when all nine arguments report the same and bit 0 is clear.
        if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            if (fillWidthDefault == 0) {
                resolvedFillWidth = fillWidth;
            }
            // dirty >> 12 & 0xe hands artworkExpandedState's slot (bits 13-15) to ub4.k as its
            // first slot, and the result is read as a Boolean State. The scale target is 0.55
            // whenever lyrics are visible, even while expanded, else 1.0 when expanded and 0.85
            // when not; lyricsVisible false with expanded true animates toward 1.0 under
            // ap5.X(0.8F, 300.0F).
            State expanded = ub4.k(artworkExpandedState, composer, dirty >> 12 & 0xe);
            // Artwork shrinks while lyrics are shown and when it is not expanded
            State scale = ni.b(lyricsVisible ? 0.55F : ((Boolean) expanded.getValue()).booleanValue() ? 1.0F : 0.85F,
                    ap5.X(0.8F, 300.0F, null, 4), "artworkScale", composer, 3120, 20);
            boolean scaleChanged = composer.changed(scale);
            Object cachedLayer = composer.rememberedValue();
            // The layer lambda holds the scale State object itself, not its value, so it is
            // rebuilt only when a different State object appears, not on each change of the
            // animated value.
            if (scaleChanged || cachedLayer == Composer.Companion.getEmpty()) {
                cachedLayer = new f8(scale, 7);
                composer.updateRememberedValue(cachedLayer);
            }
            Modifier scaledModifier = pp2.r(modifier, (Function1) cachedLayer);
            // The first four slots pass unchanged (dirty & 0x1ffe, bits 1-12). dirty >> 6 moves
            // onDominantColor (bits 19-21) to PlayerArtwork's fifth slot (13-15) and fillWidth
            // (22-24) to its sixth (16-18). The modifier slot stays zero because scaledModifier is
            // a new value that the callee compares itself.
            int dirtyShift6 = dirty >> 6;
            PlayerArtwork(artworkKey, songKey, artworkUrl, artworkFlag, onDominantColor, resolvedFillWidth, scaledModifier,
                    composer, dirty & 0x1ffe | 0xe000 & dirtyShift6 | dirtyShift6 & 0x70000);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the restart gets the caller's own fillWidth; with 0x80 still set in
            // defaults it is replaced by true again on the next run.
            resolvedFillWidth = fillWidth;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AnimatedArtworkRestart(artworkKey, songKey, artworkUrl, artworkFlag, artworkExpandedState, lyricsVisible,
                    onDominantColor, resolvedFillWidth, modifier, changed, defaults));
        }
    }

    /**
     * Stacks the artwork and the lyrics panel in one box and cross-fades them on showLyrics: six
     * float animations move, rotate and fade the artwork while the lyrics scale, slide and fade
     * in. Only state and the first nine callbacks and flows have slots in dirty; dirty1 carries
     * the modifier.
     */
    public static final void ArtworkLyricsSwitcher(NowPlayingState state, String artworkKey, String songKey,
            StateFlow artworkExpandedState, StateFlow currentLineState, boolean showLyrics, Function0 onRetry, Function1 onSeekTo,
            Function1 onLineClick, Function0 onScrollInteraction, Function1 onDominantColor, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(577398124);
        int dirtyStart;
        if ((changed & 6) == 0) {
            dirtyStart = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        int unchangedBit = 16;
        if ((changed & 0x30) == 0) {
            dirtyStart |= composer.changed(artworkKey) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyStart |= composer.changed(songKey) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyStart |= composer.changedInstance(artworkExpandedState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyStart |= composer.changedInstance(currentLineState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyStart |= composer.changed(showLyrics) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirtyStart |= composer.changedInstance(onRetry) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirtyStart |= composer.changedInstance(onSeekTo) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyStart |= composer.changedInstance(onLineClick) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0
                ? dirtyStart | (composer.changedInstance(onScrollInteraction) ? 536870912 : 268435456) : dirtyStart;
        // Only the modifier gets a flag in dirty1; slot 0 is preset to 6, both bits, so the check
        // on the next line depends on the modifier slot alone. 0x13 against 18 is true unless the
        // modifier is reported the same (16).
        int dirty1 = (composer.changed(modifier) ? 32 : unchangedBit) | 6;
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirty & 1)) {
            // With lyrics shown the artwork targets offset -50, alpha 0 and rotation 12; hidden,
            // it returns to 0, 1 and 0. The lyrics mirror this: scale 0.88 to 1, offset 50 to 0,
            // alpha 0 to 1. Both alpha animations use ap5.Z(300, ...), the rest share ap5.X(0.8F,
            // 300.0F).
            State artworkOffsetY = ni.b(showLyrics ? -50.0F : 0.0F, ap5.X(0.8F, 300.0F, null, 4), "artworkOffsetY",
                    composer, 3120, 20);
            float artworkAlphaTarget = showLyrics ? 0.0F : 1.0F;
            State artworkAlpha = ni.b(artworkAlphaTarget, ap5.Z(300, 0, null, 6), "artworkAlpha", composer, 3120, 20);
            float artworkRotationTarget = showLyrics ? 12.0F : 0.0F;
            State artworkRotationY = ni.b(artworkRotationTarget, ap5.X(0.8F, 300.0F, null, 4), "artworkRotationY",
                    composer, 3120, 20);
            float lyricsScaleTarget = showLyrics ? 1.0F : 0.88F;
            State lyricsScale = ni.b(lyricsScaleTarget, ap5.X(0.8F, 300.0F, null, 4), "lyricsScale", composer, 3120, 20);
            float lyricsOffsetTarget = showLyrics ? 0.0F : 50.0F;
            State lyricsOffsetY = ni.b(lyricsOffsetTarget, ap5.X(0.8F, 300.0F, null, 4), "lyricsOffsetY", composer, 3120,
                    20);
            State lyricsAlpha = ni.b(showLyrics ? 1.0F : 0.0F, ap5.Z(300, 0, null, 6), "lyricsAlpha", composer, 3120, 20);
            // The box takes jp4.c on top of modifier while lyrics show and po5.v(modifier, false)
            // otherwise; this switch happens at once on showLyrics, not through an animation.
            Modifier boxModifier = showLyrics ? modifier.then(jp4.c) : po5.v(modifier, false);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyValue);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // URL and flag come straight from state, so they have no slot in this call's flags and
            // AnimatedArtwork compares them itself.
            String artworkUrl = state.b();
            boolean artworkFlag = state.o();
            Modifier fillMaxSize = jp4.c;
            Modifier artworkModifier = op0.P(fillMaxSize, 16.0F, 0.0F, 2);
            // Rebuilt only when one of the three State objects changes identity; the layer holds
            // the State objects themselves, not their current values.
            boolean artworkLayerChanged = composer.changed(artworkOffsetY) | composer.changed(artworkRotationY)
                    | composer.changed(artworkAlpha);
            Object cachedArtworkLayer = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (artworkLayerChanged || cachedArtworkLayer == empty) {
                // The final 0 here and 1 for the lyrics layer are the only difference between the
                // two ArtworkLyricsLayer constructions.
                cachedArtworkLayer = new ArtworkLyricsLayer(artworkOffsetY, artworkRotationY, artworkAlpha, 0);
                composer.updateRememberedValue(cachedArtworkLayer);
            }
            // dirty >> 3 & 0x7e moves artworkKey and songKey from slots 1-2 to 0-1; dirty << 3 &
            // 0xe000 moves artworkExpandedState from bits 10-12 to 13-15; showLyrics sits at bits
            // 16-18 in both calls. 0x180000 marks onDominantColor's slot with both bits. defaults
            // 128 makes AnimatedArtwork ignore the false passed for fillWidth and use true.
            AnimatedArtwork(artworkKey, songKey, artworkUrl, artworkFlag, artworkExpandedState, showLyrics,
                    onDominantColor, false, pp2.r(artworkModifier, (Function1) cachedArtworkLayer), composer,
                    dirty >> 3 & 0x7e | 0xe000 & dirty << 3 | dirty & 0x70000 | 0x180000, 128);
            // The lyrics panel is only composed while it is at least partly visible
            if (((Number) lyricsAlpha.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(-1939422117);
                // Lyrics content and the auto-scroll switch come from state fields i and j; the
                // current line travels on as the StateFlow, so only LyricsPanelState reads its
                // value.
                wm5 lyrics = state.i;
                boolean autoScroll = state.j;
                // As with the artwork layer, rebuilt only when one of the three State objects
                // changes identity.
                boolean lyricsLayerChanged = composer.changed(lyricsScale) | composer.changed(lyricsOffsetY)
                        | composer.changed(lyricsAlpha);
                Object cachedLyricsLayer = composer.rememberedValue();
                if (lyricsLayerChanged || cachedLyricsLayer == empty) {
                    cachedLyricsLayer = new ArtworkLyricsLayer(lyricsScale, lyricsOffsetY, lyricsAlpha, 1);
                    composer.updateRememberedValue(cachedLyricsLayer);
                }
                // dirty >> 9 & 0x3ffc70 moves currentLineState (bits 13-15) to 4-6 and the four
                // lyric callbacks (bits 19-30) to 10-21; showLyrics lands on bits 7-9 and is
                // masked out. The lyrics, autoScroll and modifier slots stay zero, so the callee
                // asks the composer about them.
                LyricsPanelState(lyrics, currentLineState, autoScroll, onRetry, onSeekTo, onLineClick,
                        onScrollInteraction, pp2.r(fillMaxSize, (Function1) cachedLyricsLayer), composer,
                        dirty >> 9 & 0x3ffc70);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1938602384);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArtworkLyricsSwitcherRestart(state, artworkKey, songKey, artworkExpandedState, currentLineState, showLyrics, onRetry,
                    onSeekTo, onLineClick, onScrollInteraction, onDominantColor, modifier, changed));
        }
    }

    /**
     * Renders the lyrics box for one lyrics value, picking its content by subtype. Slots: lyrics
     * at bits 1-3, currentLine 4-6, autoScroll 7-9, onRetry 10-12, onSeekTo 13-15, onLineClick
     * 16-18, onScrollInteraction 19-21, modifier 22-24.
     */
    public static final void LyricsPanel(wm5 lyrics, Integer currentLine, boolean autoScroll, Function0 onRetry,
            Function1 onSeekTo, Function1 onLineClick, Function0 onScrollInteraction, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1723370005);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lyrics) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(currentLine) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(autoScroll) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onRetry) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSeekTo) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onLineClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onScrollInteraction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        // 0x492493 covers bit 0 and eight slots; 4793490 is 0x492492, so any one reported change
        // runs the body.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            Modifier panelModifier = TestTagKt.testTag(modifier, "player.lyricsPanel");
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // The factory and setter functions are kept in locals because the nested error and
            // synced nodes below reuse them for their own nodes.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, measurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setCompositeKey, composer, compositeKeyValue);
            Function1 updateCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(updateCompositeKey, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            // Subtypes are tested in a fixed order: LyricsNoTrack, LyricsLoading, LyricsFailed, cl2, LyricsPlain, then LyricsSynced. Each arm
            // calls X with its own key and closes with p(false).
            if (lyrics instanceof LyricsNoTrack) {
                composer.startReplaceGroup(-612413583);
                String message = StringResources_androidKt.stringResource(2131624377, composer, 0);
                ProvidableCompositionLocal themeLocal = oo2.a;
                TextStyle textStyle = ((mo2) composer.consume(themeLocal)).b.getBodyMedium();
                m45.b(message, null, ((mo2) composer.consume(themeLocal)).onSurfaceVariant(), 0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0,
                        0, textStyle, composer, 0, 0, 130042);
                composer.endReplaceGroup();
            } else {
                boolean loading = lyrics instanceof LyricsLoading;
                Modifier.Companion emptyModifier = Modifier.Companion;
                if (loading) {
                    composer.startReplaceGroup(-612069514);
                    CircularProgress.a(TestTagKt.testTag(emptyModifier, "player.lyricsLoading"), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
                    composer.endReplaceGroup();
                } else if (lyrics instanceof LyricsFailed) {
                    composer.startReplaceGroup(-611823126);
                    Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                    Arrangement.Vertical centerVertically = ko5.g;
                    Modifier errorModifier = TestTagKt.testTag(jp4.c, "player.lyricsError");
                    // The error state is a centred column nested in the outer box; its setup calls
                    // NodeUpdates.updateHash where the outer node sets the hash and attaches
                    // separately.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(centerVertically, centerHorizontally, composer, 54);
                    int errorCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap errorLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier errorMaterialized = ComposedModifierKt.materializeModifier(composer, errorModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdates.set(setLocalMap, composer, errorLocalMap);
                    NodeUpdates.updateHash(errorCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
                    NodeUpdates.set(setModifier, composer, errorMaterialized);
                    // The message is the failure's c0 field exactly as given, untrimmed, unlike
                    // lyricsSignature, which trims it.
                    String errorMessage = ((LyricsFailed) lyrics).c0;
                    ProvidableCompositionLocal themeLocal = oo2.a;
                    TextStyle textStyle = ((mo2) composer.consume(themeLocal)).b.getBodyMedium();
                    long errorColor = ((mo2) composer.consume(themeLocal)).error();
                    m45.b(errorMessage, op0.P(emptyModifier, 16.0F, 0.0F, 2), errorColor, 0L, null, null, 0L,
                            new TextAlignValue(3), 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130040);
                    SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 12.0F), composer, 0);
                    // dirty >> 9 & 0xe moves onRetry's slot (bits 10-12) into the button's first
                    // slot, so a new retry lambda, 2048, arrives as 4.
                    cn5.b(onRetry, TestTagKt.testTag(emptyModifier, "player.lyricsRetryButton"), false, null, null, null, null, null,
                            mo5.h, composer, dirty >> 9 & 0xe | 0x30000030, 508);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else if (lyrics instanceof cl2) {
                    composer.startReplaceGroup(-610712055);
                    String message = StringResources_androidKt.stringResource(2131624376, composer, 0);
                    ProvidableCompositionLocal themeLocal = oo2.a;
                    TextStyle textStyle = ((mo2) composer.consume(themeLocal)).b.getBodyMedium();
                    long textColor = ((mo2) composer.consume(themeLocal)).onSurfaceVariant();
                    m45.b(message, TestTagKt.testTag(emptyModifier, "player.lyricsEmpty"), textColor, 0L, null, null, 0L,
                            new TextAlignValue(3), 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 130040);
                    composer.endReplaceGroup();
                } else {
                    boolean plain = lyrics instanceof LyricsPlain;
                    Object empty = Composer.Companion.getEmpty();
                    if (plain) {
                        composer.startReplaceGroup(-610247892);
                        // lines is compared with changedInstance, by identity, so the content
                        // builder is rebuilt only when a different ArrayList object arrives;
                        // changes made inside the same list object do not rebuild it.
                        ArrayList lines = ((LyricsPlain) lyrics).c0.a;
                        Modifier fillMaxSize = jp4.c;
                        Alignment.Horizontal startAligned = Alignment.Companion.getStart();
                        SidePadding contentPadding = new SidePadding(16.0F, 32.0F, 16.0F, 32.0F);
                        boolean linesChanged = composer.changedInstance(lines);
                        Object cachedContent = composer.rememberedValue();
                        if (linesChanged || cachedContent == empty) {
                            cachedContent = new PlainLyricsContent(0, lines);
                            composer.updateRememberedValue(cachedContent);
                        }
                        j30.d(fillMaxSize, null, contentPadding, null, startAligned, null, false, null,
                                (Function1) cachedContent, composer, 196614, 474);
                        composer.endReplaceGroup();
                    } else {
                        if (!(lyrics instanceof LyricsSynced)) {
                            // Any other subtype reaches i01.c, whose result is thrown, so the six
                            // subtypes tested above are the only ones this panel renders.
                            throw i01.c(2058457297, composer, false);
                        }
                        composer.startReplaceGroup(-608302146);
                        LyricsLineSet synced = ((LyricsSynced) lyrics).c0;
                        ArrayList lines = synced.a;
                        // offset comes from the same LyricsLineSet as the lines and is captured by
                        // the seek lambda below.
                        long offset = synced.c;
                        Modifier fillMaxSize = jp4.c;
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int syncedCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap syncedLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier syncedMaterialized = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                        NodeUpdates.set(setLocalMap, composer, syncedLocalMap);
                        NodeUpdates.updateHash(syncedCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
                        NodeUpdates.set(setModifier, composer, syncedMaterialized);
                        SidePadding contentPadding = new SidePadding(16.0F, 60.0F, 16.0F, 60.0F);
                        nd1 lineStyle = new nd1(5);
                        // The seek lambda is rebuilt when offset changes or onSeekTo's slot (bits
                        // 13-15) reports a new lambda, 16384.
                        boolean seekChanged = composer.changed(offset) | (dirty & 0xe000) == 16384;
                        Object cachedSeek = composer.rememberedValue();
                        if (seekChanged || cachedSeek == empty) {
                            cachedSeek = new LyricsLineSeek(offset, onSeekTo, 0);
                            composer.updateRememberedValue(cachedSeek);
                        }
                        Function1 onLineSeek = (Function1) cachedSeek;
                        Object cachedLineKey = composer.rememberedValue();
                        // The line key function has no inputs and is created once per call site,
                        // never rebuilt.
                        if (cachedLineKey == empty) {
                            cachedLineKey = new p93(10);
                            composer.updateRememberedValue(cachedLineKey);
                        }
                        Function1 lineKey = (Function1) cachedLineKey;
                        // 1048576 is the "different" bit of onScrollInteraction's slot (bits
                        // 19-21); only then, or on first use, is the scroll callback rebuilt.
                        int scrollChanged = (dirty & 0x380000) == 1048576 ? 1 : 0;
                        Object cachedScroll = composer.rememberedValue();
                        if (scrollChanged != 0 || cachedScroll == empty) {
                            cachedScroll = new wk(3, onScrollInteraction);
                            composer.updateRememberedValue(cachedScroll);
                        }
                        // Flags for op0.g: currentLine keeps slot 1 (dirty & 0x70); autoScroll
                        // moves from slot 2 to 3 (dirty << 3 & 0x1c00); onLineClick moves from
                        // slot 5 to 4 (dirty >> 3 & 0xe000). 0xc30000 sets both bits of slots 5
                        // and 7, the positions of lineKey and fillMaxSize.
                        op0.g(lines, currentLine, onLineSeek, autoScroll, onLineClick, lineKey, (Function1) cachedScroll,
                                fillMaxSize, contentPadding, 0L, 0L, lineStyle, 0L, null, 0L, composer,
                                dirty & 0x70 | 0xc30000 | dirty << 3 & 0x1c00 | 0xe000 & dirty >> 3);
                        // endNode closes the synced box and endReplaceGroup the branch; the outer
                        // box closes only after the whole subtype chain.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                }
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The same restart class serves LyricsPanelState, built there with the StateFlow in
            // place of the Integer and 1 in place of 2.
            scope.updateScope(new LyricsPanelRestart(lyrics, currentLine, autoScroll, onRetry, onSeekTo, onLineClick, onScrollInteraction,
                    modifier, changed, 2));
        }
    }

    /**
     * Reads the current line from a StateFlow and hands the plain Integer to LyricsPanel. The read
     * happens inside this restart group, so a new line recomposes this small wrapper and not its
     * caller.
     */
    public static final void LyricsPanelState(wm5 lyrics, StateFlow currentLineState, boolean autoScroll, Function0 onRetry,
            Function1 onSeekTo, Function1 onLineClick, Function0 onScrollInteraction, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1269603837);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(lyrics) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(currentLineState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(autoScroll) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onRetry) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSeekTo) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onLineClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onScrollInteraction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // ub4.k gets currentLineState's slot moved from bits 4-6 to 1-3. The LyricsPanel flags
            // keep slot 0 and slots 2-7 (0x1ffff8e) but clear slot 1, because the Integer there is
            // a different value from the StateFlow those bits described.
            LyricsPanel(lyrics, (Integer) ub4.k(currentLineState, composer, dirty >> 3 & 0xe).getValue(), autoScroll,
                    onRetry, onSeekTo, onLineClick, onScrollInteraction, modifier, composer, dirty & 0x1ffff8e);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LyricsPanelRestart(lyrics, currentLineState, autoScroll, onRetry, onSeekTo, onLineClick, onScrollInteraction,
                    modifier, changed, 1));
        }
    }

    /**
     * Side-by-side layout: a gradient box with drag handling holds a column of top bar and row.
     * The row's first column (0.55) carries artwork, track text, seek bar, controls and action
     * row; its second (0.45) the lyrics panel. Slots in changed follow argument order; visible at
     * bits 16-18 gets no flag.
     */
    public static final void LandscapeNowPlaying(NowPlayingState state, StateFlow playPauseState, StateFlow artworkExpandedState,
            StateFlow progressState, StateFlow currentLineState, boolean visible, TrackRowActions trackInfoActions, TransportActions controlActions,
            LyricsActions lyricsActions, SleepTimerActions sleepTimerActions, CollapseGesture collapseGesture, Modifier modifier, Composer composer, int changed,
            int changed1) {
        composer.startRestartGroup(-1113689827);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(playPauseState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(artworkExpandedState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(progressState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(currentLineState) ? 16384 : 8192;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(trackInfoActions) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(controlActions) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(lyricsActions) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(sleepTimerActions) ? 536870912 : 268435456;
        }
        int dirty1Start;
        if ((changed1 & 6) == 0) {
            dirty1Start = changed1 | (composer.changed(collapseGesture) ? 4 : 2);
        } else {
            dirty1Start = changed1;
        }
        int dirty1 = (changed1 & 0x30) == 0 ? dirty1Start | (composer.changed(modifier) ? 32 : 16) : dirty1Start;
        // 0x12482493 is the ten-slot mask without bit 16, so visible never counts toward running
        // the body and is only forwarded to the restart. dirty1 covers collapseGesture and
        // modifier, compared against 18.
        if (composer.shouldExecute((dirty & 0x12482493) != 306717842 || (dirty1 & 0x13) != 18, dirty & 1)) {
            // When bit 0 of changed is set and defaults are still valid, the defaults group is
            // skipped as a whole; this call has no default expressions, so the group is empty
            // either way.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The dominant colour state starts as null and is created once per call site. Only the
            // DominantColorSink callback passed to the artwork receives it.
            Object cachedColor = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedColor == empty) {
                cachedColor = ub4.p(null);
                composer.updateRememberedValue(cachedColor);
            }
            MutableState dominantColorState = (MutableState) cachedColor;
            // The scheme is rebuilt from the theme's field a on every run; composer.changed below
            // compares it by equality to decide whether the gradient pair needs recomputing.
            wc0 colorScheme = new wc0(((mo2) composer.consume(oo2.a)).a);
            // The gradient pair is recomputed only when the dominant colour or the colour scheme
            // differs. Otherwise the cached BackgroundGradient is reused.
            boolean colorsChanged = composer.changed((mc0) dominantColorState.getValue()) | composer.changed(colorScheme);
            Object cachedColors = composer.rememberedValue();
            if (colorsChanged || cachedColors == empty) {
                cachedColors = backgroundColors(colorScheme, (mc0) dominantColorState.getValue());
                composer.updateRememberedValue(cachedColors);
            }
            BackgroundGradient colors = (BackgroundGradient) cachedColors;
            // Each stop goes through AnimateColorState.a with ap5.Z(500, ...) and its own label;
            // the gradient below reads both returned State values, so this box recomposes as they
            // change.
            State topColor = AnimateColorState.a(colors.a, ap5.Z(500, 0, null, 6), "topColor", composer, 432, 8);
            State bottomColor = AnimateColorState.a(colors.b, ap5.Z(500, 0, null, 6), "bottomColor", composer, 432, 8);
            Modifier fillMaxSize = jp4.c;
            Modifier sizedModifier = modifier.then(fillMaxSize);
            DraggableState dragState = DraggableModifiers.b(collapseGesture.b, composer);
            // The collapseGesture slot is tested without asking the composer where possible: 6
            // (static) xor 6 gives 0 and 2 (same) gives 4, both failing > 4; 4 (different) matches
            // the second test; only an unknown 0, giving 6, falls back to composer.changed.
            int gestureChanged = (dirty1 & 0xe ^ 6) > 4 && composer.changed(collapseGesture) || (dirty1 & 6) == 4 ? 1 : 0;
            Object cachedDragStopped = composer.rememberedValue();
            if (gestureChanged != 0 || cachedDragStopped == empty) {
                // PortraitNowPlaying builds the same class with 1 in this position; both pass null
                // second and capture the gesture object.
                cachedDragStopped = new CollapseDragStopped(0, null, collapseGesture);
                composer.updateRememberedValue(cachedDragStopped);
            }
            Function3 onDragStopped = (Function3) cachedDragStopped;
            // Vertical drag on the whole screen drives the collapse gesture
            Modifier draggableModifier = DraggableModifiers.a(sizedModifier, dragState, Orientations.Vertical, false, null, false, onDragStopped,
                    false, 188);
            // The gradient list is rebuilt on every run from the current animated values, top stop
            // first, then bottom.
            mc0[] gradientColors = new mc0[2];
            long top = ((mc0) topColor.getValue()).a;
            gradientColors[0] = new mc0(top);
            long bottom = ((mc0) bottomColor.getValue()).a;
            gradientColors[1] = new mc0(bottom);
            Modifier screenModifier = TestTagKt.testTag(bp5.n(draggableModifier, fl5.D(CollectionsKt.listOf(gradientColors), 0.0F, 0.0F, 14), null, 6),
                    "player.nowPlayingScreen");
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setCompositeKey, composer, compositeKeyValue);
            Function1 updateCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(updateCompositeKey, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            Modifier columnModifier = op0.P(ko5.E(ko5.P(fillMaxSize)), 24.0F, 0.0F, 2);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48);
            int columnCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocalMap, composer, columnLocalMap);
            NodeUpdates.updateHash(columnCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            // controlActions.a is handed to PlayerTopBar as its only callback.
            PlayerTopBar(controlActions.a, composer, 0);
            Modifier.Companion emptyModifier = Modifier.Companion;
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 16.0F), composer, 0);
            Modifier rowModifier = SizeKt.fillMaxWidth(LandscapeRowHeight.a(emptyModifier), 1.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer, 0);
            int rowCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setLocalMap, composer, rowLocalMap);
            NodeUpdates.updateHash(rowCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            // The guard and the clamp test the literal 0.55, so neither triggers with the current
            // values; they matter only if the literal becomes zero, negative or infinite. 0.55
            // here and 0.45 for the lyrics column sum to 1.0.
            float artworkWeight = 0.55F;
            if (!(0.55F > 0.0)) {
                m22.a("invalid weight; must be greater than zero");
            }
            Modifier artworkColumnWeight = new l92(0.55F > Float.MAX_VALUE ? Float.MAX_VALUE : artworkWeight, true);
            Modifier fillMaxHeight = jp4.b;
            Modifier artworkColumnModifier = artworkColumnWeight.then(fillMaxHeight);
            MeasurePolicy artworkColumnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48);
            int artworkCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap artworkLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier artworkMaterialized = ComposedModifierKt.materializeModifier(composer, artworkColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, artworkColumnPolicy);
            NodeUpdates.set(setLocalMap, composer, artworkLocalMap);
            NodeUpdates.updateHash(artworkCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
            NodeUpdates.set(setModifier, composer, artworkMaterialized);
            // A zero-size node tagged player.lyricsSignature carries semantics built from state,
            // rebuilt whenever a different state instance arrives.
            Modifier signatureModifier = TestTagKt.testTag(SizeModifiers.size(emptyModifier, 0.0F), "player.lyricsSignature");
            boolean stateChanged = composer.changedInstance(state);
            Object cachedSignature = composer.rememberedValue();
            if (stateChanged || cachedSignature == empty) {
                cachedSignature = new LyricsSignatureSemantics(state, 1);
                composer.updateRememberedValue(cachedSignature);
            }
            r30.a(ModifierSemantics.a(signatureModifier, false, (Function1) cachedSignature), composer, 0);
            String artworkKey = state.h();
            String songKey = state.k();
            // A null song key falls back to state.h(), the same value used for artworkKey.
            // Example: h() "a1" and k() null give "a1" for both keys.
            if (songKey == null) {
                songKey = state.h();
            }
            String artworkUrl = state.b();
            boolean artworkFlag = state.o();
            Object cachedColorCallback = composer.rememberedValue();
            if (cachedColorCallback == empty) {
                cachedColorCallback = new DominantColorSink(0, dominantColorState);
                composer.updateRememberedValue(cachedColorCallback);
            }
            // lyricsVisible false and fillWidth false with defaults 0, so the scale follows only
            // the expanded flag and the width fill stays off. dirty << 6 & 0xe000 lifts
            // artworkExpandedState from bits 7-9 to 13-15; 0xdb0000 sets both bits of the
            // lyricsVisible, onDominantColor and fillWidth slots, whose values here do not vary.
            AnimatedArtwork(artworkKey, songKey, artworkUrl, artworkFlag, artworkExpandedState, false,
                    (Function1) cachedColorCallback, false, op0.P(LandscapeRowHeight.a(emptyModifier), 16.0F, 0.0F, 2), composer,
                    dirty << 6 & 0xe000 | 0xdb0000, 0);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 16.0F), composer, 0);
            TrackInfo(state.f(), state.g(), state.d(), state.c(), state.e(), trackInfoActions.a, trackInfoActions.b,
                    trackInfoActions.c, trackInfoActions.d, trackInfoActions.e, composer, 0);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 12.0F), composer, 0);
            Function1 onSeek = controlActions.e;
            // dirty >> 9 moves progressState's slot (bits 10-12) to 1-3; the same shifted value is
            // reused for the lyrics panel below.
            int dirtyShift9 = dirty >> 9;
            SeekBarState(progressState, onSeek, composer, dirtyShift9 & 0xe);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 8.0F), composer, 0);
            // dirty >> 3 & 0xe moves playPauseState from bits 4-6 to 1-3; state.g fills the
            // PlaybackMode2 argument.
            PlaybackControls(playPauseState, state.g, controlActions.f, controlActions.c, controlActions.b,
                    controlActions.d, controlActions.h, composer, dirty >> 3 & 0xe);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 12.0F), composer, 0);
            Object cachedLyricsClick = composer.rememberedValue();
            // The lyrics tab callback takes no inputs and is created once; this layout hides the
            // tab in any case, as the PlayerActionRow flags below show.
            if (cachedLyricsClick == empty) {
                cachedLyricsClick = new qa3(1);
                composer.updateRememberedValue(cachedLyricsClick);
            }
            Function0 onLyricsClick = (Function0) cachedLyricsClick;
            boolean loopEnabled = state.h;
            // 0x1c00000 isolates controlActions' slot, and 8388608 means it was reported
            // different. Either that or a new state instance rebuilds the loop callback, which
            // captures both.
            boolean loopChanged = (dirty & 0x1c00000) == 8388608 | composer.changedInstance(state);
            Object cachedLoopClick = composer.rememberedValue();
            if (loopChanged || cachedLoopClick == empty) {
                cachedLoopClick = new LoopToggleClick(controlActions, state, 1);
                composer.updateRememberedValue(cachedLoopClick);
            }
            // changed 54 sets both bits of the first two slots, marking lyricsSelected and
            // onLyricsClick as not varying. changed1 24576 (0x6000) does the same for
            // showLyricsTab, and defaults 0 keeps its false, so no lyrics tab appears here.
            PlayerActionRow(false, onLyricsClick, loopEnabled, (Function0) cachedLoopClick, state.k, state.l, state.m, state.n,
                    state.o, state.p, state.q, sleepTimerActions.a, sleepTimerActions.b, sleepTimerActions.c, false,
                    composer, 54, 24576, 0);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 8.0F), composer, 0);
            composer.endNode();
            float lyricsWeight = 0.45F;
            if (!(0.45F > 0.0)) {
                m22.a("invalid weight; must be greater than zero");
            }
            Modifier lyricsColumnModifier = op0.R(new l92(0.45F > Float.MAX_VALUE ? Float.MAX_VALUE : lyricsWeight, true)
                    .then(fillMaxHeight), 24.0F, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy lyricsColumnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, centerHorizontally, composer, 48);
            int lyricsCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap lyricsLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier lyricsMaterialized = ComposedModifierKt.materializeModifier(composer, lyricsColumnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, lyricsColumnPolicy);
            NodeUpdates.set(setLocalMap, composer, lyricsLocalMap);
            NodeUpdates.updateHash(lyricsCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
            NodeUpdates.set(setModifier, composer, lyricsMaterialized);
            // dirtyShift9 & 0x70 moves currentLineState's slot (bits 13-15) to 4-6; 0xc00000 marks
            // the modifier slot as not varying, since the same fillMaxSize field is passed on each
            // run.
            LyricsPanelState(state.i, currentLineState, state.j, lyricsActions.a, lyricsActions.b, lyricsActions.c,
                    lyricsActions.d, fillMaxSize, composer, dirtyShift9 & 0x70 | 0xc00000);
            // Nodes close in reverse order of opening: lyrics column, row, content column, then
            // the gradient box. The artwork column was already closed before the lyrics column
            // opened.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LandscapeNowPlayingRestart(state, playPauseState, artworkExpandedState, progressState, currentLineState, visible,
                    trackInfoActions, controlActions, lyricsActions, sleepTimerActions, collapseGesture, modifier,
                    changed, changed1));
        }
    }

    /**
     * Stacked layout: the same gradient box and column as LandscapeNowPlaying, but one
     * ArtworkLyricsSwitcher replaces the split row, and the lyrics tab toggles it. page is read
     * from pageState.a once, before the restart group, and drives both showLyrics and
     * lyricsSelected.
     */
    public static final void PortraitNowPlaying(NowPlayingState state, StateFlow playPauseState, StateFlow artworkExpandedState,
            StateFlow progressState, StateFlow currentLineState, boolean visible, TrackRowActions trackInfoActions, TransportActions controlActions,
            LyricsActions lyricsActions, SleepTimerActions sleepTimerActions, PortraitPage pageState, CollapseGesture collapseGesture, Modifier modifier, Composer composer,
            int changed, int changed1) {
        int page = pageState.a;
        composer.startRestartGroup(51515618);
        int dirtyStart;
        if ((changed & 6) == 0) {
            dirtyStart = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        int unchangedBit16 = 16;
        if ((changed & 0x30) == 0) {
            dirtyStart |= composer.changedInstance(playPauseState) ? 32 : 16;
        }
        int unchangedBit128 = 128;
        if ((changed & 0x180) == 0) {
            dirtyStart |= composer.changedInstance(artworkExpandedState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyStart |= composer.changedInstance(progressState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyStart |= composer.changedInstance(currentLineState) ? 16384 : 8192;
        }
        if ((changed & 0x180000) == 0) {
            dirtyStart |= composer.changed(trackInfoActions) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirtyStart |= composer.changed(controlActions) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirtyStart |= composer.changed(lyricsActions) ? 67108864 : 33554432;
        }
        int dirty = (changed & 0x30000000) == 0 ? dirtyStart | (composer.changed(sleepTimerActions) ? 536870912 : 268435456)
                : dirtyStart;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = (composer.changed(pageState) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(collapseGesture) ? 32 : unchangedBit16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(modifier) ? 256 : unchangedBit128;
        }
        // dirty1 holds pageState, collapseGesture and modifier; 0x93 against 146 (0x92) needs all
        // three reported the same to skip. visible again has no slot in dirty.
        if (composer.shouldExecute((dirty & 0x12482493) != 306717842 || (dirty1 & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Same colour pipeline as LandscapeNowPlaying but with its own remembered state. The
            // two layouts sit in different replace groups of NowPlayingScreen, so switching
            // layouts starts the colour over from null.
            Object cachedColor = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedColor == empty) {
                cachedColor = ub4.p(null);
                composer.updateRememberedValue(cachedColor);
            }
            MutableState dominantColorState = (MutableState) cachedColor;
            wc0 colorScheme = new wc0(((mo2) composer.consume(oo2.a)).a);
            boolean colorsChanged = composer.changed((mc0) dominantColorState.getValue()) | composer.changed(colorScheme);
            Object cachedColors = composer.rememberedValue();
            if (colorsChanged || cachedColors == empty) {
                cachedColors = backgroundColors(colorScheme, (mc0) dominantColorState.getValue());
                composer.updateRememberedValue(cachedColors);
            }
            BackgroundGradient colors = (BackgroundGradient) cachedColors;
            State topColor = AnimateColorState.a(colors.a, ap5.Z(500, 0, null, 6), "topColor", composer, 432, 8);
            State bottomColor = AnimateColorState.a(colors.b, ap5.Z(500, 0, null, 6), "bottomColor", composer, 432, 8);
            Modifier fillMaxSize = jp4.c;
            Modifier sizedModifier = modifier.then(fillMaxSize);
            DraggableState dragState = DraggableModifiers.b(collapseGesture.b, composer);
            // gestureBits is the collapseGesture slot (bits 4-6) xor 0x30: static 48 gives 0, same
            // 16 gives 32, different 32 gives 16, none above 32; only an unknown 0 gives 48 and
            // asks the composer. The value is reused for the lyrics tab callback below.
            int gestureBits = dirty1 & 0x70 ^ 0x30;
            int gestureChanged = gestureBits > 32 && composer.changed(collapseGesture) || (dirty1 & 0x30) == 32 ? 1 : 0;
            Object cachedDragStopped = composer.rememberedValue();
            if (gestureChanged != 0 || cachedDragStopped == empty) {
                cachedDragStopped = new CollapseDragStopped(1, null, collapseGesture);
                composer.updateRememberedValue(cachedDragStopped);
            }
            Function3 onDragStopped = (Function3) cachedDragStopped;
            Modifier draggableModifier = DraggableModifiers.a(sizedModifier, dragState, Orientations.Vertical, false, null, false, onDragStopped,
                    false, 188);
            mc0[] gradientColors = new mc0[2];
            long top = ((mc0) topColor.getValue()).a;
            gradientColors[0] = new mc0(top);
            long bottom = ((mc0) bottomColor.getValue()).a;
            gradientColors[1] = new mc0(bottom);
            Modifier screenModifier = TestTagKt.testTag(bp5.n(draggableModifier, fl5.D(CollectionsKt.listOf(gradientColors), 0.0F, 0.0F, 14), null, 6),
                    "player.nowPlayingScreen");
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setCompositeKey, composer, compositeKeyValue);
            Function1 updateCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(updateCompositeKey, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            Modifier columnModifier = op0.P(ko5.E(ko5.P(fillMaxSize)), 24.0F, 0.0F, 2);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int columnCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocalMap, composer, columnLocalMap);
            NodeUpdates.updateHash(columnCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            PlayerTopBar(controlActions.a, composer, 0);
            Modifier.Companion emptyModifier = Modifier.Companion;
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 16.0F), composer, 0);
            Modifier signatureModifier = TestTagKt.testTag(SizeModifiers.size(emptyModifier, 0.0F), "player.lyricsSignature");
            boolean stateChanged = composer.changedInstance(state);
            Object cachedSignature = composer.rememberedValue();
            if (stateChanged || cachedSignature == empty) {
                cachedSignature = new LyricsSignatureSemantics(state, 0);
                composer.updateRememberedValue(cachedSignature);
            }
            r30.a(ModifierSemantics.a(signatureModifier, false, (Function1) cachedSignature), composer, 0);
            String artworkKey = state.h();
            String songKey = state.k();
            if (songKey == null) {
                songKey = state.h();
            }
            // Page 1 shows the lyrics in place of the artwork
            boolean showLyrics = page == 1;
            Function0 onRetry = lyricsActions.a;
            Function1 onSeekTo = lyricsActions.b;
            Function1 onLineClick = lyricsActions.c;
            Function0 onScrollInteraction = lyricsActions.d;
            Object cachedColorCallback = composer.rememberedValue();
            if (cachedColorCallback == empty) {
                // Built with 1 here and 0 in the landscape layout; as there, it is created once
                // and holds dominantColorState.
                cachedColorCallback = new DominantColorSink(1, dominantColorState);
                composer.updateRememberedValue(cachedColorCallback);
            }
            // dirty & 0xe passes state's slot as it is; dirty << 3 & 0x1c00 moves
            // artworkExpandedState from bits 7-9 to 10-12; currentLineState stays at 13-15. Both
            // keys and showLyrics are computed here, so their slots stay zero.
            ArtworkLyricsSwitcher(state, artworkKey, songKey, artworkExpandedState, currentLineState, showLyrics,
                    onRetry, onSeekTo, onLineClick, onScrollInteraction, (Function1) cachedColorCallback,
                    SizeKt.fillMaxWidth(new l92(1.0F, true), 1.0F), composer, dirty << 3 & 0x1c00 | dirty & 0xe | dirty & 0xe000);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 24.0F), composer, 0);
            TrackInfo(state.f(), state.g(), state.d(), state.c(), state.e(), trackInfoActions.a, trackInfoActions.b,
                    trackInfoActions.c, trackInfoActions.d, trackInfoActions.e, composer, 0);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 16.0F), composer, 0);
            SeekBarState(progressState, controlActions.e, composer, dirty >> 9 & 0xe);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 8.0F), composer, 0);
            PlaybackControls(playPauseState, state.g, controlActions.f, controlActions.c, controlActions.b,
                    controlActions.d, controlActions.h, composer, dirty >> 3 & 0xe);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 16.0F), composer, 0);
            // Same test as showLyrics, so the tab reads as selected exactly when page 1 is
            // displayed.
            boolean lyricsSelected = page == 1;
            // The tab callback captures collapseGesture and pageState, so it is rebuilt when
            // either may have changed. gestureBits repeats the drag-callback test for
            // collapseGesture; the xor-6 test on bits 1-3 does the same for pageState.
            int lyricsClickChanged = (gestureBits > 32 && composer.changed(collapseGesture) || (dirty1 & 0x30) == 32 ? 1 : 0)
                    | ((dirty1 & 0xe ^ 6) > 4 && composer.changed(pageState) || (dirty1 & 6) == 4 ? 1 : 0);
            Object cachedLyricsClick = composer.rememberedValue();
            if (lyricsClickChanged != 0 || cachedLyricsClick == empty) {
                cachedLyricsClick = new am2(collapseGesture, 8, pageState);
                composer.updateRememberedValue(cachedLyricsClick);
            }
            Function0 onLyricsClick = (Function0) cachedLyricsClick;
            boolean loopEnabled = state.h;
            boolean loopChanged = (dirty & 0x1c00000) == 8388608 | composer.changedInstance(state);
            Object cachedLoopClick = composer.rememberedValue();
            if (loopChanged || cachedLoopClick == empty) {
                cachedLoopClick = new LoopToggleClick(controlActions, state, 0);
                composer.updateRememberedValue(cachedLoopClick);
            }
            // changed and changed1 are 0, so every argument is compared by the composer; defaults
            // 16384 replaces the false passed for showLyricsTab with true, so the lyrics tab is
            // shown.
            PlayerActionRow(lyricsSelected, onLyricsClick, loopEnabled, (Function0) cachedLoopClick, state.k, state.l,
                    state.m, state.n, state.o, state.p, state.q, sleepTimerActions.a, sleepTimerActions.b,
                    sleepTimerActions.c, false, composer, 0, 0, 16384);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 24.0F), composer, 0);
            // Two nodes close here: the content column, then the gradient box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PortraitNowPlayingRestart(state, playPauseState, artworkExpandedState, progressState, currentLineState, visible,
                    trackInfoActions, controlActions, lyricsActions, sleepTimerActions, pageState, collapseGesture,
                    modifier, changed, changed1));
        }
    }

    /**
     * Entry point: checks the five non-null arguments, then composes LandscapeNowPlaying or
     * PortraitNowPlaying, each under its own replace group. Slots follow argument order in
     * changed; changed1 holds pageState, collapseGesture, windowLayout and modifier.
     */
    public static final void NowPlayingScreen(NowPlayingState state, StateFlow playPauseState, StateFlow artworkExpandedState,
            StateFlow progressState, StateFlow currentLineState, boolean visible, TrackRowActions trackInfoActions, TransportActions controlActions,
            LyricsActions lyricsActions, SleepTimerActions sleepTimerActions, PortraitPage pageState, CollapseGesture collapseGesture, WindowLayoutClass windowLayout,
            Modifier modifier, Composer composer, int changed, int changed1) {
        // getClass() on a null reference throws NullPointerException, so a null state or StateFlow
        // fails here, before any group is started.
        state.getClass();
        playPauseState.getClass();
        artworkExpandedState.getClass();
        progressState.getClass();
        currentLineState.getClass();
        composer.startRestartGroup(1116669283);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(playPauseState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(artworkExpandedState) ? 256 : 128;
        }
        // 2048 is the "different" bit of the fourth slot, reused below for modifier in changed1.
        int changedBit = 2048;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(progressState) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(currentLineState) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(visible) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(trackInfoActions) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(controlActions) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(lyricsActions) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(sleepTimerActions) ? 536870912 : 268435456;
        }
        int dirty1Start;
        if ((changed1 & 6) == 0) {
            dirty1Start = changed1 | (composer.changed(pageState) ? 4 : 2);
        } else {
            dirty1Start = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1Start |= composer.changed(collapseGesture) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1Start |= composer.changed(windowLayout) ? 256 : 128;
        }
        // The test is inverted in form: an unchanged modifier gives 1024, a changed one 2048.
        int dirty1 = (changed1 & 0xc00) == 0 ? dirty1Start | (!composer.changed(modifier) ? 1024 : changedBit) : dirty1Start;
        // The label lets the landscape branch leave right after closing its own group, so only one
        // of the two replace groups opens in a pass.
        content: {
            // All ten slots of dirty and four of dirty1 (0x493 against 1170) must report the same
            // to skip; here visible does take part.
            if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170, dirty & 1)) {
                composer.startDefaults();
                if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd();
                }
                composer.endDefaults();
                // A null windowLayout falls through to the portrait branch.
                if (windowLayout != null) {
                    int layoutClass = windowLayout.a;
                    Set widthClasses = WideWidthClasses.b;
                    // Any non-zero layout class uses the side-by-side layout
                    if (layoutClass != 0) {
                        composer.startReplaceGroup(-2121120577);
                        // dirty & 0x7ffffffe forwards all ten slots and clears bit 0. From dirty1,
                        // collapseGesture (bits 4-6) moves to 1-3 and modifier (bits 10-12) to
                        // 4-6, matching LandscapeNowPlaying's changed1; pageState is not passed to
                        // it.
                        LandscapeNowPlaying(state, playPauseState, artworkExpandedState, progressState,
                                currentLineState, visible, trackInfoActions, controlActions, lyricsActions,
                                sleepTimerActions, collapseGesture, modifier, composer, dirty & 0x7ffffffe,
                                dirty1 >> 3 & 0xe | dirty1 >> 6 & 0x70);
                        composer.endReplaceGroup();
                        break content;
                    }
                }
                composer.startReplaceGroup(-2120510280);
                // dirty1 & 0x7e keeps pageState and collapseGesture in place; dirty1 >> 3 & 0x380
                // moves modifier from bits 10-12 to 7-9, skipping windowLayout's slot.
                PortraitNowPlaying(state, playPauseState, artworkExpandedState, progressState, currentLineState, visible,
                        trackInfoActions, controlActions, lyricsActions, sleepTimerActions, pageState, collapseGesture,
                        modifier, composer, dirty & 0x7ffffffe, dirty1 & 0x7e | dirty1 >> 3 & 0x380);
                composer.endReplaceGroup();
            } else {
                composer.skipToGroupEnd();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NowPlayingScreenRestart(state, playPauseState, artworkExpandedState, progressState, currentLineState, visible,
                    trackInfoActions, controlActions, lyricsActions, sleepTimerActions, pageState, collapseGesture,
                    windowLayout, modifier, changed, changed1));
        }
    }

    /**
     * A row of five buttons: playback mode, previous, a larger play/pause, next and queue. Each
     * button gets its callback's slot shifted to slot 0, using >> 6, 9, 12, 15 and 18 for
     * callbacks whose slots sit at bits 7-9 through 19-21.
     */
    public static final void PlaybackControls(StateFlow playPauseState, PlaybackMode2 playbackMode, Function0 onPlaybackModeClick,
            Function0 onPreviousClick, Function0 onPlayPauseClick, Function0 onNextClick, Function0 onQueueClick, Composer composer, int changed) {
        composer.startRestartGroup(-305706002);
        int dirtyStart;
        if ((changed & 6) == 0) {
            dirtyStart = (composer.changedInstance(playPauseState) ? 4 : 2) | changed;
        } else {
            dirtyStart = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyStart |= composer.changed(playbackMode.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyStart |= composer.changedInstance(onPlaybackModeClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyStart |= composer.changedInstance(onPreviousClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirtyStart |= composer.changedInstance(onPlayPauseClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirtyStart |= composer.changedInstance(onNextClick) ? 131072 : 65536;
        }
        int dirty = (changed & 0x180000) == 0 ? dirtyStart | (composer.changedInstance(onQueueClick) ? 1048576 : 524288) : dirtyStart;
        // 0x92493 against 599186 (0x92492): all seven slots must report the same to skip.
        if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            // The play state is read here, so a play/pause change recomposes this row.
            State playing = ub4.k(playPauseState, composer, dirty & 0xe);
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier rowModifier = op0.P(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ko5.i, Alignment.Companion.getCenterVertically(), composer, 54);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyValue);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            gm5.k(onPlaybackModeClick, TestTagKt.testTag(SizeModifiers.size(emptyModifier, 44.0F), "player.playbackModeButton"), false, null,
                    null, d52.I(609194156, new PlayModeGlyph(playbackMode, 0), composer), composer, dirty >> 6 & 0xe | 0x180030, 60);
            gm5.k(onPreviousClick, TestTagKt.testTag(SizeModifiers.size(emptyModifier, 44.0F), "player.previousButton"), false, null, null,
                    mo5.j, composer, dirty >> 9 & 0xe | 0x180030, 60);
            // The play/pause button is sized 64 with the primary colour against 44 for the others;
            // its flags use 0x180000 alone, without the 0x30 the other four buttons pass for their
            // modifier slot.
            Modifier playPauseModifier = TestTagKt.testTag(bp5.o(SizeModifiers.size(emptyModifier, 64.0F), ((mo2) composer.consume(oo2.a)).primary(), t84.a),
                    "player.playPauseButton");
            boolean playingChanged = composer.changed(playing);
            // Semantics are rebuilt only when a different State object arrives; f8 holds the State
            // itself rather than its value.
            Object cachedSemantics = composer.rememberedValue();
            if (playingChanged || cachedSemantics == Composer.Companion.getEmpty()) {
                cachedSemantics = new f8(playing, 6);
                composer.updateRememberedValue(cachedSemantics);
            }
            gm5.k(onPlayPauseClick, ModifierSemantics.a(playPauseModifier, false, (Function1) cachedSemantics), false, null, null,
                    d52.I(-109062732, new PlayPauseGlyph(playing, 3), composer), composer, dirty >> 12 & 0xe | 0x180000, 60);
            gm5.k(onNextClick, TestTagKt.testTag(SizeModifiers.size(emptyModifier, 44.0F), "player.nextButton"), false, null, null, mo5.k,
                    composer, dirty >> 15 & 0xe | 0x180030, 60);
            gm5.k(onQueueClick, TestTagKt.testTag(SizeModifiers.size(emptyModifier, 44.0F), "player.queueButton"), false, null, null, mo5.l,
                    composer, dirty >> 18 & 0xe | 0x180030, 60);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaybackControlsRestart(playPauseState, playbackMode, onPlaybackModeClick, onPreviousClick, onPlayPauseClick,
                    onNextClick, onQueueClick, changed));
        }
    }

    /**
     * Seek slider with position and duration texts. A remembered dragging flag and drag position
     * let the thumb follow local state; onSeek is passed only to the finish callback, not to the
     * per-move callback.
     */
    public static final void SeekBar(long positionMs, Long durationMs, Function1 onSeek, Composer composer, int changed) {
        composer.startRestartGroup(-987514176);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(positionMs) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(durationMs) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSeek) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            long duration;
            // A null duration counts as 0, which makes progress 0 and the duration text "0:00".
            // Example: position 90_000 of 180_000 gives 0.5.
            if (durationMs != null) {
                duration = durationMs;
            } else {
                duration = 0L;
            }
            // The division is guarded by duration > 0; a position past the duration gives more
            // than 1, which the slider value below clamps to 1.
            float progress = duration > 0L ? (float) positionMs / duration : 0.0F;
            Object cachedDragging = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The dragging flag and drag position are remembered once per call site, not keyed to
            // position or duration.
            if (cachedDragging == empty) {
                cachedDragging = ub4.p(Boolean.FALSE);
                composer.updateRememberedValue(cachedDragging);
            }
            MutableState draggingState = (MutableState) cachedDragging;
            Object cachedDragPosition = composer.rememberedValue();
            if (cachedDragPosition == empty) {
                cachedDragPosition = new FloatStateBox(0.0F);
                composer.updateRememberedValue(cachedDragPosition);
            }
            FloatStateBox dragPosition = (FloatStateBox) cachedDragPosition;
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setCompositeKey, composer, compositeKeyValue);
            Function1 updateCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(updateCompositeKey, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            // While dragging, the slider follows the finger instead of the playback position
            float sliderValue = ((Boolean) draggingState.getValue()).booleanValue() ? dragPosition.g()
                    : RangesKt.coerceIn(progress, 0.0F, 1.0F);
            Modifier sliderModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(emptyModifier, 1.0F), "player.seekBar");
            SliderColorDefaults sliderDefaults = SliderColorDefaults.a;
            SliderColorSet sliderColors = SliderColorDefaults.d(mo5.s(composer).a, mo5.s(composer).a, 0L, mo5.s(composer).r, composer, 1012);
            Object cachedValueChange = composer.rememberedValue();
            if (cachedValueChange == empty) {
                // The change callback captures only the dragging flag and the drag position; it
                // receives neither onSeek nor the duration, and is created once.
                cachedValueChange = new s83(draggingState, 3, dragPosition);
                composer.updateRememberedValue(cachedValueChange);
            }
            Function1 onValueChange = (Function1) cachedValueChange;
            // The finish callback captures duration and onSeek, so it is rebuilt when either
            // changes, onSeek's slot at bits 7-9 reading 256.
            boolean finishChanged = composer.changed(duration) | (dirty & 0x380) == 256;
            Object cachedFinish = composer.rememberedValue();
            if (finishChanged || cachedFinish == empty) {
                SeekDragEnd onFinished = new SeekDragEnd(duration, onSeek, draggingState, dragPosition);
                composer.updateRememberedValue(onFinished);
                cachedFinish = onFinished;
            }
            Function0 onValueChangeFinished = (Function0) cachedFinish;
            State dragging = draggingState;
            MaterialSlider.a(sliderValue, onValueChange, sliderModifier, false, null, 0, onValueChangeFinished, sliderColors, null,
                    composer, 432, 312);
            Modifier timesModifier = op0.P(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 4.0F, 0.0F, 2);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ko5.i, Alignment.Companion.getTop(), composer, 6);
            int rowCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, timesModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdates.set(setLocalMap, composer, rowLocalMap);
            NodeUpdates.updateHash(rowCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            // While dragging, the left text shows the drag fraction times duration, truncated to
            // whole milliseconds: 0.25 of 200_000 gives 50_000, shown as "0:50".
            String positionText = formatTime(((Boolean) dragging.getValue()).booleanValue()
                    ? (long) (dragPosition.g() * duration) : positionMs);
            TextStyle positionStyle = mo5.v(composer).o;
            long positionColor = mo5.s(composer).s;
            m45.b(positionText, TestTagKt.testTag(emptyModifier, "player.positionText"), positionColor, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, positionStyle, composer, 48, 0, 131064);
            String durationText = formatTime(duration);
            TextStyle durationStyle = mo5.v(composer).o;
            long durationColor = mo5.s(composer).s;
            m45.b(durationText, TestTagKt.testTag(emptyModifier, "player.durationText"), durationColor, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, durationStyle, composer, 48, 0, 131064);
            // Closes the time row, then the outer column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SeekBarRestart(positionMs, durationMs, onSeek, changed, 2));
        }
    }

    /**
     * Unpacks a SeekProgress from the StateFlow, field a as position and b as duration, so
     * progress updates recompose only this wrapper and SeekBar. onSeek's slot moves from bits 4-6
     * to 7-9 to match SeekBar's third argument.
     */
    public static final void SeekBarState(StateFlow progressState, Function1 onSeek, Composer composer, int changed) {
        composer.startRestartGroup(1638603333);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(progressState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSeek) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            State progress = ub4.k(progressState, composer, dirty & 0xe);
            SeekBar(((SeekProgress) progress.getValue()).a, ((SeekProgress) progress.getValue()).b, onSeek, composer, dirty << 3 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SeekBarStateRestart(progressState, onSeek, changed, 9));
        }
    }

    /**
     * Sleep-timer button and its bottom sheet. A remembered flag controls whether the sheet is
     * composed; the sheet content gets every timer value and callback. Slots follow argument
     * order, sleepTimerActive at bits 1-3 through onCancelTimer at 28-30.
     */
    public static final void SleepTimerButton(boolean sleepTimerActive, long sleepTimerRemaining, int sleepTimerValue,
            SleepTimerExpiry sleepTimerMode, SleepTimerPhase2 sleepTimerState, boolean finishCurrentTrack, boolean fadeOut, Function1 onStartTimer,
            Function1 onFinishCurrentTrackChange, Function0 onCancelTimer, Composer composer, int changed) {
        composer.startRestartGroup(1402510781);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(sleepTimerActive) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(sleepTimerRemaining) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(sleepTimerValue) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(sleepTimerMode.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(sleepTimerState.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(finishCurrentTrack) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(fadeOut) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onStartTimer) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onFinishCurrentTrackChange) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onCancelTimer) ? 536870912 : 268435456;
        }
        // 0x12492493 against 306783378: all ten slots must report the same to skip.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            Object cachedSheetVisible = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedSheetVisible == empty) {
                cachedSheetVisible = ub4.p(Boolean.FALSE);
                composer.updateRememberedValue(cachedSheetVisible);
            }
            MutableState sheetVisible = (MutableState) cachedSheetVisible;
            SheetState sheetState = gm5.V(6, 2, composer, true);
            // Resources come from the current LocalContext and are handed on to the sheet content.
            Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
            sleepTimerState.getClass();
            // The button blinks while the countdown is in its last minute
            int blinking = sleepTimerActive && sleepTimerState == SleepTimerPhase2.COUNTING_DOWN && 1L <= sleepTimerRemaining
                    && sleepTimerRemaining < 61L ? 1 : 0;
            // The infinite animation runs on every pass whether or not the button blinks, so the
            // remembered slots keep the same order; its value is used only when blinking. Example:
            // remaining 60 blinks, while 61 and 0 do not.
            InfiniteFloatValue blinkAlpha = po5.u(po5.a0("sleep_timer_button", composer, 0), 1.0F, 0.3F,
                    ap5.P(ap5.Z(800, 0, null, 6), 0L, 4), "sleep_timer_button_alpha", composer, 29112, 0);
            float alpha;
            if (blinking != 0) {
                alpha = ((Number) blinkAlpha.c.getValue()).floatValue();
            } else {
                alpha = 1.0F;
            }
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier buttonSize = SizeModifiers.size(emptyModifier, 44.0F);
            // While blinking, alpha follows the animation, so the alpha layer lambda is rebuilt on
            // each new value; otherwise alpha stays 1.0 and the lambda is reused.
            boolean alphaChanged = composer.changed(alpha);
            Object cachedAlphaLayer = composer.rememberedValue();
            if (alphaChanged || cachedAlphaLayer == empty) {
                cachedAlphaLayer = new vo(2, alpha);
                composer.updateRememberedValue(cachedAlphaLayer);
            }
            Modifier fadedModifier = pp2.r(buttonSize, (Function1) cachedAlphaLayer);
            long buttonBackground;
            if (sleepTimerActive) {
                composer.startReplaceGroup(-806823504);
                buttonBackground = mc0.b(((mo2) composer.consume(oo2.a)).primary(), 0.15F);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-806821592);
                composer.endReplaceGroup();
                buttonBackground = mc0.f;
            }
            // The tag, background and fade go on the clickable inside the box; the box itself gets
            // an empty modifier.
            Modifier buttonModifier = TestTagKt.testTag(bp5.o(fadedModifier, buttonBackground, t84.a(12.0F)), "player.sleepTimerButton");
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyValue);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // Both branches pass a SleepSheetVisibility built on sheetVisible; the variant number
            // (0 or 1) and the icon differ, and each keeps its own remembered callback inside its
            // own replace group.
            if (sleepTimerActive) {
                composer.startReplaceGroup(-1214956520);
                Object cachedOpen = composer.rememberedValue();
                if (cachedOpen == empty) {
                    cachedOpen = new SleepSheetVisibility(0, sheetVisible);
                    composer.updateRememberedValue(cachedOpen);
                }
                gm5.k((Function0) cachedOpen, buttonModifier, false, null, null, mo5.m, composer, 1572870, 60);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1214530673);
                Object cachedOpen = composer.rememberedValue();
                if (cachedOpen == empty) {
                    cachedOpen = new SleepSheetVisibility(1, sheetVisible);
                    composer.updateRememberedValue(cachedOpen);
                }
                gm5.k((Function0) cachedOpen, buttonModifier, false, null, null, mo5.n, composer, 1572870, 60);
                composer.endReplaceGroup();
            }
            // The sheet is composed only while sheetVisible is true; its dismiss callback is
            // SleepSheetVisibility variant 2 on the same flag. The content receives the resources
            // and all timer values and callbacks.
            if ((Boolean) sheetVisible.getValue()) {
                composer.startReplaceGroup(-1213909278);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new SleepSheetVisibility(2, sheetVisible);
                    composer.updateRememberedValue(cachedDismiss);
                }
                gm5.n((Function0) cachedDismiss, null, sheetState, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                        d52.I(397128563, new SleepTimerSheetContent(sleepTimerActive, sleepTimerState, sleepTimerRemaining, fadeOut,
                                onCancelTimer, sheetVisible, finishCurrentTrack, onFinishCurrentTrackChange, onStartTimer,
                                resources, sleepTimerValue, sleepTimerMode), composer),
                        composer, 6, 8186);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1208284545);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SleepTimerButtonRestart(sleepTimerActive, sleepTimerRemaining, sleepTimerValue, sleepTimerMode, sleepTimerState,
                    finishCurrentTrack, fadeOut, onStartTimer, onFinishCurrentTrackChange, onCancelTimer, changed));
        }
    }

    /**
     * A full-width column holding only the collapse button tagged player.collapseButton. The
     * caller's flags are ORed with a fresh comparison of onCollapse; (dirty & 3) != 2 runs the
     * body unless onCollapse is the same and bit 0 is clear.
     */
    public static final void PlayerTopBar(Function0 onCollapse, Composer composer, int changed) {
        composer.startRestartGroup(27287266);
        int dirty = (composer.changedInstance(onCollapse) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
            NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer compositeKeyValue = compositeKey;
            NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, compositeKeyValue);
            NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
            NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            gm5.k(onCollapse, TestTagKt.testTag(emptyModifier, "player.collapseButton"), false, null, null, mo5.g, composer,
                    dirty & 0xe | 0x180030, 60);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new n(onCollapse, changed, 27));
        }
    }

    /**
     * Title, artist and album text beside favourite and more buttons, plus a hidden node for the
     * track id. All ten arguments are always compared, their bits ORed onto changed.
     */
    public static final void TrackInfo(String trackId, String title, String artist, String album, boolean favorite,
            Function0 onFavoriteClick, Function0 onMoreClick, Function0 onTitleClick, Function0 onArtistClick, Function0 onAlbumClick, Composer composer,
            int changed) {
        composer.startRestartGroup(-74002057);
        int dirty = changed | (composer.changed(trackId) ? 4 : 2) | (composer.changed(title) ? 32 : 16)
                | (composer.changed(artist) ? 256 : 128) | (composer.changed(album) ? 2048 : 1024)
                | (composer.changed(favorite) ? 16384 : 8192) | (composer.changedInstance(onFavoriteClick) ? 131072 : 65536)
                | (composer.changedInstance(onMoreClick) ? 1048576 : 524288) | (composer.changedInstance(onTitleClick) ? 8388608 : 4194304)
                | (composer.changedInstance(onArtistClick) ? 67108864 : 33554432)
                | (composer.changedInstance(onAlbumClick) ? 536870912 : 268435456);
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378, dirty & 1)) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier rowModifier = op0.P(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 0.0F, 2);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setCompositeKey, composer, compositeKeyValue);
            Function1 updateCompositeKey = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(updateCompositeKey, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, materialized);
            l92 textWeight = new l92(1.0F, true);
            Alignment.Horizontal startAligned = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), startAligned, composer, 48);
            int columnCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocalMap, composer, columnLocalMap);
            NodeUpdates.updateHash(columnCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            // A zero-size node tagged player.trackId carries semantics from trackId, rebuilt only
            // when trackId's slot reads 4.
            Modifier trackIdModifier = TestTagKt.testTag(SizeModifiers.size(emptyModifier, 0.0F), "player.trackId");
            int trackIdChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object cachedTrackIdSemantics = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (trackIdChanged != 0 || cachedTrackIdSemantics == empty) {
                cachedTrackIdSemantics = new bq(trackId, 8);
                composer.updateRememberedValue(cachedTrackIdSemantics);
            }
            r30.a(ModifierSemantics.a(trackIdModifier, false, (Function1) cachedTrackIdSemantics), composer, 0);
            TextStyle titleStyle = f55.a(mo5.v(composer).e, 0L, 0L, nl1.p, null, 0L, 0L, null, 16777211);
            Modifier titleModifier = TestTagKt.testTag(emptyModifier, "player.trackName");
            // Title semantics are rebuilt when title's slot (bits 4-6) reads 32; the artist
            // semantics below use bits 7-9 and 256 the same way.
            int titleChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedTitleSemantics = composer.rememberedValue();
            if (titleChanged != 0 || cachedTitleSemantics == empty) {
                cachedTitleSemantics = new bq(title, 9);
                composer.updateRememberedValue(cachedTitleSemantics);
            }
            // dirty >> 3 & 0xe moves title's slot to the text's first slot; onTitleClick goes into
            // op0.A with the semantics modifier.
            ko5.d(title, op0.A(ModifierSemantics.a(titleModifier, false, (Function1) cachedTitleSemantics), false, null, onTitleClick, 15),
                    titleStyle, 0L, composer, dirty >> 3 & 0xe | 0xc00);
            SpacerKt.Spacer(SizeModifiers.height(emptyModifier, 4.0F), composer, 0);
            Modifier artistModifier = TestTagKt.testTag(emptyModifier, "player.artistName");
            int artistChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object cachedArtistSemantics = composer.rememberedValue();
            if (artistChanged != 0 || cachedArtistSemantics == empty) {
                cachedArtistSemantics = new bq(artist, 10);
                composer.updateRememberedValue(cachedArtistSemantics);
            }
            // The artist semantics are attached to the whole subtitle row, not to the artist text
            // alone.
            Modifier subtitleModifier = ModifierSemantics.a(artistModifier, false, (Function1) cachedArtistSemantics);
            MeasurePolicy subtitlePolicy = RowKt.rowMeasurePolicy(startArrangement, centerVertically, composer, 48);
            int subtitleCompositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap subtitleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier subtitleMaterialized = ComposedModifierKt.materializeModifier(composer, subtitleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, subtitlePolicy);
            NodeUpdates.set(setLocalMap, composer, subtitleLocalMap);
            NodeUpdates.updateHash(subtitleCompositeKey, composer, setCompositeKey, composer, updateCompositeKey);
            NodeUpdates.set(setModifier, composer, subtitleMaterialized);
            // Blank means empty or only whitespace; a blank artist is left out entirely, along
            // with its click handler.
            if (!StringsKt.isBlank(artist)) {
                composer.startReplaceGroup(-186316863);
                TextStyle subtitleStyle = mo5.v(composer).h;
                long subtitleColor = mo5.s(composer).s;
                m45.b(artist, op0.A(emptyModifier, false, null, onArtistClick, 15), subtitleColor, 0L, null, null, 0L,
                        null, 0L, 2, false, 1, 0, subtitleStyle, composer, dirty >> 6 & 0xe, 24960, 110584);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-185922295);
                composer.endReplaceGroup();
            }
            // Separator only when both artist and album are present
            if (!StringsKt.isBlank(artist) && !StringsKt.isBlank(album)) {
                // Example: artist "A" with album "  " shows only "A"; artist "  " with album "B"
                // shows only "B"; both present gives "A", the dot and "B".
                composer.startReplaceGroup(-185822506);
                TextStyle subtitleStyle = mo5.v(composer).h;
                m45.b(" \u00b7 ", null, mo5.s(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle,
                        composer, 6, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-185601879);
                composer.endReplaceGroup();
            }
            if (!StringsKt.isBlank(album)) {
                composer.startReplaceGroup(-185523325);
                TextStyle subtitleStyle = mo5.v(composer).h;
                long subtitleColor = mo5.s(composer).s;
                m45.b(album, op0.A(emptyModifier, false, null, onAlbumClick, 15), subtitleColor, 0L, null, null, 0L,
                        null, 0L, 2, false, 1, 0, subtitleStyle, composer, dirty >> 9 & 0xe, 24960, 110584);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-185130679);
                composer.endReplaceGroup();
            }
            // Closes the subtitle row and the text column; the two icon buttons then sit in the
            // outer row after the text column.
            composer.endNode();
            composer.endNode();
            // dirty >> 15 & 0xe moves onFavoriteClick (bits 16-18) to slot 0; onMoreClick uses >>
            // 18 for bits 19-21. The icon is built from favorite through ToggleGlyph(8, ...).
            gm5.k(onFavoriteClick, null, false, null, null, d52.I(-1766060107, new ToggleGlyph(8, favorite), composer), composer,
                    dirty >> 15 & 0xe | 0x180000, 62);
            gm5.k(onMoreClick, null, false, null, null, mo5.i, composer, dirty >> 18 & 0xe | 0x180000, 62);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new jt(trackId, title, artist, album, favorite, onFavoriteClick, onMoreClick, onTitleClick,
                    onArtistClick, onAlbumClick, changed));
        }
    }

    /**
     * Mixes two colours channel by channel: each of alpha, red, green and blue is to * fraction +
     * from * (1 - fraction), truncated to int. fraction 0 gives from's channels, 1 gives to's.
     * Example: red 200 toward 100 at 0.6 gives 100 * 0.6 + 200 * 0.4 = 140.
     */
    public static final long blendColor(float fraction, long from, long to) {
        int fromArgb = ho5.I(from);
        int toArgb = ho5.I(to);
        ThreadLocal colorCache = ColorBlendScratch.a;
        // Only fractions from 0 to 1 keep every channel within 0..255; the calls in this file use
        // 0.6 and 0.82.
        float inverse = 1.0F - fraction;
        float fromAlpha = Color.alpha(fromArgb) * inverse;
        float alpha = Color.alpha(toArgb) * fraction + fromAlpha;
        float fromRed = Color.red(fromArgb) * inverse;
        float red = Color.red(toArgb) * fraction + fromRed;
        float fromGreen = Color.green(fromArgb) * inverse;
        float green = Color.green(toArgb) * fraction + fromGreen;
        float fromBlue = Color.blue(fromArgb) * inverse;
        return ho5.b(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(toArgb) * fraction + fromBlue)));
    }

    /**
     * Whole seconds only: millis / 1000 drops the remainder before the int cast. Minutes are not
     * wrapped into hours and seconds pad to two digits. Example: 3_725_000 gives 3725 s, "62:05";
     * 59_999 gives "0:59".
     */
    public static final String formatTime(long millis) {
        Object[] args = new Object[2];
        int totalSeconds = (int) (millis / 1000L);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        args[0] = minutes;
        args[1] = seconds;
        return String.format("%d:%02d", Arrays.copyOf(args, 2));
    }

    /**
     * Builds a text summary of which lyrics are shown for which track: the trimmed track key, or
     * "unknown-track" when blank, the song key, or the track when blank, then one part per lyrics
     * subtype. Example: " t1 ", "" and a loading value give "t1|song=t1|loading".
     */
    public static final String lyricsSignature(String trackKey, String songKey, wm5 lyrics) {
        String track = StringsKt.trim(trackKey).toString();
        if (track.length() == 0) {
            track = "unknown-track";
        }
        String song = StringsKt.trim(songKey).toString();
        if (song.length() == 0) {
            song = track;
        }
        String lyricsPart;
        if (lyrics instanceof LyricsNoTrack) {
            lyricsPart = "no-song";
        } else if (lyrics instanceof LyricsLoading) {
            lyricsPart = "loading";
        } else if (lyrics instanceof cl2) {
            lyricsPart = "empty";
        } else if (lyrics instanceof LyricsFailed) {
            // The failure text is trimmed, so messages that differ only in surrounding whitespace
            // give the same signature.
            lyricsPart = nu2.j("error:", StringsKt.trim(((LyricsFailed) lyrics).c0).toString());
        } else if (lyrics instanceof LyricsPlain) {
            ArrayList lines = ((LyricsPlain) lyrics).c0.a;
            // Plain lyrics contribute the line count and the String hash of the lines joined with
            // newlines; limit -1 means no truncation. Different texts can share a hash, so equal
            // signatures do not prove equal lyrics.
            lyricsPart = "raw:" + lines.size() + ":"
                    + String.valueOf(CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", new p93(9)).hashCode());
        } else {
            if (!(lyrics instanceof LyricsSynced)) {
                // An unknown subtype calls oj2.c() and returns null instead of a signature.
                oj2.c();
                return null;
            }
            LyricsLineSet synced = ((LyricsSynced) lyrics).c0;
            ArrayList lines = synced.a;
            long offset = synced.c;
            int size = lines.size();
            String linesHash = String.valueOf(CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", new p93(9)).hashCode());
            // Synced lyrics put the offset in the builder, so a timing shift alone changes the
            // signature even when count and lines match.
            lyricsPart = nu2.n(new StringBuilder("synced:").append(offset).append(":").append(size), ":", linesHash);
        }
        return track + "|song=" + song + "|" + lyricsPart;
    }

    /**
     * Picks the gradient pair. With no dominant colour the scheme's r and n fields are used
     * unchanged; otherwise the top keeps 40% of the dominant (fraction 0.6 toward r) and the
     * bottom 18% (0.82 toward n).
     */
    public static final BackgroundGradient backgroundColors(wc0 colorScheme, mc0 dominant) {
        colorScheme.getClass();
        long bottomBase = colorScheme.n;
        long topBase = colorScheme.r;
        if (dominant == null) {
            return new BackgroundGradient(topBase, bottomBase);
        }
        long dominantValue = dominant.a;
        return new BackgroundGradient(blendColor(0.6F, dominantValue, topBase), blendColor(0.82F, dominantValue, bottomBase));
    }

    /**
     * Returns the first swatch present from a fixed order of seven, with the palette's dominant
     * swatch third, or null when the palette has none of them. Example: with the first target
     * missing and the second present, the second's colour is used.
     */
    public static final mc0 dominantColor(Palette palette) {
        Iterator iterator = SequencesKt.sequenceOf(new Palette.Swatch[]{palette.getSwatchForTarget(c15.e), palette.getSwatchForTarget(c15.h), palette.getDominantSwatch(), palette.getSwatchForTarget(c15.f),
                palette.getSwatchForTarget(c15.d), palette.getSwatchForTarget(c15.i), palette.getSwatchForTarget(c15.g)}).iterator();
        Number rgb;
        // First available swatch in order of preference
        do {
            if (!iterator.hasNext()) {
                rgb = null;
                break;
            }
            Palette.Swatch swatch = (Palette.Swatch) iterator.next();
            // getRgb returns a plain int, boxed here, so rgb is non-null whenever the swatch is;
            // the loop therefore stops at the first non-null swatch.
            if (swatch != null) {
                rgb = swatch.getRgb();
            } else {
                rgb = null;
            }
        } while (rgb == null);
        if (rgb != null) {
            long color = ho5.b(rgb.intValue());
            return new mc0(color);
        }
        return null;
    }
}

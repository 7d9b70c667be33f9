/*
 * Compose functions that draw one track row of a list. TrackRow turns MediaTrack fields into
 * display values: a subtitle built from artist and album, a quality tag built from format and
 * bitrate, a rating, and a duration. It then emits a horizontal row made of a leading slot
 * (artwork, playing indicator or number badge), a weighted title column, the rating, the duration,
 * a favorite icon and an optional more button. SongRow, QualityTag and TrackBadge draw the pieces
 * that need their own skip logic. Every function follows the same restart-group protocol. It marks
 * each parameter as changed, unchanged or static, skips its body when nothing changed, and
 * registers a recomposer holding the same arguments. Every startNode or start group must be
 * matched by its end call in the same order, or the composer's slot table goes out of step.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class TrackRowKt {
    /**
     * The artwork and its dimmed playing overlay are both clipped with this shape, so their
     * rounded outlines match.
     */
    public static final Shape ArtworkShape = CornerShapes.rounded(6.0F);
    /**
     * TrackBadge uses this one shape for the clip, the background and the border.
     */
    public static final Shape BadgeShape = CornerShapes.rounded(6.0F);
    /**
     * QualityTag uses it for both the clip and the 1dp border.
     */
    public static final Shape TagShape = CornerShapes.rounded(2.0F);
    /**
     * A fixed tint for the rating icon that does not follow the theme.
     */
    public static final long RatingIconColor = ColorValues.of(4294947584L);

    /**
     * Parameters whose bit is set in defaults fall back as follows: bit 2 makes modifier empty,
     * bit 8 makes numberMode AUTOMATIC, bit 9 turns showFavorite on, and bits 13 and 14 turn
     * isCurrent and isPlaying off. The bit position is the parameter's place counted across both
     * changed words. changed and changed1 give the caller's knowledge of each parameter, three
     * bits per parameter after bit 0.
     */
    public static final void TrackRow(MediaTrack track, Function0 onClick, Modifier modifier, boolean showArtwork,
            boolean showNumber, boolean showArtist, boolean showAlbum, NumberDisplayMode numberMode,
            boolean showFavorite, Function0 onMoreClick, boolean isCurrent, boolean isPlaying,
            Composer composer, int changed, int changed1, int defaults) {
        Alignment topStart = Alignments.topStart;
        boolean favorite = track.favorite;
        String album = track.album;
        boolean highlighted = track.highlighted;
        // This restart group is closed by endRestartGroup near the end of the method. Both the
        // skip path and the execute path must reach that call.
        composer.startRestartGroup(-1662970655);
        int dirty0;
        // Slot 0 (mask 6) belongs to track. When its bits are 0 the caller does not know whether
        // the value changed, so the composer compares it by instance. It records 4 for changed and
        // 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty0 = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty0 = changed;
        }
        // 16 is the "unchanged" code for slot 1. It is reused later for onMoreClick, which sits in
        // slot 1 of the second word.
        int unchangedMaskLow = 16;
        if ((changed & 0x30) == 0) {
            dirty0 |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked static (both slot bits set), so it never forces the
            // body to run.
            dirty0 |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty0 |= composer.changed(modifier) ? 256 : 128;
        }
        // Slot 3 of the first word is always marked static, so it never takes part in the skip
        // decision.
        int dirty = dirty0 | 0xc00;
        int unchangedMaskHigh = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(showArtwork) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(showNumber) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(showArtist) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changed(showAlbum) ? 8388608 : 4194304;
        }
        int modeDefault = defaults & 0x100;
        if (modeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            // The enum is compared by ordinal, with null mapped to -1. A different instance with
            // the same ordinal counts as unchanged.
            dirty |= composer.changed(numberMode == null ? -1 : numberMode.ordinal()) ? 67108864 : 33554432;
        }
        int favoriteDefault = defaults & 0x200;
        if (favoriteDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(showFavorite) ? 536870912 : 268435456;
        }
        // Slot 0 of the second word is forced static here, and slot 2 (0x180) is forced static a
        // few lines below.
        int dirty1Base = changed1 | 6;
        int dirty1Callback = (changed1 & 0x30) == 0
                ? dirty1Base | (composer.changedInstance(onMoreClick) ? 32 : unchangedMaskLow)
                : dirty1Base;
        int dirty1Static = dirty1Callback | 0x180;
        int currentDefault = defaults & 0x2000;
        int dirty1Current;
        if (currentDefault != 0) {
            // 0xd80 is 0xc00 together with 0x180. A defaulted isCurrent ends up static, and slot 2
            // stays static as on the other path.
            dirty1Current = dirty1Callback | 0xd80;
        } else {
            dirty1Current = (changed1 & 0xc00) == 0
                    ? dirty1Static | (composer.changed(isCurrent) ? 2048 : 1024)
                    : dirty1Static;
        }
        int playingDefault = defaults & 0x4000;
        int dirty1;
        if (playingDefault != 0) {
            dirty1 = dirty1Current | 0x6000;
        } else {
            dirty1 = (changed1 & 0x6000) == 0
                    ? dirty1Current | (composer.changed(isPlaying) ? 16384 : unchangedMaskHigh)
                    : dirty1Current;
        }
        NumberDisplayMode displayMode;
        // The mask 0x12492493 keeps bit 0 and the "unchanged" bit of each of the ten slots.
        // 306783378 equals 0x12492492, which means every slot is unchanged or static and no forced
        // run is asked for. Any slot that reports 4 lacks that bit, so the body runs. The second
        // word does the same test over slots 0 to 4. dirty & 1 forces a run regardless.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2493) != 9362, dirty & 1)) {
            Modifier.Companion empty = Modifier.Companion;
            Modifier rowModifier;
            if (modifierDefault != 0) {
                rowModifier = empty;
            } else {
                rowModifier = modifier;
            }
            // Default values are applied only on the execute path. The skip path keeps the raw
            // numberMode for the restart lambda.
            if (modeDefault != 0) {
                displayMode = NumberDisplayMode.AUTOMATIC;
            } else {
                displayMode = numberMode;
            }
            if (favoriteDefault != 0) {
                showFavorite = true;
            }
            if (currentDefault != 0) {
                isCurrent = false;
            }
            if (playingDefault != 0) {
                isPlaying = false;
            }
            long titleColor;
            // Each colour choice sits in its own replace group with a distinct key. When
            // highlighted flips, the composer swaps the groups instead of misreading stored slots.
            if (highlighted) {
                composer.startReplaceGroup(889629055);
                titleColor = ((AppTheme) composer.consume(AppThemeLocals.theme)).colors.primary;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(889700262);
                titleColor = ((AppTheme) composer.consume(AppThemeLocals.theme)).colors.secondary;
                composer.endReplaceGroup();
            }
            long subtitleColor;
            if (highlighted) {
                composer.startReplaceGroup(889814156);
                subtitleColor = ColorUtils.withAlpha(((AppTheme) composer.consume(AppThemeLocals.theme)).colors.primary, 0.8F);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(889903839);
                // When not highlighted, the subtitle uses the muted color; highlighted rows use
                // primary at 80% alpha.
                subtitleColor = ((AppTheme) composer.consume(AppThemeLocals.theme)).colors.muted;
                composer.endReplaceGroup();
            }
            // The subtitle is built from optional parts. Example: artist "A" and album "B" give "A
            // · B". A blank artist falls back to albumArtist, and a blank album is left out.
            List parts = CollectionsKt.createListBuilder();
            if (showArtist) {
                String artist = track.artist;
                if (StringsKt.isBlank(artist)) {
                    artist = null;
                }
                if (artist == null) {
                    artist = track.albumArtist;
                    if (StringsKt.isBlank(artist)) {
                        artist = null;
                    }
                }
                if (artist != null && !StringsKt.isBlank(artist)) {
                    parts.add(artist);
                }
            }
            if (showAlbum && !StringsKt.isBlank(album)) {
                parts.add(album);
            }
            List builtParts = CollectionsKt.build(parts);
            // An empty part list becomes a null subtitle. The info row can then be skipped when
            // there is no quality tag either.
            if (builtParts.isEmpty()) {
                builtParts = null;
            }
            // A limit of -1 means no part is ever truncated into the "..." suffix.
            String subtitle = builtParts != null
                    ? CollectionsKt.joinToString(builtParts, " · ", "", "", -1, "...", null)
                    : null;
            String format = track.format;
            String formatText;
            // The format is trimmed, and an empty or whitespace-only format is treated as absent.
            if (format == null || (formatText = StringsKt.trim(format).toString()) == null || formatText.length() <= 0) {
                formatText = null;
            }
            Long bitrate = track.bitrateKbps;
            String qualityTag;
            if (bitrate != null) {
                qualityTag = bitrate + "K";
            } else {
                qualityTag = null;
            }
            // The format and bitrate combine into one tag. For example, format " flac " with
            // bitrate 320 gives "flac 320K". Format alone gives "flac", bitrate alone gives
            // "320K", and neither gives null.
            if (formatText != null && qualityTag != null) {
                formatText = formatText + " " + qualityTag;
                qualityTag = formatText;
            } else if (formatText == null) {
                if (qualityTag == null) {
                    qualityTag = null;
                }
            } else {
                qualityTag = formatText;
            }
            Integer rating = track.ratingValue;
            String ratingText;
            if (rating != null) {
                // Only the low 8 bits of the rating count. 5 shows "5", 261 also shows "5", and 0
                // or 256 hides the rating.
                if ((rating & 0xff) <= 0) {
                    rating = null;
                }
                if (rating != null) {
                    ratingText = String.valueOf(rating & 0xff);
                } else {
                    ratingText = null;
                }
            } else {
                ratingText = null;
            }
            long background;
            // The current track gets the accent colour at 8% alpha behind the whole row. Other
            // rows are transparent.
            if (isCurrent) {
                composer.startReplaceGroup(890242452);
                background = ColorUtils.withAlpha(((AppTheme) composer.consume(AppThemeLocals.theme)).colors.accent, 0.08F);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(890323672);
                composer.endReplaceGroup();
                background = ColorUtils.transparent;
            }
            Modifier fullWidth = SizeKt.fillMaxWidth(rowModifier, 1.0F);
            Shape rectangle = Preconditions.rectangle;
            Modifier backgroundModifier = ModifierExtras.background(fullWidth, background, rectangle);
            // modifier is reassigned so that the restart lambda receives the resolved row
            // modifier, which is the empty modifier when the default applied.
            modifier = rowModifier;
            // Chain order is background, then click, then padding. The clickable area therefore
            // includes the padding. The end padding shrinks from 16 to 4 when a more button is
            // shown, so the button sits near the edge.
            Modifier rowContentModifier = TestTagKt.testTag(
                    PlayerUtilsKt.paddingEdges(PlayerUtilsKt.clickable(backgroundModifier, false, null, onClick, 15),
                            16.0F, 8.0F, onMoreClick != null ? 4.0F : 16.0F, 8.0F),
                    "tracks.item");
            Alignment.Vertical centerVertically = Alignments.centerVertically;
            // Children are placed from the start and centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowContentModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Node pattern used for every layout here. Start a node, create it on first
            // composition or reuse the existing one, then apply the measure policy, locals, key
            // hash and modifier. The outer row opened here is closed by the last endNode of the
            // execute path.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdates.set(setLocalMap, composer, rowLocalMap);
            Integer rowHashValue = rowHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdates.set(setCompositeKeyHash, composer, rowHashValue);
            Function1 initNode = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdates.attach(initNode, composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdates.set(setModifier, composer, rowMaterialized);
            // Leading slot priority, first match wins. A playing current track with artwork shows
            // the dimmed artwork plus the indicator. A playing current track without artwork but
            // with numbers shows the indicator alone. Otherwise plain artwork is shown, then a
            // number badge, then nothing.
            if (isCurrent && isPlaying && showArtwork) {
                composer.startReplaceGroup(-656047903);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, empty);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, boxPolicy);
                NodeUpdates.set(setLocalMap, composer, boxLocalMap);
                NodeUpdates.updateHash(boxHash, composer, setCompositeKeyHash, composer, initNode);
                NodeUpdates.set(setModifier, composer, boxMaterialized);
                // Only track's slot bits (0xe) are passed on, so SongRow can skip when the track
                // is unchanged.
                SongRow(track, composer, dirty & 0xe);
                // Dimmed overlay on top of the artwork while the track is playing
                Modifier overlayModifier = ModifierExtras.background(
                        CoroutineNameHolder.clip(SizeModifiers.size(empty, 44.0F), TrackRowKt.ArtworkShape),
                        ColorUtils.withAlpha(ColorUtils.baseColor, 0.4F), rectangle);
                MeasurePolicy overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int overlayHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap overlayLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier overlayMaterialized = ComposedModifierKt.materializeModifier(composer, overlayModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, overlayPolicy);
                NodeUpdates.set(setLocalMap, composer, overlayLocalMap);
                NodeUpdates.updateHash(overlayHash, composer, setCompositeKeyHash, composer, initNode);
                NodeUpdates.set(setModifier, composer, overlayMaterialized);
                PlayingIndicator.draw(SizeModifiers.size(empty, 20.0F), 0L, composer, 6);
                // The first endNode closes the overlay box and the second closes the outer box.
                // The order must mirror the two startNode calls.
                composer.endNode();
                composer.endNode();
                SpacerKt.Spacer(SizeModifiers.width(empty, 12.0F), composer, 0);
                composer.endReplaceGroup();
            } else if (isCurrent && isPlaying && showNumber) {
                composer.startReplaceGroup(-655378799);
                // The slot is 44dp wide, the same as the artwork and TrackBadge, so the indicator
                // keeps the title column in the same place.
                Modifier slotModifier = SizeModifiers.width(empty, 44.0F);
                MeasurePolicy slotPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int slotHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap slotLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier slotMaterialized = ComposedModifierKt.materializeModifier(composer, slotModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, slotPolicy);
                NodeUpdates.set(setLocalMap, composer, slotLocalMap);
                NodeUpdates.updateHash(slotHash, composer, setCompositeKeyHash, composer, initNode);
                NodeUpdates.set(setModifier, composer, slotMaterialized);
                PlayingIndicator.draw(SizeModifiers.size(empty, 20.0F), 0L, composer, 6);
                composer.endNode();
                SpacerKt.Spacer(SizeModifiers.width(empty, 12.0F), composer, 0);
                composer.endReplaceGroup();
            } else if (showArtwork) {
                composer.startReplaceGroup(-655052400);
                SongRow(track, composer, dirty & 0xe);
                SpacerKt.Spacer(SizeModifiers.width(empty, 12.0F), composer, 0);
                composer.endReplaceGroup();
            } else if (showNumber) {
                composer.startReplaceGroup(-654896470);
                Integer trackNumber = track.trackNumber;
                BadgeData badge;
                resolveBadge: {
                    // A null, zero or negative track number yields the "#---" badge of kind
                    // MISSING.
                    if (trackNumber != null && trackNumber.intValue() > 0) {
                        Integer discNumber = track.discNumber;
                        // A missing or non-positive disc number counts as disc 1.
                        int disc = Math.max(discNumber != null ? discNumber.intValue() : 1, 1);
                        int ordinal = displayMode.ordinal();
                        BadgeKind metadata = BadgeKind.METADATA;
                        // Ordinal 0 with disc 1 shows the bare number, for example "7". Ordinal 0
                        // with a higher disc, or ordinal 1 with any disc, falls through to the
                        // disc-prefixed form.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                ErrorUtil.noWhenBranch();
                                return;
                            }
                        } else if (disc <= 1) {
                            badge = new BadgeData(String.valueOf(trackNumber.intValue()), metadata);
                            break resolveBadge;
                        }
                        // The track number is zero-padded to two digits: track 7 on disc 2 gives
                        // "2-07", and track 12 on disc 1 under ordinal 1 gives "1-12".
                        badge = new BadgeData(disc + "-" + StringsKt.padStart(String.valueOf(trackNumber.intValue()), 2, '0'), metadata);
                    } else {
                        badge = new BadgeData("#---", BadgeKind.MISSING);
                    }
                }
                TrackBadge(badge, composer, 0);
                SpacerKt.Spacer(SizeModifiers.width(empty, 12.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                // An empty group still takes a slot, so all branches leave the same number of
                // groups at this position.
                composer.startReplaceGroup(-654553083);
                composer.endReplaceGroup();
            }
            if (!(1.0F > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill enabled makes the title column take all row width left after the
            // leading slot, rating, duration and trailing icons.
            WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            // Title and info row are stacked with 2dp between them and aligned to the start.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    new SpacedArrangement(2.0F, true, new ArrangementAlignment(7)), Alignments.start, composer, 6);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, weightModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdates.set(setLocalMap, composer, columnLocalMap);
            NodeUpdates.updateHash(columnHash, composer, setCompositeKeyHash, composer, initNode);
            NodeUpdates.set(setModifier, composer, columnMaterialized);
            String title = track.title;
            CompositionLocal themeLocal = AppThemeLocals.theme;
            TextStyle titleStyle = ((AppTheme) composer.consume(themeLocal)).typography.bodyLarge;
            TextKt.Text(title, null, titleColor, 0L, FontWeights.semiBold, null, 0L, null, 0L, 2, false, 1, 0,
                    titleStyle, composer, 1572864, 24960, 110522);
            // The info row is emitted only when there is a quality tag or a subtitle. Otherwise an
            // empty group keeps the structure stable.
            if (qualityTag == null && subtitle == null) {
                composer.startReplaceGroup(-247191525);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-248069352);
                // The tag and subtitle sit side by side, 4dp apart and vertically centered.
                MeasurePolicy infoPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new ArrangementAlignment(7)),
                        centerVertically, composer, 54);
                int infoHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, empty);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, infoPolicy);
                NodeUpdates.set(setLocalMap, composer, infoLocalMap);
                NodeUpdates.updateHash(infoHash, composer, setCompositeKeyHash, composer, initNode);
                NodeUpdates.set(setModifier, composer, infoMaterialized);
                if (qualityTag != null) {
                    composer.startReplaceGroup(-1642266673);
                    QualityTag(qualityTag, highlighted, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1642071590);
                    composer.endReplaceGroup();
                }
                if (subtitle != null) {
                    composer.startReplaceGroup(-1641986774);
                    TextStyle subtitleStyle = ((AppTheme) composer.consume(themeLocal)).typography.labelSmall;
                    float weightValue = 1.0F;
                    if (!(1.0F > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero");
                    }
                    // The subtitle takes the info row's width left after the quality tag.
                    TextKt.Text(subtitle, new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weightValue, true),
                            subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0,
                            24960, 110584);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1641611302);
                    composer.endReplaceGroup();
                }
                composer.endNode();
                composer.endReplaceGroup();
            }
            composer.endNode();
            SpacerKt.Spacer(SizeModifiers.width(empty, 8.0F), composer, 0);
            // The rating row is an icon and the number 2dp apart, followed by an 8dp gap. It is
            // shown only when ratingText survived the low-byte check.
            if (ratingText != null) {
                composer.startReplaceGroup(-653023791);
                MeasurePolicy ratingPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(2.0F, true, new ArrangementAlignment(7)),
                        centerVertically, composer, 54);
                int ratingHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap ratingLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier ratingMaterialized = ComposedModifierKt.materializeModifier(composer, empty);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(setMeasurePolicy, composer, ratingPolicy);
                NodeUpdates.set(setLocalMap, composer, ratingLocalMap);
                NodeUpdates.updateHash(ratingHash, composer, setCompositeKeyHash, composer, initNode);
                NodeUpdates.set(setModifier, composer, ratingMaterialized);
                IconKt.Icon(CoroutineUtils.painterResource(2131165357, 0, composer), null, SizeModifiers.size(empty, 12.0F),
                        TrackRowKt.RatingIconColor, composer, 3512, 0);
                TextKt.Text(ratingText, null, subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((AppTheme) composer.consume(themeLocal)).typography.labelSmall, composer, 0, 0, 131066);
                composer.endNode();
                SpacerKt.Spacer(SizeModifiers.width(empty, 8.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-652358779);
                composer.endReplaceGroup();
            }
            Object[] durationArgs = new Object[2];
            int durationSeconds = track.durationSeconds;
            // Whole seconds are split into minutes and a zero-padded remainder: 245 gives "4:05"
            // and 3725 gives "62:05".
            int minutes = durationSeconds / 60;
            int seconds = durationSeconds % 60;
            durationArgs[0] = minutes;
            durationArgs[1] = seconds;
            TextKt.Text(String.format("%d:%02d", Arrays.copyOf(durationArgs, 2)), null, subtitleColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(themeLocal)).typography.labelSmall, composer,
                    0, 0, 131066);
            // favorite was read from the track before the restart group started. It selects the
            // icon resource, the content description, and a tint of highlightColor when set or the
            // subtitle colour when not.
            if (showFavorite) {
                composer.startReplaceGroup(-652125163);
                SpacerKt.Spacer(SizeModifiers.width(empty, 4.0F), composer, 0);
                composer.startReplaceGroup(-651465700);
                Painter favoriteIcon = CoroutineUtils.painterResource(favorite ? 2131165312 : 2131165313, 0, composer);
                String favoriteLabel = favorite ? "已收藏" : "未收藏";
                long favoriteTint = favorite ? ColorUtils.highlightColor : subtitleColor;
                IconKt.Icon(favoriteIcon, favoriteLabel, SizeModifiers.size(empty, 18.0F), favoriteTint, composer, 392, 0);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-651094971);
                composer.endReplaceGroup();
            }
            if (onMoreClick != null) {
                composer.startReplaceGroup(-650970165);
                // dirty1 >> 3 & 0xe moves onMoreClick's bits from slot 1 of the second word into
                // slot 0. onMoreClick is IconButton's first parameter, so 0x30 >> 3 gives 6.
                CoroutineNameHolder.IconButton(onMoreClick,
                        TestTagKt.testTag(SizeModifiers.size(empty, 40.0F), "trackAction.moreButton"), false, null, null,
                        ComposableLambdaKt.composableLambda(-773932125, new MoreIconContent(subtitleColor), composer),
                        composer, dirty1 >> 3 & 0xe | 0x180030, 60);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-650514651);
                composer.endReplaceGroup();
            }
            // This closes the outer row node opened before the leading slot.
            composer.endNode();
        } else {
            // On skip, the composer jumps past the stored group. displayMode then keeps the
            // caller's raw value for the restart lambda.
            composer.skipToGroupEnd();
            displayMode = numberMode;
        }
        Modifier restartModifier = modifier;
        ScopeUpdateScope scope = composer.endRestartGroup();
        // The scope is non-null only when this group can be recomposed alone. The lambda
        // re-invokes TrackRow with the same arguments and bit masks.
        if (scope != null) {
            scope.updateScope(new TrackRowRecomposer(track, onClick, restartModifier, showArtwork, showNumber, showArtist,
                    showAlbum, displayMode, showFavorite, onMoreClick, isCurrent, isPlaying, changed, changed1, defaults));
        }
    }

    /**
     * Draws the track's artwork at 44dp, clipped to ArtworkShape. Its own restart group lets it
     * skip when track is unchanged.
     */
    public static final void SongRow(MediaTrack track, Composer composer, int changed) {
        composer.startRestartGroup(1645712385);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // (dirty & 3) == 2 means track's slot says unchanged and bit 0 asks for no forced run.
        // Only then is the artwork call skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            SheetUi.artwork(track.artwork,
                    CoroutineNameHolder.clip(SizeModifiers.size(Modifier.Companion, 44.0F), ArtworkShape), null,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SongRowRecomposer(changed, 5, track));
        }
    }

    /**
     * Draws the bordered format/bitrate label. highlighted switches its colour from accent to
     * primary at 80% alpha.
     */
    public static final void QualityTag(String text, boolean highlighted, Composer composer, int changed) {
        composer.startRestartGroup(408086008);
        // Both parameters are always compared here, whatever the caller's bits say. text lands in
        // slot 0 and highlighted in slot 1.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | (composer.changed(highlighted) ? 32 : 16);
        // 0x13 keeps bit 0 and the two "unchanged" bits. 18 means both parameters are unchanged
        // and no forced run is asked for.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long color;
            if (highlighted) {
                composer.startReplaceGroup(-1762033931);
                color = ColorUtils.withAlpha(((AppTheme) composer.consume(AppThemeLocals.theme)).colors.primary, 0.8F);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1761944527);
                color = ((AppTheme) composer.consume(AppThemeLocals.theme)).colors.accent;
                composer.endReplaceGroup();
            }
            TextStyle style = ((AppTheme) composer.consume(AppThemeLocals.theme)).typography.titleMedium;
            FontWeight weight = FontWeights.medium;
            Modifier.Companion empty = Modifier.Companion;
            Shape shape = TrackRowKt.TagShape;
            Modifier clipped = CoroutineNameHolder.clip(empty, shape);
            SolidColor brush = SolidColors.of(color);
            // Clip, then a 1dp border in the text colour, then padding. The padding therefore sits
            // inside the border.
            TextKt.Text(text, PlayerUtilsKt.paddingSymmetric(clipped.then(new Border(1.0F, brush, shape)), 3.0F, 1.0F),
                    color, 0L, weight, null, 0L, null, 0L, 0, false, 1, 0, style, composer,
                    dirty & 0xe | 0x180000, 24576, 114616);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new QualityTagRecomposer(changed, 2, text, highlighted));
        }
    }

    /**
     * Draws the 44dp number badge and gives it a content description chosen by kind.
     */
    public static final void TrackBadge(BadgeData badgeData, Composer composer, int changed) {
        BadgeKind kind = badgeData.kind;
        composer.startRestartGroup(1304281961);
        // badgeData is compared with composer.changed, which checks equality rather than identity.
        int dirty = changed | (composer.changed(badgeData) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            String text = badgeData.text;
            int notMetadata;
            // A METADATA badge gets the primary text colour with no fill or border. Every other
            // kind gets muted text, a 12% muted fill and a 45% muted border.
            if (kind != BadgeKind.METADATA) {
                notMetadata = 1;
            } else {
                notMetadata = 0;
            }
            CompositionLocal themeLocal = AppThemeLocals.theme;
            long muted = ((AppTheme) composer.consume(themeLocal)).colors.muted;
            long textColor;
            if (notMetadata != 0) {
                composer.startReplaceGroup(-715478636);
                composer.endReplaceGroup();
                textColor = muted;
            } else {
                composer.startReplaceGroup(-715477255);
                textColor = ((AppTheme) composer.consume(themeLocal)).colors.primary;
                composer.endReplaceGroup();
            }
            int ordinal = kind.ordinal();
            String description;
            // Ordinals 0 and 1 prefix the badge text with a fixed label. Ordinal 2 uses a fixed
            // text alone.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorUtil.noWhenBranch();
                        return;
                    }
                    description = "曲号缺失";
                } else {
                    description = ExceptionUtils.concat("列表序号 ", text);
                }
            } else {
                description = ExceptionUtils.concat("曲号 ", text);
            }
            String label = badgeData.text;
            TextStyle style = ((AppTheme) composer.consume(themeLocal)).typography.bodySmall;
            // This starts as the empty modifier. For METADATA badges it stays empty, so then()
            // adds no border.
            Modifier borderModifier = Modifier.Companion;
            Modifier widthModifier = SizeModifiers.width(borderModifier, 44.0F);
            Shape shape = TrackRowKt.BadgeShape;
            Modifier backgroundModifier = ModifierExtras.background(CoroutineNameHolder.clip(widthModifier, shape),
                    notMetadata != 0 ? ColorUtils.withAlpha(muted, 0.12F) : ColorUtils.transparent,
                    Preconditions.rectangle);
            if (notMetadata != 0) {
                long borderColor = ColorUtils.withAlpha(muted, 0.45F);
                SolidColor brush = SolidColors.of(borderColor);
                borderModifier = new Border(1.0F, brush, shape);
            }
            Modifier paddedModifier = PlayerUtilsKt.paddingSymmetricDefault(backgroundModifier.then(borderModifier), 0.0F, 2.0F, 1);
            // The semantics lambda is remembered. It is rebuilt only on first composition, when
            // the stored value is the empty sentinel, or when the description changes.
            boolean descriptionChanged = composer.changed(description);
            Object semanticsBlock = composer.rememberedValue();
            if (descriptionChanged || semanticsBlock == Composer.Companion.getEmpty()) {
                semanticsBlock = new SemanticsBlock(description, 12);
                composer.updateRememberedValue(semanticsBlock);
            }
            // The description is attached through semantics on the padded, bordered badge
            // modifier.
            Modifier semanticsModifier = SemanticsModifierKt.semantics(paddedModifier, false, (Function1) semanticsBlock);
            TextAlignment textAlign = new TextAlignment(3);
            TextKt.Text(label, semanticsModifier, textColor, 0L, null, FontFamilies.badgeFont, 0L, textAlign, 0L, 0, false,
                    1, 0, style, composer, 0, 24576, 113528);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // This registers a lambda that re-runs TrackBadge with the same badgeData.
            scope.updateScope(new TrackBadgeRecomposer(changed, 13, badgeData));
        }
    }
}

/*
 * Renders the title and second line for one page of the player's pager. Text comes from the queue
 * item at or beside the current index and, on the current page, from the player's current track.
 * Three labelled blocks resolve the title, subtitle and album, each in a fixed fallback order that
 * treats blank text as missing. On the current page the result also passes through
 * PlayerComponents.resolveDisplay with the lyrics state. The text is then emitted as a vertically
 * centred column holding a title and an optional second line.
 */
package unnamed;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class TrackInfoRow implements PageRenderer {
    /**
     * Queue position of the playing item; every page number is compared against it.
     */
    public final int index;
    public final List items;
    public final PlaybackUiState playerState;
    public final LyricsMode lyricsStyle;
    public final Integer highlightColor;

    public TrackInfoRow(int index, List items, PlaybackUiState playerState, LyricsMode lyricsStyle, Integer highlightColor) {
        this.index = index;
        this.items = items;
        this.playerState = playerState;
        this.lyricsStyle = lyricsStyle;
        this.highlightColor = highlightColor;
    }

    @Override // unnamed.PageRenderer
    public final Object renderTrackInfo(Object scopeArg, Object pageArg, Object composerArg, Object changedArg) {
        PagerScope scope = (PagerScope) scopeArg;
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        // Dereferences the scope, so a null scope fails with NullPointerException.
        scope.getClass();
        int index = this.index;
        boolean isCurrentPage = page == index;
        PlaybackUiState playerState = this.playerState;
        MediaTrack currentTrack = playerState.currentTrack;
        List items = this.items;
        items.getClass();
        boolean empty = items.isEmpty();
        String albumCandidate = null;
        // Neighbouring pages show the adjacent queue item
        MediaItem displayedItem;
        // A page before index always uses item index-1, and a page after uses item index+1, not
        // the item at its own position. For example, with index 5, pages 3 and 4 both show item 4.
        // getOrNull returns null past either end of the list.
        if (empty) {
            displayedItem = null;
        } else if (isCurrentPage) {
            displayedItem = (MediaItem) CollectionsKt.getOrNull(items, page);
        } else if (page < index) {
            displayedItem = (MediaItem) CollectionsKt.getOrNull(items, index - 1);
        } else {
            displayedItem = (MediaItem) CollectionsKt.getOrNull(items, index + 1);
        }
        QueueTrackMetadata2 metadata;
        if (displayedItem != null) {
            metadata = displayedItem.getMetadata();
        } else {
            metadata = null;
        }
        boolean trackChanged;
        // When the player's trimmed title differs from the queue item's trimmed composite title,
        // queue metadata is preferred below; otherwise the player's current track is preferred. A
        // blank or missing title counts as null, which always differs from a non-null title.
        if (isCurrentPage && displayedItem != null) {
            String playerTitle;
            String trimmedTitle;
            if (currentTrack == null || (playerTitle = currentTrack.title) == null
                    || (trimmedTitle = StringsKt.trim(playerTitle).toString()) == null || trimmedTitle.length() <= 0) {
                trimmedTitle = null;
            }
            trackChanged = !Intrinsics.areEqual(trimmedTitle, StringsKt.trim(displayedItem.name).toString());
        } else {
            trackChanged = false;
        }
        String album = "";
        String title;
        titleBlock: {
            // On the current page, when trackChanged is true the title is taken from the metadata
            // title, then the player title, then the item name. Otherwise it is taken from the
            // player title, then the metadata title, then the item name, then the empty string.
            // Other pages use the metadata title, then the item name.
            if (isCurrentPage) {
                if (trackChanged) {
                    if (metadata != null) {
                        title = metadata.title;
                        if (title != null) {
                            if (StringsKt.isBlank(title)) {
                                title = null;
                            }
                            if (title != null) {
                                break titleBlock;
                            }
                        }
                    }
                    if (currentTrack == null || (title = currentTrack.title) == null || StringsKt.isBlank(title)) {
                        title = null;
                    }
                    if (title == null) {
                        // displayedItem cannot be null here, because trackChanged is only set true
                        // when the item exists.
                        title = displayedItem.name;
                    }
                } else {
                    if (currentTrack != null) {
                        title = currentTrack.title;
                        if (title != null) {
                            if (StringsKt.isBlank(title)) {
                                title = null;
                            }
                            if (title != null) {
                                break titleBlock;
                            }
                        }
                    }
                    if (metadata == null || (title = metadata.title) == null || StringsKt.isBlank(title)) {
                        title = null;
                    }
                    if (title == null) {
                        if (displayedItem != null) {
                            title = displayedItem.name;
                        } else {
                            title = null;
                        }
                        if (title == null) {
                            title = "";
                        }
                    }
                }
            } else {
                if (metadata != null) {
                    title = metadata.title;
                    if (title != null) {
                        if (StringsKt.isBlank(title)) {
                            title = null;
                        }
                        if (title != null) {
                            break titleBlock;
                        }
                    }
                }
                if (displayedItem != null) {
                    title = displayedItem.name;
                } else {
                    title = "";
                }
            }
        }
        String subtitle;
        subtitleBlock: {
            // The subtitle follows the same preference order as the title, using the metadata
            // artist and the player subtitle. Every path ends with a non-null string, which is
            // empty when no source has text.
            if (isCurrentPage) {
                if (trackChanged) {
                    if (metadata != null) {
                        subtitle = metadata.artist;
                        if (subtitle != null) {
                            if (StringsKt.isBlank(subtitle)) {
                                subtitle = null;
                            }
                            if (subtitle != null) {
                                break subtitleBlock;
                            }
                        }
                    }
                    if (currentTrack == null || (subtitle = currentTrack.subtitle) == null || StringsKt.isBlank(subtitle)) {
                        subtitle = null;
                    }
                    if (subtitle == null) {
                        subtitle = "";
                    }
                } else {
                    if (currentTrack != null) {
                        subtitle = currentTrack.subtitle;
                        if (subtitle != null) {
                            if (StringsKt.isBlank(subtitle)) {
                                subtitle = null;
                            }
                            if (subtitle != null) {
                                break subtitleBlock;
                            }
                        }
                    }
                    if (metadata == null || (subtitle = metadata.artist) == null || StringsKt.isBlank(subtitle)) {
                        subtitle = null;
                    }
                    if (subtitle == null) {
                        subtitle = "";
                    }
                }
            } else if (metadata != null) {
                subtitle = metadata.artist;
                if (subtitle != null) {
                    if (StringsKt.isBlank(subtitle)) {
                        subtitle = null;
                    }
                    if (subtitle == null) {
                        subtitle = "";
                    }
                } else {
                    subtitle = "";
                }
            } else {
                subtitle = "";
            }
        }
        // The album starts as the empty string and is replaced only by a non-blank source. On the
        // current page, trackChanged decides the order of the metadata album and the player's
        // albumDisplayName. Other pages use only the metadata album.
        albumBlock: {
            if (isCurrentPage) {
                if (trackChanged) {
                    if (metadata != null) {
                        String albumLabel = metadata.album;
                        if (albumLabel != null) {
                            if (StringsKt.isBlank(albumLabel)) {
                                albumLabel = null;
                            }
                            if (albumLabel != null) {
                                album = albumLabel;
                                break albumBlock;
                            }
                        }
                    }
                    if (currentTrack != null) {
                        String timingsLabel = currentTrack.albumDisplayName;
                        if (timingsLabel != null && !StringsKt.isBlank(timingsLabel)) {
                            albumCandidate = timingsLabel;
                        }
                    }
                    if (albumCandidate != null) {
                        album = albumCandidate;
                    }
                } else {
                    if (currentTrack != null) {
                        String timingsLabel = currentTrack.albumDisplayName;
                        if (timingsLabel != null) {
                            if (StringsKt.isBlank(timingsLabel)) {
                                timingsLabel = null;
                            }
                            if (timingsLabel != null) {
                                album = timingsLabel;
                                break albumBlock;
                            }
                        }
                    }
                    if (metadata != null) {
                        String albumLabel = metadata.album;
                        if (albumLabel != null && !StringsKt.isBlank(albumLabel)) {
                            albumCandidate = albumLabel;
                        }
                    }
                    if (albumCandidate != null) {
                        album = albumCandidate;
                    }
                }
            } else if (metadata != null) {
                String albumLabel = metadata.album;
                if (albumLabel != null) {
                    if (!StringsKt.isBlank(albumLabel)) {
                        albumCandidate = albumLabel;
                    }
                    if (albumCandidate != null) {
                        album = albumCandidate;
                    }
                }
            }
        }
        // Neighbouring pages show this plain track text as built. Only the current page passes
        // through resolveDisplay with the lyrics state, style and highlight color.
        TrackDisplay mediaTrackInfo = new TrackDisplay(title, subtitle, album, false);
        if (isCurrentPage) {
            mediaTrackInfo = PlayerComponents.resolveDisplay(mediaTrackInfo, playerState.lyricsDisplayState, this.lyricsStyle, this.highlightColor);
        }
        String displayedSubtitle = mediaTrackInfo.secondary;
        boolean showingLyrics = mediaTrackInfo.isLyrics;
        Modifier fullWidth = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0F);
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), composer, 6);
        int compoundKey = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, fullWidth);
        ComposeUiNode.Companion.getClass();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // The column is started as a reusable node, and a new node is created only while
        // inserting.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
        NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
        Integer hashKey = compoundKey;
        NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashKey);
        NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composer);
        NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), composer, columnModifier);
        String displayedTitle = mediaTrackInfo.primary;
        ProvidableCompositionLocal themeKey = oo2.a;
        TextStyle titleStyle = ((mo2) composer.consume(themeKey)).b.getTitleSmall();
        Modifier baseModifier = Modifier.Companion;
        // Only the current page's title is tagged, and its tag depends on whether the displayed
        // text is lyrics or the track name.
        ko5.d(displayedTitle, isCurrentPage ? TestTagKt.testTag(baseModifier, showingLyrics ? "player.lyricsPrimaryText" : "player.trackName") : baseModifier, titleStyle, 0L, composer, 3072);
        // The second line joins the secondary and detail text, except on the current page while
        // lyrics are shown, where the secondary text is used alone.
        String secondLine = !isCurrentPage || !showingLyrics ? PlayerComponents.joinDetails(displayedSubtitle, mediaTrackInfo.detail) : displayedSubtitle;
        // Neighbouring pages leave out an empty second line. The current page always emits it,
        // even when it is empty.
        if (!isCurrentPage && secondLine.length() <= 0) {
            composer.startReplaceGroup(1872014419);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1870705196);
            TextStyle subtitleStyle = ((mo2) composer.consume(themeKey)).b.getBodySmall();
            long secondaryColor = ((mo2) composer.consume(themeKey)).onSurfaceVariant();
            m45.b(secondLine, isCurrentPage ? TestTagKt.testTag(baseModifier, showingLyrics ? "player.lyricsSecondaryText" : "player.artistName") : baseModifier, secondaryColor, 0L, null,
                    null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 24960, 110584);
            composer.endReplaceGroup();
        }
        // Closes the reusable column node opened above.
        composer.endNode();
        return Unit.INSTANCE;
    }
}

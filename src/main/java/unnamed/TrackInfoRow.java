package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Renders the title and second text line for one pager page around the current queue position.
 */
public final class TrackInfoRow implements PageRenderer {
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
        UiComposer composer = (UiComposer) composerArg;
        scope.getClass();
        int index = this.index;
        // Only the page equal to index gets lyrics, test tags and player-state fields; every other
        // page is built from queue metadata alone.
        boolean isCurrentPage = page == index;
        PlaybackUiState playerState = this.playerState;
        MediaTrack currentTrack = playerState.currentTrack;
        List items = this.items;
        items.getClass();
        boolean empty = items.isEmpty();
        String albumCandidate = null;
        // Neighbouring pages show the adjacent queue item
        QueueItem displayedItem;
        // Pages before index show item index-1 and pages after show item index+1. For example,
        // with index 3, page 2 shows item 2 and page 5 shows item 4. An index out of range gives
        // null, not an exception.
        if (empty) {
            displayedItem = null;
        } else if (isCurrentPage) {
            displayedItem = (QueueItem) CollectionsKt.getOrNull(items, page);
        } else if (page < index) {
            displayedItem = (QueueItem) CollectionsKt.getOrNull(items, index - 1);
        } else {
            displayedItem = (QueueItem) CollectionsKt.getOrNull(items, index + 1);
        }
        QueueTrackMetadata2 metadata;
        if (displayedItem != null) {
            metadata = displayedItem.wikiTrackMetadata;
        } else {
            metadata = null;
        }
        boolean trackChanged;
        // When the player's trimmed artist differs from the queue item's trimmed composite title,
        // queue metadata is preferred below; otherwise the player's current track is preferred. A
        // blank or missing artist counts as null, which always differs from a non-null title.
        if (isCurrentPage && displayedItem != null) {
            String artist;
            String trimmedArtist;
            if (currentTrack == null || (artist = currentTrack.artist) == null
                    || (trimmedArtist = StringsKt.trim(artist).toString()) == null || trimmedArtist.length() <= 0) {
                trimmedArtist = null;
            }
            trackChanged = !Intrinsics.areEqual(trimmedArtist, StringsKt.trim(displayedItem.mediaTitleComposite).toString());
        } else {
            trackChanged = false;
        }
        String album = "";
        String title;
        // In every branch, blank strings count as missing and fall through to the next source.
        titleBlock: {
            if (isCurrentPage) {
                // Preference order is queue metadata name, then player title, then the item's
                // composite title.
                if (trackChanged) {
                    if (metadata != null) {
                        title = metadata.trackNameLabel;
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
                        title = displayedItem.mediaTitleComposite;
                    }
                } else {
                    // Preference order is player title, then metadata name, then composite title,
                    // then "". The empty string covers a current page with no queue item.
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
                    if (metadata == null || (title = metadata.trackNameLabel) == null || StringsKt.isBlank(title)) {
                        title = null;
                    }
                    if (title == null) {
                        if (displayedItem != null) {
                            title = displayedItem.mediaTitleComposite;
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
                    title = metadata.trackNameLabel;
                    if (title != null) {
                        if (StringsKt.isBlank(title)) {
                            title = null;
                        }
                        if (title != null) {
                            break titleBlock;
                        }
                    }
                }
                // Non-current pages use the metadata name, then the composite title, then "".
                if (displayedItem != null) {
                    title = displayedItem.mediaTitleComposite;
                } else {
                    title = "";
                }
            }
        }
        String subtitle;
        subtitleBlock: {
            if (isCurrentPage) {
                if (trackChanged) {
                    if (metadata != null) {
                        subtitle = metadata.artistLabel;
                        if (subtitle != null) {
                            if (StringsKt.isBlank(subtitle)) {
                                subtitle = null;
                            }
                            if (subtitle != null) {
                                break subtitleBlock;
                            }
                        }
                    }
                    // If both sources are missing, the subtitle becomes "", never null.
                    if (currentTrack == null || (subtitle = currentTrack.album) == null || StringsKt.isBlank(subtitle)) {
                        subtitle = null;
                    }
                    if (subtitle == null) {
                        subtitle = "";
                    }
                } else {
                    if (currentTrack != null) {
                        subtitle = currentTrack.album;
                        if (subtitle != null) {
                            if (StringsKt.isBlank(subtitle)) {
                                subtitle = null;
                            }
                            if (subtitle != null) {
                                break subtitleBlock;
                            }
                        }
                    }
                    if (metadata == null || (subtitle = metadata.artistLabel) == null || StringsKt.isBlank(subtitle)) {
                        subtitle = null;
                    }
                    if (subtitle == null) {
                        subtitle = "";
                    }
                }
            } else if (metadata != null) {
                subtitle = metadata.artistLabel;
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
        // album starts as "" and keeps it when no non-blank source exists. Current pages prefer
        // the same side as title and subtitle did.
        albumBlock: {
            if (isCurrentPage) {
                if (trackChanged) {
                    if (metadata != null) {
                        String albumLabel = metadata.albumLabel;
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
                        String timingsLabel = currentTrack.timingsLabel;
                        if (timingsLabel != null && !StringsKt.isBlank(timingsLabel)) {
                            albumCandidate = timingsLabel;
                        }
                    }
                    if (albumCandidate != null) {
                        album = albumCandidate;
                    }
                } else {
                    if (currentTrack != null) {
                        String timingsLabel = currentTrack.timingsLabel;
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
                        String albumLabel = metadata.albumLabel;
                        if (albumLabel != null && !StringsKt.isBlank(albumLabel)) {
                            albumCandidate = albumLabel;
                        }
                    }
                    if (albumCandidate != null) {
                        album = albumCandidate;
                    }
                }
            } else if (metadata != null) {
                String albumLabel = metadata.albumLabel;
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
        MediaTrackInfo mediaTrackInfo = new MediaTrackInfo(title, subtitle, album, false);
        if (isCurrentPage) {
            // Lyrics can replace the text only on the current page, and may change which fields
            // are used below.
            mediaTrackInfo = TrackTextUtils.applyLyrics(mediaTrackInfo, playerState.lyricsDisplayState, this.lyricsStyle, this.highlightColor);
        }
        String displayedSubtitle = mediaTrackInfo.subtitle;
        boolean showingLyrics = mediaTrackInfo.lyricsShown;
        FillModifier fullWidth = SizeModifiers.fullWidth;
        ColumnMeasurePolicy columnPolicy = RememberedPairs.measurePolicy(Layouts.centerArrangement, LibraryMapper.columnAlignment, composer, 6);
        int compoundKey = Long.hashCode(composer.compoundKey);
        LocalValues locals = composer.localMap();
        UiModifier columnModifier = ModifierResolver.resolve(composer, fullWidth);
        UiNode.factory.getClass();
        NodeConstructor constructor = NodeSetters.create;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
        NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
        Integer hashKey = compoundKey;
        NodeUpdater.set(NodeSetters.setCompositeHash, composer, hashKey);
        NodeUpdater.run(NodeSetters.hashUpdate, composer);
        NodeUpdater.set(NodeSetters.setModifier, composer, columnModifier);
        String displayedTitle = mediaTrackInfo.title;
        CompositionLocalKey themeKey = ThemeLocals.theme;
        TextStyling titleStyle = ((ThemeValues) composer.consume(themeKey)).typography.titleStyle;
        UiModifier baseModifier = EmptyUiModifier.INSTANCE;
        Layouts.text(displayedTitle, isCurrentPage ? TagModifiers.withTag(baseModifier, showingLyrics ? "player.lyricsPrimaryText" : "player.trackName") : baseModifier, titleStyle, 0L, composer, 3072);
        // The current page showing lyrics uses the subtitle alone; all other cases join subtitle
        // and album.
        String secondLine = !isCurrentPage || !showingLyrics ? TrackTextUtils.joinSubtitle(displayedSubtitle, mediaTrackInfo.album) : displayedSubtitle;
        // Other pages drop an empty second line. The empty group keeps both branches structurally
        // equal, while the current page always renders the line, even when empty.
        if (!isCurrentPage && secondLine.length() <= 0) {
            composer.startGroup(1872014419);
            composer.endGroup(false);
        } else {
            composer.startGroup(1870705196);
            TextStyling subtitleStyle = ((ThemeValues) composer.consume(themeKey)).typography.subtitleStyle;
            long secondaryColor = ((ThemeValues) composer.consume(themeKey)).colors.secondaryText;
            StyledText.render(secondLine, isCurrentPage ? TagModifiers.withTag(baseModifier, showingLyrics ? "player.lyricsSecondaryText" : "player.artistName") : baseModifier, secondaryColor, 0L, null,
                    null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 24960, 110584);
            composer.endGroup(false);
        }
        // Closes the column node opened above.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}

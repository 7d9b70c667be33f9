package unnamed;

import java.util.List;

/**
 * Renders one tab for each entry in tabs, in list order. The tracksIndex, albumsIndex and
 * artistsIndex fields supply the count shown in each label.
 */
public final class TabsContent implements BinaryFunction {
    public final List tabs;
    public final int tracksIndex;
    public final int albumsIndex;
    public final int artistsIndex;
    public final FavoritesTab selected;
    public final SingleArgFunction onSelect;

    public TabsContent(List tabs, int tracksIndex, int albumsIndex, int artistsIndex, FavoritesTab selected, SingleArgFunction onSelect) {
        this.tabs = tabs;
        this.tracksIndex = tracksIndex;
        this.albumsIndex = albumsIndex;
        this.artistsIndex = artistsIndex;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        ComposerHandle p = (ComposerHandle) composerObj;
        int flags = (Integer) flagsObj;
        // When shouldExecute says no, the whole body is skipped with skipToGroupEnd.
        if (p.shouldExecute(flags & 1, (flags & 3) != 2)) {
            for (FavoritesTab tab : (List<FavoritesTab>) tabs) {
                int ordinal = tab.ordinal();
                int count;
                // Counts and label tags are chosen by ordinal 0, 1 or 2. Any other ordinal logs an
                // error and stops rendering the remaining tabs by returning null.
                if (ordinal == 0) {
                    count = this.tracksIndex;
                } else if (ordinal == 1) {
                    count = this.albumsIndex;
                } else if (ordinal == 2) {
                    count = this.artistsIndex;
                } else {
                    ErrorLog2.unreachable();
                    return null;
                }
                boolean isSelected = this.selected == tab;
                int ordinal2 = tab.ordinal();
                String str;
                if (ordinal2 == 0) {
                    str = "favorites.tabTracks";
                } else if (ordinal2 == 1) {
                    str = "favorites.tabAlbums";
                } else if (ordinal2 == 2) {
                    str = "favorites.tabArtists";
                } else {
                    ErrorLog2.unreachable();
                    return null;
                }
                ModifierChain modifier = ModifierHelpers.tagged(BaseModifier.INSTANCE, str);
                SingleArgFunction onSelect = this.onSelect;
                // The click lambda is remembered per tab and rebuilt only when onSelect or the tab
                // ordinal changes. Using | forces both change checks to run.
                boolean changed = p.changed(onSelect) | p.changedInt(tab.ordinal());
                Object remembered = p.rememberedValue();
                if (changed || remembered == SlotMarkers.EMPTY) {
                    remembered = new CapturedLambda(onSelect, 19, tab);
                    p.updateRememberedValue(remembered);
                }
                TabComponents.tab(isSelected, (NoArgFunction) remembered, modifier, false, KotlinIntrinsics.wrapLambda(-1147609080, new TabLabelContent(count, 0, tab), p), 0L, 0L, p, 24576);
            }
        } else {
            p.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }
}

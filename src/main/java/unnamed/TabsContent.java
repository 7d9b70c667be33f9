/*
 * Composable body that draws one FavoriteTabs.tab per entry in tabs, in list order. Each tab gets
 * its selection state, a test tag, a remembered click lambda capturing onSelect and the tab, and a
 * label built from that tab's number. When the composer permits skipping, the whole body is
 * skipped.
 */
package unnamed;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TabsContent implements Function2 {
    public final List tabs;
    /**
     * Despite the names, these three values are passed as the first argument of each tab's
     * TabLabelContent: tracks for ordinal 0, albums for 1, artists for 2.
     */
    public final int tracksIndex;
    public final int albumsIndex;
    public final int artistsIndex;
    public final FavoritesTab selected;
    public final Function1 onSelect;

    public TabsContent(List tabs, int tracksIndex, int albumsIndex, int artistsIndex, FavoritesTab selected, Function1 onSelect) {
        this.tabs = tabs;
        this.tracksIndex = tracksIndex;
        this.albumsIndex = albumsIndex;
        this.artistsIndex = artistsIndex;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        Composer p = (Composer) composerObj;
        int flags = (Integer) flagsObj;
        // The first argument is false only when the low two bits of flags are 2. For example,
        // flags 6 gives 2 and permits a skip, while flags 4 gives 0 and forces execution.
        if (p.shouldExecute((flags & 3) != 2, flags & 1)) {
            for (FavoritesTab tab : (List<FavoritesTab>) tabs) {
                int ordinal = tab.ordinal();
                int count;
                if (ordinal == 0) {
                    count = this.tracksIndex;
                } else if (ordinal == 1) {
                    count = this.albumsIndex;
                } else if (ordinal == 2) {
                    count = this.artistsIndex;
                } else {
                    // An ordinal beyond 2 ends the whole invocation after ErrorUtil.fail,
                    // returning null instead of Unit and leaving later tabs undrawn.
                    ErrorUtil.fail("unknown favorites tab " + tab);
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
                    ErrorUtil.fail("unknown favorites tab " + tab);
                    return null;
                }
                Modifier modifier = TestTagKt.testTag(Modifier.Companion, str);
                Function1 onSelect = this.onSelect;
                // The click lambda is rebuilt only when onSelect or this tab's ordinal differs
                // from the last composition, so an unchanged tab keeps the same Function0
                // instance.
                boolean changed = p.changed(onSelect) | p.changed(tab.ordinal());
                Object remembered = p.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new CapturedLambda(onSelect, 19, tab);
                    p.updateRememberedValue(remembered);
                }
                FavoriteTabs.tab(isSelected, (Function0) remembered, modifier, (Function2) ComposableLambdaKt.rememberComposableLambda(-1147609080, true, new TabLabelContent(count, 0, tab), p, 54), p, 0);
            }
        } else {
            p.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

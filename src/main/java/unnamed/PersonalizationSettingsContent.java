/*
 * Composable content lambda that draws one of three settings groups, chosen by index. Index 0 is a
 * lyrics-mode selector for the playback bar. Index 1 is a Discover-as-home-page switch, a
 * collapsible card, and a daily recommendation kind selector. Any other index is a
 * keep-screen-awake-on-lyrics switch. Each group reads its values from the CacheSettingsState held
 * in viewModelHolder and wires its change callbacks to SettingsViewModel setters through
 * remembered SettingsSetterRef objects. Two icons are built from path data on first use and cached
 * in static fields.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import cn.lormetro.android.core.ffi.MusicDailyRecommendationKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

public final class PersonalizationSettingsContent implements Function3 {

    /**
     * Receiver of every setter reference; a different instance makes changedInstance true and
     * forces the references to be rebuilt.
     */
    public final SettingsViewModel settings;
    /**
     * Its value is cast to CacheSettingsState on every read, so each composition shows the latest
     * settings.
     */
    public final State viewModelHolder;
    /**
     * Selects the branch in invoke: 0, 1, or anything else.
     */
    public final int index;

    public PersonalizationSettingsContent(SettingsViewModel settings, State viewModelHolder, int index) {
        this.index = index;
        this.settings = settings;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.index) {
            case 0:
                ColumnScope scope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Only a null check; the column scope is not otherwise used.
                scope.getClass();
                // Compose changed flags: (flags & 17) == 16 passes false, letting the group be
                // skipped. For example, flags 16 pass false, while 17 or 0 pass true.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    String text = StringResources_androidKt.stringResource(2131624613, composer, 0);
                    ImageVector icon = ho5.v();
                    // The current lyrics mode is preselected, and every LyricsMode entry becomes
                    // an option.
                    LyricsMode carouselSelection = ((CacheSettingsState) viewModelHolder.getValue()).settings.playbackBarLyricsMode;
                    List dataSource = CollectionsKt.toList(LyricsMode.getEntries());
                    // The setter reference is created once and kept in the slot table. It is
                    // rebuilt only when settings is a different instance or nothing has been
                    // remembered yet, so recompositions pass the same callback object.
                    boolean stableProp = composer.changedInstance(settings);
                    Object rt = composer.rememberedValue();
                    if (stableProp || rt == Composer.Companion.getEmpty()) {
                        // Wraps settings.setPlaybackBarLyricsMode as a one-argument function,
                        // identified by its name and JVM signature.
                        SettingsSetterRef function = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setPlaybackBarLyricsMode", "setPlaybackBarLyricsMode(Lcn/lormetro/android/domain/model/PlaybackBarLyricsMode;)V", 0, 0, 20);
                        composer.updateRememberedValue(function);
                        rt = function;
                    }
                    SettingsRows.SelectorRow(text, icon, carouselSelection, dataSource, (Function1) (no1) rt, new SettingsLabels(13), TestTagKt.testTag(Modifier.Companion, "personalization_playback_bar_lyrics_selector"), false, composer, 1572864, 128);
                } else {
                    // When skipping is allowed, skipToGroupEnd keeps the previously emitted UI for
                    // this group.
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                ColumnScope scope2 = (ColumnScope) p0;
                Composer composer5 = (Composer) p1;
                int intValue2 = (Integer) p2;
                scope2.getClass();
                if (composer5.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    String title = StringResources_androidKt.stringResource(2131624611, composer5, 0);
                    // The static cache is checked first; the icon is built only when it is still
                    // null, and every later composition reuses it.
                    ImageVector homeIcon = d52.q;
                    if (homeIcon == null) {
                        // builds the two-tone home icon once and caches it
                        VectorIconBuilder builder = new VectorIconBuilder("TwoTone.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = DefaultFillType.a;
                        // Both layers use the same color. The first path is added with 1.0F values
                        // and the second with 0.3F.
                        long color = mc0.b;
                        SolidFill brush = new SolidFill(color);
                        PathNodeBuilder path = new PathNodeBuilder(1);
                        path.p(12.0F, 3.0F);
                        path.n(2.0F, 12.0F);
                        path.m(3.0F);
                        path.u(8.0F);
                        path.m(6.0F);
                        path.u(-6.0F);
                        path.m(2.0F);
                        path.u(6.0F);
                        path.m(6.0F);
                        path.u(-8.0F);
                        path.m(3.0F);
                        path.n(12.0F, 3.0F);
                        path.h();
                        path.p(17.0F, 18.0F);
                        path.m(-2.0F);
                        path.u(-6.0F);
                        path.n(9.0F, 12.0F);
                        path.u(6.0F);
                        path.n(7.0F, 18.0F);
                        path.u(-7.81F);
                        path.o(5.0F, -4.5F);
                        path.o(5.0F, 4.5F);
                        path.n(17.0F, 18.0F);
                        path.h();
                        VectorIconBuilder.a(builder, path.a, 0, brush, 1.0F, 1.0F);
                        SolidFill brush2 = new SolidFill(color);
                        PathNodeBuilder path2 = new PathNodeBuilder(1);
                        path2.p(7.0F, 10.19F);
                        path2.t(18.0F);
                        path2.m(2.0F);
                        path2.u(-6.0F);
                        path2.m(6.0F);
                        path2.u(6.0F);
                        path2.m(2.0F);
                        path2.u(-7.81F);
                        path2.o(-5.0F, -4.5F);
                        path2.h();
                        VectorIconBuilder.a(builder, path2.a, 0, brush2, 0.3F, 0.3F);
                        // The finished vector is stored in d52.q so later compositions skip
                        // building the paths.
                        homeIcon = builder.b();
                        d52.q = homeIcon;
                    }
                    // Switch state comes from settings.discoverAsHomePage in the current state.
                    boolean isEnabled = ((CacheSettingsState) viewModelHolder.getValue()).settings.discoverAsHomePage;
                    boolean stableProp = composer5.changedInstance(settings);
                    // Same remember-or-rebuild rule as branch 0, here for setDiscoverAsHomePage.
                    Object rt = composer5.rememberedValue();
                    if (stableProp || rt == Composer.Companion.getEmpty()) {
                        rt = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setDiscoverAsHomePage", "setDiscoverAsHomePage(Z)V", 0, 0, 21);
                        composer5.updateRememberedValue(rt);
                    }
                    Modifier.Companion baseModifier = Modifier.Companion;
                    SettingsRows.SwitchRow(title, homeIcon, isEnabled, (Function1) (no1) rt, TestTagKt.testTag(baseModifier, "personalization_discover_as_home_page_switch"), null, false, composer5, 24576, 96);
                    SettingsRows.CollapsibleCard(null, composer5, 0);
                    String text = StringResources_androidKt.stringResource(2131624608, composer5, 0);
                    ImageVector icon = ho5.v();
                    // kind may be null; TRACKS is then shown so the selector always has a
                    // selection.
                    MusicDailyRecommendationKind carouselSelection = ((CacheSettingsState) viewModelHolder.getValue()).dailyRecommendation.kind;
                    if (carouselSelection == null) {
                        carouselSelection = MusicDailyRecommendationKind.TRACKS;
                    }
                    List dataSource = CollectionsKt.toList(MusicDailyRecommendationKind.getEntries());
                    // Second remembered slot in this group. Slots are matched by call order, so
                    // these remember blocks must keep their order from one composition to the
                    // next.
                    boolean stableProp2 = composer5.changedInstance(settings);
                    Object rt2 = composer5.rememberedValue();
                    if (stableProp2 || rt2 == Composer.Companion.getEmpty()) {
                        rt2 = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setMusicDailyRecommendationKind", "setMusicDailyRecommendationKind(Lcn/lormetro/android/domain/model/MusicDailyRecommendationKind;)V", 0, 0, 22);
                        composer5.updateRememberedValue(rt2);
                    }
                    no1 kindHandler = (no1) rt2;
                    // The selector is disabled while either loading or updating is set. For
                    // example, loading true and updating false give false.
                    boolean isEnabled2 = (((CacheSettingsState) viewModelHolder.getValue()).dailyRecommendation.loading || ((CacheSettingsState) viewModelHolder.getValue()).dailyRecommendation.updating) ? false : true;
                    Modifier modifier = TestTagKt.testTag(baseModifier, "personalization_daily_recommendation_kind_selector");
                    SettingsRows.SelectorRow(text, icon, carouselSelection, dataSource, (Function1) kindHandler, new SettingsLabels(12), modifier, isEnabled2, composer5, 1572864, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            default:
                ColumnScope scope3 = (ColumnScope) p0;
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                scope3.getClass();
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    String title = StringResources_androidKt.stringResource(2131624612, composer3, 0);
                    // Same lazy static cache as the home icon, kept in SettingsRows.wbSunnyIcon.
                    ImageVector imageVector = SettingsRows.wbSunnyIcon;
                    if (imageVector == null) {
                        // builds the two-tone sun icon once and caches it
                        VectorIconBuilder builder = new VectorIconBuilder("TwoTone.WbSunny", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = DefaultFillType.a;
                        long color = mc0.b;
                        SolidFill brush = new SolidFill(color);
                        // The 0.3F layer is built from explicit node objects rather than
                        // PathNodeBuilder, and it is added before the full-strength layer.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new MoveToNode(12.0F, 7.5F));
                        nodes.add(new RelativeCurveNode(-2.21F, 0.0F, -4.0F, 1.79F, -4.0F, 4.0F));
                        nodes.add(new RelativeReflectiveCurveNode(1.79F, 4.0F, 4.0F, 4.0F));
                        nodes.add(new RelativeReflectiveCurveNode(4.0F, -1.79F, 4.0F, -4.0F));
                        nodes.add(new RelativeReflectiveCurveNode(-1.79F, -4.0F, -4.0F, -4.0F));
                        nodes.add(CloseNode.c);
                        VectorIconBuilder.a(builder, nodes, 0, brush, 0.3F, 0.3F);
                        SolidFill brush2 = new SolidFill(color);
                        PathNodeBuilder path = new PathNodeBuilder(1);
                        path.p(5.34F, 6.25F);
                        path.o(1.42F, -1.41F);
                        path.o(-1.8F, -1.79F);
                        path.o(-1.41F, 1.41F);
                        path.h();
                        path.p(1.0F, 10.5F);
                        path.m(3.0F);
                        path.u(2.0F);
                        path.n(1.0F, 12.5F);
                        path.h();
                        path.p(11.0F, 0.55F);
                        path.m(2.0F);
                        path.n(13.0F, 3.5F);
                        path.m(-2.0F);
                        path.h();
                        path.p(18.66F, 6.255F);
                        path.o(-1.41F, -1.407F);
                        path.o(1.79F, -1.79F);
                        path.o(1.406F, 1.41F);
                        path.h();
                        path.p(17.24F, 18.16F);
                        path.o(1.79F, 1.8F);
                        path.o(1.41F, -1.41F);
                        path.o(-1.8F, -1.79F);
                        path.h();
                        path.p(20.0F, 10.5F);
                        path.m(3.0F);
                        path.u(2.0F);
                        path.m(-3.0F);
                        path.h();
                        path.p(12.0F, 5.5F);
                        path.j(-3.31F, 0.0F, -6.0F, 2.69F, -6.0F, 6.0F);
                        path.r(2.69F, 6.0F, 6.0F, 6.0F);
                        path.r(6.0F, -2.69F, 6.0F, -6.0F);
                        path.r(-2.69F, -6.0F, -6.0F, -6.0F);
                        path.h();
                        path.p(12.0F, 15.5F);
                        path.j(-2.21F, 0.0F, -4.0F, -1.79F, -4.0F, -4.0F);
                        path.r(1.79F, -4.0F, 4.0F, -4.0F);
                        path.r(4.0F, 1.79F, 4.0F, 4.0F);
                        path.r(-1.79F, 4.0F, -4.0F, 4.0F);
                        path.h();
                        path.p(11.0F, 19.5F);
                        path.m(2.0F);
                        path.u(2.95F);
                        path.m(-2.0F);
                        path.h();
                        path.p(3.55F, 18.54F);
                        path.o(1.41F, 1.41F);
                        path.o(1.79F, -1.8F);
                        path.o(-1.41F, -1.41F);
                        path.h();
                        // The second layer here gets 1.0F, the reverse of the home icon's order.
                        VectorIconBuilder.a(builder, path.a, 0, brush2, 1.0F, 1.0F);
                        imageVector = builder.b();
                        SettingsRows.wbSunnyIcon = imageVector;
                    }
                    // Switch state comes from settings.keepScreenAwakeOnLyrics.
                    boolean isEnabled3 = ((CacheSettingsState) viewModelHolder.getValue()).settings.keepScreenAwakeOnLyrics;
                    boolean stableProp = composer3.changedInstance(settings);
                    Object rt = composer3.rememberedValue();
                    // Remembered setter reference for setKeepScreenAwakeOnLyricsEnabled, rebuilt
                    // only under the same condition as in the other groups.
                    if (stableProp || rt == Composer.Companion.getEmpty()) {
                        rt = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setKeepScreenAwakeOnLyricsEnabled", "setKeepScreenAwakeOnLyricsEnabled(Z)V", 0, 0, 23);
                        composer3.updateRememberedValue(rt);
                    }
                    SettingsRows.SwitchRow(title, imageVector, isEnabled3, (Function1) (no1) rt, TestTagKt.testTag(Modifier.Companion, "personalization_keep_screen_awake_on_lyrics_switch"), null, false, composer3, 24576, 96);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
        }
        // Every branch returns Unit; the UI is emitted through the composer as a side effect.
        return Unit.INSTANCE;
    }
}

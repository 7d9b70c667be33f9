/*
 * Renders the audio-related settings sections in Compose, picking one of five bodies by $classId:
 * a notification-lyrics switch card, its offset slider, the theme and accent pickers, a replay
 * gain switch card, and that card's mode selector and preamp slider. Cases 0 and 3 draw a switch,
 * then hand sectionCard the current flag and a composable lambda wrapping a new instance with id 1
 * or 4, whose body then runs with an AnimatedVisibilityScope receiver. Every branch reads values
 * from the CacheSettingsState in prefsState and remembers a setter reference on the settings view
 * model in the composer, so user input writes back through SettingsViewModel. Vector icons are
 * built on first use and kept in static fields shared by all instances.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.State;
import cn.lormetro.android.R;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Composable content of the notification lyrics, appearance and replay gain settings sections.
 * The variant to render is chosen by {@code $classId}.
 */
public final class AudioSettingsContent implements Function3 {
    /**
     * Selects the branch of invoke: 0 and 3 are the switch cards, 2 is the theme section, 1 is the
     * content nested in card 0, and 4 or any other value falls to the default branch nested in
     * card 3.
     */
    public final int $classId;
    public final SettingsViewModel settings;
    public final AudioOptions options;
    /**
     * Holds a CacheSettingsState; each branch calls getValue() during composition, so the read is
     * tracked and a change recomposes the section.
     */
    public final State prefsState;

    public AudioSettingsContent(SettingsViewModel settings, AudioOptions options, State prefsState, int classId) {
        this.$classId = classId;
        this.settings = settings;
        this.options = options;
        this.prefsState = prefsState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch ($classId) {
            case 0: {
                ColumnScope sectionCard = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                int changed = (Integer) p3;
                // getClass() here only forces a NullPointerException if the scope is null.
                sectionCard.getClass();
                // When the caller left the receiver's two change bits clear, the composer is asked
                // directly. It sets 4 if the scope differs from last time and 2 if it is the same.
                if ((changed & 6) == 0) {
                    changed |= !$composer.changed(sectionCard) ? 2 : 4;
                }
                // The body runs unless the masked flags equal 18, which needs bits 1 and 4 set and
                // bits 0 and 2 clear. For example changed = 18 skips to the group end and keeps
                // the previous output, while changed = 20 (receiver reported different) gives 20 &
                // 19 = 16 and the body runs.
                if ($composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    String title = ResourceStrings.stringResource(R.string.settings_notification_lyrics_title, $composer);
                    // The icon is built once and cached
                    Vector2 notificationsIcon = CoroutineUtils.notificationsIcon;
                    // A null static means no earlier composition has built this icon, so the paths
                    // below are run once and the result is stored.
                    if (notificationsIcon == null) {
                        VectorBuilder builder = new VectorBuilder("TwoTone.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        long fillColor = ColorConstants.fillColor;
                        SolidBrush lightFill = new SolidBrush(fillColor);
                        // The first shape is built from explicit node objects instead of a
                        // PathBuilder. It starts at (12, 6.5), draws relative curves and lines,
                        // and ends with PathClose.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new PathMoveTo(12.0F, 6.5F));
                        nodes.add(new PathRelativeCurveTo(-2.49F, 0.0F, -4.0F, 2.02F, -4.0F, 4.5F));
                        nodes.add(new PathRelativeVerticalTo(6.0F));
                        nodes.add(new PathRelativeHorizontalTo(8.0F));
                        nodes.add(new PathRelativeVerticalTo(-6.0F));
                        nodes.add(new PathRelativeCurveTo(0.0F, -2.48F, -1.51F, -4.5F, -4.0F, -4.5F));
                        nodes.add(PathClose.INSTANCE);
                        // The inner shape is added with 0.3 passed for both float arguments. The
                        // outline that follows is added with 1.0, so the two layers of the icon
                        // differ.
                        VectorBuilder.addPath(builder, nodes, 0, lightFill, 0.3F, 0.3F);
                        SolidBrush solidFill = new SolidBrush(fillColor);
                        // The second shape is made of three subpaths, each begun by startAt or
                        // moveTo and ended by close. Its nodes list is handed to addPath once all
                        // of them are in.
                        PathBuilder path = PathBuilders.startAt(12.0F, 22.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.horizontalLineToRelative(-4.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.close();
                        path.moveTo(18.0F, 16.0F);
                        path.verticalLineToRelative(-5.0F);
                        path.curveToRelative(0.0F, -3.07F, -1.63F, -5.64F, -4.5F, -6.32F);
                        path.lineTo(13.5F, 4.0F);
                        path.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        path.reflectiveCurveToRelative(-1.5F, 0.67F, -1.5F, 1.5F);
                        path.verticalLineToRelative(0.68F);
                        path.curveTo(7.64F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        path.verticalLineToRelative(5.0F);
                        path.lineToRelative(-2.0F, 2.0F);
                        path.verticalLineToRelative(1.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.verticalLineToRelative(-1.0F);
                        path.lineToRelative(-2.0F, -2.0F);
                        path.close();
                        path.moveTo(16.0F, 17.0F);
                        path.lineTo(8.0F, 17.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.curveToRelative(0.0F, -2.48F, 1.51F, -4.5F, 4.0F, -4.5F);
                        path.reflectiveCurveToRelative(4.0F, 2.02F, 4.0F, 4.5F);
                        path.verticalLineToRelative(6.0F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, 0, solidFill, 1.0F, 1.0F);
                        notificationsIcon = builder.build();
                        // Storing the built vector in the static field lets every later
                        // composition skip the construction above.
                        CoroutineUtils.notificationsIcon = notificationsIcon;
                    }
                    // The switch shows the stored flag as it is now. Toggling it only changes this
                    // value through the setter below, and the next composition then reads the new
                    // state.
                    boolean lyricsEnabled = ((CacheSettingsState) this.prefsState.getValue()).settings.notificationLyricsEnabled;
                    // The handler is kept in the composer's slot and rebuilt only when settings is
                    // a different instance than at the last composition, or on the first
                    // composition when the slot holds the empty marker. This keeps the callback's
                    // identity stable across recompositions, so switchItem is not handed a new
                    // object each time.
                    boolean changedSettings = $composer.changedInstance(settings);
                    Object handler = $composer.rememberedValue();
                    if (changedSettings || handler == Composer.Companion.getEmpty()) {
                        // Binds setNotificationLyricsEnabled on settings. The descriptor string is
                        // a JVM method signature: (Z)V takes a boolean and returns void.
                        handler = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setNotificationLyricsEnabled",
                                "setNotificationLyricsEnabled(Z)V", 0, 0, 11);
                        $composer.updateRememberedValue(handler);
                    }
                    FunctionRef handlerRef = (FunctionRef) handler;
                    boolean enabled = options.enabled;
                    // The enabled state and modifier come from options, so one AudioOptions value
                    // controls every row it is passed to.
                    Modifier modifier = options.modifier();
                    // Draws the switch row with a null description. Compare the replay gain card,
                    // which passes a real description string.
                    SettingsItems.switchItem(title, notificationsIcon, lyricsEnabled, (Function1) handlerRef, modifier, null, enabled, $composer, 0, 32);
                    // The flag is read again from prefsState rather than reusing lyricsEnabled.
                    // The nested lambda is created through composableLambda with a fixed key and
                    // wraps a new instance with id 1, so its body is case 1 of this switch. Only
                    // the receiver's change bits (changed & 0xe) are forwarded, combined with
                    // 0x180000.
                    CoroutineNameHolder.sectionCard(sectionCard, ((CacheSettingsState) this.prefsState.getValue()).settings.notificationLyricsEnabled, null, null, null, null,
                            ComposableLambdaKt.composableLambda(1898771684, new AudioSettingsContent(settings, options, prefsState, 1), $composer), $composer, changed & 0xe | 0x180000, 30);
                } else {
                    // The skip path must still close the group the composer opened, which
                    // skipToGroupEnd does.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // This branch runs inside the card's nested content. It never checks the changed
                // flags, so its body runs on every call.
                AnimatedVisibilityScope item = (AnimatedVisibilityScope) p1;
                Composer $composer = (Composer) p2;
                ((Integer) p3).getClass();
                item.getClass();
                // The offset is a double read from the same settings snapshot as the lyrics flag.
                double lyricsOffset = ((CacheSettingsState) this.prefsState.getValue()).settings.notificationLyricsOffset;
                boolean changedSettings = $composer.changedInstance(settings);
                Object handler = $composer.rememberedValue();
                // Same remember pattern as the switch above, here bound to
                // setNotificationLyricsOffset, whose (D)V descriptor takes a double.
                if (changedSettings || handler == Composer.Companion.getEmpty()) {
                    handler = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setNotificationLyricsOffset", "setNotificationLyricsOffset(D)V",
                            0, 0, 12);
                    $composer.updateRememberedValue(handler);
                }
                FunctionRef handlerRef = (FunctionRef) handler;
                boolean enabled = options.enabled;
                Modifier modifier = options.modifier();
                // Passes the current offset and the setter reference to sliderItem, with options'
                // modifier and enabled flag.
                SettingsSupport.sliderItem(lyricsOffset, (Function1) handlerRef, modifier, enabled, $composer, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope section = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                int changed = (Integer) p3;
                section.getClass();
                // Only bits 4 and 0 matter in this branch: (changed & 17) == 16 skips. For example
                // changed = 16 skips, while 17 runs because bit 0 is set and 0 runs because bit 4
                // is clear. The section scope is never passed to the composer for a change check
                // here.
                if ($composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    String themeTitle = ResourceStrings.stringResource(R.string.settings_theme_title, $composer);
                    // The icon is built once and cached
                    Vector2 brightnessIcon = BrightnessIcons.brightnessMedium;
                    // Same once-only build as the notification icon, stored in
                    // BrightnessIcons.brightnessMedium.
                    if (brightnessIcon == null) {
                        VectorBuilder builder = new VectorBuilder("TwoTone.BrightnessMedium", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        long fillColor = ColorConstants.fillColor;
                        SolidBrush lightFill = new SolidBrush(fillColor);
                        PathBuilder lightPath = new PathBuilder(1);
                        // The first path traces an eight-pointed outline around the centre (12,
                        // 12) and then a half disc from (12, 18) up to (12, 6). It is added with
                        // 0.3 and 1.0.
                        lightPath.moveTo(18.0F, 9.52F);
                        lightPath.verticalLineTo(6.0F);
                        lightPath.horizontalLineToRelative(-3.52F);
                        lightPath.lineTo(12.0F, 3.52F);
                        lightPath.lineTo(9.52F, 6.0F);
                        lightPath.horizontalLineTo(6.0F);
                        lightPath.verticalLineToRelative(3.52F);
                        lightPath.lineTo(3.52F, 12.0F);
                        lightPath.lineTo(6.0F, 14.48F);
                        lightPath.verticalLineTo(18.0F);
                        lightPath.horizontalLineToRelative(3.52F);
                        lightPath.lineTo(12.0F, 20.48F);
                        lightPath.lineTo(14.48F, 18.0F);
                        lightPath.horizontalLineTo(18.0F);
                        lightPath.verticalLineToRelative(-3.52F);
                        lightPath.lineTo(20.48F, 12.0F);
                        lightPath.lineTo(18.0F, 9.52F);
                        lightPath.close();
                        lightPath.moveTo(12.0F, 18.0F);
                        lightPath.verticalLineTo(6.0F);
                        lightPath.curveToRelative(3.31F, 0.0F, 6.0F, 2.69F, 6.0F, 6.0F);
                        lightPath.reflectiveCurveToRelative(-2.69F, 6.0F, -6.0F, 6.0F);
                        lightPath.close();
                        VectorBuilder.addPath(builder, lightPath.nodes, 0, lightFill, 0.3F, 1.0F);
                        SolidBrush solidFill = new SolidBrush(fillColor);
                        PathBuilder solidPath = new PathBuilder(1);
                        // The second path traces a larger eight-pointed outline, cuts the inner
                        // outline from it with a second subpath, and adds the opposite half disc.
                        // It is added at full 1.0.
                        solidPath.moveTo(20.0F, 8.69F);
                        solidPath.lineTo(20.0F, 4.0F);
                        solidPath.horizontalLineToRelative(-4.69F);
                        solidPath.lineTo(12.0F, 0.69F);
                        solidPath.lineTo(8.69F, 4.0F);
                        solidPath.lineTo(4.0F, 4.0F);
                        solidPath.verticalLineToRelative(4.69F);
                        solidPath.lineTo(0.69F, 12.0F);
                        solidPath.lineTo(4.0F, 15.31F);
                        solidPath.lineTo(4.0F, 20.0F);
                        solidPath.horizontalLineToRelative(4.69F);
                        solidPath.lineTo(12.0F, 23.31F);
                        solidPath.lineTo(15.31F, 20.0F);
                        solidPath.lineTo(20.0F, 20.0F);
                        solidPath.verticalLineToRelative(-4.69F);
                        solidPath.lineTo(23.31F, 12.0F);
                        solidPath.lineTo(20.0F, 8.69F);
                        solidPath.close();
                        solidPath.moveTo(18.0F, 14.48F);
                        solidPath.lineTo(18.0F, 18.0F);
                        solidPath.horizontalLineToRelative(-3.52F);
                        solidPath.lineTo(12.0F, 20.48F);
                        solidPath.lineTo(9.52F, 18.0F);
                        solidPath.lineTo(6.0F, 18.0F);
                        solidPath.verticalLineToRelative(-3.52F);
                        solidPath.lineTo(3.52F, 12.0F);
                        solidPath.lineTo(6.0F, 9.52F);
                        solidPath.lineTo(6.0F, 6.0F);
                        solidPath.horizontalLineToRelative(3.52F);
                        solidPath.lineTo(12.0F, 3.52F);
                        solidPath.lineTo(14.48F, 6.0F);
                        solidPath.lineTo(18.0F, 6.0F);
                        solidPath.verticalLineToRelative(3.52F);
                        solidPath.lineTo(20.48F, 12.0F);
                        solidPath.lineTo(18.0F, 14.48F);
                        solidPath.close();
                        solidPath.moveTo(12.0F, 6.0F);
                        solidPath.verticalLineToRelative(12.0F);
                        solidPath.curveToRelative(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                        solidPath.reflectiveCurveToRelative(-2.69F, -6.0F, -6.0F, -6.0F);
                        solidPath.close();
                        VectorBuilder.addPath(builder, solidPath.nodes, 0, solidFill, 1.0F, 1.0F);
                        brightnessIcon = builder.build();
                        BrightnessIcons.brightnessMedium = brightnessIcon;
                    }
                    // theme is the selected value. themes lists every UiTheme entry in declaration
                    // order, copied into a List by toList.
                    UiTheme theme = ((CacheSettingsState) this.prefsState.getValue()).settings.theme;
                    List themes = CollectionsKt.toList(UiTheme.getEntries());
                    boolean changedTheme = $composer.changedInstance(settings);
                    // Each row keeps its own remembered handler slot. Slots are matched by call
                    // order, so the theme and accent handlers must stay in this sequence.
                    Object themeHandler = $composer.rememberedValue();
                    if (changedTheme || themeHandler == Composer.Companion.getEmpty()) {
                        // The setter descriptor takes a single AppTheme object and returns void.
                        themeHandler = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setTheme",
                                "setTheme(Lcn/lormetro/android/domain/model/AppTheme;)V", 0, 0, 18);
                        $composer.updateRememberedValue(themeHandler);
                    }
                    // The theme row passes a null modifier and false where the accent row passes
                    // options' modifier and enabled flag, so options does not affect this row.
                    SettingsItems.selectItem(themeTitle, brightnessIcon, theme, themes, (Function1) (FunctionRef) themeHandler, new SettingsLabels(14), null, false, $composer, 0, 192);
                    // Separates the theme row from the accent row that follows.
                    SettingsItems.spacer(null, $composer, 0);
                    String accentTitle = ResourceStrings.stringResource(R.string.settings_accent_preset_label, $composer);
                    // The icon is built once and cached
                    Vector2 colorLensIcon = UiDefaults.colorLens;
                    if (colorLensIcon == null) {
                        VectorBuilder builder = new VectorBuilder("TwoTone.ColorLens", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        long fillColor = ColorConstants.fillColor;
                        SolidBrush lightFill = new SolidBrush(fillColor);
                        // The light path is the palette body with four small closed loops inside
                        // it. Each loop starts at a point, curves around, and returns to that
                        // point before close.
                        PathBuilder lightPath = PathBuilders.startAt(12.0F, 4.0F);
                        lightPath.curveToRelative(-4.41F, 0.0F, -8.0F, 3.59F, -8.0F, 8.0F);
                        lightPath.reflectiveCurveToRelative(3.59F, 8.0F, 8.0F, 8.0F);
                        lightPath.curveToRelative(0.28F, 0.0F, 0.5F, -0.22F, 0.5F, -0.5F);
                        lightPath.curveToRelative(0.0F, -0.16F, -0.08F, -0.28F, -0.14F, -0.35F);
                        lightPath.curveToRelative(-0.41F, -0.46F, -0.63F, -1.05F, -0.63F, -1.65F);
                        lightPath.curveToRelative(0.0F, -1.38F, 1.12F, -2.5F, 2.5F, -2.5F);
                        lightPath.lineTo(16.0F, 15.0F);
                        lightPath.curveToRelative(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
                        lightPath.curveToRelative(0.0F, -3.86F, -3.59F, -7.0F, -8.0F, -7.0F);
                        lightPath.close();
                        lightPath.moveTo(6.5F, 13.0F);
                        lightPath.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        lightPath.reflectiveCurveTo(5.67F, 10.0F, 6.5F, 10.0F);
                        lightPath.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        lightPath.reflectiveCurveTo(7.33F, 13.0F, 6.5F, 13.0F);
                        lightPath.close();
                        lightPath.moveTo(9.5F, 9.0F);
                        lightPath.curveTo(8.67F, 9.0F, 8.0F, 8.33F, 8.0F, 7.5F);
                        lightPath.reflectiveCurveTo(8.67F, 6.0F, 9.5F, 6.0F);
                        lightPath.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        lightPath.reflectiveCurveTo(10.33F, 9.0F, 9.5F, 9.0F);
                        lightPath.close();
                        lightPath.moveTo(14.5F, 9.0F);
                        lightPath.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        lightPath.reflectiveCurveTo(13.67F, 6.0F, 14.5F, 6.0F);
                        lightPath.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        lightPath.reflectiveCurveTo(15.33F, 9.0F, 14.5F, 9.0F);
                        lightPath.close();
                        lightPath.moveTo(19.0F, 11.5F);
                        lightPath.curveToRelative(0.0F, 0.83F, -0.67F, 1.5F, -1.5F, 1.5F);
                        lightPath.reflectiveCurveToRelative(-1.5F, -0.67F, -1.5F, -1.5F);
                        lightPath.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                        lightPath.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        lightPath.close();
                        VectorBuilder.addPath(builder, lightPath.nodes, 0, lightFill, 0.3F, 0.3F);
                        SolidBrush solidFill = new SolidBrush(fillColor);
                        // The solid path is the palette's outer edge plus an inner edge traced the
                        // other way. It is added with 1.0.
                        PathBuilder solidPath = PathBuilders.startAt(12.0F, 2.0F);
                        solidPath.curveTo(6.49F, 2.0F, 2.0F, 6.49F, 2.0F, 12.0F);
                        solidPath.reflectiveCurveToRelative(4.49F, 10.0F, 10.0F, 10.0F);
                        solidPath.curveToRelative(1.38F, 0.0F, 2.5F, -1.12F, 2.5F, -2.5F);
                        solidPath.curveToRelative(0.0F, -0.61F, -0.23F, -1.21F, -0.64F, -1.67F);
                        solidPath.curveToRelative(-0.08F, -0.09F, -0.13F, -0.21F, -0.13F, -0.33F);
                        solidPath.curveToRelative(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                        solidPath.lineTo(16.0F, 17.0F);
                        solidPath.curveToRelative(3.31F, 0.0F, 6.0F, -2.69F, 6.0F, -6.0F);
                        solidPath.curveToRelative(0.0F, -4.96F, -4.49F, -9.0F, -10.0F, -9.0F);
                        solidPath.close();
                        solidPath.moveTo(16.0F, 15.0F);
                        solidPath.horizontalLineToRelative(-1.77F);
                        solidPath.curveToRelative(-1.38F, 0.0F, -2.5F, 1.12F, -2.5F, 2.5F);
                        solidPath.curveToRelative(0.0F, 0.61F, 0.22F, 1.19F, 0.63F, 1.65F);
                        solidPath.curveToRelative(0.06F, 0.07F, 0.14F, 0.19F, 0.14F, 0.35F);
                        solidPath.curveToRelative(0.0F, 0.28F, -0.22F, 0.5F, -0.5F, 0.5F);
                        solidPath.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        solidPath.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                        solidPath.reflectiveCurveToRelative(8.0F, 3.14F, 8.0F, 7.0F);
                        solidPath.curveToRelative(0.0F, 2.21F, -1.79F, 4.0F, -4.0F, 4.0F);
                        solidPath.close();
                        VectorBuilder.addPath(builder, solidPath.nodes, 0, solidFill, 1.0F, 1.0F);
                        // Each of the four dots is a circle of radius 1.5 drawn as two half arcs.
                        // It moves 1.5 left of the centre, arcs 3 to the right, then arcs 3 back.
                        // For the first dot, centred at (6.5, 11.5), the arcs run from (5, 11.5)
                        // to (8, 11.5) and back.
                        SolidBrush leftDotFill = new SolidBrush(fillColor);
                        ArrayList leftDotNodes = new ArrayList<>(32);
                        leftDotNodes.add(new PathMoveTo(6.5F, 11.5F));
                        leftDotNodes.add(new PathRelativeMoveTo(-1.5F, 0.0F));
                        leftDotNodes.add(new PathRelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        leftDotNodes.add(new PathRelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        VectorBuilder.addPath(builder, leftDotNodes, 0, leftDotFill, 1.0F, 1.0F);
                        SolidBrush middleLeftDotFill = new SolidBrush(fillColor);
                        ArrayList middleLeftDotNodes = new ArrayList<>(32);
                        middleLeftDotNodes.add(new PathMoveTo(9.5F, 7.5F));
                        middleLeftDotNodes.add(new PathRelativeMoveTo(-1.5F, 0.0F));
                        middleLeftDotNodes.add(new PathRelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        middleLeftDotNodes.add(new PathRelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        VectorBuilder.addPath(builder, middleLeftDotNodes, 0, middleLeftDotFill, 1.0F, 1.0F);
                        SolidBrush middleRightDotFill = new SolidBrush(fillColor);
                        ArrayList middleRightDotNodes = new ArrayList<>(32);
                        middleRightDotNodes.add(new PathMoveTo(14.5F, 7.5F));
                        middleRightDotNodes.add(new PathRelativeMoveTo(-1.5F, 0.0F));
                        middleRightDotNodes.add(new PathRelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        middleRightDotNodes.add(new PathRelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        VectorBuilder.addPath(builder, middleRightDotNodes, 0, middleRightDotFill, 1.0F, 1.0F);
                        SolidBrush rightDotFill = new SolidBrush(fillColor);
                        ArrayList rightDotNodes = new ArrayList<>(32);
                        rightDotNodes.add(new PathMoveTo(17.5F, 11.5F));
                        rightDotNodes.add(new PathRelativeMoveTo(-1.5F, 0.0F));
                        rightDotNodes.add(new PathRelativeArcTo(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F));
                        rightDotNodes.add(new PathRelativeArcTo(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F));
                        VectorBuilder.addPath(builder, rightDotNodes, 0, rightDotFill, 1.0F, 1.0F);
                        colorLensIcon = builder.build();
                        UiDefaults.colorLens = colorLensIcon;
                    }
                    // accentPresets lists every AccentPreset entry in declaration order, and the
                    // current preset is the selected one.
                    AccentPreset accentPreset = ((CacheSettingsState) this.prefsState.getValue()).settings.accentPreset;
                    List accentPresets = CollectionsKt.toList(AccentPreset.getEntries());
                    boolean changedAccent = $composer.changedInstance(settings);
                    Object accentHandler = $composer.rememberedValue();
                    if (changedAccent || accentHandler == Composer.Companion.getEmpty()) {
                        // The setter descriptor takes a single AppAccentPreset and returns void.
                        accentHandler = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setAccentPreset",
                                "setAccentPreset(Lcn/lormetro/android/domain/model/AppAccentPreset;)V", 0, 0, 19);
                        $composer.updateRememberedValue(accentHandler);
                    }
                    FunctionRef accentRef = (FunctionRef) accentHandler;
                    boolean enabled = options.enabled;
                    Modifier modifier = options.modifier();
                    // Unlike the theme row, this row uses options' modifier and enabled flag.
                    SettingsItems.selectItem(accentTitle, colorLensIcon, accentPreset, accentPresets, (Function1) accentRef, new SettingsLabels(11), modifier, enabled, $composer, 0, 0);
                } else {
                    // Reached only when the flag test above says nothing changed; the previous
                    // output is kept.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ColumnScope sectionCard2 = (ColumnScope) p1;
                Composer $composer = (Composer) p2;
                int changed = (Integer) p3;
                sectionCard2.getClass();
                // Same receiver check as the notification card, with the ternary written the other
                // way round: 4 if the scope changed, 2 if it did not.
                if ((changed & 6) == 0) {
                    changed |= $composer.changed(sectionCard2) ? 4 : 2;
                }
                // Same skip test as case 0: the body runs unless (changed & 19) == 18.
                if ($composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    String title = ResourceStrings.stringResource(R.string.settings_replay_gain_title, $composer);
                    String description = ResourceStrings.stringResource(R.string.settings_replay_gain_description, $composer);
                    // Unlike the other switch rows, this icon comes from getReplayGainIcon instead
                    // of being built in this class.
                    Vector2 icon = CommonUtils.getReplayGainIcon();
                    // Drives the switch. It is read again below to decide what sectionCard is
                    // given.
                    boolean replayGainEnabled = ((CacheSettingsState) this.prefsState.getValue()).settings.replayGainEnabled;
                    boolean changedSettings = $composer.changedInstance(settings);
                    Object handler = $composer.rememberedValue();
                    if (changedSettings || handler == Composer.Companion.getEmpty()) {
                        // Bound to setReplayGainEnabled, which takes a boolean and returns void.
                        handler = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setReplayGainEnabled", "setReplayGainEnabled(Z)V", 0, 0, 25);
                        $composer.updateRememberedValue(handler);
                    }
                    FunctionRef handlerRef = (FunctionRef) handler;
                    boolean enabled = options.enabled;
                    // The test tag is put first and options' modifier is chained after it with
                    // then, so both apply to the switch row.
                    Modifier modifier = SettingsSupport.testTag(Modifier.Companion, "replay_gain_enable_switch").then(options.modifier());
                    // Also passes the description string, which the lyrics switch leaves null.
                    SettingsItems.switchItem(title, icon, replayGainEnabled, (Function1) handlerRef, modifier, description, enabled, $composer, 0, 0);
                    // The nested lambda wraps a new instance with id 4. That id matches no case,
                    // so its body is the default branch.
                    CoroutineNameHolder.sectionCard(sectionCard2, ((CacheSettingsState) this.prefsState.getValue()).settings.replayGainEnabled, null, null, null, null,
                            ComposableLambdaKt.composableLambda(-1541435712, new AudioSettingsContent(settings, options, prefsState, 4), $composer), $composer, changed & 0xe | 0x180000, 30);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Handles id 4 and any other value outside 0 to 3. It emits a column layout node
                // by hand and places a spacer, the mode selector, another spacer and the preamp
                // slider inside it.
                AnimatedVisibilityScope item2 = (AnimatedVisibilityScope) p1;
                Composer $composer = (Composer) p2;
                ((Integer) p3).getClass();
                item2.getClass();
                // The column's measure policy is built from the two UiDefaults values for its
                // arrangement and alignment.
                MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(UiDefaults.defaultLeft, UiDefaults.defaultRight, $composer, 0);
                // The composer's long key hash is folded to an int, to be stored on the node
                // below.
                int compositeKeyHash = Long.hashCode($composer.getCompositeKeyHashCode());
                CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ModifierUtils.materializeModifier($composer, Modifier.Companion);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                // startReusableNode must be matched by the endNode call at the end of this branch.
                // While the composer is inserting (first composition) a new node is made from the
                // constructor, and otherwise the existing node is reused.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor);
                } else {
                    $composer.useNode();
                }
                // Measure policy, composition locals, key hash and modifier are written into the
                // node before any children are emitted.
                NodeUpdates.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, measurePolicy);
                NodeUpdates.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
                Integer hash = compositeKeyHash;
                NodeUpdates.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, hash);
                NodeUpdates.attach(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), $composer);
                NodeUpdates.set(ComposeUiNode.Companion.getSetModifier(), $composer, materialized);
                SettingsItems.spacer(null, $composer, 0);
                // Title of the mode row.
                String crossaxisAlignment = ResourceStrings.stringResource(R.string.settings_replay_gain_mode_title, $composer);
                Vector2 cBuilder = ReplayGainIcons.getModeIcon();
                // The stored boolean selects between the two options listed next.
                boolean preferAlbum = ((CacheSettingsState) prefsState.getValue()).settings.replayGainPreferAlbum;
                // The options are exactly true then false. With preferAlbum = false,
                // Boolean.valueOf selects the second entry, and picking an entry passes that
                // Boolean to the setter.
                List getResource = CollectionsKt.listOf((Object[]) new Boolean[]{true, false});
                boolean changedSetting = $composer.changedInstance(settings);
                Object preferAlbumHandler = $composer.rememberedValue();
                if (changedSetting || preferAlbumHandler == Composer.Companion.getEmpty()) {
                    // Bound to setReplayGainPreferAlbum, which takes a boolean and returns void.
                    preferAlbumHandler = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setReplayGainPreferAlbum", "setReplayGainPreferAlbum(Z)V", 0, 0,
                            26);
                    $composer.updateRememberedValue(preferAlbumHandler);
                }
                FunctionRef preferAlbumRef = (FunctionRef) preferAlbumHandler;
                boolean enabled = options.enabled;
                Modifier ifNotNull = SettingsSupport.testTag(Modifier.Companion, "replay_gain_mode_selector").then(options.modifier());
                // The selector gets its own test tag, chained before options' modifier, along with
                // 3072 in the changed flags.
                SettingsItems.selectItem(crossaxisAlignment, cBuilder, Boolean.valueOf(preferAlbum), getResource, (Function1) preferAlbumRef, new FutureCallDispatcher(29), ifNotNull, enabled, $composer, 3072, 0);
                SettingsItems.spacer(null, $composer, 0);
                // The preamp is a double setting with its own remembered handler slot, placed
                // after the selector's slot.
                double preamp = ((CacheSettingsState) prefsState.getValue()).settings.replayGainPreamp;
                boolean replayGainPreamp = $composer.changedInstance(settings);
                Object preampHandler = $composer.rememberedValue();
                if (replayGainPreamp || preampHandler == Composer.Companion.getEmpty()) {
                    // Bound to setReplayGainPreamp, which takes a double and returns void.
                    preampHandler = new SettingsSetterRef(1, settings, SettingsViewModel.class, "setReplayGainPreamp", "setReplayGainPreamp(D)V", 0, 0, 27);
                    $composer.updateRememberedValue(preampHandler);
                }
                FunctionRef preampRef = (FunctionRef) preampHandler;
                boolean preampEnabled = options.enabled;
                Modifier preampModifier = options.modifier();
                // Unlike the lyrics offset, this slider uses doubleSliderItem, with options'
                // modifier and enabled flag.
                SliderItems.doubleSliderItem(preamp, (Function1) preampRef, preampModifier, preampEnabled, $composer, 0);
                // Closes the node opened by startReusableNode. Its children are the four items
                // emitted above.
                $composer.endNode();
                return Unit.INSTANCE;
            }
        }
    }
}

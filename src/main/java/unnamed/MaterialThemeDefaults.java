/*
 * Builds the theme values once, in the static initializer: four color schemes, one typography and
 * one set of shapes. ThemedContent picks light or dark from a UiTheme and the base or accent
 * schemes from an AccentPreset. It then hands the chosen scheme, with the shared typography and
 * shapes, to ThemeHost.provideTheme around the given content. All four schemes take their colors
 * in the same positional layout.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public abstract class MaterialThemeDefaults {
    /**
     * Accent preset, dark mode.
     */
    public static final ColorScheme darkAccentColorScheme;
    /**
     * Base preset, dark mode.
     */
    public static final ColorScheme darkColorScheme;

    /**
     * Accent preset, light mode.
     */
    public static final ColorScheme lightAccentColorScheme;

    /**
     * Base preset, light mode.
     */
    public static final ColorScheme lightColorScheme;
    /**
     * Shared by all four schemes; five rounded-corner sizes rising from 8 to 32.
     */
    public static final Shapes shapes;
    /**
     * Shared by every scheme; built from fifteen positional text styles.
     */
    public static final Typography typography;

    static {
        // Each argument fills a fixed role by position, so edits must keep the order. The dark
        // scheme below reuses several of these colors in swapped slots: its first color is this
        // scheme's fifth, and its fifth is this scheme's first.
        lightColorScheme = ColorSchemes.light(ColorKt.Color(4282474385L), ColorKt.Color(4294967295L),
                ColorKt.Color(4292338687L), ColorKt.Color(4280829815L), ColorKt.Color(4289382399L),
                ColorKt.Color(4283850353L), ColorKt.Color(4294967295L), ColorKt.Color(4292535033L),
                ColorKt.Color(4282271577L), ColorKt.Color(4285551989L), ColorKt.Color(4294967295L),
                ColorKt.Color(4294629629L), ColorKt.Color(4283907676L), ColorKt.Color(4294572543L),
                ColorKt.Color(4279835680L), ColorKt.Color(4294572543L), ColorKt.Color(4279835680L),
                ColorKt.Color(4292928236L), ColorKt.Color(4282664782L), 0L,
                ColorKt.Color(4281217078L), ColorKt.Color(4293980407L), ColorKt.Color(4290386458L),
                ColorKt.Color(4294967295L), ColorKt.Color(4294957782L), ColorKt.Color(4287823882L),
                ColorKt.Color(4285822847L), ColorKt.Color(4291086032L), ColorKt.Color(4278190080L),
                ColorKt.Color(4294572543L), ColorKt.Color(4293783028L), ColorKt.Color(4293388526L),
                ColorKt.Color(4293059305L), ColorKt.Color(4294177786L), ColorKt.Color(4294967295L),
                ColorKt.Color(4292467168L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
        // Same layout as lightColorScheme; its third and fourth colors are the light scheme's
        // fourth and third.
        darkColorScheme = ColorSchemes.dark(ColorKt.Color(4289382399L), ColorKt.Color(4278923359L),
                ColorKt.Color(4280829815L), ColorKt.Color(4292338687L), ColorKt.Color(4282474385L),
                ColorKt.Color(4290692828L), ColorKt.Color(4280824129L), ColorKt.Color(4282271577L),
                ColorKt.Color(4292535033L), ColorKt.Color(4292721888L), ColorKt.Color(4282329156L),
                ColorKt.Color(4283907676L), ColorKt.Color(4294629629L), ColorKt.Color(4279309080L),
                ColorKt.Color(4293059305L), ColorKt.Color(4279309080L), ColorKt.Color(4293059305L),
                ColorKt.Color(4282664782L), ColorKt.Color(4291086032L), 0L,
                ColorKt.Color(4293059305L), ColorKt.Color(4281217078L), ColorKt.Color(4294948011L),
                ColorKt.Color(4285071365L), ColorKt.Color(4287823882L), ColorKt.Color(4294957782L),
                ColorKt.Color(4287533209L), ColorKt.Color(4282664782L), ColorKt.Color(4278190080L),
                ColorKt.Color(4281809214L), ColorKt.Color(4280164389L), ColorKt.Color(4280822319L),
                ColorKt.Color(4281546042L), ColorKt.Color(4279835680L), ColorKt.Color(4278980115L),
                ColorKt.Color(4279309080L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
        // There are fifteen positional styles. Each gives font size, weight, letter spacing and
        // line height in sp; for example, the first is 57sp text on a 64sp line at -0.25sp.
        typography = new Typography(
                ThemeValues.textStyle(57f, FontWeight.Companion.getW400(), -0.25f, 64f),
                ThemeValues.textStyle(45f, FontWeight.Companion.getW400(), 0f, 52f),
                ThemeValues.textStyle(36f, FontWeight.Companion.getW400(), 0f, 44f),
                ThemeValues.textStyle(32f, FontWeight.Companion.getW400(), 0f, 40f),
                ThemeValues.textStyle(28f, FontWeight.Companion.getW400(), 0f, 36f),
                ThemeValues.textStyle(24f, FontWeight.Companion.getW400(), 0f, 32f),
                ThemeValues.textStyle(22f, FontWeight.Companion.getW400(), 0f, 28f),
                ThemeValues.textStyle(16f, FontWeight.Companion.getW500(), 0.15f, 24f),
                ThemeValues.textStyle(14f, FontWeight.Companion.getW500(), 0.1f, 20f),
                ThemeValues.textStyle(16f, FontWeight.Companion.getW400(), 0.5f, 24f),
                ThemeValues.textStyle(14f, FontWeight.Companion.getW400(), 0.25f, 20f),
                ThemeValues.textStyle(12f, FontWeight.Companion.getW400(), 0.4f, 16f),
                ThemeValues.textStyle(14f, FontWeight.Companion.getW500(), 0.1f, 20f),
                ThemeValues.textStyle(12f, FontWeight.Companion.getW500(), 0.5f, 16f),
                ThemeValues.textStyle(11f, FontWeight.Companion.getW500(), 0.5f, 16f));
        // Corner sizes go from the first shape slot to the last as 8, 12, 16, 24 and 32.
        shapes = new Shapes(ThemeValues.roundedCorners(8.0F), ThemeValues.roundedCorners(12.0F), ThemeValues.roundedCorners(16.0F),
                ThemeValues.roundedCorners(24.0F), ThemeValues.roundedCorners(32.0F));
        // Laid out exactly like lightColorScheme, so position i plays the same role in both.
        lightAccentColorScheme = ColorSchemes.light(ColorKt.Color(4283196971L), ColorKt.Color(4294967295L),
                ColorKt.Color(4291685795L), ColorKt.Color(4281683478L), ColorKt.Color(4289843594L),
                ColorKt.Color(4283982409L), ColorKt.Color(4294967295L), ColorKt.Color(4292667336L),
                ColorKt.Color(4282403379L), ColorKt.Color(4281886307L), ColorKt.Color(4294967295L),
                ColorKt.Color(4290571495L), ColorKt.Color(4280241739L), ColorKt.Color(4294572783L),
                ColorKt.Color(4279901206L), ColorKt.Color(4294572783L), ColorKt.Color(4279901206L),
                ColorKt.Color(4292994261L), ColorKt.Color(4282665021L), 0L,
                ColorKt.Color(4281282858L), ColorKt.Color(4294046438L), ColorKt.Color(4290386458L),
                ColorKt.Color(4294967295L), ColorKt.Color(4294957782L), ColorKt.Color(4287823882L),
                ColorKt.Color(4285888876L), ColorKt.Color(4291152058L), ColorKt.Color(4278190080L),
                ColorKt.Color(4294572783L), ColorKt.Color(4293849059L), ColorKt.Color(4293454302L),
                ColorKt.Color(4293059544L), ColorKt.Color(4294178025L), ColorKt.Color(4294967295L),
                ColorKt.Color(4292533200L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
        // As with darkColorScheme, its first color is the accent light scheme's fifth, and its
        // fifth is that scheme's first.
        darkAccentColorScheme = ColorSchemes.dark(ColorKt.Color(4289843594L), ColorKt.Color(4280235777L),
                ColorKt.Color(4281683478L), ColorKt.Color(4291685795L), ColorKt.Color(4283196971L),
                ColorKt.Color(4290759597L), ColorKt.Color(4280955678L), ColorKt.Color(4282403379L),
                ColorKt.Color(4292667336L), ColorKt.Color(4288729291L), ColorKt.Color(4278204213L),
                ColorKt.Color(4280241739L), ColorKt.Color(4290571495L), ColorKt.Color(4279374862L),
                ColorKt.Color(4293059544L), ColorKt.Color(4279374862L), ColorKt.Color(4293059544L),
                ColorKt.Color(4282665021L), ColorKt.Color(4291152058L), 0L,
                ColorKt.Color(4293059544L), ColorKt.Color(4281282858L), ColorKt.Color(4294948011L),
                ColorKt.Color(4285071365L), ColorKt.Color(4287823882L), ColorKt.Color(4294957782L),
                ColorKt.Color(4287599237L), ColorKt.Color(4282665021L), ColorKt.Color(4278190080L),
                ColorKt.Color(4281874994L), ColorKt.Color(4280164378L), ColorKt.Color(4280822564L),
                ColorKt.Color(4281546286L), ColorKt.Color(4279901206L), ColorKt.Color(4278980361L),
                ColorKt.Color(4279374862L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
    }

    public static final void ThemedContent(UiTheme theme, AccentPreset accentPreset, Function2 content, Composer composer, int changed) {
        // Opens a restart group so the composer can rerun only this function when its inputs
        // change; endRestartGroup closes it after both branches.
        composer.startRestartGroup(-596936400);
        // Per-parameter change bits: the theme adds 4 if its ordinal changed and 2 if not, with -1
        // standing in for a null theme; the preset does the same with 32 and 16.
        int dirty = changed | (composer.changed(theme == null ? -1 : theme.ordinal()) ? 4 : 2);
        // 0x180 is OR-ed in for the content slot without asking the composer whether content
        // changed.
        int dirty2 = (composer.changed(accentPreset != null ? accentPreset.ordinal() : -1) ? 32 : 16) | dirty | 0x180;
        // The body is skipped only when the masked bits equal 0x492. That needs theme and preset
        // both unchanged (2 and 16), content bit 0x80 from 0x180, bit 0x400 from the caller's
        // changed, and bit 1 clear.
        if (composer.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            boolean dark;
            int themeOrdinal = theme.ordinal();
            // Ordinal 0 follows the system, 1 forces light, 2 forces dark, and any other ordinal
            // throws NoWhenBranchMatchedException.
            if (themeOrdinal != 0) {
                if (themeOrdinal != 1) {
                    if (themeOrdinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Each branch opens its own replace group with a distinct key, even when the
                    // group is empty, so the composer can tell which branch ran.
                    composer.startReplaceGroup(-677011525);
                    composer.endReplaceGroup();
                    dark = true;
                } else {
                    composer.startReplaceGroup(-676980736);
                    composer.endReplaceGroup();
                    dark = false;
                }
            } else {
                composer.startReplaceGroup(1225088933);
                // follow the system night mode flag of the current configuration
                dark = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) == 32;
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(1869757894);
            composer.endReplaceGroup();
            ColorScheme colorScheme;
            // Ordinal 0 takes the base pair and 1 the accent pair, and any other ordinal throws;
            // the dark flag then picks within the pair.
            int presetOrdinal = accentPreset.ordinal();
            if (presetOrdinal != 0) {
                if (presetOrdinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                colorScheme = dark ? darkAccentColorScheme : lightAccentColorScheme;
            } else {
                colorScheme = dark ? darkColorScheme : lightColorScheme;
            }
            // Shapes and typography are the same for every theme and preset; only the color scheme
            // varies.
            ThemeHost.provideTheme(colorScheme, shapes, typography, content, composer, 3504, 0);
        } else {
            // Nothing relevant changed, so the previous output is kept and the body is not run.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can trigger a rerun. Otherwise the restarter captures changed
        // and the three parameters, so recomposition can call this function again with the same
        // inputs.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ComposableRestarter(changed, 0, theme, accentPreset, content));
        }
    }
}

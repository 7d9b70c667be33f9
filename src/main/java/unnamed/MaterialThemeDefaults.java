package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Holds the four color schemes, the type scale and the shape scale that ThemedContent picks from.
 * All of them are built once in the static initializer.
 */
public abstract class MaterialThemeDefaults {
    public static final AppColorScheme darkAccentColorScheme;
    public static final AppColorScheme darkColorScheme;

    public static final AppColorScheme lightAccentColorScheme;

    public static final AppColorScheme lightColorScheme;
    public static final ShapeScale shapes;
    public static final TypographyScale typography;

    static {
        // Arguments to ColorSchemes.light and ColorSchemes.dark are positional. All four schemes
        // use the same slot layout, including the 0L slots and the two trailing ints. A value
        // moved in one scheme has to move in the others too.
        lightColorScheme = ColorSchemes.light(ColorValues.fromArgb(4282474385L), ColorValues.fromArgb(4294967295L),
                ColorValues.fromArgb(4292338687L), ColorValues.fromArgb(4280829815L), ColorValues.fromArgb(4289382399L),
                ColorValues.fromArgb(4283850353L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4292535033L),
                ColorValues.fromArgb(4282271577L), ColorValues.fromArgb(4285551989L), ColorValues.fromArgb(4294967295L),
                ColorValues.fromArgb(4294629629L), ColorValues.fromArgb(4283907676L), ColorValues.fromArgb(4294572543L),
                ColorValues.fromArgb(4279835680L), ColorValues.fromArgb(4294572543L), ColorValues.fromArgb(4279835680L),
                ColorValues.fromArgb(4292928236L), ColorValues.fromArgb(4282664782L), 0L,
                ColorValues.fromArgb(4281217078L), ColorValues.fromArgb(4293980407L), ColorValues.fromArgb(4290386458L),
                ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4294957782L), ColorValues.fromArgb(4287823882L),
                ColorValues.fromArgb(4285822847L), ColorValues.fromArgb(4291086032L), ColorValues.fromArgb(4278190080L),
                ColorValues.fromArgb(4294572543L), ColorValues.fromArgb(4293783028L), ColorValues.fromArgb(4293388526L),
                ColorValues.fromArgb(4293059305L), ColorValues.fromArgb(4294177786L), ColorValues.fromArgb(4294967295L),
                ColorValues.fromArgb(4292467168L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
        darkColorScheme = ColorSchemes.dark(ColorValues.fromArgb(4289382399L), ColorValues.fromArgb(4278923359L),
                ColorValues.fromArgb(4280829815L), ColorValues.fromArgb(4292338687L), ColorValues.fromArgb(4282474385L),
                ColorValues.fromArgb(4290692828L), ColorValues.fromArgb(4280824129L), ColorValues.fromArgb(4282271577L),
                ColorValues.fromArgb(4292535033L), ColorValues.fromArgb(4292721888L), ColorValues.fromArgb(4282329156L),
                ColorValues.fromArgb(4283907676L), ColorValues.fromArgb(4294629629L), ColorValues.fromArgb(4279309080L),
                ColorValues.fromArgb(4293059305L), ColorValues.fromArgb(4279309080L), ColorValues.fromArgb(4293059305L),
                ColorValues.fromArgb(4282664782L), ColorValues.fromArgb(4291086032L), 0L,
                ColorValues.fromArgb(4293059305L), ColorValues.fromArgb(4281217078L), ColorValues.fromArgb(4294948011L),
                ColorValues.fromArgb(4285071365L), ColorValues.fromArgb(4287823882L), ColorValues.fromArgb(4294957782L),
                ColorValues.fromArgb(4287533209L), ColorValues.fromArgb(4282664782L), ColorValues.fromArgb(4278190080L),
                ColorValues.fromArgb(4281809214L), ColorValues.fromArgb(4280164389L), ColorValues.fromArgb(4280822319L),
                ColorValues.fromArgb(4281546042L), ColorValues.fromArgb(4279835680L), ColorValues.fromArgb(4278980115L),
                ColorValues.fromArgb(4279309080L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
        // There are fifteen positional styles. Each gives font size, weight, letter spacing in em
        // and line height in sp; for example, the first is 57sp text on a 64sp line at -0.25em.
        typography = new TypographyScale(
                new TextStyleSpec(0L, TextUnits.sp(57), TextWeight.DISPLAY, TextUnits.em(-0.25), 0, TextUnits.sp(64), 16646009),
                new TextStyleSpec(0L, TextUnits.sp(45), TextWeight.DISPLAY, 0L, 0, TextUnits.sp(52), 16646137),
                new TextStyleSpec(0L, TextUnits.sp(36), TextWeight.DISPLAY, 0L, 0, TextUnits.sp(44), 16646137),
                new TextStyleSpec(0L, TextUnits.sp(32), TextWeight.HEADLINE, 0L, 0, TextUnits.sp(40), 16646137),
                new TextStyleSpec(0L, TextUnits.sp(28), TextWeight.HEADLINE, 0L, 0, TextUnits.sp(36), 16646137),
                new TextStyleSpec(0L, TextUnits.sp(24), TextWeight.HEADLINE, 0L, 0, TextUnits.sp(32), 16646137),
                new TextStyleSpec(0L, TextUnits.sp(22), TextWeight.HEADLINE, 0L, 0, TextUnits.sp(28), 16646137),
                new TextStyleSpec(0L, TextUnits.sp(16), TextWeight.TITLE, TextUnits.em(0.15), 0, TextUnits.sp(24), 16646009),
                new TextStyleSpec(0L, TextUnits.sp(14), TextWeight.TITLE, TextUnits.em(0.1), 0, TextUnits.sp(20), 16646009),
                new TextStyleSpec(0L, TextUnits.sp(16), TextWeight.BODY, TextUnits.em(0.5), 0, TextUnits.sp(24), 16646009),
                new TextStyleSpec(0L, TextUnits.sp(14), TextWeight.BODY, TextUnits.em(0.25), 0, TextUnits.sp(20), 16646009),
                new TextStyleSpec(0L, TextUnits.sp(12), TextWeight.BODY, TextUnits.em(0.4), 0, TextUnits.sp(16), 16646009),
                new TextStyleSpec(0L, TextUnits.sp(14), TextWeight.TITLE, TextUnits.em(0.1), 0, TextUnits.sp(20), 16646009),
                new TextStyleSpec(0L, TextUnits.sp(12), TextWeight.TITLE, TextUnits.em(0.5), 0, TextUnits.sp(16), 16646009),
                new TextStyleSpec(0L, TextUnits.sp(11), TextWeight.TITLE, TextUnits.em(0.5), 0, TextUnits.sp(16), 16646009));
        // Corner radii rise from 8 to 32 across the five slots of ShapeScale.
        shapes = new ShapeScale(CornerShapes.rounded(8.0F), CornerShapes.rounded(12.0F), CornerShapes.rounded(16.0F),
                CornerShapes.rounded(24.0F), CornerShapes.rounded(32.0F));
        // The accent pair uses the same slot order as the base pair above, so ThemedContent can
        // swap one for the other.
        lightAccentColorScheme = ColorSchemes.light(ColorValues.fromArgb(4283196971L), ColorValues.fromArgb(4294967295L),
                ColorValues.fromArgb(4291685795L), ColorValues.fromArgb(4281683478L), ColorValues.fromArgb(4289843594L),
                ColorValues.fromArgb(4283982409L), ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4292667336L),
                ColorValues.fromArgb(4282403379L), ColorValues.fromArgb(4281886307L), ColorValues.fromArgb(4294967295L),
                ColorValues.fromArgb(4290571495L), ColorValues.fromArgb(4280241739L), ColorValues.fromArgb(4294572783L),
                ColorValues.fromArgb(4279901206L), ColorValues.fromArgb(4294572783L), ColorValues.fromArgb(4279901206L),
                ColorValues.fromArgb(4292994261L), ColorValues.fromArgb(4282665021L), 0L,
                ColorValues.fromArgb(4281282858L), ColorValues.fromArgb(4294046438L), ColorValues.fromArgb(4290386458L),
                ColorValues.fromArgb(4294967295L), ColorValues.fromArgb(4294957782L), ColorValues.fromArgb(4287823882L),
                ColorValues.fromArgb(4285888876L), ColorValues.fromArgb(4291152058L), ColorValues.fromArgb(4278190080L),
                ColorValues.fromArgb(4294572783L), ColorValues.fromArgb(4293849059L), ColorValues.fromArgb(4293454302L),
                ColorValues.fromArgb(4293059544L), ColorValues.fromArgb(4294178025L), ColorValues.fromArgb(4294967295L),
                ColorValues.fromArgb(4292533200L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
        darkAccentColorScheme = ColorSchemes.dark(ColorValues.fromArgb(4289843594L), ColorValues.fromArgb(4280235777L),
                ColorValues.fromArgb(4281683478L), ColorValues.fromArgb(4291685795L), ColorValues.fromArgb(4283196971L),
                ColorValues.fromArgb(4290759597L), ColorValues.fromArgb(4280955678L), ColorValues.fromArgb(4282403379L),
                ColorValues.fromArgb(4292667336L), ColorValues.fromArgb(4288729291L), ColorValues.fromArgb(4278204213L),
                ColorValues.fromArgb(4280241739L), ColorValues.fromArgb(4290571495L), ColorValues.fromArgb(4279374862L),
                ColorValues.fromArgb(4293059544L), ColorValues.fromArgb(4279374862L), ColorValues.fromArgb(4293059544L),
                ColorValues.fromArgb(4282665021L), ColorValues.fromArgb(4291152058L), 0L,
                ColorValues.fromArgb(4293059544L), ColorValues.fromArgb(4281282858L), ColorValues.fromArgb(4294948011L),
                ColorValues.fromArgb(4285071365L), ColorValues.fromArgb(4287823882L), ColorValues.fromArgb(4294957782L),
                ColorValues.fromArgb(4287599237L), ColorValues.fromArgb(4282665021L), ColorValues.fromArgb(4278190080L),
                ColorValues.fromArgb(4281874994L), ColorValues.fromArgb(4280164378L), ColorValues.fromArgb(4280822564L),
                ColorValues.fromArgb(4281546286L), ColorValues.fromArgb(4279901206L), ColorValues.fromArgb(4278980361L),
                ColorValues.fromArgb(4279374862L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520);
    }

    public static final void ThemedContent(UiTheme theme, AccentPreset accentPreset, ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(-596936400);
        // The theme and preset are compared by ordinal, with -1 for null. Their change bits go
        // into the low flag slots (4 or 2, then 32 or 16). The content slot is fixed at 0x180 and
        // is never compared.
        int dirty = changed | (composer.changed(theme == null ? -1 : theme.ordinal()) ? 4 : 2);
        int dirty2 = (composer.changed(accentPreset != null ? accentPreset.ordinal() : -1) ? 32 : 16) | dirty | 0x180;
        // The body is skipped only when the composer reports no changed input and does not force
        // execution; otherwise it recomposes.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x493) != 1170)) {
            boolean dark;
            // Ordinal 0 follows the system night flag, 1 forces light and 2 forces dark. Any other
            // ordinal throws through ComposeErrors.
            int themeOrdinal = theme.ordinal();
            if (themeOrdinal != 0) {
                if (themeOrdinal != 1) {
                    if (themeOrdinal != 2) {
                        throw ComposeErrors.unmatchedBranch(1225085746, composer, false);
                    }
                    // Each branch opens and closes its own replace group with a distinct key. The
                    // groups must stay balanced so the slot table lines up between recompositions.
                    composer.startReplaceGroup(-677011525);
                    composer.endGroup(false);
                    dark = true;
                } else {
                    composer.startReplaceGroup(-676980736);
                    composer.endGroup(false);
                    dark = false;
                }
            } else {
                composer.startReplaceGroup(1225088933);
                // follow the system night mode flag of the current configuration
                dark = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & 0x30) == 32;
                composer.endGroup(false);
            }
            composer.startReplaceGroup(1869757894);
            composer.endGroup(false);
            AppColorScheme colorScheme;
            // Ordinal 0 picks the base light or dark scheme and 1 picks the accent pair. Any other
            // ordinal returns through BranchHelper without providing a theme.
            int presetOrdinal = accentPreset.ordinal();
            if (presetOrdinal != 0) {
                if (presetOrdinal != 1) {
                    BranchHelper.noMatch();
                    return;
                }
                colorScheme = dark ? darkAccentColorScheme : lightAccentColorScheme;
            } else {
                colorScheme = dark ? darkColorScheme : lightColorScheme;
            }
            // Every preset shares the same shapes and typography; only the color scheme changes.
            ThemeHost.provideTheme(colorScheme, shapes, typography, content, composer, 3504, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // On recomposition the restarter re-runs this call with the original changed flags and the
        // same three arguments.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ComposableRestarter(changed, 0, theme, accentPreset, content);
        }
    }
}

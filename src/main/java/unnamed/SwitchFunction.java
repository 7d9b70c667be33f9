/*
 * One Function1 type whose id, fixed at construction, picks one of many unrelated conversions.
 * Some branches restore saved text-style and code settings from lists, and some wrap integers into
 * code values. Others pack and unpack float pairs, set semantics properties, or forward the value
 * to scrobble and server helpers. Each instance always runs the same branch, and any id above 28
 * falls to the final server helper.
 */
package unnamed;

import cn.lormetro.android.core.ffi.RustBuffer;
import cn.lormetro.android.core.ffi.ScrobbleManager;
import cn.lormetro.android.core.ffi.ServerManager;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SwitchFunction implements Function1 {
   public final int id;

   public SwitchFunction(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.id) {
         // Rebuilds a span style from a saved list read at indices 0 to 13. Index 5 is never read,
         // and its constructor slot is passed as null.
         case 0:
            value.getClass();
            List fields = (List)value;
            Object colorField = fields.get(0);
            int sentinel = PackedColor.SENTINEL;
            Boolean absent = false;
            Intrinsics.areEqual(colorField, absent);
            PackedColor color;
            // Color rule: a null entry throws at the getClass check below, and Boolean false means
            // the unspecified color. Any other entry must be an Integer ARGB value, which is
            // converted into a packed color.
            if (colorField == null) {
               color = null;
            } else if (colorField.equals(absent)) {
               color = new PackedColor(PackedColor.UNSPECIFIED);
            } else {
               color = new PackedColor(ColorConversions.fromArgb((Integer)colorField));
            }

            color.getClass();
            long colorValue = color.value;
            Object fontSizeField = fields.get(1);
            TextUnitType[] unitTypes = TextUnitValue.TYPES;
            Function1 restoreTextUnit = StyleSavers.textUnitSaver.restore;
            Intrinsics.areEqual(fontSizeField, absent);
            TextUnitValue fontSize;
            if (fontSizeField == null) {
               fontSize = null;
            } else {
               // Font size is restored through the text unit saver for any non-null entry. A null
               // entry throws at the following getClass check.
               fontSize = (TextUnitValue)restoreTextUnit.invoke(fontSizeField);
            }

            fontSize.getClass();
            long fontSizeValue = fontSize.packedValue;
            Object weightField = fields.get(2);
            FontWeightValue defaultWeight = FontWeightValue.DEFAULT;
            FontWeightValue fontWeight;
            // Weight, style, synthesis, baseline shift, transform, locale list, decoration and
            // shadow all follow one rule. False or null yields null, and anything else goes to
            // that field's own saver.
            if (Intrinsics.areEqual(weightField, absent)) {
               fontWeight = null;
            } else if (weightField == null) {
               fontWeight = null;
            } else {
               fontWeight = (FontWeightValue)((Function1)StyleSavers.fontWeightSaver.restore).invoke(weightField);
            }

            Object styleField = fields.get(3);
            FontStyleValue fontStyle;
            if (Intrinsics.areEqual(styleField, absent)) {
               fontStyle = null;
            } else if (styleField == null) {
               fontStyle = null;
            } else {
               fontStyle = (FontStyleValue)((Function1)StyleSavers.fontStyleSaver.restore).invoke(styleField);
            }

            Object synthesisField = fields.get(4);
            FontSynthesisValue fontSynthesis;
            if (Intrinsics.areEqual(synthesisField, absent)) {
               fontSynthesis = null;
            } else if (synthesisField == null) {
               fontSynthesis = null;
            } else {
               fontSynthesis = (FontSynthesisValue)((Function1)StyleSavers.fontSynthesisSaver.restore).invoke(synthesisField);
            }

            Object featureField = fields.get(6);
            String featureSettings;
            // Feature settings are kept as a plain String or null, with no false marker.
            if (featureField == null) {
               featureSettings = null;
            } else {
               featureSettings = (String)featureField;
            }

            Object spacingField = fields.get(7);
            Intrinsics.areEqual(spacingField, absent);
            TextUnitValue letterSpacing;
            // Letter spacing follows the same rule as font size, so a null entry throws.
            if (spacingField == null) {
               letterSpacing = null;
            } else {
               letterSpacing = (TextUnitValue)restoreTextUnit.invoke(spacingField);
            }

            letterSpacing.getClass();
            long letterSpacingValue = letterSpacing.packedValue;
            Object shiftField = fields.get(8);
            BaselineShiftValue baselineShift;
            if (Intrinsics.areEqual(shiftField, absent)) {
               baselineShift = null;
            } else if (shiftField == null) {
               baselineShift = null;
            } else {
               baselineShift = (BaselineShiftValue)((Function1)StyleSavers.baselineShiftSaver.restore).invoke(shiftField);
            }

            Object transformField = fields.get(9);
            GeometricTransform transform;
            if (Intrinsics.areEqual(transformField, absent)) {
               transform = null;
            } else if (transformField == null) {
               transform = null;
            } else {
               transform = (GeometricTransform)((Function1)StyleSavers.transformSaver.restore).invoke(transformField);
            }

            Object localeField = fields.get(10);
            LocaleListValue defaultLocales = LocaleListValue.DEFAULT;
            LocaleListValue localeList;
            if (Intrinsics.areEqual(localeField, absent)) {
               localeList = null;
            } else if (localeField == null) {
               localeList = null;
            } else {
               localeList = (LocaleListValue)((Function1)StyleSavers.localeListSaver.restore).invoke(localeField);
            }

            Object backgroundField = fields.get(11);
            Intrinsics.areEqual(backgroundField, absent);
            PackedColor background;
            // Background uses the same three-way color rule as index 0.
            if (backgroundField == null) {
               background = null;
            } else if (backgroundField.equals(absent)) {
               background = new PackedColor(PackedColor.UNSPECIFIED);
            } else {
               background = new PackedColor(ColorConversions.fromArgb((Integer)backgroundField));
            }

            background.getClass();
            long backgroundValue = background.value;
            Object decorationField = fields.get(12);
            DecorationValue decoration;
            if (Intrinsics.areEqual(decorationField, absent)) {
               decoration = null;
            } else if (decorationField == null) {
               decoration = null;
            } else {
               decoration = (DecorationValue)((Function1)StyleSavers.decorationSaver.restore).invoke(decorationField);
            }

            Object shadowField = fields.get(13);
            ShadowValue defaultShadow = ShadowValue.DEFAULT;
            ShadowValue shadow;
            if (Intrinsics.areEqual(shadowField, absent)) {
               shadow = null;
            } else if (shadowField == null) {
               shadow = null;
            } else {
               shadow = (ShadowValue)((Function1)StyleSavers.shadowSaver.restore).invoke(shadowField);
            }

            // Color, font size, letter spacing and background are passed as unboxed longs. The
            // other style fields may be null.
            return new SpanStyleValue(colorValue, fontSizeValue, fontWeight, fontStyle, fontSynthesis, null, featureSettings, letterSpacingValue, baselineShift, transform, localeList, backgroundValue, decoration, shadow, 49184);
         case 1:
            // Restores a mode setting from a two-entry list. Index 0 must hold a non-null Boolean.
            // Index 1 goes through the mode code saver, but false or null makes the getClass check
            // below throw.
            value.getClass();
            List modePair = (List)value;
            Object flagField = modePair.get(0);
            Boolean flag;
            if (flagField == null) {
               flag = null;
            } else {
               flag = (Boolean)flagField;
            }

            flag.getClass();
            boolean enabled = flag;
            Object modeField = modePair.get(1);
            ModeCode mode;
            if (Intrinsics.areEqual(modeField, false)) {
               mode = null;
            } else if (modeField == null) {
               mode = null;
            } else {
               mode = (ModeCode)((Function1)CodeSavers.modeCodeSaver.restore).invoke(modeField);
            }

            mode.getClass();
            int modeValue = mode.code;
            // The constructor takes the code first and the flag second, the reverse of the list
            // order.
            return new ModeSetting(modeValue, enabled);
         case 2:
            // Ids 2, 3, 5 and 10 wrap a boxed Integer into its code type. A null value throws at
            // the getClass check or on unboxing.
            value.getClass();
            int modeCode = (Integer)value;
            return new ModeCode(modeCode);
         case 3:
            value.getClass();
            int lineCode = (Integer)value;
            return new LineCode(lineCode);
         case 4:
            value.getClass();
            // Same as id 1 with the list order swapped: the kind code is at index 0 and the
            // Boolean flag at index 1. Both must resolve to non-null values.
            List kindPair = (List)value;
            Object kindField = kindPair.get(0);
            KindCode kind;
            if (Intrinsics.areEqual(kindField, false)) {
               kind = null;
            } else if (kindField == null) {
               kind = null;
            } else {
               kind = (KindCode)((Function1)CodeSavers.kindCodeSaver.restore).invoke(kindField);
            }

            kind.getClass();
            int kindValue = kind.code;
            Object kindFlagField = kindPair.get(1);
            Boolean kindFlag;
            if (kindFlagField == null) {
               kindFlag = null;
            } else {
               kindFlag = (Boolean)kindFlagField;
            }

            kindFlag.getClass();
            boolean kindEnabled = kindFlag;
            return new KindSetting(kindValue, kindEnabled);
         case 5:
            value.getClass();
            int kindCode = (Integer)value;
            return new KindCode(kindCode);
         case 6:
            // Ids 6 to 9, 22 to 28 and the default only cast the value, forward it to the matching
            // ScrobbleManager or ServerManager helper, and return its result.
            return ScrobbleManager.retryPendingScrobblesFree((Long)value);
         case 7:
            return ScrobbleManager.liftRetryPendingScrobblesResult((RustBuffer.ByValue)value);
         case 8:
            return ScrobbleManager.scrobbleFree((Long)value);
         case 9:
            return ScrobbleManager.scrobbleUnitResult((Unit)value);
         case 10:
            int styleCode = (Integer)value;
            return new StyleCode(styleCode);
         case 11:
            // Returns true unless the status object is present and its status field is 2. For
            // example, null gives true and status 2 gives false.
            StatusValue status = (StatusValue)value;
            return !(status != null && status.status == 2);
         case 12:
            // Ids 12 to 14 each set one semantics property on the receiver and return Unit: a
            // float of 0, an int of 3, or the marker key set to Unit.
            SemanticsReceiver floatReceiver = (SemanticsReceiver)value;
            floatReceiver.getClass();
            SemanticsHelpers.setFloatProperty(floatReceiver, 0.0F);
            return Unit.INSTANCE;
         case 13:
            SemanticsHelpers.setIntProperty((SemanticsReceiver)value, 3);
            return Unit.INSTANCE;
         case 14:
            SemanticsReceiver markerReceiver = (SemanticsReceiver)value;
            KProperty[] properties = SemanticsHelpers.PROPERTIES;
            markerReceiver.set(SemanticsKeys.MARKER_KEY, Unit.INSTANCE);
            return Unit.INSTANCE;
         case 15:
            // Unpacks one long into two floats: the high 32 bits become the first value and the
            // low 32 bits the second.
            RangeFloat packedPair = (RangeFloat)value;
            long bits = packedPair.packed;
            // Both halves holding the NaN pattern mark an unspecified pair.
            if ((bits & 0x7fffffff7fffffffL) != 9205357640488583168L) {
               float first = Float.intBitsToFloat((int)(bits >> 32));
               float second = Float.intBitsToFloat((int)(packedPair.packed & 0xffffffffL));
               return new FloatPair(first, second);
            }

            return FloatPairDefaults.UNSPECIFIED;
         case 16:
            FloatPair pair = (FloatPair)value;
            float firstValue = pair.first;
            float secondValue = pair.second;
            // Reverses id 15: the first float's raw bits fill the high word and the second's fill
            // the low word, so 1.0f first puts 0x3F800000 in the upper half. The mask stops a
            // negative second value from sign-extending over the high word. Raw bits keep any NaN
            // payload unchanged.
            long packedBits = (long)Float.floatToRawIntBits(firstValue) << 32 | Float.floatToRawIntBits(secondValue) & 0xffffffffL;
            return new RangeFloat(packedBits);
         case 17:
            value.getClass();
            RandomProvider provider = RandomSource.DEFAULT;
            // nextInt(2147418112) returns 0 to 2147418111, so adding 65536 gives a result from
            // 65536 to 2147483647, the largest int. The argument is only null-checked.
            return RandomSource.shared.getRandom().nextInt(2147418112) + 65536;
         case 18:
            // Returns true exactly when the argument is null.
            return value == null;
         case 19:
            LibraryEntry entry = (LibraryEntry)value;
            entry.getClass();
            // Ids 19 and 20 null-check the argument, then return its key or its describe result.
            return entry.key;
         case 20:
            LibraryType2 libraryType = (LibraryType2)value;
            libraryType.getClass();
            return libraryType.describe();
         case 21:
            ((SemanticsReceiver)value).getClass();
            return Unit.INSTANCE;
         case 22:
            return ServerManager.activeLibraryLift((RustBuffer.ByValue)value);
         case 23:
            return ServerManager.cancelLoginAttemptFree((Long)value);
         case 24:
            return ServerManager.cancelLoginAttemptDone((Unit)value);
         case 25:
            return ServerManager.deleteFree((Long)value);
         case 26:
            return ServerManager.deleteDone((Unit)value);
         case 27:
            return ServerManager.submitTwoFactorFree((Long)value);
         case 28:
            return ServerManager.submitTwoFactorLift((RustBuffer.ByValue)value);
         default:
            return ServerManager.selectPlexResourceFree((Long)value);
      }
   }
}

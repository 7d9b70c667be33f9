/*
 * Immutable value object for text-input keyboard settings, with a shared Default instance and
 * field-by-field equality. Its hash folds all six fields in a fixed order, and its toString names
 * the int codes through describe helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImeOptions {
    public static final ImeOptions Default;
    public final boolean autoCorrect;
    public final int capitalization;
    public final HintLocaleList hintLocales;
    public final int imeAction;
    public final int keyboardType;
    public final boolean singleLine;

    static {
        // The argument order is singleLine, capitalization, autoCorrect, keyboardType, imeAction,
        // hintLocales. Default is therefore not single-line, has autocorrect on, and uses codes 0,
        // 1 and 1.
        Default = new ImeOptions(false, 0, true, 1, 1, HintLocaleList.DEFAULT);
    }

    public ImeOptions(boolean z, int i2, boolean z2, int i3, int i4, HintLocaleList hintLocaleList) {
        this.singleLine = z;
        this.capitalization = i2;
        this.autoCorrect = z2;
        this.keyboardType = i3;
        this.imeAction = i4;
        this.hintLocales = hintLocaleList;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImeOptions) {
                ImeOptions imeOptions = (ImeOptions) obj;
                return this.singleLine == imeOptions.singleLine && this.capitalization == imeOptions.capitalization && this.autoCorrect == imeOptions.autoCorrect && this.keyboardType == imeOptions.keyboardType && this.imeAction == imeOptions.imeAction && Intrinsics.areEqual(this.hintLocales, imeOptions.hintLocales);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.singleLine);
        // Folds capitalization, autoCorrect, keyboardType and imeAction onto the singleLine hash
        // in that order, then adds the hash of the locale list.
        int c = HashHelper.mixInt(this.imeAction, HashHelper.mixInt(this.keyboardType, BooleanHash.mix(HashHelper.mixInt(this.capitalization, hashCode * 31, 31), 31, this.autoCorrect), 31), 961);
        return this.hintLocales.locales.hashCode() + c;
    }

    public final String toString() {
        int i2 = this.capitalization;
        int i3 = this.keyboardType;
        // platformImeOptions is always printed as null, because the class keeps no such field.
        return "ImeOptions(singleLine=" + this.singleLine + ", capitalization=" + Capitalizations.describe(i2) + ", autoCorrect=" + this.autoCorrect + ", keyboardType=" + KeyboardTypes.describe(i3) + ", imeAction=" + ImeActions.describe(this.imeAction) + ", platformImeOptions=null, hintLocales=" + this.hintLocales + ')';
    }
}

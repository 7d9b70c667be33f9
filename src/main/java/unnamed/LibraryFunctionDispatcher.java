/*
 * Single Function1 class whose variant, fixed at construction, selects one of thirty behaviours.
 * Most variants forward the argument to a static scanner or membership helper. Long arguments go
 * to methods named free…, RustBuffer.ByValue values go to lift…, and Unit goes to mapUnit…. The
 * rest handle text, semantics and a transition. An argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package unnamed;

import cn.lormetro.android.core.ffi.LocalLibraryScanner;
import cn.lormetro.android.core.ffi.MembershipManager;
import cn.lormetro.android.core.ffi.RustBuffer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.reflect.KProperty;

public final class LibraryFunctionDispatcher implements Function1 {
    public final int variant;

    public LibraryFunctionDispatcher(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Variants 0 to 5 serve the library scanner's scan, cancel-scan and track-loading
                // calls.
                return LocalLibraryScanner.freeScanLibrary((Long) obj);
            case 1:
                return LocalLibraryScanner.liftScanLibrary((RustBuffer.ByValue) obj);
            case 2:
                return LocalLibraryScanner.freeCancelScan((Long) obj);
            case 3:
                return LocalLibraryScanner.mapUnitCancelScan((Unit) obj);
            case 4:
                return LocalLibraryScanner.freeLoadTracks((Long) obj);
            case 5:
                return LocalLibraryScanner.liftLoadTracks((RustBuffer.ByValue) obj);
            case 6:
                String text = (String) obj;
                // Returns the text with leading and trailing whitespace removed, as a String.
                return StringsKt.trim(text).toString();
            case 7:
                String value = (String) obj;
                // True only for a non-empty string; a string of spaces still counts as non-empty.
                return Boolean.valueOf(value.length() > 0);
            case 8:
                // Ignores its argument and returns Unit.
                return unit;
            case 9:
                SemanticsBuilder semantics = (SemanticsBuilder) obj;
                KProperty[] delegatedProperties = DelegatedProperties.properties;
                PropertyKey flagKey = SemanticsKeyHolder.key;
                KProperty property = DelegatedProperties.properties[0];
                // Stores TRUE under SemanticsKeyHolder.key on the semantics receiver, then returns
                // Unit.
                semantics.put(flagKey, Boolean.TRUE);
                return unit;
            case 10:
                // Ignores the argument and returns a new pair of a fade-in and a fade-out, each
                // built from timed(300, 0, null, 6).
                return ContentTransforms.pair(TransitionSpecs.fadeEnter(AnimationSpecs.timed(300, 0, null, 6), 2), TransitionSpecs.fadeExit(AnimationSpecs.timed(300, 0, null, 6), 2));
            case 11:
                // Variants 11 to 28 forward to membership calls. The pairing does not strictly
                // alternate: 25 and 26 both take a Long, and 27 then lifts a buffer.
                return MembershipManager.freeBindEmail((Long) obj);
            case 12:
                return MembershipManager.mapUnitBindEmail((Unit) obj);
            case 13:
                return MembershipManager.freeRestoreByEmail((Long) obj);
            case 14:
                return MembershipManager.liftRestoreByEmail((RustBuffer.ByValue) obj);
            case 15:
                return MembershipManager.freeActivateBetaTrial((Long) obj);
            case 16:
                return MembershipManager.liftActivateBetaTrial((RustBuffer.ByValue) obj);
            case 17:
                return MembershipManager.freeEntitlement((Long) obj);
            case 18:
                return MembershipManager.liftEntitlement((RustBuffer.ByValue) obj);
            case 19:
                return MembershipManager.freeCancelBetaTrial((Long) obj);
            case 20:
                return MembershipManager.liftCancelBetaTrial((RustBuffer.ByValue) obj);
            case 21:
                return MembershipManager.freeLoadLifetimeProduct((Long) obj);
            case 22:
                return MembershipManager.liftLifetimeProduct((RustBuffer.ByValue) obj);
            case 23:
                return MembershipManager.freeClearPayment((Long) obj);
            case 24:
                return MembershipManager.mapUnitClearPayment((Unit) obj);
            case 25:
                return MembershipManager.freeCreateAlipayOrder((Long) obj);
            case 26:
                return MembershipManager.freeVerifyAlipayTransaction((Long) obj);
            case 27:
                return MembershipManager.liftCreateAlipayOrder((RustBuffer.ByValue) obj);
            case 28:
                return MembershipManager.freeMaybeRefreshOnlineStatus((Long) obj);
            default:
                // Variant 29 and every unlisted value, including negatives, land here and require
                // a Unit argument.
                return MembershipManager.mapUnitMaybeRefreshOnlineStatus((Unit) obj);
        }
    }
}

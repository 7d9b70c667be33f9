/*
 * Packs thirty one-argument callbacks into one Function1, with the variant fixed at construction
 * choosing among them. Variants 0 to 11 forward a Long handle or a RustBuffer.ByValue to
 * CacheManager. Variants 14 to 28, and every other value, forward to ConfigAccessor. Variants 12
 * and 13 act on NodeElement and ActionTarget arguments. invoke casts its argument to the type the
 * chosen branch needs, so an argument of the wrong type throws ClassCastException.
 */
package unnamed;

import cn.lormetro.android.core.ffi.CacheManager;
import cn.lormetro.android.core.ffi.ConfigAccessor;
import cn.lormetro.android.core.ffi.RustBuffer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FfiCallAdapter implements Function1 {
    /**
     * Read on every invoke and never changed, so one instance always takes the same branch.
     */
    public final int variant;

    public FfiCallAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each forwarding case returns the callee's result unchanged, as an Object.
        switch (this.variant) {
            case 0:
                return CacheManager.firstHandleCall((Long) obj);
            case 1:
                return CacheManager.firstBufferCall((RustBuffer.ByValue) obj);
            case 2:
                return CacheManager.secondHandleCall((Long) obj);
            case 3:
                return CacheManager.secondBufferCall((RustBuffer.ByValue) obj);
            case 4:
                return CacheManager.thirdHandleCall((Long) obj);
            case 5:
                return CacheManager.thirdBufferCall((RustBuffer.ByValue) obj);
            case 6:
                return CacheManager.fourthHandleCall((Long) obj);
            case 7:
                return CacheManager.fourthBufferCall((RustBuffer.ByValue) obj);
            case 8:
                return CacheManager.fifthHandleCall((Long) obj);
            case 9:
                return CacheManager.fifthBufferCall((RustBuffer.ByValue) obj);
            case 10:
                return CacheManager.sixthHandleCall((Long) obj);
            case 11:
                return CacheManager.seventhHandleCall((Long) obj);
            case 12:
                // The element must also be a StatefulNode; it is marked inactive and invalidated,
                // and the callback answers false.
                NodeElement element = (NodeElement) obj;
                StatefulNode node = (StatefulNode) element;
                node.active = false;
                NodeUpdates.invalidate(node);
                return Boolean.FALSE;
            case 13:
                // Runs perform with the fixed argument 1 and returns Unit, as a callback with no
                // result.
                TargetOps.perform((ActionTarget) obj, 1);
                return Unit.INSTANCE;
            case 14:
                return ConfigAccessor.firstHandleCall((Long) obj);
            case 15:
                return ConfigAccessor.byteCall((Byte) obj);
            case 16:
                return ConfigAccessor.secondHandleCall((Long) obj);
            case 17:
                return ConfigAccessor.firstUnitCall((Unit) obj);
            case 18:
                return ConfigAccessor.thirdHandleCall((Long) obj);
            case 19:
                return ConfigAccessor.doubleCall((Double) obj);
            case 20:
                return ConfigAccessor.fourthHandleCall((Long) obj);
            case 21:
                return ConfigAccessor.secondUnitCall((Unit) obj);
            case 22:
                return ConfigAccessor.fifthHandleCall((Long) obj);
            case 23:
                return ConfigAccessor.bufferCall((RustBuffer.ByValue) obj);
            case 24:
                return ConfigAccessor.sixthHandleCall((Long) obj);
            case 25:
                return ConfigAccessor.thirdUnitCall((Unit) obj);
            case 26:
                return ConfigAccessor.seventhHandleCall((Long) obj);
            case 27:
                return ConfigAccessor.fourthUnitCall((Unit) obj);
            case 28:
                return ConfigAccessor.eighthHandleCall((Long) obj);
            // Catches variant 29 and any value outside 0 to 28, including negatives.
            default:
                return ConfigAccessor.ninthHandleCall((Long) obj);
        }
    }
}

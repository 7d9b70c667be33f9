/*
 * A one-argument function whose kind, fixed at construction, selects one of thirty branches. Most
 * branches forward to ConfigAccessor, CustomApiProvider or Discovery helpers that free a Long
 * handle, lift a RustBuffer or an Integer, or turn a Unit into a result. The rest are small
 * mappers over media, recommendation and list values. Each branch casts obj to the type its helper
 * takes, so passing the wrong type for a kind throws ClassCastException.
 */
package unnamed;

import cn.lormetro.android.core.ffi.ConfigAccessor;
import cn.lormetro.android.core.ffi.CustomApiProvider;
import cn.lormetro.android.core.ffi.Discovery;
import cn.lormetro.android.core.ffi.RustBuffer;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FfiCallDispatcher2 implements Function1 {

    public final int kind;

    public FfiCallDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0–7 go to ConfigAccessor, 9–18 to CustomApiProvider, and 28 plus the default
            // to Discovery.
            case 0:
                return ConfigAccessor.batchUpdateResult((Unit) obj);
            case 1:
                return ConfigAccessor.resetFree((Long) obj);
            case 2:
                return ConfigAccessor.resetResult((Unit) obj);
            case 3:
                return ConfigAccessor.getManyFree((Long) obj);
            case 4:
                return ConfigAccessor.liftStringMap((RustBuffer.ByValue) obj);
            case 5:
                return ConfigAccessor.setBoolResult((Unit) obj);
            case 6:
                return ConfigAccessor.getI32Free((Long) obj);
            case 7:
                return ConfigAccessor.liftI32((Integer) obj);
            case 8:
                ql0 artwork = (ql0) obj;
                // Returns obj as an ImageSource only when it is one. Any other ql0, and null,
                // yield null.
                return artwork instanceof ImageSource ? (ImageSource) artwork : null;
            case 9:
                return CustomApiProvider.freeConfigSnapshot((Long) obj);
            case 10:
                return CustomApiProvider.liftConfigSnapshot((RustBuffer.ByValue) obj);
            case 11:
                return CustomApiProvider.freeTestLyricConfirmApi((Long) obj);
            case 12:
                return CustomApiProvider.liftTestLyricConfirmApiResult((RustBuffer.ByValue) obj);
            case 13:
                return CustomApiProvider.freeConfirmLyrics((Long) obj);
            case 14:
                return CustomApiProvider.discardConfirmLyricsResult((Unit) obj);
            case 15:
                return CustomApiProvider.freeTestLyricApi((Long) obj);
            case 16:
                return CustomApiProvider.liftTestLyricApiResult((RustBuffer.ByValue) obj);
            case 17:
                return CustomApiProvider.freeTestCoverApi((Long) obj);
            case 18:
                return CustomApiProvider.liftTestCoverApiResult((RustBuffer.ByValue) obj);
            case 19:
                gj backgroundRequestData = (gj) obj;
                backgroundRequestData.getClass();
                // The gj argument is only null-checked. The result combines three j91 calls built
                // on identical ap5.Z(700, 0, null, 6) values, and the first of them uses a new
                // kind-20 dispatcher that halves its Integer input.
                return dc5.Q(
                        j91.i(ap5.Z(700, 0, null, 6),
                                new FfiCallDispatcher2(20)
                        ).a(j91.d(ap5.Z(700, 0, null, 6), 2)),
                        j91.e(ap5.Z(700, 0, null, 6), 2)
                );
            case 20:
                // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
                return Integer.valueOf(((Integer) obj).intValue() / 2);
            case 21:
                MediaTrack track = (MediaTrack) obj;
                track.getClass();
                return track.a;
            case 22:
                ((MediaTrack) obj).getClass();
                // Returns the same constant string for every non-null track.
                return "track";
            case 23:
                RecommendationItem recommendation = (RecommendationItem) obj;
                recommendation.getClass();
                return recommendation.a;
            case 24:
                // Kinds 24, 26 and 27 run the same th4.h call and return Unit.
                th4.h((xh4) obj);
                return Unit.INSTANCE;
            case 25:
                List list = (List) obj;
                Object value = dt0.G;
                // The list must hold an Integer at index 0 and a Float at index 1. For example,
                // [3, 0.5f] builds dt0(3, 0.5f, ct0(list, 0)). A list shorter than two throws
                // IndexOutOfBoundsException, and a null element fails at getClass().
                Object obj2 = list.get(0);
                obj2.getClass();
                int intValue = ((Integer) obj2).intValue();
                Object obj3 = list.get(1);
                obj3.getClass();
                return new dt0(intValue, ((Float) obj3).floatValue(), new ct0(list, 0));
            case 26:
                th4.h((xh4) obj);
                return Unit.INSTANCE;
            case 27:
                th4.h((xh4) obj);
                return Unit.INSTANCE;
            case 28:
                return Discovery.freeSubscribeFuture((Long) obj);
            default:
                // The default branch handles kind 29 and any value outside 0–28.
                return Discovery.liftSubscriptionHandle((Long) obj);
        }
    }
}

/*
 * Singleton function reference that builds a SegmentNode from a numeric id and the previous node,
 * exposed as a two-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SemaphoreSegmentCreator extends FunctionRef implements Function2 {
    public static final SemaphoreSegmentCreator INSTANCE = new SemaphoreSegmentCreator(2, DiscoveryDefaults.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j = ((Number) obj).longValue();
        SegmentNode prev = (SegmentNode) obj2;
        int i = DiscoveryDefaults.segmentSize;
        // The id is read with Number.longValue, and the new node always gets 0 as its third
        // argument.
        return new SegmentNode(j, prev, 0);
    }

    public SemaphoreSegmentCreator(int i, Class cls, String method, String str, int i2) {
        super(i, cls, method, str, i2);
    }
}

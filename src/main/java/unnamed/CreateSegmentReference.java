/*
 * Provides one shared function object that takes a segment id and the previous channel segment and
 * builds the next segment for that same channel.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class CreateSegmentReference extends FunctionReferenceBase implements Function2 {
    public static final CreateSegmentReference CREATE_SEGMENT_FUNCTION = new CreateSegmentReference(2, ChannelSegmentKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public CreateSegmentReference(int i, Class owner, String str, String str2, int i2) {
        super(i, owner, str, str2, i2);
    }

    @Override
    public final Object invoke(Object id, Object prev) {
        // The id arrives boxed and is unboxed to long; prev must be a ChannelSegment with a
        // non-null channel, or the cast or requireNonNull throws.
        long id2 = ((Number) id).longValue();
        ChannelSegment emptySegment = ChannelSegmentKt.EMPTY_SEGMENT;
        ChannelSegment previous = (ChannelSegment) prev;
        return new ChannelSegment(id2, previous, Objects.requireNonNull(previous.channel), 0);
    }
}

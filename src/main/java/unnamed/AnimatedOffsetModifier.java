/*
 * Builds a packed x/y position by adding the clock's current offset and a spring-aligned value to
 * the input state's coordinates. An unspecified clock reading reuses the offset kept from the
 * previous call, so each call also updates that remembered value.
 */
package unnamed;

public final class AnimatedOffsetModifier implements ChunkReader {
    public final SpringSpec spring;
    public final ClockSource clock;
    /**
     * Last usable clock offset. It starts at 0, so an unspecified reading on the first call
     * contributes no offset.
     */
    public long lastValue;

    public AnimatedOffsetModifier(SpringSpec springSpec, ClockSource clockSource) {
        this.spring = springSpec;
        this.clock = clockSource;
        this.lastValue = 0L;
    }

    @Override
    public long read(InputState state, long inputPosition, LayoutDirection direction, long outputPosition) {
        long now = this.clock.currentOffset();
        long offset;
        // an unspecified value falls back to the last known one
        if ((0x7fffffff7fffffffL & now) == 0x7fc000007fc00000L) {
            offset = this.lastValue;
        } else {
            offset = now;
        }
        this.lastValue = offset;
        long elapsed = this.spring.align(outputPosition, 0L, direction);
        // x goes into the high 32 bits and y into the low 32. Masking y stops its sign extension
        // from overwriting x: x=3, y=-1 packs to 0x00000003FFFFFFFF.
        long result = (long) state.x << 32 | (0xffffffffL & (long) state.y);
        return MathUtils2.plus(MathUtils2.plus(result, AppLogger2.round(offset)), elapsed);
    }
}

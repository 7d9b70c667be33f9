package unnamed;

public interface TimeoutSource extends TimeSource {
   int getOffsetSeconds();

   int getBaseSeconds();

   @Override
   default long toMicros(Moment first, Moment second, Moment third) {
      int offset = this.getOffsetSeconds();
      // Widened to long before multiplying, so the product cannot overflow int. For example, base
      // 2 and offset 3 give 5000000.
      return (long)(this.getBaseSeconds() + offset) * 1000000L;
   }
}

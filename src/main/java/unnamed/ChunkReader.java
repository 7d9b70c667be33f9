package unnamed;

public interface ChunkReader {
   /**
    * Position and length are longs, so offsets beyond Integer.MAX_VALUE can be passed.
    */
   long read(InputState state, long position, LayoutDirection direction, long length);
}

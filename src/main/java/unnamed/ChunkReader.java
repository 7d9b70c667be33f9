/*
 * Callback type that takes a rectangle, a position, a layout direction and a length, and returns a
 * long.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface ChunkReader {
   long read(IntRect state, long position, LayoutDirection direction, long length);
}

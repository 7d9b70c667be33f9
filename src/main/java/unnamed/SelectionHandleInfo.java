/*
 * An immutable value that records a selection handle, a position, an anchor and a visibility flag.
 * Its equals, hashCode and toString all use these four fields, and position is compared and
 * printed through nf3 helpers rather than as a raw long.
 */
package unnamed;

public final class SelectionHandleInfo {
  public final fs1 handle;
  public final long position;
  public final xg4 anchor;
  public final boolean visible;

  public SelectionHandleInfo(fs1 handle, long position, xg4 anchor, boolean visible) {
    this.handle = handle;
    this.position = position;
    this.anchor = anchor;
    this.visible = visible;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;

    if (!(other instanceof SelectionHandleInfo)) return false;

    SelectionHandleInfo info = (SelectionHandleInfo) other;
    // handle and anchor are compared by reference, so distinct but equal-valued objects make two
    // infos unequal.
    return handle == info.handle
        && nf3.b(position, info.position)
        && anchor == info.anchor
        && visible == info.visible;
  }

  @Override
  public final int hashCode() {
    // Follows the usual multiply-by-31 chain over handle, position, anchor and visible, in that
    // order.
    int result = mb4.e(handle.hashCode() * 31, 31, position);
    result = (anchor.hashCode() + result) * 31;
    return Boolean.hashCode(visible) + result;
  }

  @Override
  public final String toString() {
    // position is printed through nf3.g rather than as the raw long.
    return "SelectionHandleInfo(handle=" + handle + ", position=" + nf3.g(position)
        + ", anchor=" + anchor + ", visible=" + visible + ")";
  }
}

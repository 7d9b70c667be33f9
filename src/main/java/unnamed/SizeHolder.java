/*
 * BaseHolder that carries one int size, fixed at construction.
 */
package unnamed;

public final class SizeHolder extends BaseHolder {
   public final int size;

   public SizeHolder(int size) {
      this.size = size;
   }
}

/*
 * Holds one ItemQueue built with 12, reachable through two fields that point to the same object,
 * plus a mutable current holder and a dirty flag.
 */
package unnamed;

public final class SharedState {
   public final ItemQueue queue;
   public final ItemQueue queueAlias;
   public ResultHolder current;
   public boolean dirty;

   public SharedState() {
      ItemQueue created = new ItemQueue(12);
      this.queue = created;
      this.queueAlias = created;
   }
}

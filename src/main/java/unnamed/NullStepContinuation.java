/*
 * Acts as the resumption continuation for GuardedLoader.load. Between suspensions it keeps the
 * result, the label and the mutex and pending source that load uses.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class NullStepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   /**
    * Filled in by load so the held mutex and the pending source survive across a suspension.
    */
   public Mutex valueRef;
   public PendingSource sourceRef;
   public final GuardedLoader owner;

   public NullStepContinuation(GuardedLoader owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the label as a resumption with its sign bit, then re-enters load with a null first
      // argument and this continuation, so it continues from the saved label.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, this);
   }
}

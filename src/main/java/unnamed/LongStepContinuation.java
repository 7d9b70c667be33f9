/*
 * Acts as the resumption continuation for PlaybackPositionSyncer.syncPosition. It keeps that
 * suspend call's result and progress label between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LongStepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PlaybackPositionSyncer owner;

   public LongStepContinuation(PlaybackPositionSyncer owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resumed value and sets the sign bit of label, which by Kotlin coroutine
      // convention marks a resumption. It then re-enters syncPosition with this continuation,
      // passing 0L as the first argument.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return PlaybackPositionSyncer.syncPosition(this.owner, 0L, this);
   }
}

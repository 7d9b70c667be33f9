/*
 * Continuation for FavoritesViewModel.loadPlayMode that holds the resumed result and a label. When
 * resumed, it records the result, sets the sign bit of label and calls loadPlayMode again with
 * itself, so the suspended work continues.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FavoritesViewModel owner;

   public ResumeContinuation(FavoritesViewModel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return FavoritesViewModel.loadPlayMode(this.owner, this);
   }
}

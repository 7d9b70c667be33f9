/*
 * Binds a callback to a target and a Compose State, so that calling this object passes the target
 * and the state's current value to the callback.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateBinding implements Function0 {
   public final Function2 callback;
   public final MediaTrack target;
   public final State valueFlow;

   public StateBinding(Function2 callback, MediaTrack target, State valueFlow) {
      this.callback = callback;
      this.target = target;
      this.valueFlow = valueFlow;
   }

   @Override
   public final Object invoke() {
      // The state is read when invoke runs, not at construction, so each call sees the latest
      // value.
      this.callback.invoke(this.target, this.valueFlow.getValue());
      return Unit.INSTANCE;
   }
}

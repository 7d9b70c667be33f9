/*
 * Wraps a callback so that a Compose boolean state is set to false when the callback runs. Branch
 * 5 calls the wrapped callback first and clears the flag afterwards. Every other branch value
 * clears the flag first.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
   public final int branch;
   public final Function0 next;
   public final MutableState flag;

   public FlagResetAction(Function0 next, MutableState flag, int branch) {
      this.branch = branch;
      this.next = next;
      this.flag = flag;
   }

   @Override
   public final Object invoke() {
      int branch = this.branch;
      Unit unit = Unit.INSTANCE;
      Function0 next = this.next;
      MutableState flag = this.flag;
      switch (branch) {
         default:
            // Clearing before next.invoke() means the flag is already false if next throws or
            // reads it. Branches 0 to 4 and the default all behave this way.
            flag.setValue(Boolean.FALSE);
            next.invoke();
            return unit;
         case 0:
            flag.setValue(Boolean.FALSE);
            next.invoke();
            return unit;
         case 1:
            flag.setValue(Boolean.FALSE);
            next.invoke();
            return unit;
         case 2:
            flag.setValue(Boolean.FALSE);
            next.invoke();
            return unit;
         case 3:
            flag.setValue(Boolean.FALSE);
            next.invoke();
            return unit;
         case 4:
            flag.setValue(Boolean.FALSE);
            next.invoke();
            return unit;
         case 5:
            // Reversed order: next runs while the flag still holds its old value, and if next
            // throws, the flag is not cleared.
            next.invoke();
            flag.setValue(Boolean.FALSE);
            return unit;
      }
   }
}

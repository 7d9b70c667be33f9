package unnamed;

public final class FlagResetAction implements mn1 {
   public final int branch;
   public final mn1 next;
   public final StateCell flag;

   public FlagResetAction(mn1 next, StateCell flag, int branch) {
      this.branch = branch;
      this.next = next;
      this.flag = flag;
   }

   @Override
   public final Object execute() {
      int branch = this.branch;
      gd5 unit = gd5.a;
      mn1 next = this.next;
      StateCell flag = this.flag;
      // Every branch clears the flag and runs next. Only branch 5 runs next first and clears the
      // flag afterward, so next still sees the old flag value.
      switch (branch) {
         default:
            flag.setValue(Boolean.FALSE);
            next.execute();
            return unit;
         case 0:
            flag.setValue(Boolean.FALSE);
            next.execute();
            return unit;
         case 1:
            flag.setValue(Boolean.FALSE);
            next.execute();
            return unit;
         case 2:
            flag.setValue(Boolean.FALSE);
            next.execute();
            return unit;
         case 3:
            flag.setValue(Boolean.FALSE);
            next.execute();
            return unit;
         case 4:
            flag.setValue(Boolean.FALSE);
            next.execute();
            return unit;
         case 5:
            next.execute();
            flag.setValue(Boolean.FALSE);
            return unit;
      }
   }
}

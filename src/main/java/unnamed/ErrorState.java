/*
 * Error state keyed on its message alone: equals, hashCode and toString all derive from message,
 * so two instances with equal messages compare equal.
 */
package unnamed;

public final class ErrorState extends ResourceState {
   public final String message;

   public ErrorState(String message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ErrorState)) {
            return false;
         }

         ErrorState state = (ErrorState)other;
         // message is dereferenced without a check, so a null message throws NullPointerException
         // here and in hashCode.
         if (!this.message.equals(state.message)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.message.hashCode();
   }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ")";
    }
}

/*
 * Unchecked exception for an invalid state, with or without a message.
 */
package unnamed;

public final class InvalidStateException extends IllegalStateException {
   public InvalidStateException() {
   }

   public InvalidStateException(String message) {
      super(message);
   }
}

/*
 * An exception type that passes its message and cause to its base class.
 */
package unnamed;

public final class WrappedException2 extends WrappedExceptionBase {
    public WrappedException2(String message, Throwable cause) {
        super(message, cause);
    }
}

package unnamed;

public final class WrappedException extends BaseException {

    /**
     * Adds no state; the exception and the int go straight to BaseException.
     */
    public WrappedException(Exception exception, int i) {
        super(exception, i);
    }
}

package unnamed;

public final class vw extends Exception {
    /**
     * The fm1 format that goes with the failure.
     */
    public final fm1 a;

    public vw(Exception cause, fm1 format) {
        super(cause);
        this.a = format;
    }

    public vw(String message, fm1 format) {
        super(message);
        this.a = format;
    }
}

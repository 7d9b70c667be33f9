/*
 * A checked exception that carries the media3 Format in field a. It is built either around a cause
 * exception or with a message.
 */
package unnamed;

public final class vw extends Exception {
    public final androidx.media3.common.Format a;

    public vw(Exception cause, androidx.media3.common.Format format) {
        super(cause);
        this.a = format;
    }

    public vw(String message, androidx.media3.common.Format format) {
        super(message);
        this.a = format;
    }
}

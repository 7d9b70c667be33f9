/*
 * Checked exception that holds only a message string, with no cause and no extra fields.
 */
package cn.lormetro.android.core.ffi;

public final class InternalException extends Exception {
    public static final int $stable = 8;

    public InternalException(String message) {
        super(message);
    }
}

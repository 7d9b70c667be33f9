package unnamed;

import java.io.EOFException;

/** A track output that discards all sample data and metadata. */
public final class vw0 implements z85 {
    /**
     * A scratch buffer whose contents are never read back.
     */
    public final byte[] a = new byte[4096];

    @Override
    public final void a(long timeUs, int flags, int size, int offset, y85 cryptoData) {}

    @Override
    public final void b(am3 data, int length, int metadataType) {
        data.O(length);
    }

    /**
     * Reads at most 4096 bytes per call and drops them. At end of input it returns -1 when that is
     * allowed and throws EOFException otherwise.
     */
    @Override
    public final int f(zo0 input, int length, boolean allowEndOfInput) {
        try {
            byte[] buffer = this.a;
            int read = input.read(buffer, 0, Math.min(buffer.length, length));
            if (read == -1) {
                if (!allowEndOfInput) {
                    throw new EOFException();
                }
                return -1;
            }
            return read;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void g(fm1 format) {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

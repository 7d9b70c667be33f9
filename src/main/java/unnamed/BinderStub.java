/*
 * Abstract base that joins Android's Binder with IInterface; its transaction constant is zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements IInterface {
    public static final int NO_TRANSACTION;

    static {
        NO_TRANSACTION = 0;
    }
}

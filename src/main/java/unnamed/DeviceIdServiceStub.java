/*
 * Turns a raw IBinder into an IDeviceIdService: a local implementation registered under the
 * descriptor string is returned as is, otherwise a new Proxy2 holding the binder in remote; null
 * yields null.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DeviceIdServiceStub extends Binder implements IDeviceIdService {
    public static IDeviceIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
        if (iInterface != null && (iInterface instanceof IDeviceIdService)) {
            return (IDeviceIdService) iInterface;
        }
        Proxy2 proxy = new Proxy2();
        proxy.remote = binder;
        return proxy;
    }
}

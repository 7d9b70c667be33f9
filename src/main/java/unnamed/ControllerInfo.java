/*
 * Identifies a media controller by process id, user id and package name, delegating equality and
 * hashing to an implementation object so that two infos with equal implementations compare equal.
 * Both constructors reject a null or empty package name before building that object, and the
 * int-based one picks the implementation by API level.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;
import android.text.TextUtils;

public final class ControllerInfo {
    public final ControllerInfoImplBase impl;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ControllerInfo)) {
            return false;
        }
        ControllerInfo other = (ControllerInfo) obj;
        return this.impl.equals(other.impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    /**
     * RemoteUserInfo exists only from API 28, so this constructor always builds the API 28
     * implementation without a version check.
     */
    public ControllerInfo(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
        String packageName = remoteUserInfo.getPackageName();
        if (packageName == null) {
            throw new NullPointerException("package shouldn't be null");
        }
        if (TextUtils.isEmpty(packageName)) {
            ErrorUtil.logError("packageName should be nonempty");
            throw null;
        }
        String packageName2 = remoteUserInfo.getPackageName();
        int pid = remoteUserInfo.getPid();
        int uid = remoteUserInfo.getUid();
        this.impl = new ControllerInfoImplApi28(pid, uid, packageName2);
    }

    public ControllerInfo(int i, int i2, String str) {
        if (str == null) {
            throw new NullPointerException("package shouldn't be null");
        }
        if (TextUtils.isEmpty(str)) {
            ErrorUtil.logError("packageName should be nonempty");
            throw null;
        }
        // Below API 28 the base implementation holds the same three values.
        if (Build.VERSION.SDK_INT >= 28) {
            this.impl = new ControllerInfoImplApi28(i, i2, str);
        } else {
            this.impl = new ControllerInfoImplBase(i, i2, str);
        }
    }
}

/*
 * Platform VolumeProvider that forwards remote volume requests to a RemoteVolumeSession. Each
 * request reaches the session's player through postOrRun on the session's handler.
 */
package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final RemoteVolumeSession controller;

    public VolumeProviderAdapter(final RemoteVolumeSession session, final int n, final int n2, final int n3) {
        super(n, n2, n3);
        this.controller = session;
    }

    @Override
    public final void onAdjustVolume(final int n) {
        final RemoteVolumeSession controller = this.controller;
        // onAdjustVolume receives a direction and passes 1 as the task's third argument.
        // onSetVolumeTo passes an absolute value with 0.
        ThreadUtils.postOrRun(controller.handler, new VolumeChangeTask(controller.player, n, 1));
    }

    @Override
    public final void onSetVolumeTo(final int n) {
        final RemoteVolumeSession controller = this.controller;
        ThreadUtils.postOrRun(controller.handler, new VolumeChangeTask(controller.player, n, 0));
    }
}

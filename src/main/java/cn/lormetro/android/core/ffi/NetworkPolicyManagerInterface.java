/*
 * Declares the network policy operations: three synchronous calls for the cost class and one-time
 * playback authorization, and two suspend-style evaluations that take a Continuation and return
 * Object. The companion singleton has no members.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

public interface NetworkPolicyManagerInterface {
    public static final Companion COMPANION = Companion.$$INSTANCE;

    void grantOneTimeRemotePlaybackAuthorization();

    void updateCurrentNetworkCostClass(NetworkCostClass networkCostClass);

    NetworkCostClass currentNetworkCostClass();

    Object evaluatePlayback(PlaybackTransferPolicyRequest playbackTransferPolicyRequest, Continuation continuation);

    Object evaluateBackgroundDownloads(NetworkCostClass networkCostClass, Continuation continuation);

    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}

/*
 * Declares a contract of nine operations and holds no state. The four that take a Continuation and
 * return Object follow the Kotlin coroutine calling form, while the other five return their
 * results directly.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AuthInterface {
    Companion COMPANION = Companion.INSTANCE;

    /**
     * A caller gets back either the result or a suspension marker, and in the second case the real
     * result arrives later through the continuation.
     */
    Object test(TestAuthRequest testAuthRequest, Continuation continuation);

    ServerCapabilitiesInfo serverCapabilities(ServerType serverType);

    List<TwoFactorMethod> twoFactorMethods(ServerType serverType);

    Object submitTwoFactor(Submit2FaRequest submit2FaRequest, Continuation continuation);

    PlexAuthSession startPlexOauth(PlexOAuthRequest plexOAuthRequest, SdkPlexAuthListener sdkPlexAuthListener);

    Object plexResources(PlexResourcesRequest plexResourcesRequest, Continuation continuation);

    String bestPlexConnection(PlexResource plexResource);

    void cancelPlexOauth(String str);

    Object currentUserAccessInfo(Continuation continuation);

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}

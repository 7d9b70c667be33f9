/*
 * Declares membership operations: entitlement and payment queries, product loading, Alipay and
 * store purchase verification, restore by order id or email, email verification and binding, beta
 * trial control, payment clearing and an online-status refresh. Every method takes a Continuation
 * and returns Object, the form Kotlin suspend functions take when seen from Java, so Kotlin
 * callers simply suspend on them.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

public interface MembershipManagerInterface
{

    /**
     * A Java caller must supply the Continuation that receives the result; the returned Object is
     * either the result itself or the coroutine suspension marker.
     */
    Object entitlement(Continuation continuation);

    Object paymentSnapshot(Continuation continuation);

    Object loadLifetimeProduct(Continuation continuation);

    Object createAlipayOrder(String productId, Continuation continuation);

    Object verifyAlipayTransaction(String transactionId, MembershipDeviceInfo deviceInfo, Continuation continuation);

    Object verifyStoreTransaction(String transactionId, MembershipDeviceInfo deviceInfo, Continuation continuation);

    Object restoreByOrderId(String orderId, MembershipDeviceInfo deviceInfo, Continuation continuation);

    Object restoreByEmail(String email, String code, String purpose, MembershipDeviceInfo deviceInfo, Continuation continuation);

    Object sendEmailVerificationCode(String email, String purpose, Continuation continuation);

    Object bindEmail(String email, String code, String purpose, Continuation continuation);

    Object activateBetaTrial(Continuation continuation);

    Object cancelBetaTrial(Continuation continuation);

    Object clearPayment(Continuation continuation);

    Object maybeRefreshOnlineStatus(MembershipDeviceInfo deviceInfo, boolean force, Continuation continuation);

    public static final MembershipManagerInterface.Companion Companion = MembershipManagerInterface.Companion.instance;
    public static final class Companion
    {
        static final MembershipManagerInterface.Companion instance = new MembershipManagerInterface.Companion();

        private Companion()
        {
        }
    }

}

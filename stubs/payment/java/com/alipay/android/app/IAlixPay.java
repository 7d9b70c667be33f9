// STAND-IN for the Alipay app's payment service interface (com.alipay.android.app.IAlixPay), which
// the SDK copy's PaymentServiceConnection binds. It is not the real AIDL interface: no service
// implements it here, and asInterface gives a service that answers every payment as cancelled
// by the user (resultStatus 6001), like the PayTask stand-in.
package com.alipay.android.app;

import android.os.IBinder;
import android.os.IInterface;

public interface IAlixPay extends IInterface {
    String Pay(String orderInfo);

    String prePay(String orderInfo);

    abstract class Stub implements IAlixPay {
        /** The bound service's interface: here always the cancelling stand-in. */
        public static IAlixPay asInterface(IBinder binder) {
            return new IAlixPay() {
                @Override
                public String Pay(String orderInfo) {
                    return "resultStatus={6001};memo={用户取消};result={}";
                }

                @Override
                public String prePay(String orderInfo) {
                    return "";
                }

                @Override
                public IBinder asBinder() {
                    return binder;
                }
            };
        }
    }
}

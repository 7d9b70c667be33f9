/*
 * Connects a bound service to a helper's alixPay field. On connect it logs, sets the field while
 * holding the IAlixPay class lock and wakes one thread waiting on that lock. On disconnect it logs
 * and clears the field without taking the lock.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

public final class PaymentServiceConnection implements ServiceConnection {
   public final PayServiceHelper helper;

   public PaymentServiceConnection(PayServiceHelper helper) {
      super();
      this.helper = helper;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      ArrayUtils.log(this.helper.context, "srvCon");
      synchronized (IAlixPay.class) {
         this.helper.alixPay = IAlixPay.Stub.asInterface(binder);
         // notify runs inside the synchronized block on the same class object, as Java requires,
         // and wakes only a single waiter.
         IAlixPay.class.notify();
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      ArrayUtils.log(this.helper.context, "srvDis");
      this.helper.alixPay = null;
   }
}

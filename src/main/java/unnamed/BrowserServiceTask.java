/*
 * Runs one queued request from a media browser client against a BrowserService: either adding a
 * subscription to an id and loading its children, or answering a custom action. Both requests find
 * the client by the binder of the Messenger in callbackHolder, looked up in the service's
 * clientMap. When that client is not registered, they log a warning instead of acting. While the
 * service's code handles a request, currentClient points at that client and is cleared straight
 * afterwards.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BrowserServiceTask implements Runnable {
   /**
    * Holds an IBinder for a subscription request or a ResultCallback for a custom action, matching
    * kind.
    */
   public final Object payload;
   public final ServiceHolder serviceHolder;
   public final ServiceHolder callbackHolder;
   public final String id;
   public final Bundle extras;
   /**
    * Set to 0 by the subscription constructor and to 1 by the custom-action constructor; run
    * treats any non-zero value as a custom action.
    */
   public final int kind;

   public BrowserServiceTask(ServiceHolder serviceHolder, ServiceHolder callbackHolder, String id, IBinder binder, Bundle extras) {
      kind = 0;
      this.serviceHolder = serviceHolder;
      this.callbackHolder = callbackHolder;
      this.id = id;
      payload = binder;
      this.extras = extras;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object payload = this.payload;
      String id = this.id;
      ServiceHolder serviceHolder = this.serviceHolder;
      ServiceHolder callbackHolder = this.callbackHolder;
      switch (kind) {
         case 0:
            IBinder callbackBinder = ((Messenger)callbackHolder.value).getBinder();
            BrowserClient client = (BrowserClient)((BrowserService)serviceHolder.value).clientMap.get(callbackBinder);
            if (client != null) {
               HashMap<String, List<SubscriptionEntry>> subscriptions = client.subscriptions;
               IBinder subscriberBinder = (IBinder)payload;
               Bundle options = this.extras;
               // A first subscription to id gets a fresh list, which is stored by the put below
               // only after the duplicate scan finds no match.
               List<SubscriptionEntry> entries = subscriptions.get(id);
               if (entries == null) {
                  entries = new ArrayList<SubscriptionEntry>();
               }

               Iterator<SubscriptionEntry> iterator = entries.iterator();

               while(true) {
                  // The loop is left only through a return, so once the client is found, the
                  // warning after it is never reached.
                  if (!iterator.hasNext()) {
                     entries.add(new SubscriptionEntry(subscriberBinder, options));
                     subscriptions.put(id, entries);
                     ChildrenResult result = new ChildrenResult((BrowserService)serviceHolder.value, id, client, id, options);
                     ((BrowserService)serviceHolder.value).currentClient = client;
                     // When options are present, the result is switched to mode 1 before sending;
                     // either way, sendResult runs while currentClient points at this client.
                     if (options == null) {
                        result.sendResult();
                     } else {
                        result.mode = 1;
                        result.sendResult();
                     }

                     ((BrowserService)serviceHolder.value).currentClient = null;
                     // A result that was neither sent nor detached raises an IllegalStateException
                     // naming the package and id; the subscription stays recorded, because it was
                     // stored before loading.
                     if (!result.sent) {
                        StringBuilder message = new StringBuilder();
                        message.append("onLoadChildren must call detach() or sendResult() before returning for package=");
                        message.append(client.packageName);
                        message.append(" id=");
                        message.append(id);
                        throw new IllegalStateException(message.toString());
                     }

                     ((BrowserService)serviceHolder.value).currentClient = null;
                     return;
                  }

                  // Skip when the same callback already holds a subscription with equal paging options.
                  SubscriptionEntry entry = iterator.next();
                  if (subscriberBinder == entry.binder) {
                     BaseBundle savedOptions = (Bundle)entry.options;
                     // Identical bundles, including both being null, count as the same
                     // subscription.
                     if (options == savedOptions) {
                        return;
                     }

                     // savedOptions cannot be null here, because two nulls already returned above.
                     // A null bundle equals one with neither PAGE nor PAGE_SIZE set, so a saved
                     // bundle with PAGE 2 keeps the scan going and a second entry is added.
                     if (options == null) {
                        if (savedOptions.getInt("android.media.browse.extra.PAGE", -1) == -1 && savedOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1) {
                           return;
                        }
                     } else if (savedOptions == null) {
                        if (options.getInt("android.media.browse.extra.PAGE", -1) == -1 && options.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1) {
                           return;
                        }
                     } else if (options.getInt("android.media.browse.extra.PAGE", -1) == savedOptions.getInt("android.media.browse.extra.PAGE", -1) && options.getInt("android.media.browse.extra.PAGE_SIZE", -1) == savedOptions.getInt("android.media.browse.extra.PAGE_SIZE", -1)) {
                        return;
                     }
                  }
               }
            }

            // Reached only when no client is registered for the callback binder.
            StringBuilder warning = new StringBuilder();
            warning.append("addSubscription for callback that isn't registered id=");
            warning.append(id);
            AppLogger2.warn("MBServiceCompat", warning.toString());
            break;
         default:
            IBinder binder = ((Messenger)callbackHolder.value).getBinder();
            BrowserClient registeredClient = (BrowserClient)((BrowserService)serviceHolder.value).clientMap.get(binder);
            String action = id;
            Bundle actionExtras = this.extras;
            // An unregistered callback is logged with its action and extras, and its callback gets
            // no result.
            if (registeredClient == null) {
               StringBuilder message = new StringBuilder();
               message.append("sendCustomAction for callback that isn't registered action=");
               message.append(action);
               message.append(", extras=");
               message.append(actionExtras);
               AppLogger2.warn("MBServiceCompat", message.toString());
            } else {
               BrowserService service = (BrowserService)serviceHolder.value;
               ResultCallback callback = (ResultCallback)payload;
               // currentClient is set only around the callback call and cleared right after it.
               service.currentClient = registeredClient;
               Bundle resolvedExtras = actionExtras;
               if (actionExtras == null) {
                  resolvedExtras = Bundle.EMPTY;
               }

               callback.sendResult(-1, null);
               service.currentClient = null;
            }
      }
   }

   public BrowserServiceTask(ServiceHolder serviceHolder, ServiceHolder callbackHolder, String id, Bundle extras, ResultCallback callback) {
      this.kind = 1;
      this.serviceHolder = serviceHolder;
      this.callbackHolder = callbackHolder;
      this.id = id;
      this.extras = extras;
      this.payload = callback;
   }
}

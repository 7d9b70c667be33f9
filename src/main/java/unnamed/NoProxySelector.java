/*
 * ProxySelector that answers every non-null URI with the single direct entry Proxy.NO_PROXY, so
 * connections bypass any proxy. Connection failures are ignored.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class NoProxySelector extends ProxySelector {
   public static final NoProxySelector INSTANCE = new NoProxySelector();

   @Override
   public final void connectFailed(URI uri, SocketAddress address, IOException e) {
   }

   @Override
   public final List select(URI uri) {
      if (uri != null) {
         return CollectionsKt.listOf(Proxy.NO_PROXY);
      } else {
         // A null URI is passed to ErrorLog.fail; null is returned only if that call returns
         // normally.
         ErrorLog.fail("uri must not be null");
         return null;
      }
   }
}

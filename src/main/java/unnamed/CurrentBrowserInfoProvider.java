/*
 * Resolves controller info for the browser service's current client. With no client set it logs an
 * error and returns null. When the client is the very frameworkClient instance, it wraps the
 * framework service's remote user info in a new ControllerInfo. Any other client returns its
 * stored browserInfo.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.service.media.MediaBrowserService;

public final class CurrentBrowserInfoProvider extends FocusConfig {
   public final BrowserService browserService;

   public CurrentBrowserInfoProvider(BrowserService browserService) {
      super(browserService);
      this.browserService = browserService;
   }

   @Override
   public final ControllerInfo getCurrentBrowserInfo() {
      BrowserService service = this.browserService;
      BrowserClient client = service.currentClient;
      if (client == null) {
         ErrorLog2.logError(
            "This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods"
         );
         return null;
      } else if (client == service.frameworkClient) {
         MediaBrowserService frameworkService = (BrowserServiceImpl)this.serviceImpl;
         // getClass serves as a null check, so a missing serviceImpl fails here before the
         // framework call.
         frameworkService.getClass();
         MediaSessionManager.RemoteUserInfo userInfo = frameworkService.getCurrentBrowserInfo();
         return new ControllerInfo(userInfo);
      } else {
         return client.browserInfo;
      }
   }
}

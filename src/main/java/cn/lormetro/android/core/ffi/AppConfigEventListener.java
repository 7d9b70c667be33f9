/*
 * Callback contract for configuration changes: implementers receive each AppConfigChangeEvent
 * through onConfigChanged. The Companion is an empty singleton created once in a static
 * initializer.
 */
package cn.lormetro.android.core.ffi;

public interface AppConfigEventListener {
   Companion Companion = AppConfigEventListener.Companion.$$INSTANCE;

   void onConfigChanged(AppConfigChangeEvent event);

   public static final class Companion {
      static final Companion $$INSTANCE;

      static {
         AppConfigEventListener.Companion instance = new AppConfigEventListener.Companion();
         $$INSTANCE = instance;
      }

      private Companion() {
      }
   }
}

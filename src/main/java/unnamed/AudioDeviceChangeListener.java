/*
 * Reacts to audio devices being added or removed by asking the route controller to recompute its
 * output route. When the removed set includes the controller's selected device, the selection is
 * cleared before the refresh, so the new route is not built around a device that is gone.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

public final class AudioDeviceChangeListener extends AudioDeviceCallback {
   public final AudioRouteController manager;

   public AudioDeviceChangeListener(AudioRouteController manager) {
      this.manager = manager;
   }

   @Override
   public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
      this.manager.refreshRoute();
   }

   @Override
   public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
      AudioRouteController manager = this.manager;
      AudioDeviceInfo selected = manager.selectedDevice;
      String tag = ConfigChangeRegistry.TAG;
      int count = removedDevices.length;

      for(int i = 0; i < count; ++i) {
         AudioDeviceInfo device = removedDevices[i];
         // Objects.equals also copes with a null selection: when nothing is selected, no removed
         // device matches and nothing is cleared.
         if (Objects.equals(device, selected)) {
            manager.selectedDevice = null;
            break;
         }
      }

      manager.refreshRoute();
   }
}

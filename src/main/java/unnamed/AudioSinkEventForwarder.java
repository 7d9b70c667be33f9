/*
 * Relays audio sink callbacks to a renderer of type androidx.media3.decoder.ffmpeg.b. Most
 * callbacks read the renderer's EventDispatcher, take its handler and post a runnable built from
 * the callback's arguments, so that runnable runs on the thread of the handler's looper. The
 * remaining callbacks set fields on the renderer to true or call its t() method directly on the
 * calling thread.
 */
package unnamed;

import android.os.Handler;

public final class AudioSinkEventForwarder implements AudioSinkListener {
   public final androidx.media3.decoder.ffmpeg.b renderer;

   public AudioSinkEventForwarder(androidx.media3.decoder.ffmpeg.b renderer) {
      this.renderer = renderer;
   }

   @Override
   public final void onAudioSessionIdChanged(int audioSessionId) {
      EventDispatcher dispatcher = this.renderer.C;
      Handler handler = (Handler) dispatcher.handler;
      // With a null handler the event is silently dropped, and nothing is queued for later
      // delivery; the other posting callbacks behave the same way.
      if (handler != null) {
         handler.post(new IndexedEventRunnable(audioSessionId, 1, dispatcher));
      }

   }

   @Override
   public final void onSkipSilenceChanged(boolean enabled) {
      EventDispatcher dispatcher = this.renderer.C;
      Handler handler = (Handler) dispatcher.handler;
      if (handler != null) {
         handler.post(new PlayerFlagUpdater(dispatcher, enabled));
      }

   }

   @Override
   public final void onAudioTrackInitialized(long positionUs) {
      androidx.media3.decoder.ffmpeg.b renderer = this.renderer;
      // The flag is set before the handler check, so it changes even when no event can be posted.
      renderer.a0 = true;
      EventDispatcher dispatcher = renderer.C;
      Handler handler = (Handler) dispatcher.handler;
      if (handler != null) {
         handler.post(new SinkEventRunnable(dispatcher, positionUs));
      }

   }

   @Override
   public final void onSinkReady() {
      this.renderer.Z = true;
   }

   @Override
   public final void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
      EventDispatcher dispatcher = this.renderer.C;
      Handler handler = (Handler) dispatcher.handler;
      if (handler != null) {
         handler.post(new SinkEventRunnable(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs));
      }

   }

   @Override
   public final void onAudioFormatChanged(MediaFormat2 format) {
      EventDispatcher dispatcher = this.renderer.C;
      Handler handler = (Handler) dispatcher.handler;
      if (handler != null) {
         // This uses the same SinkEventRunnable type as the underrun, error and input-format
         // callbacks, built from different arguments; the trailing integer differs per callback,
         // with 7 here, 8 for errors and 0 for input format changes.
         handler.post(new SinkEventRunnable(dispatcher, format, 7));
      }

   }

   @Override
   public final void onCapabilitiesChanged() {
      this.renderer.t();
   }

   @Override
   public final void onError(Exception error) {
      // The error is logged before the handler check, so it is recorded even when no event is
      // posted.
      AppLogger2.error("DecoderAudioRenderer", "Audio sink error", error);
      EventDispatcher dispatcher = this.renderer.C;
      Handler handler = (Handler) dispatcher.handler;
      if (handler != null) {
         handler.post(new SinkEventRunnable(dispatcher, error, 8));
      }

   }

   @Override
   public final void onEnded() {
      this.renderer.T = true;
   }

   @Override
   public final void onInputFormatChanged(MediaFormat2 format) {
      EventDispatcher dispatcher = this.renderer.C;
      Handler handler = (Handler) dispatcher.handler;
      if (handler != null) {
         handler.post(new SinkEventRunnable(dispatcher, format, 0));
      }

   }
}

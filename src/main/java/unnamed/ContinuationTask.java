/*
 * Runs one of twenty-three small coroutine bodies, chosen by stateIndex, each shaped as a suspend
 * lambda of two parameters. invoke casts its first parameter, calls create for a fresh instance,
 * then starts that instance's invokeSuspend with Unit. create either passes on the receiver and
 * argument captured at construction or, for indexes 5, 8, 10, 15, 16, 20, 21 and 22, stores
 * invoke's first parameter as the receiver. invokeSuspend switches on the same index to do the
 * work: an HTTP call, a socket accept loop, launching view-model jobs, or compare-and-set updates
 * to shared state flows. Any throwable leaving a body is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import cn.lormetro.android.core.ffi.AppConfigChangeEvent;
import cn.lormetro.android.core.ffi.AppConfigValue;
import cn.lormetro.android.core.ffi.BackgroundDownloadPolicy;
import cn.lormetro.android.core.ffi.HttpHeader;
import cn.lormetro.android.core.ffi.Lormetro;
import cn.lormetro.android.core.ffi.LormetroEvent;
import cn.lormetro.android.core.ffi.LormetroException;
import cn.lormetro.android.core.ffi.NetworkErrorCode;
import cn.lormetro.android.core.ffi.SdkHttpRequest;
import cn.lormetro.android.core.ffi.SdkHttpResponse;
import cn.lormetro.android.core.ffi.UnsignedBoxes;
import cn.lormetro.android.service.PlaybackService;
import cn.lormetro.android.ui.MainActivity;

import java.io.IOException;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.CancellationException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import android.util.Log;
import androidx.compose.runtime.State;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.InterruptibleKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ContinuationTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Selects the body in create, invoke and invokeSuspend. It is final, so an instance and every
    * copy create makes from it run the same body.
    */
   public final int stateIndex;
   /**
    * Captured value the body works on. Its runtime type must match the cast in this index's case
    * of create and invokeSuspend, or a ClassCastException results there.
    */
   public final Object argument;
   /**
    * Not final because create assigns it after construction for the indexes whose body works on
    * the value passed to invoke: a scope, a Lormetro, an event or a CacheSettings snapshot.
    */
   public Object receiver;
   /**
    * Set by index 10 once its blocking call has started, so that a resumption after
    * runInterruptible suspended returns the engine instead of starting the call again.
    */
   private boolean interruptibleStarted;


   /**
    * Used for the indexes that capture both values up front. The arity of 2 given to SuspendLambda
    * matches the two parameters of invoke.
    */
   public ContinuationTask(Object receiver, Object argument, Continuation completion, int stateIndex) {
      super(2, completion);
      this.stateIndex = stateIndex;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * Leaves receiver null. create fills it from invoke's first parameter before the body runs.
    */
   public ContinuationTask(int stateIndex, Continuation completion, Object argument) {
      super(2, completion);
      this.stateIndex = stateIndex;
      this.argument = argument;
   }


   // Applies a single changed setting key to the settings state, if it alters it.
   private final Object applySettingChange(Object result) {
      // Body of index 20. The receiver is the event given to invoke and the argument is the
      // ConfigRepository. An event that is not AppConfig changes nothing and still returns Unit.
      LormetroEvent event = (LormetroEvent) this.receiver;
      // Propagates a failed Result handed to the resume before any state is read. The other bodies
      // make the same call for the same reason.
      ResultKt.throwOnFailure(result);
      if (event instanceof LormetroEvent.AppConfig) {
         ConfigRepository service = (ConfigRepository) this.argument;
         AppConfigChangeEvent update = ((LormetroEvent.AppConfig) event).getEvent();
         String key = update.getKey();
         // The settings flow is the shared source of truth. Each case builds a new CacheSettings
         // from the current value instead of changing it in place.
         MutableStateFlow settingsState = service.getSettingsState();
         CacheSettings current = (CacheSettings) settingsState.getValue();
         AppConfigValue newValue = update.getNewValue();
         CacheSettings updated;
         // The switch on the key's hashCode narrows the key to one case. The equals check inside
         // each case then confirms the exact text, so a different key with a colliding hash keeps
         // current unchanged.
         switch (key.hashCode()) {
         case -2145964076: {
            if (!key.equals("network.wifi_online_audio_quality")) {
               updated = current;
               break;
            }
            AudioQuality quality;
            // A value of the wrong variant keeps the current field instead of failing. For
            // example, a Bool sent for this key leaves wifiOnlineAudioQuality as it was, and the
            // copy then equals current.
            if (newValue instanceof AppConfigValue.String) {
               quality = SettingsConverters.parseAudioQuality(((AppConfigValue.String) newValue).getV1());
            } else {
               quality = current.wifiOnlineAudioQuality;
            }
            // Only the quality slot carries a new value. The nulls, falses and zeros in the other
            // slots are placeholders, and the trailing int tells copy$default which slots keep
            // current's values.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, quality, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147221503);
            break;
         }
         case -2123746833: {
            if (!key.equals("ui.theme")) {
               updated = current;
               break;
            }
            UiTheme theme;
            // Parsing the text is left to SettingsConverters. A non-String value keeps the current
            // theme.
            if (newValue instanceof AppConfigValue.String) {
               theme = SettingsConverters.parseUiTheme(((AppConfigValue.String) newValue).getV1());
            } else {
               theme = current.theme;
            }
            updated = CacheSettings.copy$default(current, theme, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483646);
            break;
         }
         case -2101109390: {
            if (!key.equals("ui.language")) {
               updated = current;
               break;
            }
            UiLanguage language;
            // Same pattern as the theme: String values are parsed and any other variant keeps
            // current.language.
            if (newValue instanceof AppConfigValue.String) {
               language = SettingsConverters.parseUiLanguage(((AppConfigValue.String) newValue).getV1());
            } else {
               language = current.language;
            }
            updated = CacheSettings.copy$default(current, null, language, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483645);
            break;
         }
         case -1936797986:
            if (!key.equals("ui.discover_as_home_page")) {
               updated = current;
               break;
            }
            // Bool-only key. The conditional inside the argument list reads the new flag or falls
            // back to current.discoverAsHomePage, so a non-Bool value yields an equal copy, which
            // is never published.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.discoverAsHomePage, 1073741823);
            break;
         case -1845607103:
            if (!key.equals("offline.auto_cleanup_enabled")) {
               updated = current;
               break;
            }
            // The cleanup flag is read only from a Bool, the same way as the other boolean keys in
            // this switch.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.autoCleanupEnabled, 0, 0, 0, false, false, 2113929215);
            break;
         case -1742021279:
            if (!key.equals("long_audio.skip_forward_secs")) {
               updated = current;
               break;
            }
            // I32 keys take an int. Another variant, such as I64, keeps
            // current.longAudioSkipForwardSecs. No range check is made here, so a negative or very
            // large int is stored as sent.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, newValue instanceof AppConfigValue.I32 ? ((AppConfigValue.I32) newValue).getV1() : current.longAudioSkipForwardSecs, 0, false, false, 2013265919);
            break;
         case -1508911765:
            if (!key.equals("playback.auto_play_on_startup")) {
               updated = current;
               break;
            }
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.autoPlayOnStartup, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483519);
            break;
         case -1036836979: {
            if (!key.equals("network.online_transcode_format")) {
               updated = current;
               break;
            }
            OnlineTranscodeFormat format;
            // The transcode format is parsed from text. Any non-String value keeps
            // current.onlineTranscodeFormat.
            if (newValue instanceof AppConfigValue.String) {
               format = SettingsConverters.parseTranscodeFormat(((AppConfigValue.String) newValue).getV1());
            } else {
               format = current.onlineTranscodeFormat;
            }
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, format, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2146959359);
            break;
         }
         case -561023015:
            if (!key.equals("long_audio.skip_backward_secs")) {
               updated = current;
               break;
            }
            // Handled like the forward skip: an I32 value is stored unchecked, and any other
            // variant keeps the current seconds.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, newValue instanceof AppConfigValue.I32 ? ((AppConfigValue.I32) newValue).getV1() : current.longAudioSkipBackwardSecs, false, false, 1879048191);
            break;
         case -559840198:
            if (!key.equals("playback.sleep_timer_stop_after_current_track")) {
               updated = current;
               break;
            }
            // Bool-only. The new flag replaces sleepTimerStopAfterCurrentTrack, and nothing else
            // in the settings is touched.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.sleepTimerStopAfterCurrentTrack, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147450879);
            break;
         case -287454565:
            if (!key.equals("playback.replaygain_enabled")) {
               updated = current;
               break;
            }
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.replayGainEnabled, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147482623);
            break;
         case -52942873:
            if (!key.equals("ui.keep_screen_awake_on_lyrics")) {
               updated = current;
               break;
            }
            // The flag's position in the argument list decides which field changes. Moving an
            // argument to another slot would silently update a different setting.
            updated = CacheSettings.copy$default(current, null, null, null, null, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.keepScreenAwakeOnLyrics, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483631);
            break;
         case 24655214:
            if (!key.equals("cache.stream_enabled")) {
               updated = current;
               break;
            }
            // The stream cache flag follows the Bool rule. Whatever acts on a change is outside
            // this method, which only stores it.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.streamCacheEnabled, 0L, false, 0, 0, 0, false, false, 2139095039);
            break;
         case 40937575: {
            if (!key.equals("network.mobile_online_audio_quality")) {
               updated = current;
               break;
            }
            AudioQuality quality;
            // The mobile quality has its own key and field, separate from the Wi-Fi quality above,
            // though both are parsed by the same parseAudioQuality.
            if (newValue instanceof AppConfigValue.String) {
               quality = SettingsConverters.parseAudioQuality(((AppConfigValue.String) newValue).getV1());
            } else {
               quality = current.mobileOnlineAudioQuality;
            }
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, quality, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147352575);
            break;
         }
         case 55348227:
            if (!key.equals("ui.privacy_policy_accepted")) {
               updated = current;
               break;
            }
            // The acceptance flag is stored from any Bool value, so an update carrying false
            // clears an earlier acceptance.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.privacyPolicyAccepted, false, 1610612735);
            break;
         case 96160282: {
            if (!key.equals("ui.accent_preset")) {
               updated = current;
               break;
            }
            AccentPreset preset;
            // The preset is parsed from text. Any non-String value keeps current.accentPreset.
            if (newValue instanceof AppConfigValue.String) {
               preset = SettingsConverters.parseAccentPreset(((AppConfigValue.String) newValue).getV1());
            } else {
               preset = current.accentPreset;
            }
            updated = CacheSettings.copy$default(current, null, null, preset, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483643);
            break;
         }
         case 130013872:
            if (!key.equals("network.proxy_enabled")) {
               updated = current;
               break;
            }
            // Only the enabled flag is updated here. The address comes through its own key,
            // network.proxy_address.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.proxyEnabled, null, false, 0L, false, 0, 0, 0, false, false, 2145386495);
            break;
         case 382328262:
            if (!key.equals("playback.mix_with_others")) {
               updated = current;
               break;
            }
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.mixWithOthers, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483391);
            break;
         case 448007591:
            if (!key.equals("playback.replaygain_preamp")) {
               updated = current;
               break;
            }
            // F64 only. An I32 or I64 value for the preamp keeps the current double rather than
            // being converted.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, newValue instanceof AppConfigValue.F64 ? ((AppConfigValue.F64) newValue).getV1() : current.replayGainPreamp, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147479551);
            break;
         case 591915875:
            if (!key.equals("network.proxy_address")) {
               updated = current;
               break;
            }
            // String values are stored as given, including empty or blank text. Index 1 later
            // treats a blank address as no proxy.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, newValue instanceof AppConfigValue.String ? ((AppConfigValue.String) newValue).getV1() : current.proxyAddress, false, 0L, false, 0, 0, 0, false, false, 2143289343);
            break;
         case 782635110:
            if (!key.equals("playback.replaygain_prefer_album")) {
               updated = current;
               break;
            }
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.replayGainPreferAlbum, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147481599);
            break;
         case 845020024: {
            if (!key.equals("network.background_download_policy")) {
               updated = current;
               break;
            }
            BackgroundDownloadPolicy policy;
            // The policy is parsed from text into the FFI enum. Any non-String value keeps the
            // current policy.
            if (newValue instanceof AppConfigValue.String) {
               policy = SettingsConverters.parseBackgroundDownloadPolicy(((AppConfigValue.String) newValue).getV1());
            } else {
               policy = current.backgroundDownloadPolicy;
            }
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, policy, false, null, false, 0L, false, 0, 0, 0, false, false, 2146435071);
            break;
         }
         case 988757562:
            if (!key.equals("runtime.network_timeout")) {
               updated = current;
               break;
            }
            // The timeout follows the I32 rule. An I64 value for this key keeps
            // current.networkTimeout.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, newValue instanceof AppConfigValue.I32 ? ((AppConfigValue.I32) newValue).getV1() : current.networkTimeout, 0, 0, false, false, 2080374783);
            break;
         case 1096810283:
            if (!key.equals("playback.volume_normalization")) {
               updated = current;
               break;
            }
            // Volume normalization is a separate flag from replaygain_enabled. Each is written
            // only by its own key.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.volumeNormalization, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147475455);
            break;
         case 1178744420:
            if (!key.equals("cache.max_bytes")) {
               updated = current;
               break;
            }
            // Only I64 is accepted for the byte limit. An I32 value keeps current.cacheMaxBytes,
            // so a small limit sent as I32 has no effect.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, newValue instanceof AppConfigValue.I64 ? ((AppConfigValue.I64) newValue).getV1() : current.cacheMaxBytes, false, 0, 0, 0, false, false, 2130706431);
            break;
         case 1793192816:
            if (!key.equals("ui.notification_lyrics_enabled")) {
               updated = current;
               break;
            }
            // Bool-only. The offset for notification lyrics is a separate F64 key, handled further
            // down.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.notificationLyricsEnabled, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483615);
            break;
         case 1837589720: {
            if (!key.equals("ui.playback_bar_lyrics_mode")) {
               updated = current;
               break;
            }
            LyricsMode mode;
            if (newValue instanceof AppConfigValue.String) {
               // The bar lyrics mode is parsed from text. Any non-String value keeps the current
               // mode.
               mode = SettingsConverters.parseLyricsMode(((AppConfigValue.String) newValue).getV1());
            } else {
               mode = current.playbackBarLyricsMode;
            }
            updated = CacheSettings.copy$default(current, null, null, null, mode, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483639);
            break;
         }
         case 2027575983:
            if (!key.equals("network.use_mobile_data")) {
               updated = current;
               break;
            }
            // The mobile data flag is stored from a Bool. Any other variant keeps
            // current.useMobileData.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, 0.0, false, false, false, false, false, 0.0, false, false, false, newValue instanceof AppConfigValue.Bool ? ((AppConfigValue.Bool) newValue).getV1() : current.useMobileData, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147418111);
            break;
         case 2138028676:
            if (!key.equals("ui.notification_lyrics_offset")) {
               updated = current;
               break;
            }
            // F64 only. An integer offset keeps current.notificationLyricsOffset.
            updated = CacheSettings.copy$default(current, null, null, null, null, false, false, newValue instanceof AppConfigValue.F64 ? ((AppConfigValue.F64) newValue).getV1() : current.notificationLyricsOffset, false, false, false, false, false, 0.0, false, false, false, false, null, null, null, null, false, null, false, 0L, false, 0, 0, 0, false, false, 2147483583);
            break;
         default:
            // Keys with no case keep current, and so do keys whose hash matches a case but whose
            // text does not.
            updated = current;
            break;
         }

         // Publishes only a real change, so wrong-variant values, unknown keys and equal values
         // never set the flow.
         if (!Intrinsics.areEqual(updated, current)) {
            settingsState.setValue(updated);
         }
      }

      // Returned for every event, including events that are not AppConfig.
      return Unit.INSTANCE;
   }

   /**
    * Builds a fresh instance for each call so that one lambda object can be invoked many times
    * without runs sharing receiver state. The first parameter is used only by the indexes that
    * copy it into receiver, and every other index ignores it.
    */
   @Override
   public final Continuation create(Object value, Continuation completion) {
      Object arg = this.argument;
      switch(this.stateIndex) {
      case 0:
         return (Continuation)(new ContinuationTask((SourceRequestState)this.receiver, (String)arg, completion, 0));
      case 1:
         return (Continuation)(new ContinuationTask((HttpClientTask)this.receiver, (SdkHttpRequest)arg, completion, 1));
      case 2:
         return (Continuation)(new ContinuationTask((StreamCacheProxy)this.receiver, (ServerSocket)arg, completion, 2));
      case 3:
         return (Continuation)(new ContinuationTask((KeyedBrowseViewModel)this.receiver, (String)arg, completion, 3));
      case 4:
         return (Continuation)(new ContinuationTask((MutableStateFlow)this.receiver, (ProxySettings)arg, completion, 4));
      case 5:
         // value is the first parameter of invoke, here the scope. Storing it in receiver is the
         // only way the body can reach it.
         ContinuationTask jobTask = new ContinuationTask(5, completion, (RestartableJob)arg);
         jobTask.receiver = value;
         return (Continuation)jobTask;
      case 6:
         return (Continuation)(new ContinuationTask((HostCoroutineOwner)this.receiver, (String)arg, completion, 6));
      case 7:
         return (Continuation)(new ContinuationTask((LormetroEventCoroutine)this.receiver, (String)arg, completion, 7));
      case 8:
         // For index 8 the value is the Lormetro that invoke received, and the captured String is
         // the source id to cancel.
         ContinuationTask cancelTask = new ContinuationTask(8, completion, (String)arg);
         cancelTask.receiver = value;
         return (Continuation)cancelTask;
      case 9:
         return (Continuation)(new ContinuationTask((State)this.receiver, (State)arg, completion, 9));
      case 10:
         // The receiver is set to the scope, but the body of index 10 uses only the factory.
         ContinuationTask engineTask = new ContinuationTask(10, completion, (FfmpegEngineFactory)arg);
         engineTask.receiver = value;
         return (Continuation)engineTask;
      case 11:
         return (Continuation)(new ContinuationTask((MainActivity)this.receiver, (State)arg, completion, 11));
      case 12:
         return (Continuation)(new ContinuationTask((StartupReady)this.receiver, (NowPlayingTracker)arg, completion, 12));
      case 13:
         return (Continuation)(new ContinuationTask((MemberSettingsViewModel)this.receiver, (State)arg, completion, 13));
      case 14:
         return (Continuation)(new ContinuationTask((ResultDispatcher)this.receiver, (Function1)arg, completion, 14));
      case 15:
         ContinuationTask cacheTask = new ContinuationTask(15, completion, (CacheSettingsHolder)arg);
         cacheTask.receiver = value;
         return (Continuation)cacheTask;
      case 16:
         ContinuationTask lyricsTask = new ContinuationTask(16, completion, (MutableStateFlow)arg);
         lyricsTask.receiver = value;
         return (Continuation)lyricsTask;
      case 17:
         return (Continuation)(new ContinuationTask((PlaybackService)this.receiver, (PlaybackState)arg, completion, 17));
      case 18:
         return (Continuation)(new ContinuationTask((Function1)this.receiver, (String)arg, completion, 18));
      case 19:
         return (Continuation)(new ContinuationTask((ServerManagementViewModel)this.receiver, (String)arg, completion, 19));
      case 20:
         ContinuationTask settingsTask = new ContinuationTask(20, completion, (ConfigRepository)arg);
         settingsTask.receiver = value;
         return (Continuation)settingsTask;
      case 21:
         ContinuationTask membershipTask = new ContinuationTask(21, completion, (MutableStateFlow)arg);
         membershipTask.receiver = value;
         return (Continuation)membershipTask;
      default:
         // Any index not listed, including 22, becomes index 22 with a ViewModelState argument. A
         // different argument type fails the cast here.
         ContinuationTask viewStateTask = new ContinuationTask(22, completion, (ViewModelState)arg);
         viewStateTask.receiver = value;
         return (Continuation)viewStateTask;
      }
   }

   /**
    * p1 is cast to the type each case expects: a scope, a Lormetro, CacheSettings or a
    * SettingEvent. A wrong type fails with ClassCastException in create. Indexes 1, 5, 10 and 14
    * return the body's result. All others discard it and return Unit.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each case runs the fresh instance from create, not this one. Passing Unit to invokeSuspend
      // stands for resuming with a successful Result.
      Unit unit = Unit.INSTANCE;
      switch(this.stateIndex) {
      case 0:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 1:
         // Index 1 hands the SdkHttpResponse from the body back to the caller. Failures leave as
         // the mapped exception instead.
         return ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
      case 2:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 3:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 4:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 5:
         // Index 5 returns the Boolean from the compare-and-set loop, true only when the new job
         // took the empty slot.
         return ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
      case 6:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 7:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 8:
         ((ContinuationTask)this.create((Lormetro)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 9:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 10:
         // Index 10 returns whatever runInterruptible produced. Returning it as is lets a
         // suspension marker reach the caller, and a later resumption yields the engine.
         return ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
      case 11:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 12:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 13:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 14:
         // Index 14 returns the value boxed by KotlinResults.box, which may carry a captured
         // failure.
         return ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
      case 15:
         ((ContinuationTask)this.create((CacheSettings)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 16:
         ((ContinuationTask)this.create((CacheSettings)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 17:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 18:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 19:
         ((ContinuationTask)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 20:
         ((ContinuationTask)this.create((LormetroEvent)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      case 21:
         ((ContinuationTask)this.create((CacheSettings)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      default:
         ((ContinuationTask)this.create((CacheSettings)p1, (Continuation)p2)).invokeSuspend(unit);
         return unit;
      }
   }

   /**
    * Runs the body for stateIndex. Apart from index 10, no body here suspends: each finishes in
    * one call and returns Unit or its value. Every throwable, checked or not, goes out through
    * sneakyThrow.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // A shared counter. Index 1 uses it as the header index and index 5 as its success flag,
         // and both start from 0.
         int i = 0;
         Unit unit = Unit.INSTANCE;
         Object arg = this.argument;
         switch (this.stateIndex) {
         case 0: {
            ResultKt.throwOnFailure(result);
            SourceRequestState state = (SourceRequestState) this.receiver;
            String sourceId = (String) arg;
            MutableStateFlow uiState = state.uiState;
            // Reload unless the same source is already loading or loaded
            if (!Intrinsics.areEqual(state.sourceId, sourceId) || !state.isRequesting && !(uiState.getValue() instanceof LoadingState) && !(uiState.getValue() instanceof LoadedState)) {
               // Example: with the same sourceId and isRequesting true, nothing resets. With the
               // same id, no request in flight and an error state, it reloads. A different id
               // always resets page, hasMore and items before load is called.
               state.sourceId = sourceId;
               state.page = 0;
               state.hasMore = true;
               MutableStateFlow items = state.items;
               items.setValue(CollectionsKt.emptyList());
               state.load(sourceId);
            }
            return unit;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            HttpClientTask client = (HttpClientTask) this.receiver;
            SdkHttpRequest request = (SdkHttpRequest) arg;
            String url = request.getUrl();
            // The proxy settings are read once per request, so a change made during a call applies
            // from the next request.
            LyricsState proxy = (LyricsState) client.proxyConfig.get();
            // Bypass is decided from the URL's host alone. usingProxy needs an enabled proxy, a
            // non-blank host and no bypass. Example: enabled, host set and bypass true gives
            // usingProxy false.
            boolean bypass = ProxyRules.shouldBypassProxy(ProxyRules.hostOf(url));
            boolean enabled = proxy.getEnabled();
            String address = proxy.getHost();
            boolean usingProxy = enabled && address != null && !StringsKt.isBlank(address) && !bypass;
            // Captured before the call so the same values feed both the error log and the
            // exception text.
            ProxyDiagnostics diagnostics = new ProxyDiagnostics(proxy.getEnabled(), address, bypass, usingProxy);
            Throwable failure;
            try {
               // A client is built for each request from its URL, redirect flag and timeout.
               // Failures in building it are caught and mapped like network errors.
               okhttp3.OkHttpClient configured = client.buildClient(request.getUrl(), request.getFollowRedirects(), request.getTimeoutMs_6VbMDqA(), null);
               okhttp3.Request outgoing = SdkHttpMapper.toRequest(request);
               // execute blocks the current thread until the response headers arrive. The body
               // does not suspend while it waits.
               okhttp3.Response httpResult = configured.newCall(outgoing).execute();
               SdkHttpResponse response;
               try {
                  okhttp3.Headers headers = httpResult.headers();
                  short status = (short) httpResult.code();
                  // Headers are copied by index, so repeated names stay separate entries in their
                  // original order. The list is then wrapped read-only.
                  ArrayList headerList = new ArrayList(headers.size());
                  int count = headers.size();
                  for (; i < count; i++) {
                     headerList.add(new HttpHeader(headers.name(i), headers.value(i)));
                  }
                  List sealedHeaders = Collections.unmodifiableList(headerList);
                  // bytes() reads the whole body into memory before the response is closed, so the
                  // returned SdkHttpResponse no longer depends on the connection.
                  byte[] body = httpResult.body().bytes();
                  response = new SdkHttpResponse(status, sealedHeaders, body, null);
               } catch (Throwable error) {
                  // closeFinally closes the response and keeps the original error as the primary
                  // one. Rethrowing sends it to the outer catch for mapping.
                  CloseableKt.closeFinally(httpResult, error);
                  throw error;
               }
               // The response is closed only after the body has been read. Returning from inside
               // the try means the failure path below is skipped.
               httpResult.close();
               return response;
            } catch (Throwable error) {
               // Every failure, from building the client to reading the body, ends up here for
               // mapping.
               failure = error;
            }

            // Cancellation passes through unlogged and unmapped, so a cancelled caller sees
            // cancellation rather than a network error.
            if (failure instanceof CancellationException) {
               throw failure;
            }
            Pair[] fields = new Pair[5];
            fields[0] = new Pair("targetUrl", request.getUrl());
            fields[1] = new Pair("proxyEnabled", diagnostics.proxyEnabled);
            fields[2] = new Pair("proxyAddress", diagnostics.proxyAddress);
            fields[3] = new Pair("bypassedProxy", diagnostics.bypassedProxy);
            fields[4] = new Pair("usingProxy", diagnostics.usingProxy);
            // Logged at ERROR with the original throwable and the five diagnostic fields, before
            // that throwable is replaced by the mapped exception.
            AppLog.log(Log.ERROR, "AndroidSdkHttpClient", "\u5bbf\u4e3b HTTP \u8bf7\u6c42\u5931\u8d25", failure, MapsKt.mapOf(fields));
            String requestUrl = request.getUrl();
            LormetroException mapped;
            // An existing LormetroException is rethrown as is. The order of the checks below
            // matters. UnknownHostException, SocketTimeoutException, ConnectException and
            // SSLException are all IOException subclasses, so they must come before the generic
            // IOException branch or they would map to SERVER_UNREACHABLE.
            if (!(failure instanceof LormetroException)) {
               if (failure instanceof UnknownHostException) {
                  String message = failure.getMessage();
                  String text = "DNS \u89e3\u6790\u5931\u8d25\uff0c\u65e0\u6cd5\u8bbf\u95ee " + requestUrl + ": " + (message == null ? "unknown host" : message) + SdkHttpMapper.describeProxy(diagnostics);
                  // The DNS, timeout, refused and generic IO cases pass true and a boxed unsigned
                  // 3, while the SSL case passes false and null. When a message is null, a fixed
                  // English word or the class name takes its place.
                  mapped = new LormetroException.Network(NetworkErrorCode.DNS_RESOLUTION_FAILED, text, true, UnsignedBoxes.boxUInt(3), null);
               } else if (failure instanceof SocketTimeoutException) {
                  String message = failure.getMessage();
                  String text = "\u8bf7\u6c42\u8d85\u65f6\uff0c\u65e0\u6cd5\u8bbf\u95ee " + requestUrl + ": " + (message == null ? "timeout" : message) + SdkHttpMapper.describeProxy(diagnostics);
                  mapped = new LormetroException.Network(NetworkErrorCode.TIMEOUT, text, true, UnsignedBoxes.boxUInt(3), null);
               } else if (failure instanceof ConnectException) {
                  String message = failure.getMessage();
                  String text = "\u8fde\u63a5\u88ab\u62d2\u7edd\uff0c\u65e0\u6cd5\u8bbf\u95ee " + requestUrl + ": " + (message == null ? "connection refused" : message) + SdkHttpMapper.describeProxy(diagnostics);
                  mapped = new LormetroException.Network(NetworkErrorCode.CONNECTION_REFUSED, text, true, UnsignedBoxes.boxUInt(3), null);
               } else if (failure instanceof SSLException) {
                  String message = failure.getMessage();
                  String text = "TLS/SSL \u63e1\u624b\u5931\u8d25\uff0c\u65e0\u6cd5\u8bbf\u95ee " + requestUrl + ": " + (message == null ? "ssl error" : message) + SdkHttpMapper.describeProxy(diagnostics);
                  mapped = new LormetroException.Network(NetworkErrorCode.SSL_ERROR, text, false, null, null);
               } else if (failure instanceof IOException) {
                  String message = failure.getMessage();
                  String text = "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u65e0\u6cd5\u8bbf\u95ee " + requestUrl + ": " + (message == null ? failure.getClass().getSimpleName() : message) + SdkHttpMapper.describeProxy(diagnostics);
                  mapped = new LormetroException.Network(NetworkErrorCode.SERVER_UNREACHABLE, text, true, UnsignedBoxes.boxUInt(3), null);
               } else {
                  String message = failure.getMessage();
                  String text = "Android \u5bbf\u4e3b HTTP \u56de\u8c03\u5931\u8d25: " + (message == null ? failure.getClass().getName() : message) + SdkHttpMapper.describeProxy(diagnostics);
                  mapped = new LormetroException.Internal(text);
               }
            } else {
               mapped = (LormetroException) failure;
            }
            // This case never returns normally after a failure. The mapped exception leaves
            // through the outer catch and sneakyThrow.
            throw mapped;
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            StreamCacheProxy proxy = (StreamCacheProxy) this.receiver;
            ServerSocket serverSocket = (ServerSocket) arg;
            // Loops until the server socket is closed. Closing it elsewhere makes accept throw,
            // and the loop then ends at the next check without logging.
            while (!serverSocket.isClosed()) {
               Object outcome;
               try {
                  // accept blocks this thread until a client connects. Each connection gets its
                  // own coroutine in the proxy's scope, so a slow client does not hold up the next
                  // accept.
                  Socket client = serverSocket.accept();
                  outcome = BuildersKt.launch(proxy.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> serveConnection(proxy, client));
               } catch (Throwable error) {
                  // Failures of either accept or launch are wrapped in a Result.Failure, so the
                  // code below handles both the same way.
                  outcome = new Result.Failure(error);
               }
               Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
               // An error while the socket is still open is logged, and the loop keeps accepting.
               if (error != null && !serverSocket.isClosed()) {
                  AppLogger logContext = proxy.logger;
                  String message = error.getMessage();
                  if (message == null) {
                     message = "";
                  }
                  logContext.warn("AndroidStreamCacheProxy", "\u672c\u5730\u6d41\u7f13\u5b58\u4ee3\u7406\u63a5\u6536\u8fde\u63a5\u5931\u8d25", null, MapsKt.mapOf(new Pair("error", message)));
               }
            }
            return unit;
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            KeyedBrowseViewModel viewModel = (KeyedBrowseViewModel) this.receiver;
            String key = (String) arg;
            MutableStateFlow uiState = viewModel.uiState;
            // Same rule as index 0, but without a requesting flag: a different key, or the same
            // key not already loading or loaded, restarts the load.
            if (!Intrinsics.areEqual(viewModel.currentKey, key) || !(uiState.getValue() instanceof LoadingState) && !(uiState.getValue() instanceof LoadedState)) {
               viewModel.currentKey = key;
               // launch returns without waiting, so the two BrowseTask jobs, indexes 2 and 0, run
               // alongside resetPaging and the forced refresh.
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrowseTask(viewModel, key, null, 2));
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BrowseTask(viewModel, key, null, 0));
               viewModel.resetPaging();
               viewModel.refresh(true);
            }
            return unit;
         }
         case 4: {
            ResultKt.throwOnFailure(result);
            MutableStateFlow target = (MutableStateFlow) this.receiver;
            // Reads proxyEnabled from the repository's settings at the moment the body runs and
            // publishes it to target.
            Boolean proxyEnabled = ((ProxySettings) arg).repository.current().proxyEnabled;
            target.setValue(proxyEnabled);
            return unit;
         }
         case 5: {
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.receiver;
            RestartableJob restartable = (RestartableJob) arg;
            // The previous job is taken out of the slot first and handed to the new CoroutineTask.
            Job previous = (Job) restartable.activeJob.getAndSet(null);
            AtomicReference activeJob = restartable.activeJob;
            Job launched = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(previous, restartable, null, 17));
            // Install the new job only if no other job took the slot meanwhile
            while (true) {
               // Example: if the slot is null, the swap succeeds, i becomes 1 and true is
               // returned. If another caller has installed its job, get() is non-null, i stays 0
               // and false is returned. The launched job is not cancelled in either case.
               if (activeJob.compareAndSet(null, launched)) {
                  i = 1;
               } else if (activeJob.get() == null) {
                  continue;
               }
               return i != 0;
            }
         }
         case 6: {
            ResultKt.throwOnFailure(result);
            HostCoroutineOwner owner = (HostCoroutineOwner) this.receiver;
            // The host name is stored and the old state cleared before HostTask starts, so the
            // task sees the new host from the beginning.
            String host = owner.hostName = (String) arg;
            owner.clearState();
            BuildersKt.launch(ViewModelKt.getViewModelScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HostTask(owner, host, null, 0));
            return unit;
         }
         case 7:
            ResultKt.throwOnFailure(result);
            ((LormetroEventCoroutine) this.receiver).handle((String) arg);
            return unit;
         case 8: {
            // The receiver is the Lormetro passed to invoke, not a captured value.
            Lormetro lormetro = (Lormetro) this.receiver;
            ResultKt.throwOnFailure(result);
            lormetro.queue().cancelPrepareFromSource((String) arg);
            return unit;
         }
         case 9:
            ResultKt.throwOnFailure(result);
            // Both States are read when the body runs. The flag decides, and the callback is taken
            // from the second State at that moment, so the latest one is invoked.
            if ((Boolean) ((State) this.receiver).getValue()) {
               ((Function0) ((State) arg).getValue()).invoke();
            }
            return unit;
         case 10: {
            ResultKt.throwOnFailure(result);
            // A run resumed after runInterruptible suspended carries the engine in result.
            if (this.interruptibleStarted) {
               return result;
            }
            FfmpegEngineFactory factory = (FfmpegEngineFactory) arg;
            // Runs the blocking call interruptibly, tied to cancellation of the scope's job
            // (kotlinx's runInterruptible in the caller's context): cancelling that job interrupts
            // the thread blocked in factory.get, and the interrupt is rethrown as
            // CancellationException, so callers treat it as cancellation.
            this.interruptibleStarted = true;
            return InterruptibleKt.runInterruptible(EmptyCoroutineContext.INSTANCE, factory::get, this);
         }
         case 11: {
            ResultKt.throwOnFailure(result);
            LanguageManager languageManager = ((MainActivity) this.receiver).languageManager;
            // languageManager is set after construction. Reading it before then throws
            // UninitializedPropertyAccessException here rather than a NullPointerException later.
            if (languageManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("languageManager");
               throw null;
            }
            // The language comes from the settings snapshot the State holds when the body runs.
            languageManager.applyLanguage(((CacheSettingsState) ((State) arg).getValue()).settings.language);
            return unit;
         }
         case 12:
            ResultKt.throwOnFailure(result);
            // Only the MAIN route starts collection. Any other route leaves the tracker as it is.
            if (((StartupReady) this.receiver).route == StartupRoute.MAIN) {
               NowPlayingTracker tracker = (NowPlayingTracker) arg;
               // The collecting flag starts collection once per tracker, so running this again
               // does not add a second collector.
               if (!tracker.collecting) {
                  tracker.collecting = true;
                  SettingsService settingsService = tracker.settingsService;
                  EventFilter filter = new EventFilter(23);
                  Flow events = settingsService.events;
                  Flow filtered = FlowKt.filter(events, filter);
                  CollectorTask collector = new CollectorTask(3, null, tracker);
                  // Collection is tied to the tracker's view-model scope and stops when that scope
                  // is cancelled.
                  FlowKt.launchIn(FlowKt.onEach(filtered, collector), ViewModelKt.getViewModelScope(tracker));
               }
            }
            return unit;
         case 13: {
            MemberSettingsViewModel viewModel = (MemberSettingsViewModel) this.receiver;
            ResultKt.throwOnFailure(result);
            State membership = (State) arg;
            // Paid members get a MembershipTask launched. Unpaid accounts end the trial only when
            // no beta trial is active, and an unpaid account with an active trial is left as is.
            if (((MembershipState) membership.getValue()).account.isPaidMember()) {
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MembershipTask(viewModel, null, 5));
            } else if (!((MembershipState) membership.getValue()).account.isBetaTrialActive()) {
               viewModel.endTrial();
            }
            return unit;
         }
         case 14: {
            ResultKt.throwOnFailure(result);
            ResultDispatcher dispatcher = (ResultDispatcher) this.receiver;
            Function1 block = (Function1) arg;
            Object outcome;
            try {
               // A missing Lormetro means the manager was not initialized. The resulting exception
               // is captured like any other.
               Lormetro lormetro = dispatcher.getRepository().lormetroRef.get();
               if (lormetro == null) {
                  throw new IllegalStateException("LormetroManager \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5148\u8c03\u7528 initialize()");
               }
               // block receives the current Lormetro. Its return value, or any error it throws,
               // becomes outcome.
               outcome = block.invoke(lormetro);
            } catch (Throwable error) {
               outcome = new Result.Failure(error);
            }
            Object adapted = outcome;
            // A failure is not rethrown from this body. It is handed to KotlinResults.box inside a
            // Result.Failure, together with successes.
            return KotlinResults.box(adapted);
         }
         case 15: {
            CacheSettings settings = (CacheSettings) this.receiver;
            ResultKt.throwOnFailure(result);
            MutableStateFlow state = ((CacheSettingsHolder) arg).state;
            Object expected;
            CacheUiState previous;
            boolean proxyEnabled;
            String proxyAddress;
            // Compare-and-set loop: read the state, build a copy with the proxy fields from
            // settings, and retry if another writer changed the state in between, so no concurrent
            // update is lost.
            do {
               Object value;
               expected = value = state.getValue();
               previous = (CacheUiState) value;
               proxyEnabled = settings.proxyEnabled;
               proxyAddress = settings.proxyAddress;
            } while (!state.compareAndSet(expected, CacheUiState.copy$default(previous, proxyEnabled, proxyAddress, proxyEnabled, proxyAddress, null, null, false, false, null, null, null, 3504)));
            return unit;
         }
         case 16: {
            CacheSettings settings = (CacheSettings) this.receiver;
            ResultKt.throwOnFailure(result);
            MutableStateFlow state = (MutableStateFlow) arg;
            Object value;
            // The same retry loop, replacing the settings held by the lyrics UI state and keeping
            // its other fields.
            while (!state.compareAndSet(value = state.getValue(), LyricsUiState.copy$default((LyricsUiState) value, settings, null, false, null, 30))) {}
            return unit;
         }
         case 17:
            ResultKt.throwOnFailure(result);
            // Applies the captured playback state through the service's static helper.
            PlaybackService.applyPlaybackState((PlaybackService) this.receiver, (PlaybackState) arg);
            return unit;
         case 18:
            ResultKt.throwOnFailure(result);
            ((Function1) this.receiver).invoke((String) arg);
            return unit;
         case 19: {
            ResultKt.throwOnFailure(result);
            ServerManagementViewModel viewModel = (ServerManagementViewModel) this.receiver;
            String serverId = (String) arg;
            // All per-server fields are reset before the two tasks launch, so values from the
            // previous server are cleared first. entries and filteredEntries end up sharing one
            // empty list.
            viewModel.serverId = serverId;
            viewModel.details = null;
            viewModel.status = null;
            viewModel.filteredEntries = viewModel.entries = CollectionsKt.emptyList();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerTask(viewModel, serverId, null, 9));
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServerRefreshTask(viewModel, serverId, null));
            return unit;
         }
         case 20:
            // Settings changes are handled in applySettingChange, which returns Unit.
            return applySettingChange(result);
         case 21: {
            CacheSettings settings = (CacheSettings) this.receiver;
            ResultKt.throwOnFailure(result);
            MutableStateFlow state = (MutableStateFlow) arg;
            Object value;
            // The same retry loop, storing the new settings into the settings state and keeping
            // its other fields.
            while (!state.compareAndSet(value = state.getValue(), CacheSettingsState.copy$default((CacheSettingsState) value, settings, null, null, 62))) {}
            return unit;
         }
         default: {
            CacheSettings settings = (CacheSettings) this.receiver;
            ResultKt.throwOnFailure(result);
            // Index 22: the same loop replaces the settings inside the PanelState held by the
            // ViewModelState's flow.
            MutableStateFlow state = ((ViewModelState) arg).state;
            Object value;
            while (!state.compareAndSet(value = state.getValue(), PanelState.copy$default((PanelState) value, settings, null, 0L, 0L, false, false, null, null, false, 510))) {}
            return unit;
         }
         }
      } catch (Throwable thrown) {
         // Failed Results, cast errors and the mapped LormetroException from index 1 all leave
         // here unchanged. sneakyThrow lets a checked exception through without wrapping.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Index 2's per-connection coroutine: serves one request on the accepted socket, which
    * StreamCacheProxy.handleClient closes afterwards. A connection that fails (the player went away
    * mid-response, say) is logged and ends only that connection, not the proxy's scope.
    */
   private static Object serveConnection(StreamCacheProxy proxy, Socket client) {
      // Only IOException is caught. Any other throwable from handleClient escapes this
      // connection's coroutine.
      try {
         StreamCacheProxy.handleClient(proxy, client);
      } catch (IOException error) {
         String message = error.getMessage();
         // The warning carries the message, or an empty string when there is none, and the loop in
         // index 2 keeps accepting.
         proxy.logger.warn("AndroidStreamCacheProxy", "\u672c\u5730\u6d41\u7f13\u5b58\u4ee3\u7406\u5904\u7406\u8fde\u63a5\u5931\u8d25", null, MapsKt.mapOf(new Pair("error", message == null ? "" : message)));
      }
      // Index 2 ignores the value; the launched coroutine only needs a result.
      return Unit.INSTANCE;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and has no effect at run time, so the original throwable is
      // thrown as is. The declared RuntimeException return type lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}

/*
 * Relays player callbacks for one playback session to a HostPlaybackController and turns them into
 * HostPlayerEvent values sent to the controller's optional listener function. Each callback first
 * asks the controller whether this player and session id are still the current request, so a
 * listener left from an earlier session does nothing. While the controller allows background
 * recovery and the queue has items, callbacks refresh with updateStatus and report readiness.
 * Otherwise they call syncState and report an event that fits the callback. The callbacks read and
 * write controller fields such as pendingSeek, allowBackgroundRecovery, currentQueueItemId and
 * lastKnownPositionMs, so those fields carry state from one callback to the next.
 */
package unnamed;

import android.os.SystemClock;

import cn.lormetro.android.core.ffi.HostPlaybackSwitchReason;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PlaybackListener implements PlayerListener {
    public final HostPlaybackController playbackController;
    public final PlaybackQueue player;
    /**
     * Session this listener was built for; it is passed with the player to isCurrentRequest on
     * every callback.
     */
    public final long sessionId;

    /**
     * The HostPlayer is stored in a PlaybackQueue field, so it has to be a PlaybackQueue for this
     * to compile.
     */
    public PlaybackListener(HostPlaybackController hostPlaybackController, HostPlayer hostPlayer, long sessionId) {
        this.playbackController = hostPlaybackController;
        this.player = hostPlayer;
        this.sessionId = sessionId;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
        final HostPlayerEvent.ReadyEvent readyEvent = HostPlayerEvent.ReadyEvent.INSTANCE;
        // Both branches below report ReadyEvent and differ only in how state is refreshed.
        // Recovery keeps the controller's current status value, while the normal path resyncs from
        // the player.
        if (HostPlaybackController.isCurrentRequest(this.playbackController, this.player, this.sessionId)) {
            PlaybackQueue playbackQueue = this.player;
            HostPlaybackController hostPlaybackController = this.playbackController;
            if (hostPlaybackController.allowBackgroundRecovery && !playbackQueue.isEmpty()) {
                HostPlaybackController hostPlaybackController2 = this.playbackController;
                hostPlaybackController2.updateStatus(playbackQueue, hostPlaybackController2.status.value);
                Function1 hostPlayerListener = this.playbackController.listener;
                if (hostPlayerListener != null) {
                    hostPlayerListener.invoke(readyEvent);
                }
            } else {
                hostPlaybackController.syncState(playbackQueue);
                Function1 hostPlayerListener2 = this.playbackController.listener;
                if (hostPlayerListener2 != null) {
                    hostPlayerListener2.invoke(readyEvent);
                }
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        final HostPlaybackController hostPlaybackController = this.playbackController;
        final PlaybackQueue playbackQueue = this.player;
        if (HostPlaybackController.isCurrentRequest(hostPlaybackController, playbackQueue, this.sessionId)) {
            // On the normal path, state is resynced on every discontinuity, but the position event
            // that follows is throttled.
            if (!hostPlaybackController.allowBackgroundRecovery || playbackQueue.isEmpty()) {
                hostPlaybackController.syncState(playbackQueue);
                // Position events are sent at most once every 500 ms.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Example: with the last event at 1000 ms, a discontinuity at 1300 ms sends
                // nothing (300 < 500), while one at 1600 ms is sent and becomes the new reference.
                // syncState has already run in both cases.
                if (elapsedRealtime - hostPlaybackController.lastKnownPositionMs < 500) {
                    return;
                }
                // The time is updated only when an event passes the throttle, so dropped events do
                // not push the window forward.
                hostPlaybackController.lastKnownPositionMs = elapsedRealtime;
                Function1 hostPlayerListener = hostPlaybackController.listener;
                if (hostPlayerListener != null) {
                    hostPlayerListener.invoke(HostPlayerEvent.PositionEvent.INSTANCE);
                    return;
                }
                return;
            }
            // During recovery, a discontinuity seen in state 3 with no seek outstanding ends
            // recovery, so later callbacks take the normal path.
            if (hostPlaybackController.pendingSeek == null && playbackQueue.getPlaybackState() == 3) {
                hostPlaybackController.allowBackgroundRecovery = false;
            }
            // Passes null rather than the stored status.value used by the other recovery branches,
            // and reports ReadyEvent instead of a position event.
            hostPlaybackController.updateStatus(playbackQueue, null);
            Function1 hostPlayerListener2 = hostPlaybackController.listener;
            if (hostPlayerListener2 != null) {
                hostPlayerListener2.invoke(HostPlayerEvent.ReadyEvent.INSTANCE);
            }
        }
    }

    @Override
    public final void onMediaItemTransition(int reason, MediaItemInfo mediaItemInfo) {
        final PlaybackQueue playbackQueue = this.player;
        long sessionId = this.sessionId;
        final HostPlaybackController hostPlaybackController = this.playbackController;
        // Ignores stale sessions and transitions that carry no item information.
        if (!HostPlaybackController.isCurrentRequest(hostPlaybackController, playbackQueue, sessionId) || mediaItemInfo == null) {
            return;
        }
        String queueItemId = mediaItemInfo.queueItemId;
        // A null or blank queue item id counts as absent, which leaves currentQueueItemId
        // unchanged and sends no event.
        String newId = queueItemId != null ? StringsKt.isBlank(queueItemId) ? null : queueItemId : null;
        if (newId != null) {
            String previousId = hostPlaybackController.currentQueueItemId;
            // The new id is stored before the checks below, so it follows every transition
            // whatever the reason.
            hostPlaybackController.currentQueueItemId = newId;
            // Only reason 1 with a known, different previous id reports a switch. For example,
            // previous "a", new "b" and reason 1 send MediaChangedEvent(AUTOMATIC, "a", "b"),
            // while the same ids with any other reason only update the stored id.
            if (reason != 1 || previousId == null || StringsKt.isBlank(previousId) || previousId.equals(newId)) {
                return;
            }
            Function1 hostPlayerListener = hostPlaybackController.listener;
            if (hostPlayerListener != null) {
                hostPlayerListener.invoke(new HostPlayerEvent.MediaChangedEvent(HostPlaybackSwitchReason.AUTOMATIC, previousId, newId));
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(final int state) {
        final HostPlayerEvent.ReadyEvent readyEvent = HostPlayerEvent.ReadyEvent.INSTANCE;
        if (HostPlaybackController.isCurrentRequest(this.playbackController, this.player, this.sessionId)) {
            PlaybackQueue playbackQueue = this.player;
            if (state == 3) {
                HostPlaybackController hostPlaybackController = this.playbackController;
                Long pendingSeek = hostPlaybackController.pendingSeek;
                // The pending seek is cleared before it is checked, so this state 3 callback uses
                // it up whether or not a seek turns out to be needed.
                hostPlaybackController.pendingSeek = null;
                if (pendingSeek != null) {
                    long currentPosition = playbackQueue.getCurrentPosition();
                    // A negative position is treated as 0 for the comparison, so a pending seek to
                    // 0 while the position reads -1 causes no seek.
                    if (currentPosition < 0) {
                        currentPosition = 0;
                    }
                    if (pendingSeek.longValue() != currentPosition) {
                        playbackQueue.seekTo(pendingSeek.longValue());
                    }
                }
            }
            if (this.playbackController.allowBackgroundRecovery && !playbackQueue.isEmpty()) {
                // In recovery, states other than 2 and 3 end recovery and drop any pending seek,
                // then fall through to the normal sync below.
                if (state != 2 && state != 3) {
                    this.playbackController.allowBackgroundRecovery = false;
                    this.playbackController.pendingSeek = null;
                } else {
                    // Reaching state 3 with no seek outstanding ends recovery, but this callback
                    // is still reported through the recovery path.
                    if (state == 3) {
                        HostPlaybackController hostPlaybackController2 = this.playbackController;
                        if (hostPlaybackController2.pendingSeek == null) {
                            hostPlaybackController2.allowBackgroundRecovery = false;
                        }
                    }
                    HostPlaybackController hostPlaybackController3 = this.playbackController;
                    hostPlaybackController3.updateStatus(playbackQueue, hostPlaybackController3.status.value);
                    Function1 hostPlayerListener = this.playbackController.listener;
                    if (hostPlayerListener != null) {
                        hostPlayerListener.invoke(readyEvent);
                    }
                    return;
                }
            }
            // Normal path, also reached right after recovery was ended above.
            this.playbackController.syncState(playbackQueue);
            // After syncState, state 1 sends IdleEvent and states 2 and 3 send ReadyEvent. State
            // 4 sends EndedEvent, and any other value sends nothing.
            if (state != 1) {
                if (state == 2 || state == 3) {
                    Function1 hostPlayerListener2 = this.playbackController.listener;
                    if (hostPlayerListener2 != null) {
                        hostPlayerListener2.invoke(readyEvent);
                        return;
                    }
                    return;
                } else {
                    if (state == 4) {
                        Function1 hostPlayerListener3 = this.playbackController.listener;
                        if (hostPlayerListener3 != null) {
                            hostPlayerListener3.invoke(HostPlayerEvent.EndedEvent.INSTANCE);
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
            HostPlaybackController hostPlaybackController4 = this.playbackController;
            Function1 hostPlayerListener4 = hostPlaybackController4.listener;
            if (hostPlayerListener4 != null) {
                hostPlayerListener4.invoke(HostPlayerEvent.IdleEvent.INSTANCE);
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        String str;
        if (HostPlaybackController.isCurrentRequest(this.playbackController, this.player, this.sessionId)) {
            HostPlaybackController hostPlaybackController = this.playbackController;
            // An error ends recovery and discards any pending seek before syncing, so later
            // callbacks take the normal path.
            hostPlaybackController.allowBackgroundRecovery = false;
            hostPlaybackController.pendingSeek = null;
            hostPlaybackController.syncState(this.player);
            Function1 hostPlayerListener = this.playbackController.listener;
            // The error name and message are built only when a listener is set.
            if (hostPlayerListener != null) {
                switch (playbackException.errorCode) {
                    case -100:
                        str = "ERROR_CODE_DISCONNECTED";
                        break;
                    case -6:
                        str = "ERROR_CODE_NOT_SUPPORTED";
                        break;
                    case -4:
                        str = "ERROR_CODE_PERMISSION_DENIED";
                        break;
                    case -3:
                        str = "ERROR_CODE_BAD_VALUE";
                        break;
                    case -2:
                        str = "ERROR_CODE_INVALID_STATE";
                        break;
                    case 7000:
                        str = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                        break;
                    case 7001:
                        str = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                        break;
                    case -110:
                        str = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                        break;
                    case -109:
                        str = "ERROR_CODE_END_OF_PLAYLIST";
                        break;
                    case -108:
                        str = "ERROR_CODE_SETUP_REQUIRED";
                        break;
                    case -107:
                        str = "ERROR_CODE_SKIP_LIMIT_REACHED";
                        break;
                    case -106:
                        str = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                        break;
                    case -105:
                        str = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                        break;
                    case -104:
                        str = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                        break;
                    case -103:
                        str = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                        break;
                    case -102:
                        str = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                        break;
                    case 1000:
                        str = "ERROR_CODE_UNSPECIFIED";
                        break;
                    case 1001:
                        str = "ERROR_CODE_REMOTE_ERROR";
                        break;
                    case 1002:
                        str = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                        break;
                    case 1003:
                        str = "ERROR_CODE_TIMEOUT";
                        break;
                    case 1004:
                        str = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                        break;
                    case 2000:
                        str = "ERROR_CODE_IO_UNSPECIFIED";
                        break;
                    case 2001:
                        str = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                        break;
                    case 2002:
                        str = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                        break;
                    case 2003:
                        str = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                        break;
                    case 2004:
                        str = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                        break;
                    case 2005:
                        str = "ERROR_CODE_IO_FILE_NOT_FOUND";
                        break;
                    case 2006:
                        str = "ERROR_CODE_IO_NO_PERMISSION";
                        break;
                    case 2007:
                        str = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                        break;
                    case 2008:
                        str = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                        break;
                    case 3001:
                        str = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                        break;
                    case 3002:
                        str = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                        break;
                    case 3003:
                        str = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                        break;
                    case 3004:
                        str = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                        break;
                    case 4001:
                        str = "ERROR_CODE_DECODER_INIT_FAILED";
                        break;
                    case 4002:
                        str = "ERROR_CODE_DECODER_QUERY_FAILED";
                        break;
                    case 4003:
                        str = "ERROR_CODE_DECODING_FAILED";
                        break;
                    case 4004:
                        str = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                        break;
                    case 4005:
                        str = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                        break;
                    case 4006:
                        str = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                        break;
                    case 5001:
                        str = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                        break;
                    case 5002:
                        str = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                        break;
                    case 5003:
                        str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                        break;
                    case 5004:
                        str = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                        break;
                    case 6000:
                        str = "ERROR_CODE_DRM_UNSPECIFIED";
                        break;
                    case 6001:
                        str = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                        break;
                    case 6002:
                        str = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                        break;
                    case 6003:
                        str = "ERROR_CODE_DRM_CONTENT_ERROR";
                        break;
                    case 6004:
                        str = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                        break;
                    case 6005:
                        str = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                        break;
                    case 6006:
                        str = "ERROR_CODE_DRM_SYSTEM_ERROR";
                        break;
                    case 6007:
                        str = "ERROR_CODE_DRM_DEVICE_REVOKED";
                        break;
                    case 6008:
                        str = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                        break;
                    default:
                        // Codes not listed are sorted by range: 1000000 and above count as custom,
                        // anything lower as invalid. For example, 1000005 gives "custom error
                        // code" and 9999 gives "invalid error code".
                        str = playbackException.errorCode >= 1000000 ? "custom error code" : "invalid error code";
                        break;
                }
                String message = playbackException.getMessage();
                if (message == null) {
                    // A null exception message is replaced with a fixed text, so ErrorEvent always
                    // receives a message.
                    message = "Media3 playback failed";
                }
                hostPlayerListener.invoke(new HostPlayerEvent.ErrorEvent(str, message));
            }
        }
    }
}

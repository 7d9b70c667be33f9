/*
 * Dispatches each collected item to one of seventeen handlers, chosen by the kind fixed at
 * construction, and casts the shared target to whatever type that handler expects. A mismatched
 * kind and target pair fails with a ClassCastException at the first cast. The handlers show
 * snackbars, react to network state, launch coroutines, forward items into a channel or abort
 * collection. Several handlers rewrite a state flow with a compare-and-set retry loop. Kind 12
 * delegates to transitionPolicy.
 */
package unnamed

import android.os.Build
import android.view.View
import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EventHandler(
    val kind: Int,
    val target: Any,
) : EventEmitter {
    /**
     * Derives a policy from the pair's first element and applies it to the service before
     * recording it in policyState. An update is published whether or not the policy changed.
     */
    suspend fun transitionPolicy(change: Pair<*, *>) {
        val service = target as NetworkTransferService
        val newPolicy = CoroutineBuilders.policyFor(change.first as NetworkStateSource)
        service.applyPolicy(newPolicy)
        // The old value is read before it is overwritten, so the comparison below sees the
        // previous policy and not the new one.
        val oldPolicy = service.policyState.value as TransferPolicy
        service.policyState.value = newPolicy
        if (oldPolicy != newPolicy) {
            // From/to pairs describing the policy change
            mapOf(
                Pair("from", oldPolicy.name),
                Pair("to", newPolicy.name),
            )
        }
        NetworkTransferService.publishUpdate(service, "policyUpdate")
    }

    /**
     * Returns Unit for each handled item. It returns null only when an ordinal-based when finds no
     * branch, after reporting that through ErrorLog2.
     */
    override suspend fun invokeSuspend(item: Any?): Any? =
        when (kind) {
            0 -> {
                item as Unit
                val dispatcher = target as EventDispatcher
                val sdkInt = Build.VERSION.SDK_INT
                // startStylusHandwriting exists only from API 34, so on older devices the item is
                // consumed with no effect.
                if (sdkInt >= 34) {
                    dispatcher.inputMethodManager().startStylusHandwriting(dispatcher.view as View)
                }
                Unit
            }

            1 -> {
                val message = item as BusMessage
                // Levels 0 and 1 show briefly, level 2 stays longer
                val length =
                    when (message.level.ordinal) {
                        0, 1 -> SnackbarLength.Short
                        2 -> SnackbarLength.Long
                        else -> {
                            // Any ordinal above 2 gets no snackbar, and the handler returns null
                            // instead of Unit.
                            ErrorLog2.noWhenBranchMatched()
                            return null
                        }
                    }
                val snackbar = target as SnackbarPresenter
                snackbar.show(message.text, duration = length)
                Unit
            }

            2 -> {
                val networkState = item as NetworkStateSource
                val observer = target as AppNetworkObserver
                val sink = observer.logSink
                // The first state received only arms reconnecting, and it warns only when that
                // state is Offline. From then on, ordinal 0 warns, ordinals 1 to 3 restore the
                // network and ordinal 4 does nothing. For example, a first item with ordinal 1
                // does not call onNetworkRestored, but a second item with ordinal 1 does.
                if (observer.reconnecting) {
                    when (networkState.ordinal) {
                        0 -> {
                            sink.logEvent(BusMessage("\u7f51\u7edc\u5df2\u65ad\u5f00", LogLevel.WARNING))
                        }

                        1, 2, 3 -> {
                            AppNetworkObserver.onNetworkRestored(observer)
                        }

                        4 -> {}

                        else -> {
                            ErrorLog2.noWhenBranchMatched()
                            return null
                        }
                    }
                } else {
                    observer.reconnecting = true
                    if (networkState == NetworkStateSource.Offline) {
                        sink.logEvent(BusMessage("\u7f51\u7edc\u5df2\u65ad\u5f00", LogLevel.WARNING))
                    }
                }
                Unit
            }

            3 -> {
                val change = item as VolumeChange
                val fade = target as FadeController
                val level = change.level
                // The volume level is mapped to a gain through the default curve, and the fade
                // then animates toward that gain.
                val gain = VolumeCurve.Default.toGain(level)
                fade.animateTo(gain)
                Unit
            }

            4 -> {
                val track = item as MediaTrack?
                val sessionState = (target as PlaybackSessionViewModel).state
                // A null track or a state that does not follow the player leaves the session
                // unchanged.
                if ((sessionState.value as PlaybackSessionState).followsPlayer && track != null) {
                    // The loop rereads the value and retries when another writer changed the state
                    // between the read and the set, so concurrent changes to other fields are not
                    // lost.
                    while (true) {
                        val value = sessionState.value
                        val current = value as PlaybackSessionState
                        val updated =
                            current.copy(
                                activeFileId = track.fileId,
                                activeContext = track.context,
                                activeRadioStationId = track.radioStationId,
                            )
                        if (sessionState.compareAndSet(value, updated)) break
                    }
                }
                Unit
            }

            5 -> {
                val event = item as SettingEvent
                val repository = target as DownloadRepository
                // Events of any other SettingEvent type are ignored.
                if (event is DownloadStatusEvent) {
                    val trackId = event.trackId
                    // Locale.ROOT keeps the uppercasing independent of the device locale. For
                    // example, "paused" becomes PAUSED, while any unrecognised text, including an
                    // empty status, falls through to DOWNLOADING.
                    val status = event.status.uppercase(Locale.ROOT)
                    val state =
                        when (status) {
                            "PAUSED" -> DownloadState.PAUSED
                            "CANCELLED" -> DownloadState.CANCELLED
                            "PENDING" -> DownloadState.PENDING
                            "COMPLETED" -> DownloadState.COMPLETED
                            "FAILED" -> DownloadState.FAILED
                            else -> DownloadState.DOWNLOADING
                        }
                    // A track already in the list gets a per-task update. An unknown track id is
                    // logged, and a refresh coroutine is launched in the repository's scope
                    // instead.
                    if ((repository.downloadsState.value as Iterable<Any?>).any { (it as DownloadEntry).track.id == trackId }) {
                        repository.updateTask(trackId, TaskLambda(event, 12, state))
                    } else {
                        Logger.log(
                            "DownloadRepository",
                            "\u6536\u5230\u672a\u77e5\u4efb\u52a1\u4e8b\u4ef6\uff0c\u89e6\u53d1\u5168\u91cf\u5237\u65b0",
                            LogUtils.withField(repository.downloadConfig, "trackId", trackId),
                            4,
                        )
                        repository.scope.launch(block = SuspendTaskLambda(23, null, repository))
                    }
                }
                Unit
            }

            6 -> {
                // The string's content is not used; only the selected track id matters, and
                // nothing is launched when no track is selected.
                item as String
                val viewModel = target as TrackDownloadViewModel
                val trackId = viewModel.selectedTrackId
                if (trackId != null) {
                    viewModel.viewModelScope.launch(block = TrackDownloadTask(viewModel, trackId, null))
                }
                Unit
            }

            7 -> {
                val networkState = item as NetworkStateSource
                // Only ordinals 1 to 3 schedule a refresh with the argument 2000L; ordinals 0 and
                // 4 are ignored.
                when (networkState.ordinal) {
                    0 -> {}

                    1, 2, 3 -> {
                        (target as EndpointRouter).scheduleRefresh(2000L)
                    }

                    4 -> {}

                    else -> {
                        ErrorLog2.noWhenBranchMatched()
                        return null
                    }
                }
                Unit
            }

            8 -> {
                val policy = target as BackgroundDownloadPolicy2
                // Null values are replaced by a marker object before sending
                policy.output.send(item ?: FlowSymbols.NULL_VALUE)
                Unit
            }

            9 -> {
                (target as ServiceHolder).value = item
                throw CollectionAbortedException(this)
            }

            10 -> {
                item as Unit
                HomeViewModel.loadProfile(target as HomeViewModel)
                Unit
            }

            11 -> {
                (target as ProgressTracker).position.set((item as Number).toFloat())
                Unit
            }

            12 -> {
                transitionPolicy(item as Pair<*, *>)
            }

            13 -> {
                val status = item as SleepTimerStatus?
                val uiState = (target as NotificationController).uiState as MutableStateFlow<PlaybackUiState>
                while (true) {
                    val value = uiState.value
                    val current = value
                    val active = status != null && status.isActive
                    val remainingMs = if (status != null) status.remainingMs else 0L
                    val remainTotal = if (status != null) status.remainTotal else 0
                    val sleepTimerPausePlayback = if (status != null) status.pauseMode else SleepTimerPauseMode.PAUSE_IMMEDIATELY
                    val sleepTimerAlarmUi = if (status != null) status.alarmState else SleepTimerAlarmState.COUNTING_DOWN
                    val updated =
                        current.copy(
                            isSleepTimerActive = active,
                            remainingSleepMs = remainingMs,
                            sleepRemainTotal = remainTotal,
                            sleepTimerPausePlayback = sleepTimerPausePlayback,
                            sleepTimerAlarmUiState = sleepTimerAlarmUi,
                        )
                    // If another writer changed the UI state in the meantime, the set fails and
                    // the copy is rebuilt from the fresh value.
                    if (uiState.compareAndSet(value, updated)) break
                }
                Unit
            }

            14 -> {
                val query = item as String
                val viewModel = target as SearchViewModel2
                // The search uses the search type that is current at the moment the query arrives.
                SearchViewModel2.search(viewModel, query, viewModel.typeState.value as SearchType)
                Unit
            }

            15 -> {
                val interaction = item as UserInteraction
                val counter = target as CounterState
                // Starts increment the counter and ends or cancels decrement it, so a press start
                // followed by a press cancel brings it back to its previous value. Other
                // interaction types leave it untouched.
                when (interaction) {
                    is PressStart, is FocusStart -> {
                        counter.set(counter.get() + 1)
                        Unit
                    }

                    is PressEnd, is FocusEnd, is PressCancel -> {
                        counter.set(counter.get() - 1)
                        Unit
                    }

                    else -> {
                        Unit
                    }
                }
            }

            else -> {
                // This branch handles every kind outside 0 to 15. It merges the entitlement
                // snapshot into the library state with a compare-and-set retry.
                val snapshot = item as MembershipEntitlementSnapshot
                val state = (target as LibraryStore).state
                while (true) {
                    val value = state.value
                    val updated = (value as LibraryState).withEntitlements(snapshot)
                    if (state.compareAndSet(value, updated)) break
                }
                Unit
            }
        }
}

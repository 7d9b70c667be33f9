/*
 * Several unrelated roles share one class: each instance keeps an integer kind and an untyped
 * target chosen by its constructor, and every method casts target to the type it needs, so a
 * method works only on an instance built by the matching constructor. The roles include forwarding
 * input buffers to a MediaCodec, looping through connection plans, logging profile-installer
 * results, fling decay math over a FlingMath, building a media notification with three transport
 * actions, merging pointer snapshots, running a block under snapshot observation, and keyboard and
 * focus helpers. Only runAndWatch replaces target after construction, when it promotes a
 * single-channel subscription manager to a multi-channel one.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Region
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.graphics.drawable.IconCompat
import androidx.profileinstaller.ProfileInstallReceiver
import cn.lormetro.android.service.PlaybackService
import java.io.IOException
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PlaybackAdapter : NotificationProvider, TimestampSource, CodecInputQueue, ConnectionFinder, FloatDecaySpec,
    InstallerCallback, Resettable, ApproachAnimator, FloatSpecProvider {
    /**
     * Mutable only so runAndWatch can swap in a promoted manager; a null value makes hideKeyboard
     * and requestFocusSafely return early and makes runAndWatch fail.
     */
    var target: Any?
    val kind: Int

    constructor(kind: Int, target: Any?) { this.kind = kind; this.target = target }

    /**
     * The flag is ignored and target stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(delegate: NotificationController) : this(1, delegate)
    constructor(apiCaller: ApiCaller) : this(25, apiCaller)

    /**
     * Kind 17 wraps a second object of kind 16 that holds the view: an InsetsImeController on API
     * 30 and later, otherwise a nested PlaybackAdapter.
     */
    constructor(view: View) : this(
        17,
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsImeController(16, view).apply { this.view = view }
        } else {
            PlaybackAdapter(16, view)
        }
    )

    /**
     * Kind 18 holds the FlingMath that computeOffset, getDurationNanos, getDistance and
     * getVelocity read.
     */
    constructor(density: DisplayDensity) : this(18, FlingMath(FrictionConstants.defaultFriction, density))

    /**
     * The kind picks an empty container for target, for example kind 4 gives the LongSparseMap
     * that mergeSnapshots reads and kind 12 the Region that setBounds writes; kinds not listed get
     * SessionCallbacks(21) on API 28 and later and SessionCallbacks(22) below it.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            4 -> LongSparseMap()
            9 -> LinkedHashSet<Any>()
            10 -> ComposeUiHelpers.newStateHolder(false)
            12 -> Region()
            20 -> PresizedBuffer(8)
            else -> if (Build.VERSION.SDK_INT >= 28) SessionCallbacks(21) else SessionCallbacks(22)
        }
    )

    /**
     * Kind 15 holds a list built from a copy of the array, so later writes to the caller's array
     * do not reach it; a null array gives an empty list.
     */
    constructor(longs: LongArray?) : this(
        15,
        run {
            val list: GrowableLongList
            if (longs != null) {
                val copy = longs.copyOf()
                list = GrowableLongList(copy.size)
                // Appends the copied values at the current end of the list
                val start = list.size
                if (start < 0) {
                    IndexErrors.outOfBounds("")
                }
                // An empty array leaves the list untouched.
                if (copy.size != 0) {
                    val required = copy.size + start
                    val content = list.content
                    if (content.size < required) {
                        // Capacity grows to the larger of the needed size and one and a half times
                        // the old capacity, for example old capacity 4 and needed 10 gives max(10,
                        // 6) = 10.
                        list.content = content.copyOf(Math.max(required, content.size * 3 / 2))
                    }
                    val grown = list.content
                    val end = list.size
                    // Moves any existing tail right to open a gap at start; on this new list start
                    // equals end, so nothing moves.
                    if (start != end) {
                        grown.copyInto(grown, copy.size + start, start, end)
                    }
                    copy.copyInto(grown, start, 0, copy.size)
                    list.size += copy.size
                }
            } else {
                list = GrowableLongList()
            }
            list
        }
    )

    /**
     * Kind 23 holds a pool with no core threads and no thread limit whose idle threads stop after
     * 60 seconds; the SynchronousQueue hands each task straight to a thread, starting a new one
     * when none is idle.
     */
    constructor(threadFactory: NamedThreadFactory) : this(
        23,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    )

    /**
     * Kind 28 holds one spring spec per entry of animSpec, all with the same start value and
     * velocity; get(x) picks entry x.
     */
    constructor(animSpec: AnimationValues, initialValue: Float, initialVelocity: Float) : this(
        28,
        Array(animSpec.size()) { SpringFloatSpec(initialValue, initialVelocity, animSpec.valueAt(it)) }
    )

    constructor(initialValue: Float, initialVelocity: Float) : this(
        29,
        SpringFloatSpec(initialValue, initialVelocity, 0.01f)
    )

    override fun getTimestamp(): Long = (target as TimestampHolder).timestamp

    /**
     * The queue methods pass offset 0 and reorder their own arguments into MediaCodec's (index,
     * offset, size or crypto info, time, flags) order.
     */
    override fun setParameters2(bundle: Bundle) = (target as MediaCodec).setParameters(bundle)
    override fun queueSecureInput(index: Int, crypto: CryptoDescriptor, long: Long, flag: Int) = (target as MediaCodec).queueSecureInputBuffer(index, 0, crypto.cryptoInfo, long, flag)
    override fun queueInput(index: Int, size: Int, flag: Int, timeUs: Long) = (target as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flag)

    /**
     * The channel id matches the one buildNotification passes to its builder.
     */
    override fun createNotificationChannel(): LetterEnvelope = LetterEnvelope(0, "lormetro_playback_visible", "音乐播放")

    /**
     * Tries plans until the call is canceled: an unready plan first connects TCP and, only when
     * that yields neither a follow-up plan nor a failure, the secure step; a follow-up plan goes
     * to the front of deferredPlans and the loop starts over, while a ready plan or one that
     * yields neither is completed and returned. The first IOException is kept with later ones
     * suppressed onto it, and it is thrown once hasMoreRoutes reports no route left.
     */
    override fun takeNextResponse(): PooledConnection? {
        val delegate = target as ConnectionPlanner
        var cancelError: IOException? = null
        while (!delegate.call.canceled) {
            try {
                val plan = delegate.nextPlan()
                if (!plan.isReady()) {
                    var step = plan.connectTcp()
                    if (step.nextPlan == null && step.failure == null) {
                        step = plan.connectSecure()
                    }
                    val response = step.nextPlan
                    val error = step.failure
                    if (error != null) throw error
                    if (response != null) {
                        delegate.deferredPlans.addFirst(response)
                        continue
                    }
                }
                return plan.complete()
            } catch (e: IOException) {
                if (cancelError == null) {
                    cancelError = e
                } else {
                    cancelError.addSuppressed(e)
                }
                if (!delegate.hasMoreRoutes(null)) throw cancelError
            }
        }
        IoFailures.fail("Canceled")
        return null
    }

    override fun flush() {}
    override fun getStartValue(): Float = 0f
    /**
     * Only kind 28 indexes the array; any other kind returns the single spec whatever x is.
     */
    override fun get(x: Int): FloatSpec = when (kind) {
        28 -> (target as Array<SpringFloatSpec>)[x]
        else -> target as SpringFloatSpec
    }

    override fun getSource(): ConnectionPlanner = target as ConnectionPlanner
    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with the throwable, every other code at debug level,
     * with an empty message for unknown codes; the code itself always goes to the receiver.
     */
    override fun reportResult(i: Int, th: Any?) {
        val msg = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        when (i) {
            6, 7, 8 -> Log.e("ProfileInstaller", msg, th as Throwable?)
            else -> Log.d("ProfileInstaller", msg)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    override fun onMessage(sessionCommand: PlaybackSession, extra: String, result: Bundle) {}

    /**
     * offsetScale is in nanoseconds and is cut to whole milliseconds; for example 150_000_000
     * gives 150 ms, and a 300 ms fling gives fraction 0.5, so the result is value plus the
     * spline's distance coefficient at 0.5 times the fling distance, signed by the initial
     * velocity. A zero duration jumps straight to fraction 1.
     */
    override fun computeOffset(value: Float, velocity: Float, offsetScale: Long): Float {
        val playTime = offsetScale / 1_000_000L
        val flingInfo = (target as FlingMath).flingInfo(velocity)
        val totalTime = flingInfo.duration
        val fraction = if (totalTime > 0L) playTime.toFloat() / totalTime else 1f
        val distance = flingInfo.distance
        return SplineTable.sample(fraction).distanceCoefficient * distance * java.lang.Math.signum(flingInfo.initialVelocity) + value
    }

    override fun reset() {}

    /**
     * Duration in milliseconds is exp(deceleration / (rate - 1)) * 1000, truncated to a whole
     * number of milliseconds before being scaled to nanoseconds.
     */
    override fun getDurationNanos(velocity: Float): Long =
        ((java.lang.Math.exp((target as FlingMath).splineDeceleration(velocity) / (DecelerationConstants.decelerationRate - 1.0)) * 1000.0).toLong()) * 1_000_000L

    /**
     * Distance is friction times physical coefficient times exp(rate / (rate - 1) * deceleration),
     * given the sign of velocity and added to the start value.
     */
    override fun getDistance(value: Float, velocity: Float): Float {
        val delegate = target as FlingMath
        val coeff = (DecelerationConstants.decelerationRate / (DecelerationConstants.decelerationRate - 1.0)) * delegate.splineDeceleration(velocity)
        return java.lang.Math.signum(velocity) * ((delegate.friction * delegate.physicalCoefficient).toDouble() *
            java.lang.Math.exp(coeff)).toFloat() + value
    }

    /**
     * Same time fraction as computeOffset, but with the spline's velocity coefficient; dividing by
     * the duration in milliseconds and multiplying by 1000 gives units per second.
     */
    override fun getVelocity(value: Long, velocity: Float): Float {
        val playTime = value / 1_000_000L
        val flingInfo = (target as FlingMath).flingInfo(velocity)
        val totalTime = flingInfo.duration
        val fraction = if (totalTime > 0L) playTime.toFloat() / totalTime else 1f
        val distance = SplineTable.sample(fraction).velocityCoefficient * flingInfo.distance * java.lang.Math.signum(flingInfo.initialVelocity)
        return (distance / totalTime) * 1000f
    }

    override fun buildNotification(
        session: PlaybackSession,
        actions: CommandList,
        actionVerifier: NotificationActionFactory,
        factory: NotificationUpdateCallback
    ): ServiceHolder {
        val player = session.player()
        val info = player.currentMetadata()
        val delegate = target as NotificationController
        // A missing or blank title falls back to a fixed name.
        var title = info.title?.toString() ?: ""
        if (title.isBlank()) title = "Tunebox"
        val artist = info.artist?.toString()
        val album = info.album?.toString()
        info.artworkUri?.toString()
        val isPlaying = player.isPlaying()
        val loopMode = player.playbackState()
        val isLooping = loopMode == 2
        val context = delegate.service as PlaybackService
        val builder = NotificationBuilder(context, "lormetro_playback_visible").apply {
            contentTitle = NotificationBuilder.limitLength(title)
            // Content text prefers the artist, then the album, then empty text.
            contentText = NotificationBuilder.limitLength(
                if (artist != null && !artist.isBlank()) artist
                else if (album != null && !album.isBlank()) album
                else ""
            )
            // The album shows as subtext only when an artist is shown and differs from it, so it
            // never shows twice.
            subText = NotificationBuilder.limitLength(if (album != null && !album.isBlank() && artist != null && !artist.isBlank() && album != artist) album else null)
            notification.icon = 2131165456
            setLargeIcon(delegate.largeIcon as Bitmap)
            contentIntent = delegate.contentIntent()
            priority = 1
            setFlag(8, true)
            category = "transport"
            visibility = 1
            // Set while playing or when the player state equals 2.
            setFlag(2, isPlaying || isLooping)
            showWhen = false
            // The compact view shows the actions at positions 0, 1 and 2 of the list built below.
            setStyle(Transformer(session).apply { compactActions = intArrayOf(0, 1, 2) })
        }
        // Fixed order of previous, play or pause, next; the middle button's icon and label follow
        // isPlaying, and the last argument is the command code given to the action factory.
        val actionList = listOf<NotificationAction?>(
            actionVerifier.createAction(session, IconCompat.createWithResource(context.getResources(), context.getPackageName(), 2131165356), "上一首", 6),
            actionVerifier.createAction(session, IconCompat.createWithResource(context.getResources(), context.getPackageName(), if (isPlaying) 2131165338 else 2131165340), if (isPlaying) "暂停" else "播放", 1),
            actionVerifier.createAction(session, IconCompat.createWithResource(context.getResources(), context.getPackageName(), 2131165355), "下一首", 8)
        )
        for (action in actionList) {
            // Actions the factory returns as null are left out.
            if (action != null) builder.actions.add(action)
        }
        return ServiceHolder(builder.build())
    }

    override suspend fun runFling(
        scope: ScrollDriver,
        velocity: Float,
        duration: Float,
        dragParams: ObserverFunction
    ): AnimationOutcome {
        val anim = ConfigSource.animationState(0f, duration, 28)
        val absVelocity = java.lang.Math.abs(velocity)
        // Keeps the magnitude of velocity but takes its sign from duration.
        val signedVelocity = java.lang.Math.signum(duration) * absVelocity
        val result = DispatcherProvider.animateDecay(
            scope,
            signedVelocity,
            velocity,
            anim,
            target as DecayProvider,
            dragParams
        )
        return result
    }

    fun takeItem(): SnapshotHandle? {
        val wrapper = target as CacheEditor
        val raw = wrapper.cache as DiskCacheStore
        // Completing the edit and reading the snapshot under the store's lock keeps other threads
        // from working on the store between the two; no snapshot gives null.
        val item = synchronized(raw) {
            wrapper.complete(true)
            raw.snapshot((wrapper.entry as CacheEntry).key)
        }
        return if (item != null) SnapshotHandle(item) else null
    }

    override fun shutdown() {}
    override fun start() {}

    fun hideKeyboard() {
        // Does nothing when no view is held.
        val view = target as View? ?: return
        val imm = view.getContext().getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    suspend fun requestCall(target: String, data: RequestPayload, useAlt: Boolean): Result<Any?> {
        // The target parameter shadows the field, hence the explicit this.
        val apiCaller = this.target as ApiCaller
        return if (useAlt) apiCaller.sendRequestAlt(target, data) else apiCaller.sendRequest(target, data)
    }

    /**
     * Builds one PointerChange per incoming pointer whose previous time, position and down state
     * come from the stored snapshot for the same id, or from the current event with down false for
     * a new pointer. The stored snapshot is refreshed while the pointer is down and removed when
     * it is up, so for example a pointer down at uptime 100 and seen again at 116 reports 100 as
     * its previous time.
     */
    fun mergeSnapshots(source: PairHolder, cache: TextInputSession): PairHolder {
        val existingMap = this.target as LongSparseMap
        val sourceList = source.items as List<PointerEventData>
        val size = sourceList.size
        val resultMap = LongSparseMap(size)
        for (i in 0 until size) {
            val data = sourceList[i]
            val key = data.id
            var eventTime: Long; var downTime: Long; var consumed: Boolean
            val cachedSnapshot = existingMap.get(key) as PointerSnapshot?
            if (cachedSnapshot == null) {
                eventTime = data.uptime
                downTime = data.position
                consumed = false
            } else {
                val cachedX = cachedSnapshot.uptime
                val cachedV = cachedSnapshot.down
                // The snapshot stores screen coordinates, so they are mapped into local ones.
                downTime = cache.toLocal(cachedSnapshot.positionOnScreen)
                eventTime = cachedX
                consumed = cachedV
            }
            resultMap.put(data.id, PointerChange(
                key, data.uptime, data.position,
                data.down, data.pressure, eventTime, downTime, consumed,
                data.type, data.historical, data.scrollDelta, data.activeHover, data.originalPosition, data.classification
            ))
            if (data.down) {
                existingMap.put(key, PointerSnapshot(data.uptime, data.positionOnScreen, data.down))
            } else {
                existingMap.remove(key)
            }
        }
        return PairHolder(resultMap, source)
    }

    /**
     * When a single-channel manager is asked about another topic, every subscriber it holds is
     * copied with its old channel into a new multi-channel manager, which is applied and replaces
     * the released old one. The block then runs inside a nested snapshot that reports reads to the
     * topic's observer, and pending changes are applied afterwards.
     */
    fun runAndWatch(topic: WatchTarget, onAllocate: WatchBlock): Any? {
        if (this.target == null) {
            StateChecks.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val delegate = this.target as SubscriptionManager?
        if (delegate is SingleChannelManager) {
            val managed = delegate
            val existingTopic = managed.channel
            if (existingTopic != null && !existingTopic.equals(topic)) {
                val newManaged = MultiChannelManager()
                val existingTopic2 = managed.channel
                if (existingTopic2 == null) {
                    StateChecks.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val expiration = managed.subscribers
                if (expiration == null) {
                    // No subscriber set means exactly one subscriber is held.
                    newManaged.subscriptions.add(Subscription(managed.subscriber!!, existingTopic2))
                } else {
                    val statusArray = expiration.elements
                    val keyArray = expiration.metadata
                    val lastIndex = keyArray.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var chunk = keyArray[i]
                            // The mask equals the constant only when no slot in this group of
                            // eight is occupied, so such groups are skipped.
                            val mask = (chunk.inv() shl 7) and chunk and -9187201950435737472L
                            if (mask != -9187201950435737472L) {
                                // Each metadata byte below 0x80 marks an occupied slot
                                val limit = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until limit) {
                                    if ((chunk and 255L) < 128L) {
                                        // Slot index is group times eight plus the byte position.
                                        newManaged.subscriptions.add(Subscription(statusArray[(i shl 3) + j], existingTopic2))
                                    }
                                    chunk = chunk shr 8
                                }
                                if (limit != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                }
                newManaged.applyPending()
                managed.release()
                // Later calls see the multi-channel manager and skip promotion.
                target = newManaged
            }
        }
        val subManager = this.target as SubscriptionManager
        val subscription = subManager.readObserverFor(topic)
        val span = SnapshotRegistry.current().nestedSnapshot(subscription)
        subManager.beginWatch(topic)
        // The inner finally restores the previous snapshot before the outer one disposes the span,
        // even if the block throws; applyPending runs only when the block returns.
        val result = try {
            val tracker = span.enter()
            try {
                onAllocate.run()
            } finally {
                StateSnapshot.restore(tracker)
            }
        } finally {
            span.dispose()
        }
        subManager.applyPending()
        return result
    }

    fun setBounds(inputState: InputState) {
        (target as Region).set(inputState.left, inputState.top, inputState.right, inputState.bottom)
    }

    fun requestFocusSafely() {
        val view = this.target as View? ?: return
        // Outside edit mode a view that is not a text editor uses whatever already has focus under
        // its root; otherwise the view requests focus itself.
        var focused = if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            view.getRootView().findFocus()
        } else {
            view.requestFocus(); view
        }
        // Falls back to the window's content view when nothing has focus.
        if (focused == null) focused = view.getRootView().findViewById<View>(android.R.id.content)
        // The runnable is posted only when the chosen view's window has focus.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(ViewRunnable(0, focused))
        }
    }

}

/*
 * Collects top-level helpers for playback and lyrics UI. The composable functions cover a track
 * panel, a lyrics screen, a lazy list, a synced lyrics column and its lines, a dialog and two
 * header-like screens. Alongside them sit padding builders, float bit packing, audio header
 * arithmetic, a certificate pin and walks over slot arrays. Functions taking a ComposerImpl share
 * one protocol: inputs fill per-argument fields of a dirty mask; a value read with composer.L() is
 * rebuilt and handed to composer.i0 when a check fires or the tg0.a marker is read; and a lambda
 * holding all arguments goes into scope.d. The lyrics helpers share index-keyed bounds maps whose
 * upper 32 bits hold a top offset.
 */
package unnamed

import android.view.KeyEvent

import cn.lormetro.android.core.ffi.HostPlaybackWindowEntry
import cn.lormetro.android.core.ffi.LibrarySemanticFilter
import cn.lormetro.android.core.ffi.QueueBuildPlaybackMode
import cn.lormetro.android.core.ffi.QueueBuildSourceKind
import cn.lormetro.android.core.ffi.SortField
import cn.lormetro.android.core.ffi.SortOrder

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.cert.X509Certificate
import java.util.AbstractList
import java.util.RandomAccess
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.math.roundToInt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory

const val baseValue = 0

const val baseOffset = 0

val baseIndex = 0

/**
 * Wraps onClick in a ClickableElement with the first two arguments null, true in the third
 * position, enabled and label passed through and null in the sixth. animatedLineModifier builds
 * the same element with false in the third position instead.
 */
fun clickable(modifier: Modifier, enabled: Boolean = true, label: String? = null, onClick: () -> Unit) =
    modifier.then(
        ClickableElement(
            null,
            null,
            true,
            enabled,
            label,
            null,
            onClick,
        )
    )

/**
 * Depth-first search over groups stored five ints apiece in b, for group indexes from start up to
 * end. The int at group*5+3 is added to the group index to reach the next sibling, and when
 * d(group) holds, the search recurses from group+1 up to that sibling. A group matches when j, i
 * == 206 and p == vg0.e all hold and its first slot, cast to ap1 and then to to1, carries value by
 * reference (===). The first match in document order is returned, and null when none matches or a
 * cast fails.
 */
fun SlotReader.findSlotIndex(value: dh0, start: Int, end: Int): Int? {
    val groups = b
    var offset = start
    while (offset < end) {
        val group = offset
        // Example: group 10 whose int at index 53 is 4 gives nextSibling 14, so a recursive call
        // scans 11 up to 13.
        val nextSibling = groups[group * 5 + 3] + group
        if (j(group) && i(group) == 206 && p(groups, group) == vg0.e) {
            val slot = h(group, 0) as? ap1
            val producer = slot?.a as? to1
            if (producer != null && producer.a === value) return group
        }
        if (d(group)) {
            val child = findSlotIndex(value, group + 1, nextSibling)
            if (child != null) return child
        }
        offset = nextSibling
    }
    return null
}

/**
 * Returns -1 for a versionIndex outside 0..2, for a negative bitrateIndex, or for a bitrateIndex
 * of 38 or more, where bitrateIndex / 2 passes the 19 entries of both tables. Each pair of
 * bitrateIndex values shares a table row, and only the 44100 branch uses the low bit. Examples:
 * (0, 4) reads 48 and returns 192; (2, 4) returns 288; (1, 5) reads 104 from the alt table and
 * returns (1 + 104) * 2 = 210.
 */
fun mpegFrameSize(versionIndex: Int, bitrateIndex: Int): Int {
    val bitrateClass = bitrateIndex / 2
    if (versionIndex !in 0..2 || bitrateIndex < 0 || bitrateClass >= 19) return -1
    val sampleRate = mpegSampleRates[versionIndex]
    if (sampleRate == 44100) {
        val valueAlt = mpegBitrateTableAlt[bitrateClass]
        return (bitrateIndex % 2 + valueAlt) * 2
    }
    val value = mpegBitrateTable[bitrateClass]
    if (sampleRate == 32000) return value * 6
    return value * 4
}

val mpegVersionFactors = intArrayOf(1, 2, 3, 6)

/**
 * Indexed by versionIndex in mpegFrameSize. The branch taken there depends on which of these
 * values is read, so reordering the array changes every result.
 */
val mpegSampleRates = intArrayOf(48000, 44100, 32000)

val mpegLowSampleRates = intArrayOf(24000, 22050, 16000)

val mpegScalefactorBandCounts =
    intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

/**
 * Both bitrate tables hold 19 entries, the bound that mpegFrameSize checks bitrateIndex / 2
 * against, so they must keep that length.
 */
val mpegBitrateTable = intArrayOf(
    32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448,
    512, 576, 640
)

val mpegBitrateTableAlt = intArrayOf(
    69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975,
    1114, 1253, 1393
)

/**
 * Reads the result of a future that must already be done; otherwise it throws
 * IllegalStateException, so get() returns without waiting. An InterruptedException from get() is
 * swallowed and get() is retried. Afterwards the current thread's interrupt flag is set again,
 * before returning or rethrowing, so callers still see the interruption. ExecutionException and
 * any other throwable propagate unchanged.
 */
@Throws(ExecutionException::class)
fun <V> Future<V>.getUninterruptibly(): V? {
    if (this.isDone) {
        var interrupted = false
        while (true) {
            val value = try {
                get()
            } catch (e: InterruptedException) {
                interrupted = true
                continue
            } catch (e: Throwable) {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                throw e
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return value
        }
    }
    throw IllegalStateException("Future was expected to be done: %s".format(this))
}

/**
 * Hexadecimal identity hash, so distinct objects with equal toString output can be told apart. A
 * null receiver gives "0", because the identity hash of null is zero.
 */
val Any?.identityHexString: String
    get() = Integer.toHexString(System.identityHashCode(this))

/**
 * Fetches ActivityViewModel from the store through ViewModelProvider, using the shared factory and
 * empty extras. The key is the provider's default-key prefix plus the qualified class name, so
 * every call against one store returns the same instance. The exception branch is reached only
 * when qualifiedName is null.
 */
fun vmByActivity(owner: ViewModelStore): ActivityViewModel {
    val factory = ActivityViewModelFactories.factory
    val extras = CreationExtras.Empty
    val provider = ViewModelProvider(owner, factory, extras)
    val modelClass = ActivityViewModel::class
    val qualifiedName = modelClass.qualifiedName
    if (qualifiedName != null) {
        return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass) as ActivityViewModel
    }
    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
}

/**
 * Reads the debug.layout system property by reflection on SystemProperties.getBoolean, with false
 * as the default. The Class and Method are cached in SystemPropertiesHolder after a successful
 * lookup, so later calls only invoke the method. Any exception yields false and leaves the cache
 * empty, so the next call retries. A null or non-Boolean result also yields false.
 */
fun isDebugLayoutEnabled(): Boolean {
    return try {
        var clazz = SystemPropertiesHolder.clazz
        if (clazz == null) {
            clazz = Class.forName("android.os.SystemProperties")
            SystemPropertiesHolder.clazz = clazz
        }
        var method = SystemPropertiesHolder.method
        if (method == null) {
            method = SystemPropertiesHolder.clazz?.getDeclaredMethod(
                "getBoolean", String::class.java, Boolean::class.javaPrimitiveType
            )
            SystemPropertiesHolder.method = method
        }
        // A null receiver is accepted by reflection only for a static method.
        val result = method?.invoke(null, "debug.layout", false)
        result as? Boolean == true
    } catch (e: Exception) {
        false
    }
}

/**
 * Derives a duration from a header byte. The top five bits give configIndex, and the low two bits
 * give the frame count: 1 for 0, 2 for 1 or 2, otherwise the low six bits of secondByte. The
 * per-frame value chosen by configIndex is multiplied by that count. Example: firstByte 0x78 gives
 * config 15 and count 1; 15 lies in 12..15, so 10000 shl 1 = 20000. firstByte 0x03 with secondByte
 * 0x05 gives config 0 and count 5, so 5 * 10000 = 50000.
 */
fun computeFrameDuration(firstByte: Byte, secondByte: Byte): Long {
    val headerValue = firstByte.toInt() and 0xFF
    val configIndex = headerValue shr 3 and 0x1F

    // A secondByte whose low six bits are all zero makes the count 0, so the function returns 0.
    val frameCount = when (headerValue and 3) {
        0 -> 1
        1, 2 -> 2
        else -> secondByte.toInt() and 0x3F
    }

    val durationIndex = configIndex and 3
    // configIndex 16..31 gives 2500 shifted by its low two bits (2500, 5000, 10000, 20000), and
    // 12..15 gives 10000 or 20000 by its lowest bit. 0..11 gives 10000, 20000 or 40000, or 60000
    // when the low bits are 3.
    val baseFrameUs = if (configIndex >= 16) {
        2500 shl durationIndex
    } else if (configIndex >= 12) {
        10000 shl (configIndex and 1)
    } else {
        if (durationIndex == 3) 60_000 else 10_000 shl durationIndex
    }

    return frameCount * baseFrameUs.toLong()
}

/**
 * Returns the single g02.b value for null and wraps any non-null receiver in a new g02.
 */
fun Any?.wrapNullable(): g02 = if (this != null) g02(this) else g02.b


/**
 * Maps the event through wm5.D and returns true only when u62.a matches the result against one of
 * the four listed u62 constants.
 */
fun KeyEvent.isMediaKeyEvent(): Boolean {
    val key = wm5.D(this)
    return u62.a(key, u62.h) ||
            u62.a(key, u62.r) ||
            u62.a(key, u62.E) ||
            u62.a(key, u62.q)
}

/**
 * Returns a fixed message for each of the two MembershipRequiredException subtypes and null for
 * every other throwable. The when has no else branch, so it compiles only while those two subtypes
 * are the complete set, and a new subtype needs a branch here.
 */
fun Throwable.getSubscriptionMessage(): String? {
    val membershipError = this as? MembershipRequiredException
    if (membershipError != null) {
        return when (membershipError) {
            is FeatureMembershipRequiredException -> "\u6b64\u529f\u80fd\u9700\u8981\u5f00\u901a\u4f1a\u5458"
            is MultiServerMembershipRequiredException -> "\u591a\u670d\u52a1\u5668\u529f\u80fd\u9700\u8981\u5f00\u901a\u4f1a\u5458"
        }
    }
    return null
}

/**
 * Drains the iterator into a new ArrayList in iteration order. The iterator is exhausted
 * afterwards, and an empty iterator yields an empty list.
 */
fun <T> Iterator<T>.toArrayList(): ArrayList<T> {
    val result = ArrayList<T>()
    while (hasNext()) {
        result.add(next())
    }
    return result
}

fun Modifier.withPadding(paddingValues: PaddingValues): Modifier = this.then(PaddingValuesElement(paddingValues))

fun Modifier.paddingAll(all: Float): Modifier = this.then(PaddingElement(all, all, all, all))

/**
 * Puts start in the first and third positions and top in the second and fourth, so
 * paddingSymmetric(8f, 4f) gives (8, 4, 8, 4).
 */
fun Modifier.paddingSymmetric(start: Float = 0f, top: Float = 0f): Modifier =
    this.then(PaddingElement(start, top, start, top))

/**
 * Every edge defaults to 0, so callers name only the edges they need, as SyncedLyricLine does with
 * paddingEdges(top = 6.0f).
 */
fun Modifier.paddingEdges(start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
    this.then(PaddingElement(start, top, end, bottom))

/**
 * Builds "sha256/" followed by padded Base64 text of the SHA-256 digest of the certificate's
 * encoded public key. okio computes the 32-byte digest, and the code below encodes it by hand with
 * the alphabet a.a.
 */
fun X509Certificate.sha256Pin(): String {
    val publicKeyBytes = publicKey.encoded
    val length = publicKeyBytes.size
    j30.t(publicKeyBytes.size.toLong(), 0L, length.toLong())
    return buildString {
        append("sha256/")
        val sha256Bytes = okio.ByteString.of(*publicKeyBytes.copyOfRange(0, length)).sha256().toByteArray()
        // Base64 alphabet of the hashing library
        val alphabet = a.a
        // Rounds up to whole 3-byte groups of 4 characters: for 32 digest bytes, (32 + 2) / 3 * 4
        // = 44 characters.
        val result = ByteArray((sha256Bytes.size + 2) / 3 * 4)
        val full3 = sha256Bytes.size - sha256Bytes.size % 3
        var j = 0
        var i = 0
        // Each 3-byte group yields four 6-bit indexes: the top six bits of b0; then its low two
        // bits joined to the top four of b1; then the low four of b1 joined to the top two of b2;
        // then the low six of b2.
        while (i < full3) {
            val b0 = sha256Bytes[i++].toInt() and 0xFF
            val b1 = sha256Bytes[i++].toInt() and 0xFF
            val b2 = sha256Bytes[i++].toInt() and 0xFF
            result[j++] = alphabet[b0 shr 2]
            result[j++] = alphabet[(b0 and 0x03 shl 4) or (b1 shr 4)]
            result[j++] = alphabet[(b1 and 0x0F shl 2) or (b2 shr 6)]
            result[j++] = alphabet[b2 and 0x3F]
        }
        // A one-byte tail gives two characters and two '=', and a two-byte tail gives three
        // characters and one '='. A 32-byte digest always takes the two-byte branch (30 bytes in
        // groups, 2 left).
        val remaining = sha256Bytes.size - full3
        if (remaining == 1) {
            val b0 = sha256Bytes[i].toInt() and 0xFF
            result[j++] = alphabet[b0 shr 2]
            result[j++] = alphabet[(b0 and 0x03 shl 4)]
            result[j++] = '='.code.toByte()
            result[j] = '='.code.toByte()
        } else if (remaining == 2) {
            val b0 = sha256Bytes[i++].toInt() and 0xFF
            val b1 = sha256Bytes[i].toInt() and 0xFF
            result[j++] = alphabet[b0 shr 2]
            result[j++] = alphabet[(b0 and 0x03 shl 4) or (b1 shr 4)]
            result[j++] = alphabet[(b1 and 0x0F shl 2)]
            result[j] = '='.code.toByte()
        }
        append(String(result, Charsets.UTF_8))
    }
}

/**
 * Converts the UI sort field, sort direction and playback order into the queue-builder enums,
 * calls prepareQueueBuild() synchronously, and then launches QueueBuildParams in viewModelScope.
 * Because of this order, whatever prepareQueueBuild() sets is in place before the coroutine
 * starts. The coroutine is cancelled when the view model is cleared. Null optional arguments pass
 * through as null.
 */
fun PlaybackQueueViewModel.startQueueBuild(
    trackId: String,
    sourceKind: QueueBuildSourceKind,
    playbackOrder: PlaybackOrder,
    playlistId: String? = null,
    artistId: String? = null,
    sortField: LibrarySortField? = null,
    sortDirection: SortDirection? = null,
    libraryFilter: LibrarySemanticFilter? = null,
) {
    // Each when has no else branch, so adding a value to LibrarySortField, SortDirection or
    // PlaybackOrder fails compilation here until that value is mapped.
    val ffiSortField = when (sortField) {
        null -> null
        LibrarySortField.NAME -> SortField.NAME
        LibrarySortField.ARTIST -> SortField.ARTIST
        LibrarySortField.ALBUM -> SortField.ALBUM
        LibrarySortField.RELEASE_DATE -> SortField.RELEASE_DATE
        LibrarySortField.DURATION -> SortField.DURATION
        LibrarySortField.DATE_ADDED -> SortField.DATE_ADDED
        LibrarySortField.PLAY_COUNT -> SortField.PLAY_COUNT
        LibrarySortField.RANDOM -> SortField.RANDOM
    }
    val ffiSortOrder = when (sortDirection) {
        null -> null
        SortDirection.ASCENDING -> SortOrder.ASCENDING
        SortDirection.DESCENDING -> SortOrder.DESCENDING
    }
    val ffiPlaybackMode = when (playbackOrder) {
        PlaybackOrder.SEQUENTIAL -> QueueBuildPlaybackMode.SEQUENTIAL
        PlaybackOrder.SHUFFLE -> QueueBuildPlaybackMode.SHUFFLE
    }
    prepareQueueBuild()
    // The third launch argument is the coroutine body, so QueueBuildParams itself is the suspend
    // block; it receives the converted values, this view model and a trailing null.
    viewModelScope.launch(
        EmptyCoroutineContext,
        CoroutineStart.DEFAULT,
        QueueBuildParams(
            trackId,
            sourceKind,
            playlistId,
            artistId,
            ffiSortField,
            ffiSortOrder,
            libraryFilter,
            ffiPlaybackMode,
            this,
            null,
        ),
    )
}

/**
 * Returns a ScrollState from gm5.X with no inputs and ScrollState.j, passing the initializer
 * qa3(11). The initializer is rebuilt and stored only when composer.d(0) is true or the tg0.a
 * marker is read back. SyncedLyricsList shares the result among its tracker, its scroller and its
 * container modifier.
 */
fun rememberUiConfig(composer: ComposerImpl): ScrollState {
    val inputs = arrayOf<Any>()
    val invalid = composer.d(0)
    var initializer = composer.L()
    if (invalid || initializer === tg0.a) {
        initializer = qa3(11)
        composer.i0(initializer)
    }
    return gm5.X(inputs, ScrollState.j, initializer as () -> Any?, composer, 0) as ScrollState
}

/**
 * Checks that the playback window and the receiver's queue agree on the current item and, where
 * possible, on the next one. It returns false when the window is empty, currentIndex is out of
 * range, or trackId differs from the current entry's queueItemId. It also returns false when l0()
 * lies outside 0 until L() or the item there has another id. Otherwise, matching next ids, or a
 * current item at the end of the queue, give true; a mismatch gives true only while isPlaying is
 * false.
 */
fun vs3.isQueueItemInWindow(
    window: PlaybackWindow,
    isPlaying: Boolean,
    trackId: String?,
): Boolean {
    val entries = window.entries
    if (entries.isEmpty()) return false
    val currentIndex = window.currentIndex
    if (currentIndex < 0 || currentIndex >= entries.size) return false
    val activeItemId = entries[currentIndex].entry.queueItemId
    if (trackId != activeItemId) return false
    val activeQueueIndex = l0()
    if (activeQueueIndex < 0 || activeQueueIndex >= L()) return false
    if (r(activeQueueIndex).a != activeItemId) return false
    // indexOf finds the first copy of the id, so with duplicates the neighbour compared follows
    // that copy, not necessarily l0(). Example: window [A, B, C] at index 0, queue [A, C] and
    // trackId A. The queue's next item is C and the window's is B, so the result is !isPlaying.
    val currentQueueItemIds = (0 until L()).map { r(it).a }
    val nextWindowItem = entries.getOrNull(currentIndex + 1)
    val nextWindowEntry: HostPlaybackWindowEntry? = nextWindowItem?.entry
    val windowNextItemId = nextWindowEntry?.queueItemId
    val idx = currentQueueItemIds.indexOf(activeItemId)
    if (idx >= 0) {
        val nextIdx = idx + 1
        if (nextIdx >= currentQueueItemIds.size || currentQueueItemIds[nextIdx] == windowNextItemId) {
            return true
        }
        return !isPlaying
    }
    return false
}

/**
 * Formats a continuation as its toString, '@' and its identity hash in hex; az0 instances use
 * their own toString alone. For other receivers, a toString that throws falls back to the class
 * name.
 */
fun Continuation<*>.safeToString(): String {
    if (this is az0) return this.toString()
    return runCatching { "$this@${this.identityHexString}" }
        .getOrElse { "${this.javaClass.name}@${this.identityHexString}" }
}

/**
 * Visits group and then each ancestor reached through q, giving c1 of a k24 collector i(node),
 * owner data, a.f(node) and an owner value for each node, and returns the collector's list. The
 * first entry's owner is the owner argument. For each ancestor, the owner is a() of the node
 * visited just before it, so each entry refers back to the child it came from.
 */
fun SlotReader.collectChildren(
    group: Int,
    owner: Int?,
): ArrayList<Any?> {
    var currentOwner: Any? = owner
    val collector: e00 = k24(this)
    var parentGroup = q(group)
    var currentAnchor = a(group)
    var currentNode = group

    // Walks from the group up through its parents, recording each one
    while (currentNode >= 0) {
        // Nodes where k(node) is false get the tg0.a marker, so the collector still receives one
        // entry per node.
        val ownerData = if (k(currentNode)) p(b, currentNode) else tg0.a
        collector.c1(i(currentNode), ownerData, a.f(currentNode), currentOwner)

        if (parentGroup >= 0) {
            val parentAnchor = a(parentGroup)
            val grandParent = q(parentGroup)
            val previousAnchor = currentAnchor
            currentAnchor = parentAnchor
            currentNode = parentGroup
            parentGroup = grandParent
            currentOwner = previousAnchor
            continue
        }
        // Reached only at the root: parentGroup is negative here, so the loop ends after the root
        // is recorded.
        currentNode = parentGroup
        currentOwner = currentAnchor
    }

    return collector.a as ArrayList<Any?>
}

/**
 * Stores input in r and function in s before registering the holder with input.a, so both fields
 * are set by the time input receives the holder.
 */
fun createFlowHolder(input: vg2, function: ko1): l2 {
    val holder = l2()
    holder.r = input
    holder.s = function
    input.a(holder, sw0.INSTANCE)
    return holder
}

/**
 * Returns ch2 when items implements RandomAccess and dh2 otherwise, so the choice follows whether
 * items advertises fast indexed access.
 */
fun ko1.asLazyList(items: List<Any?>): AbstractList<Any?> =
    if (items is RandomAccess) ch2(this, items) else dh2(this, items)

/**
 * Calls mo5.d with the passed callbacks and font factor, the style name from the collected
 * uiSettings, the enabled value from uiFlags, and two lambdas built from viewModel, id and source.
 * Each argument has a field in dirty (id 2 or 4, source 16 or 32, viewModel 128 or 256, and so
 * on), set only where changed leaves it zero. composer.O gets false exactly when bit 0 is clear
 * and every field holds its lower value, i.e. (dirty and 0x92493) == 0x92492.
 */
fun SongListHeader(
    id: String,
    source: String?,
    viewModel: PlaybackQueueViewModel,
    onBack: () -> Unit,
    onTitleClick: (Any?) -> Unit,
    onArtistClick: (Any?) -> Unit,
    fontSizeFactor: Float,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.Z(620576871)
    var dirty = if ((changed and 6) == 0) (if (composer.f(id)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(source)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.h(viewModel)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.h(onBack)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.h(onTitleClick)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.h(onArtistClick)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.c(fontSizeFactor)) 1048576 else 524288)
    if (composer.O(dirty and 1, (dirty and 0x92493) != 599186)) {
        val uiSettings = ub4.k(viewModel.uiSettings, composer, 0)
        val uiFlags = ub4.k(viewModel.uiFlags, composer, 0)
        val idBits = dirty and 0xe
        val sourceBits = dirty and 0x70
        // play and playInList capture viewModel, id and source, so they are rebuilt when the
        // viewModel check fires or the id or source field holds its higher value (4 or 32).
        // Changes to the callbacks or the font factor reuse them.
        val playInvalid = composer.h(viewModel) or (idBits == 4) or (sourceBits == 32)
        var play = composer.L()
        val empty = tg0.a
        if (playInvalid || play === empty) {
            play = aq(viewModel, id, source, 2)
            composer.i0(play)
        }
        val playInListInvalid = composer.h(viewModel) or (idBits == 4) or (sourceBits == 32)
        var playInList = composer.L()
        if (playInListInvalid || playInList === empty) {
            playInList = hq(viewModel, id, source, 1)
            composer.i0(playInList)
        }
        // The last argument moves dirty fields to the slots of the matching mo5.d parameters,
        // three bits each from bit 1. shr 9 brings onBack (bits 10-12) to slot 1 and onTitleClick
        // (13-15) to slot 2. shr 3 brings onArtistClick (16-18) to slot 5 (13-15), and shl 3
        // brings fontSizeFactor (19-21) to slot 8 (22-24). The locally built lambdas contribute no
        // bits.
        mo5.d(
            onBack,
            onTitleClick,
            play as (Any?) -> Unit,
            playInList as (Any?, Any?) -> Any?,
            onArtistClick,
            (uiSettings.value as UiSettings).styleName(),
            (uiFlags.value as UiFlags).enabled,
            fontSizeFactor,
            null,
            composer,
            ((dirty shr 9) and 0x7e) or ((dirty shr 3) and 0xe000) or ((dirty shl 3) and 0x1c00000),
        )
    } else {
        composer.R()
    }
    // The stored lk1 holds every original argument and the caller's changed, not dirty.
    val scope = composer.r()
    if (scope != null) {
        scope.d = lk1(id, source, viewModel, onBack, onTitleClick, onArtistClick, fontSizeFactor, changed)
    }
}

/**
 * Chains, in this order: gm5.L with su1.c on the bare Modifier; a tc4 built from scrollState's d,
 * vertical orientation, scrollState and two true flags; and an fd4 for the same scrollState.
 * SyncedLyricsList applies the result to its column before q50.z and contentPadding.
 */
fun Modifier.lyricsContainerModifier(scrollState: ScrollState): Modifier {
    val interactionSource = scrollState.d
    return this
        .then(gm5.L(Modifier, su1.c))
        .then(tc4(null, null, null, interactionSource, Orientation.Vertical, scrollState, true, true))
        .then(fd4(scrollState))
}

val fastSpatialSpring = ye0(822081572, false, mf0(14))
val slowSpatialSpring = ye0(-513099293, false, mf0(15))
val fastEffectsSpring = ye0(-39202156, false, qf0(3))
val defaultEffectsSpring = ye0(1582488484, false, qf0(4))
val slowEffectsSpring = ye0(414328099, false, qf0(5))

val defaultSpatialSpring = ye0(-1514016380, false, qf0(6))

val primaryColorKey = ColorSchemeKeyTokens.Primary
val labelLargeFontKey = TypographyKeyTokens.LabelLarge
val surfaceContainerHighColorKey = ColorSchemeKeyTokens.SurfaceContainerHigh
val cornerExtraLargeShapeKey = ShapeKeyTokens.CornerExtraLarge
val onSurfaceColorKey = ColorSchemeKeyTokens.OnSurface
val headlineSmallFontKey = TypographyKeyTokens.HeadlineSmall
val onSurfaceVariantColorKey = ColorSchemeKeyTokens.OnSurfaceVariant
val bodyMediumFontKey = TypographyKeyTokens.BodyMedium
val secondaryColorKey = ColorSchemeKeyTokens.Secondary
/**
 * An alias, so it always resolves to the same token as onSurfaceVariantColorKey.
 */
val secondaryTextColorKey = onSurfaceVariantColorKey
val reducedAlpha = 0.38F

/**
 * Puts the float's raw bits in the upper 32 bits and the flags in bits 0 and 1. Example: 1.0f (raw
 * 0x3F800000) with both flags gives 0x3F80000000000003, and with neither gives 0x3F80000000000000.
 */
fun packFloatAndFlags(value: Float, flag1: Boolean, flag2: Boolean): Long {
    val bits0 = (if (flag1) 1L else 0L) or (if (flag2) 2L else 0L)
    val high = (value.toRawBits().toLong()) shl 32
    return high or (bits0 and 0xFFFFFFFFL)
}

/**
 * Clamps value to 0..1 and stores the result in out[index] only if clamping moved it by at most
 * 1.05e-6; otherwise it stores NaN. Returns 1 when a number was stored and 0 for NaN. For example,
 * 0.5 stores 0.5; 1.0000005 stores 1.0; 1.5 stores NaN. A NaN input fails both comparisons, stays
 * NaN and returns 0.
 */
fun clampAndStoreUnit(value: Float, out: FloatArray, index: Int): Int {
    var x = 0.0f

    val v2 = if (!(value < x)) value else x
    x = 1.0f
    val v3 = if (v2 > x) x else v2

    val clamped = v3
    val diff = Math.abs(clamped - value)
    val epsilon = 1.05e-6f

    val result = if (diff > epsilon) Float.NaN else clamped
    out[index] = result
    return if (!result.isNaN()) 1 else 0
}

/**
 * Puts first's raw bits in the upper half and second's in the lower half. The mask stops a
 * negative second from sign-extending into the upper half. Example: (1.0f, 2.0f) gives
 * 0x3F80000040000000.
 */
fun packFloatPair(first: Float, second: Float): Long =
    ((first.toRawBits().toLong()) shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Calls kb4.a with a modifier built from modifier, jp4.c and the padding of the DETAIL insets. The
 * first content lambda kk1 captures insets, artist and trackModifier; the second, in0, captures
 * currentSong, fontSizeFactor, onDownload and onClose. modifier must be non-null whenever this
 * branch runs, because the !! throws NullPointerException otherwise.
 */
fun TrackInfoPanel(
    currentSong: ResultState,
    onDownload: (Any?, Any?) -> Any?,
    onClose: () -> Unit,
    artist: String?,
    trackModifier: () -> Unit,
    fontSizeFactor: Float,
    modifier: Modifier?,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.Z(-1111336787)
    // A field that the caller's changed already sets is kept as given; only empty fields receive
    // the result of this function's own check.
    var dirty = if ((changed and 6) == 0) (if (composer.f(currentSong)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.h(onDownload)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.h(onClose)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.f(artist)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.h(trackModifier)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.c(fontSizeFactor)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.f(modifier)) 1048576 else 524288)
    if (composer.O(dirty and 1, (dirty and 0x92493) != 599186)) {
        val insets = xp5.Y(ScreenType.DETAIL, composer)
        kb4.a(
            mo5.z(modifier!!.then(jp4.c), insets.padding()),
            d52.I(1693615217, kk1(insets, artist, trackModifier, 0), composer),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            d52.I(-237148548, in0(currentSong, fontSizeFactor, onDownload, onClose), composer),
            composer,
            805306416,
            508,
        )
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = lk1(currentSong, onDownload, onClose, artist, trackModifier, fontSizeFactor, modifier, changed)
    }
}

/**
 * Obtains a LyricsTextConfig and passes an m4 block built from it, trackId and trackTitle to
 * wm5.d. It collects the config's content as a ResultState and forwards that, a reload lambda f4
 * and the caller's callbacks to TrackInfoPanel. modifier's field is forced to 0x180000, and
 * 0x400000 is added when changed leaves viewModel's field empty, so the composer.O test covers
 * eight fields against 0x492492.
 */
fun LyricsScreen(
    trackId: String,
    trackTitle: String?,
    trackArtist: String?,
    onTrackClick: () -> Unit,
    onDownload: (Any?, Any?) -> Any?,
    fontSizeFactor: Float,
    modifier: Modifier?,
    viewModel: LyricsTextConfig?,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.Z(-470506837)
    var dirty = if ((changed and 6) == 0) (if (composer.f(trackId)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(trackTitle)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(trackArtist)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.h(onTrackClick)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.h(onDownload)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.c(fontSizeFactor)) 131072 else 65536)
    var flags = 0x180000 or dirty
    if ((changed and 0xc00000) == 0) {
        flags = 0x580000 or dirty
    }
    var currentModifier: Modifier?
    var currentViewModel: LyricsTextConfig?
    if (composer.O(flags and 1, (flags and 0x492493) != 4793490)) {
        composer.T()
        val resolved: Int
        // When bit 0 of changed is set and composer.y() is false, the passed modifier and
        // viewModel are kept. Otherwise both are replaced. viewModel becomes a LyricsTextConfig
        // resolved from the owner returned by fi2.a (null throws), with that owner's factory and,
        // for HasDefaultViewModelProviderFactory owners, its default extras. modifier becomes the
        // bare Modifier. resolved clears bits 22-24, the viewModel field.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
            currentModifier = modifier
            currentViewModel = viewModel
            resolved = flags and 0xfe3fffff.toInt()
        } else {
            composer.Y(1890788296)
            val owner = fi2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = q50.l(owner, composer)
            composer.Y(1729797275)
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            val created = ub4.s(LyricsTextConfig::class.java, owner, factory, extras, composer)
            composer.p(false)
            composer.p(false)
            currentViewModel = created as LyricsTextConfig
            resolved = flags and 0xfe3fffff.toInt()
            currentModifier = Modifier
        }
        composer.q()
        // When the caller's viewModel is kept, it must be non-null or this throws.
        val lyricsViewModel = currentViewModel!!
        val contentState = ub4.k(lyricsViewModel.content, composer, 0)
        val titleBits = resolved and 0x70
        // load depends on viewModel, trackId and trackTitle. reload captures only viewModel and
        // trackTitle, so a change to trackId alone keeps the old reload.
        val loadInvalid = composer.h(lyricsViewModel) or ((resolved and 0xe) == 4) or (titleBits == 32)
        var load = composer.L()
        val empty = tg0.a
        if (loadInvalid || load === empty) {
            val block = m4(lyricsViewModel, trackId, trackTitle, null, 6)
            composer.i0(block)
            load = block
        }
        wm5.d(trackId, trackTitle, load as (Any?, Any?) -> Any?, composer)
        val content = contentState.value as ResultState
        val reloadInvalid = composer.h(lyricsViewModel) or (titleBits == 32)
        var reload = composer.L()
        if (reloadInvalid || reload === empty) {
            reload = f4(lyricsViewModel, 21, trackTitle)
            composer.i0(reload)
        }
        val shifted = resolved shl 3
        // The flags line up forwarded arguments with their TrackInfoPanel slots. shr 9 moves
        // onDownload from slot 5 to slot 2, and shl 3 moves trackArtist from slot 3 to 4 and
        // onTrackClick from 4 to 5. fontSizeFactor (slot 6) and modifier (slot 7) already match.
        // Slots 1 and 3, holding content and reload, stay zero.
        TrackInfoPanel(
            content,
            onDownload,
            reload as () -> Unit,
            trackArtist,
            onTrackClick,
            fontSizeFactor,
            currentModifier,
            composer,
            ((resolved shr 9) and 0x70) or (shifted and 0x1c00) or (shifted and 0xe000) or
                (0x70000 and resolved) or (0x380000 and resolved),
        )
    } else {
        composer.R()
        currentModifier = modifier
        currentViewModel = viewModel
    }
    // jk1 receives the resolved modifier and view model, so it holds the LyricsTextConfig obtained
    // above together with the caller's changed.
    val scope = composer.r()
    if (scope != null) {
        scope.d = jk1(
            trackId, trackTitle, trackArtist, onTrackClick, onDownload, fontSizeFactor,
            currentModifier, currentViewModel, changed,
        )
    }
}

/**
 * Builds a vertical lazy list. It keeps a remembered item provider from the latest content and
 * state, a semantic state oc2, a remembered coroutine scope, an x92 measure policy and a modifier
 * chain, all passed to gm5.m with state.o. Two fixed booleans, false and true, fill the fifth and
 * sixth dirty fields, and changed1 carries the fields for itemAlignment and content.
 */
fun LazyList(
    modifier: Modifier,
    state: ja2,
    verticalArrangement: pr1,
    contentPadding: PaddingValuesImpl,
    flingBehavior: gh1,
    userScrollEnabled: Boolean,
    overscrollEffect: he,
    horizontalAlignment: gr,
    itemAlignment: er,
    content: (Any?) -> Unit,
    composer: ComposerImpl,
    changed: Int,
    changed1: Int,
) {
    composer.Z(708740370)
    var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(state)) 32 else 16)
    // Bit 0x200 of changed picks the check: composer.f when the bit is clear and composer.h when
    // it is set.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(verticalArrangement) else composer.h(verticalArrangement)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.f(contentPadding)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.g(false)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.g(true)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.f(flingBehavior)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.g(userScrollEnabled)) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.f(overscrollEffect)) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.f(horizontalAlignment)) 536870912 else 268435456)
    var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.f(itemAlignment)) 4 else 2) else changed1
    if ((changed1 and 0x30) == 0) dirty1 = dirty1 or (if (composer.h(content)) 32 else 16)
    // composer.O gets false only when bit 0 is clear and all ten dirty fields hold their lower
    // value (0x12492492), and in dirty1 bit 0 is clear and both fields are low (0x12).
    if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
        composer.T()
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
        }
        composer.q()
        val stateShifted = dirty shr 3
        val stateBits = stateShifted and 0xe
        val providerFlags = stateBits or (dirty1 and 0x70)
        val latestContent = ub4.q(content, composer)
        // Tests the state field moved to bits 1-3. It is true when the field holds 4, and it calls
        // composer.f(state) only when the field is 0 or has bit 3 set. Example: for 2, (2 xor 6) =
        // 4 is not above 4 and 2 and 6 is not 4, so the test is false without a call. For 0, (0
        // xor 6) = 6 > 4, so composer.f decides. Later checks repeat this shape.
        val providerInvalid = ((providerFlags and 0xe) xor 6) > 4 && composer.f(state) || (providerFlags and 6) == 4
        var itemProvider = composer.L()
        val empty = tg0.a
        if (providerInvalid || itemProvider === empty) {
            val policy = a23.z
            val intervalContent = ub4.n(n7(21, latestContent), policy)
            val itemProviderState = ub4.n(f4(intervalContent, 25, state), policy)
            itemProvider = u92(0, 0, yu4::class.java, itemProviderState, "value", "getValue()Ljava/lang/Object;")
            composer.i0(itemProvider)
        }
        val itemProviderLambda = itemProvider as r62
        // State in bits 1-3 and the constant false's field in bits 4-6, so oc2(state) is rebuilt
        // when either is marked.
        val semanticsFlags = stateBits or ((dirty shr 9) and 0x70)
        val semanticsInvalid =
            (((semanticsFlags and 0xe) xor 6) > 4 && composer.f(state) || (semanticsFlags and 6) == 4) or
                (((semanticsFlags and 0x70) xor 0x30) > 32 && composer.g(false) || (semanticsFlags and 0x30) == 32)
        var semanticState = composer.L()
        if (semanticsInvalid || semanticState === empty) {
            semanticState = oc2(state)
            composer.i0(semanticState)
        }
        val lazySemanticState = semanticState as oc2
        var rememberedScope = composer.L()
        // Created only on the first pass; no input ever rebuilds this scope.
        if (rememberedScope === empty) {
            rememberedScope = wm5.v(composer)
            composer.i0(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        val graphicsContext = composer.j(oh0.g) as br1
        // mv4.a is used only when composer.j(oh0.w) reads false; otherwise null reaches x92.
        val stickyHeaderHandler: k04? = if (!(composer.j(oh0.w) as Boolean)) mv4.a else null
        // Realigns the inputs for the policy checks. State, verticalArrangement, contentPadding
        // and the two constants stay in bits 4-18. itemAlignment moves from dirty1 bits 1-3 to
        // 19-21, and horizontalAlignment from bits 28-30 to 22-24. Example: itemAlignment field 4
        // becomes 4 shl 18 = 0x100000, which the last check tests directly.
        val policyFlags = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
        val stateChanged = ((policyFlags and 0x70) xor 0x30) > 32 && composer.f(state) || (policyFlags and 0x30) == 32
        val policyInputsChanged =
            (((policyFlags and 0x380) xor 0x180) > 256 && composer.f(verticalArrangement) || (policyFlags and 0x180) == 256) or
                stateChanged or
                (((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.f(contentPadding) || (policyFlags and 0xc00) == 2048) or
                (((0xe000 and policyFlags) xor 0x6000) > 16384 && composer.g(false) || (policyFlags and 0x6000) == 16384) or
                (((0x70000 and policyFlags) xor 0x30000) > 131072 && composer.g(true) || (policyFlags and 0x30000) == 131072) or
                (((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.f(itemAlignment) || (policyFlags and 0x180000) == 1048576)
        val policyInvalid =
            (((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(horizontalAlignment) || (policyFlags and 0xc00000) == 8388608) or
                // The item provider, coroutine scope and sticky handler are captured but never
                // cause x92 to be rebuilt.
                policyInputsChanged or composer.f(graphicsContext)
        val cachedPolicy = composer.L()
        val measurePolicy: Any?
        if (!policyInvalid && cachedPolicy !== empty) {
            measurePolicy = cachedPolicy
        } else {
            measurePolicy = x92(
                state, contentPadding, itemProviderLambda, verticalArrangement, horizontalAlignment, itemAlignment,
                coroutineScope, graphicsContext, stickyHeaderHandler,
            )
            composer.i0(measurePolicy)
        }
        val policy = measurePolicy as bb2
        val orientation = Orientation.Vertical
        val beyondBoundsModifier: Modifier
        // p92 and its modifier exist only while userScrollEnabled is true. Each branch calls
        // composer.X with its own key and then composer.p(false).
        if (userScrollEnabled) {
            composer.X(27281635)
            val beyondBoundsInvalid = (stateBits xor 6) > 4 && composer.f(state) || (stateShifted and 6) == 4
            var beyondBoundsState = composer.L()
            if (beyondBoundsInvalid || beyondBoundsState === empty) {
                beyondBoundsState = p92(state)
                composer.i0(beyondBoundsState)
            }
            beyondBoundsModifier = po5.N(beyondBoundsState as p92, state.n, orientation)
            composer.p(false)
        } else {
            composer.X(27577840)
            composer.p(false)
            beyondBoundsModifier = Modifier
        }
        // Built inside out: modifier with state.k and state.l, then xp5.U with provider, semantics
        // and orientation, then the beyond-bounds part, then ap5.R with state.m, and last c52.Z
        // with overscroll, fling and state.f. Reordering these changes which element wraps which.
        gm5.m(
            itemProviderLambda,
            c52.Z(
                ap5.R(
                    xp5.U(
                        modifier.then(state.k).then(state.l),
                        itemProviderLambda,
                        lazySemanticState,
                        orientation,
                        userScrollEnabled,
                    ).then(beyondBoundsModifier),
                    state.m,
                ),
                state,
                orientation,
                overscrollEffect,
                userScrollEnabled,
                flingBehavior,
                state.f,
                null,
            ),
            state.o,
            policy,
            composer,
            0,
        )
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = q92(
            modifier, state, verticalArrangement, contentPadding, flingBehavior, userScrollEnabled,
            overscrollEffect, horizontalAlignment, itemAlignment, content, changed, changed1,
        )
    }
}

/**
 * Emits every lyric line in a column inside an outer layout and keeps the shared scroll state.
 * That state is an id-to-position map, the viewport height, a bounds map keyed by line position,
 * first-scroll, auto-scroll and user-scroll flags, and the centre line. The em2 tracker, keyed on
 * scrollState, and the fm2 scroller, keyed on lines, activeLineId, viewport height and
 * animateScroll, receive that state. Each SyncedLyricLine reports its bounds through ga2.
 */
fun SyncedLyricsList(
    lines: ArrayList<LyricLine>,
    activeLineId: Int?,
    onLineClick: (Any?) -> Unit,
    animateScroll: Boolean,
    onScrollStarted: (Any?) -> Unit,
    onScrollFinished: (Any?) -> Unit,
    onCenterLineChanged: (Any?) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValuesImpl,
    activeColor: Long,
    inactiveColor: Long,
    sizeLimit: nd1,
    fontSize: Long,
    fontWeight: nl1,
    lineHeight: Long,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.Z(-1773917797)
    var dirty = if ((changed and 6) == 0) (if (composer.h(lines)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(activeLineId)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.h(onLineClick)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.g(animateScroll)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.h(onScrollStarted)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.h(onScrollFinished)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.h(onCenterLineChanged)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.f(modifier)) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.f(contentPadding)) 67108864 else 33554432)
    // Only ten fields fit, so activeColor is marked low without a check, and inactiveColor,
    // sizeLimit, fontSize, fontWeight and lineHeight are never checked.
    if ((changed and 0x30000000) == 0) dirty = dirty or 0x10000000
    var resolvedActiveColor = activeColor
    var resolvedInactiveColor = inactiveColor
    var resolvedFontSize = fontSize
    var resolvedFontWeight: nl1
    var resolvedLineHeight = lineHeight
    if (composer.O(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.T()
        val resolved: Int
        // Unless bit 0 of changed is set and composer.y() is false, all five style arguments are
        // replaced. The active colour becomes a.q of the mo2 from oo2.a, and the inactive colour
        // becomes mc0.b of that colour with 0.4f. Size, weight and line height become p94.h(28),
        // nl1.p and p94.k(8589934592L, 1.3f). resolved clears bits 28-30.
        if ((changed and 1) != 0 && !composer.y()) {
            composer.R()
            resolved = dirty and 0x8fffffff.toInt()
            resolvedFontWeight = fontWeight
        } else {
            val colorSchemeLocal = oo2.a
            resolvedActiveColor = (composer.j(colorSchemeLocal) as mo2).a.q
            resolved = dirty and 0x8fffffff.toInt()
            resolvedInactiveColor = mc0.b((composer.j(colorSchemeLocal) as mo2).a.q, 0.4f)
            resolvedFontSize = p94.h(28)
            resolvedFontWeight = nl1.p
            resolvedLineHeight = p94.k(8589934592L, 1.3f)
        }
        composer.q()
        val scrollState = rememberUiConfig(composer)
        val linesChanged = composer.f(lines)
        var indexById = composer.L()
        val empty = tg0.a
        // Rebuilt only when the lines check fires; the scroller captures this map to turn
        // activeLineId into a position.
        if (linesChanged || indexById === empty) {
            indexById = lines.indexByItemId()
            composer.i0(indexById)
        }
        val lineIndexById = indexById as Map<Int, Int>
        var viewportHeightHolder = composer.L()
        if (viewportHeightHolder === empty) {
            viewportHeightHolder = ub4.p(0)
            composer.i0(viewportHeightHolder)
        }
        val viewportHeight = viewportHeightHolder as MutableState<Int>
        var boundsHolder = composer.L()
        // Created once and never cleared in this function, so entries remain keyed by position
        // across passes.
        if (boundsHolder === empty) {
            boundsHolder = LinkedHashMap<Int, r52>()
            composer.i0(boundsHolder)
        }
        val lineBounds = boundsHolder as MutableMap<Int, r52>
        var scrolledHolder = composer.L()
        if (scrolledHolder === empty) {
            scrolledHolder = ub4.p(false)
            composer.i0(scrolledHolder)
        }
        val hasScrolledOnce = scrolledHolder as MutableState<Boolean>
        var autoScrollHolder = composer.L()
        if (autoScrollHolder === empty) {
            autoScrollHolder = ub4.p(false)
            composer.i0(autoScrollHolder)
        }
        val isAutoScrolling = autoScrollHolder as MutableState<Boolean>
        var userScrollHolder = composer.L()
        if (userScrollHolder === empty) {
            userScrollHolder = ub4.p(false)
            composer.i0(userScrollHolder)
        }
        val isUserScrolling = userScrollHolder as MutableState<Boolean>
        var centerLineHolder = composer.L()
        if (centerLineHolder === empty) {
            centerLineHolder = ub4.p(null)
            composer.i0(centerLineHolder)
        }
        val centerLine = centerLineHolder as MutableState<Any?>
        val latestOnScrollStarted = ub4.q(onScrollStarted, composer)
        val latestOnScrollFinished = ub4.q(onScrollFinished, composer)
        val latestOnCenterLineChanged = ub4.q(onCenterLineChanged, composer)
        // The holder states created once above need no check here. Only scrollState, the three
        // wrapped callbacks, the bounds map and lines rebuild the tracker.
        val trackerInvalid = composer.f(scrollState) or composer.f(latestOnScrollStarted) or composer.h(lineBounds) or
            composer.h(lines) or composer.f(latestOnScrollFinished) or composer.f(latestOnCenterLineChanged)
        var tracker = composer.L()
        if (trackerInvalid || tracker === empty) {
            tracker = em2(
                scrollState, isAutoScrolling, isUserScrolling, latestOnScrollStarted, lineBounds, lines,
                viewportHeight, centerLine, latestOnScrollFinished, latestOnCenterLineChanged, null,
            )
            composer.i0(tracker)
        }
        wm5.c(tracker as (Any?, Any?) -> Any?, composer, scrollState)
        val keys = arrayOf<Any?>(lines, activeLineId, viewportHeight.value, animateScroll)
        // Rebuilt when animateScroll's field is 2048 or activeLineId's is 32, or when a check on
        // the id map, the bounds map or the scroll state fires.
        val scrollInvalid = ((resolved and 0x1c00) == 2048) or ((resolved and 0x70) == 32) or
            composer.h(lineIndexById) or composer.h(lineBounds) or composer.f(scrollState)
        var scroller = composer.L()
        if (scrollInvalid || scroller === empty) {
            val block = fm2(
                animateScroll, activeLineId, lineIndexById, scrollState, viewportHeight, lineBounds,
                isAutoScrolling, hasScrolledOnce, null,
            )
            composer.i0(block)
            scroller = block
        }
        wm5.e(keys, scroller as (Any?, Any?) -> Any?, composer)
        // Only a sizeLimit other than nd1.c adds a kd1 built from its a and b; nd1.c leaves
        // modifier untouched.
        val sizedModifier = if (sizeLimit != nd1.c) {
            po2.q(modifier, kd1(sizeLimit.a, sizeLimit.b))
        } else {
            modifier
        }
        var onPositioned = composer.L()
        // Created once, which is enough because it captures only the viewportHeight state object,
        // and that object is the same on every pass.
        if (onPositioned === empty) {
            onPositioned = o7(12, viewportHeight)
            composer.i0(onPositioned)
        }
        val boxModifier = gd.B(sizedModifier, onPositioned as (Any?) -> Unit)
        val boxPolicy = r30.d(lo5.v, false)
        val boxKeyHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val materializedBox = po2.I(composer, boxModifier)
        val constructor = mg0.b
        // Emission follows a fixed order: composer.b0(); then composer.k(constructor) when
        // composer.S is set, or composer.l0() otherwise; then the policy, locals, key-hash and
        // modifier setters. The column repeats the sequence, with nu2.r covering the key-hash
        // steps.
        composer.b0()
        if (composer.S) composer.k(constructor) else composer.l0()
        val setMeasurePolicy = mg0.f
        p94.m(setMeasurePolicy, composer, boxPolicy)
        val setLocals = mg0.e
        p94.m(setLocals, composer, boxLocals)
        val setKeyHash = mg0.g
        p94.m(setKeyHash, composer, boxKeyHash)
        val applyKeyHash = mg0.h
        p94.l(applyKeyHash, composer)
        val setModifier = mg0.d
        p94.m(setModifier, composer, materializedBox)
        val columnModifier = q50.z(jp4.c.lyricsContainerModifier(scrollState), "player.lyricsScrollContainer")
            .withPadding(contentPadding)
        val columnPolicy = fd0.a(ko5.e, lo5.H, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val materializedColumn = po2.I(composer, columnModifier)
        composer.b0()
        if (composer.S) composer.k(constructor) else composer.l0()
        p94.m(setMeasurePolicy, composer, columnPolicy)
        p94.m(setLocals, composer, columnLocals)
        nu2.r(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
        p94.m(setModifier, composer, materializedColumn)
        composer.X(226691224)
        // index is the position in lines, the key that ga2 stores bounds under, and it matches the
        // positions recorded by indexByItemId.
        var index = 0
        for (line in lines) {
            val nextIndex = index + 1
            // A null activeLineId leaves every line inactive, and duplicate ids mark every line
            // carrying that id.
            val isActive = activeLineId != null && line.id == activeLineId
            val text = line.text
            val trimmed = line.secondaryText?.trim()
            // A secondary text that is blank after trimming becomes null, so SyncedLyricLine skips
            // its second text.
            val secondaryText = if (trimmed == null || trimmed.length <= 0) null else trimmed
            val color = if (isActive) resolvedActiveColor else resolvedInactiveColor
            val secondaryFontSize = p94.h(18)
            // onClick binds the line itself, and onMeasured binds the position together with the
            // bounds map; each is rebuilt only when its own checks fire.
            val clickInvalid = ((resolved and 0x380) == 256) or composer.f(line)
            var onClick = composer.L()
            if (clickInvalid || onClick === empty) {
                onClick = am2(onLineClick, 0, line)
                composer.i0(onClick)
            }
            val lineClick = onClick as () -> Unit
            val measureInvalid = composer.h(lineBounds) or composer.d(index)
            var onMeasured = composer.L()
            if (measureInvalid || onMeasured === empty) {
                onMeasured = ga2(index, 1, lineBounds)
                composer.i0(onMeasured)
            }
            val recordBounds = onMeasured as (Any?) -> Unit
            SyncedLyricLine(
                isActive, text, secondaryText, color, resolvedFontSize, secondaryFontSize, resolvedFontWeight,
                resolvedLineHeight, lineClick, xp5.X(Modifier, recordBounds), 0.0f, 0.0f, 0.0f, 0.0f,
                composer, 14376960,
            )
            index = nextIndex
        }
        mb4.p(composer, false, true, true)
    } else {
        composer.R()
        resolvedFontWeight = fontWeight
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = bm2(
            lines, activeLineId, onLineClick, animateScroll, onScrollStarted, onScrollFinished,
            onCenterLineChanged, modifier, contentPadding, resolvedActiveColor, resolvedInactiveColor, sizeLimit,
            resolvedFontSize, resolvedFontWeight, resolvedLineHeight, changed,
        )
    }
}

/**
 * Emits one lyric line as an outer layout holding a column with the main text and, when
 * secondaryText is non-null, a second text. Scale and alpha live in MutableStates seeded from the
 * first isActive value. The jm2 block run through wm5.c receives both states, the target scale,
 * isActive, 1.0f and 0.4f, and the layer lambda t reads both states.
 */
fun SyncedLyricLine(
    isActive: Boolean,
    text: String,
    secondaryText: String?,
    color: Long,
    fontSize: Long,
    secondaryFontSize: Long,
    fontWeight: nl1,
    lineHeight: Long,
    onClick: () -> Unit,
    modifier: Modifier,
    activeTextScale: Float,
    inactiveTextScale: Float,
    activeAlpha: Float,
    inactiveAlpha: Float,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.Z(698711494)
    var dirty = if ((changed and 6) == 0) (if (composer.g(isActive)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(text)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.f(secondaryText)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.e(color)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.e(fontSize)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.e(secondaryFontSize)) 131072 else 65536)
    if ((changed and 0x180000) == 0) dirty = dirty or (if (composer.f(fontWeight)) 1048576 else 524288)
    if ((changed and 0xc00000) == 0) dirty = dirty or (if (composer.e(lineHeight)) 8388608 else 4194304)
    if ((changed and 0x6000000) == 0) dirty = dirty or (if (composer.h(onClick)) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) dirty = dirty or (if (composer.f(modifier)) 536870912 else 268435456)
    var resolvedActiveTextScale = activeTextScale
    var resolvedInactiveTextScale = inactiveTextScale
    var resolvedActiveAlpha = activeAlpha
    var resolvedInactiveAlpha = inactiveAlpha
    if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        // Only the first pass seeds the states from these values; later isActive changes reach
        // them through the jm2 block.
        val targetScale = if (isActive) 1.0f else 0.8636363f
        var scaleHolder = composer.L()
        val empty = tg0.a
        if (scaleHolder === empty) {
            scaleHolder = ub4.p(targetScale)
            composer.i0(scaleHolder)
        }
        val scale = scaleHolder as MutableState<Float>
        var alphaHolder = composer.L()
        if (alphaHolder === empty) {
            alphaHolder = ub4.p(if (isActive) 1.0f else 0.4f)
            composer.i0(alphaHolder)
        }
        val alpha = alphaHolder as MutableState<Float>
        val cachedSource = composer.L()
        val interactionSource = (if (cachedSource === empty) nu2.e(composer) else cachedSource) as n63
        val indication = w74.a(false, 0.0f, color, null, 251)
        val secondaryColor: Long
        // The secondary colour is the oo2.a colour passed to mc0.b with 0.72f when active and
        // 0.32f otherwise, and each branch uses its own composer.X key.
        if (isActive) {
            composer.X(1903414253)
            secondaryColor = mc0.b((composer.j(oo2.a) as mo2).a.q, 0.72f)
            composer.p(false)
        } else {
            composer.X(1903498573)
            secondaryColor = mc0.b((composer.j(oo2.a) as mo2).a.q, 0.32f)
            composer.p(false)
        }
        val animationKey: Boolean = isActive
        // Rebuilt when targetScale's check fires or isActive's field holds 4, and wm5.c is keyed
        // on isActive itself.
        val animationInvalid = composer.c(targetScale) or ((dirty and 0xe) == 4)
        var animation = composer.L()
        if (animationInvalid || animation === empty) {
            animation = jm2(targetScale, scale, isActive, 1.0f, 0.4f, alpha, null)
            composer.i0(animation)
        }
        wm5.c(animation as (Any?, Any?) -> Any?, composer, animationKey)
        // The click handler reaches animatedLineModifier through the parameter named alpha. The
        // result goes through q50.z and gets padding of 8 above and 16 below.
        val lineModifier = q50.z(
            gm5.L(jp4.c(modifier, 1.0f), (composer.j(oo2.a) as mo2).c.c)
                .animatedLineModifier(interactionSource, indication, alpha = onClick),
            "player.lyricsSyncedLine",
        ).paddingEdges(0.0f, 8.0f, 0.0f, 16.0f)
        val boxPolicy = r30.d(lo5.v, false)
        val boxKeyHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val materializedBox = po2.I(composer, lineModifier)
        val constructor = mg0.b
        composer.b0()
        if (composer.S) composer.k(constructor) else composer.l0()
        val setMeasurePolicy = mg0.f
        p94.m(setMeasurePolicy, composer, boxPolicy)
        val setLocals = mg0.e
        p94.m(setLocals, composer, boxLocals)
        val setKeyHash = mg0.g
        p94.m(setKeyHash, composer, boxKeyHash)
        val applyKeyHash = mg0.h
        p94.l(applyKeyHash, composer)
        val setModifier = mg0.d
        p94.m(setModifier, composer, materializedBox)
        var layerBlock = composer.L()
        // Created only once, which is enough because scale and alpha are the same state objects on
        // every pass.
        if (layerBlock === empty) {
            layerBlock = t(scale, 26, alpha)
            composer.i0(layerBlock)
        }
        val graphicsLayer = layerBlock as (Any?) -> Unit
        val base = Modifier
        // Only the active line's column also gets q50.z with "player.lyricsActiveLine".
        val columnModifier = pp2.r(base, graphicsLayer).then(if (isActive) q50.z(base, "player.lyricsActiveLine") else base)
        val columnPolicy = fd0.a(ko5.e, lo5.H, composer, 0)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val materializedColumn = po2.I(composer, columnModifier)
        composer.b0()
        if (composer.S) composer.k(constructor) else composer.l0()
        p94.m(setMeasurePolicy, composer, columnPolicy)
        p94.m(setLocals, composer, columnLocals)
        nu2.r(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
        p94.m(setModifier, composer, materializedColumn)
        p94.e(fontSize)
        // The main size keeps fontSize's upper bits (mask 0xff00000000) and multiplies
        // i55.c(fontSize) by 1.1, so an i55.c value of 28 becomes about 30.8. 1.100000023841858 is
        // 1.1f widened to double, and the secondary size follows the same rule.
        m45.b(
            text, null, color,
            p94.k(fontSize and 0xff00000000L, (i55.c(fontSize) * 1.100000023841858).toFloat()),
            fontWeight, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer,
            ((dirty shr 3) and 0x38e) or (dirty and 0x380000), (dirty shr 18) and 0x70, 260010,
        )
        if (secondaryText == null) {
            composer.X(1759971454)
            composer.p(false)
        } else {
            composer.X(1759971455)
            p94.e(secondaryFontSize)
            val secondarySize = p94.k(0xff00000000L and secondaryFontSize, (i55.c(secondaryFontSize) * 1.100000023841858).toFloat())
            // Active lines use nl1.o for the secondary weight and others nl1.c. The secondary line
            // height uses 1.25f, against 1.3f in SyncedLyricsList's default.
            val secondaryWeight = if (isActive) nl1.o else nl1.c
            val secondaryLineHeight = p94.k(8589934592L, 1.25f)
            m45.b(
                secondaryText, base.paddingEdges(top = 6.0f), secondaryColor, secondarySize, secondaryWeight,
                null, 0L, null, secondaryLineHeight, 0, false, 0, 0, null, composer, 48, 48, 260008,
            )
            composer.p(false)
        }
        composer.p(true)
        composer.p(true)
        // The stored lambda receives these constants rather than the caller's arguments; on the
        // skip path the caller's values are kept.
        resolvedActiveTextScale = 1.1f
        resolvedInactiveTextScale = 0.95f
        resolvedActiveAlpha = 1.0f
        resolvedInactiveAlpha = 0.4f
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = cm2(
            isActive, text, secondaryText, color, fontSize, secondaryFontSize, fontWeight, lineHeight, onClick,
            modifier, resolvedActiveTextScale, resolvedInactiveTextScale, resolvedActiveAlpha, resolvedInactiveAlpha,
            changed,
        )
    }
}

// Waits up to 12 frames for the line's bounds to be measured and returns its top offset
suspend fun awaitLineTop(lineBounds: Map<Int, r52>, lineIndex: Int): Int? {
    // On each miss ls1.c() is called before the next read, and one final read follows the twelfth
    // miss, so the map is checked 13 times in all. The top is the upper 32 bits of bounds.a, and
    // null means no bounds appeared.
    for (attempt in 0 until 12) {
        val bounds = lineBounds[lineIndex]
        if (bounds != null) {
            return (bounds.a shr 32).toInt()
        }
        ls1.c()
    }
    val bounds = lineBounds[lineIndex]
    if (bounds != null) {
        return (bounds.a shr 32).toInt()
    }
    return null
}

/**
 * h fills the first and third positions, and v the second and fourth.
 */
fun edgeInsetsSymmetric(h: Float, v: Float): PaddingValuesImpl = PaddingValuesImpl(h, v, h, v)

/**
 * Bit 1 of mask zeroes both horizontal positions, and the vertical positions are always zero.
 * Example: mask 0 with horizontal 16 gives (16, 0, 16, 0); mask 1 gives all zeros.
 */
fun edgeInsetsStartDefault(
    mask: Int,
    horizontal: Float,
): PaddingValuesImpl {
    val value = if ((mask and 1) != 0) 0.0f else horizontal
    return PaddingValuesImpl(value, 0.0f, value, 0.0f)
}

fun edgeInsetsEdges(
    start: Float,
    top: Float,
    end: Float,
    bottom: Float,
): PaddingValuesImpl = PaddingValuesImpl(start, top, end, bottom)

/**
 * Each mask bit zeroes one position: 1 the start (otherwise 12), 2 the top, 4 the end (otherwise
 * 4) and 8 the bottom. Example: (10f, 20f, 5) gives (0, 10, 0, 20).
 */
fun edgeInsetsDefault(
    top: Float,
    bottom: Float,
    mask: Int,
): PaddingValuesImpl {
    val start = if ((mask and 1) != 0) 0.0f else 12.0f
    val resolvedTop = if ((mask and 2) != 0) 0.0f else top
    val end = if ((mask and 4) != 0) 0.0f else 4.0f
    val resolvedBottom = if ((mask and 8) != 0) 0.0f else bottom
    return PaddingValuesImpl(start, resolvedTop, end, resolvedBottom)
}

/**
 * Calls pz.b only while preparationReplacementPending is true, passing a dismiss reference to
 * dismissPreparationReplacement and two content lambdas, pp(viewModel, 1) and pp(viewModel, 2).
 * When the flag is false, it stores zr3 variant 1 and returns; every other path stores variant 2.
 * Only viewModel has a dirty field, so the test is (dirty and 3) != 2.
 */
fun PreparationReplacementDialog(
    viewModel: PlaybackQueueViewModel,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.Z(140447650)
    val dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
    if (composer.O(dirty and 1, (dirty and 3) != 2)) {
        if (!(ub4.k(viewModel.preparationReplacementPending, composer, 0).value as Boolean)) {
            val scope = composer.r()
            if (scope != null) {
                scope.d = zr3(viewModel, changed, 1)
            }
            return
        }
        // Rebuilt only when the viewModel check fires, so pz.b receives the same reference while
        // viewModel stays the same.
        val invalid = composer.h(viewModel)
        var onDismiss = composer.L()
        if (invalid || onDismiss === tg0.a) {
            onDismiss = hy0(
                0, viewModel, PlaybackQueueViewModel::class.java, "dismissPreparationReplacement",
                "dismissPreparationReplacement()V", 0, 0, 28,
            )
            composer.i0(onDismiss)
        }
        pz.b(
            onDismiss as () -> Unit,
            d52.I(621465690, pp(viewModel, 1), composer),
            null,
            d52.I(-1779167720, pp(viewModel, 2), composer),
            gd.e,
            gd.f,
            null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276,
        )
    } else {
        composer.R()
    }
    val scope = composer.r() ?: return
    scope.d = zr3(viewModel, changed, 2)
}

/**
 * Hands pm5.s the statusText, a LibrarySection, the style name and enabled flag, an open action zp
 * and a select action lk2, both built from viewModel and statusText, and the passed callbacks.
 */
fun SortFilterChip(
    statusText: String,
    updateState: String?,
    viewModel: PlaybackQueueViewModel,
    onBack: () -> Unit,
    onClick: (Any?) -> Unit,
    fontSizeFactor: Float,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.Z(1162079628)
    var dirty = if ((changed and 6) == 0) (if (composer.f(statusText)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or (if (composer.f(updateState)) 32 else 16)
    if ((changed and 0x180) == 0) dirty = dirty or (if (composer.h(viewModel)) 256 else 128)
    if ((changed and 0xc00) == 0) dirty = dirty or (if (composer.h(onBack)) 2048 else 1024)
    if ((changed and 0x6000) == 0) dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
    if ((changed and 0x30000) == 0) dirty = dirty or (if (composer.c(fontSizeFactor)) 131072 else 65536)
    if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
        val uiSettings = ub4.k(viewModel.uiSettings, composer, 0)
        val uiFlags = ub4.k(viewModel.uiFlags, composer, 0)
        // Only "recent-played" and "top-played" are kept as keys. Any other updateState, including
        // null, becomes null, which matches only an entry with a null key, and otherwise
        // RECENT_ADDED is used.
        val sectionKey = if (updateState == "recent-played" || updateState == "top-played") updateState else null
        val section = LibrarySection.entries.firstOrNull { it.key == sectionKey } ?: LibrarySection.RECENT_ADDED
        val styleName = (uiSettings.value as UiSettings).styleName()
        val enabled = (uiFlags.value as UiFlags).enabled
        val textBits = dirty and 0xe
        // Both actions are rebuilt on the viewModel check or statusText's field 4; updateState
        // affects only the section.
        val openInvalid = composer.h(viewModel) or (textBits == 4)
        var onOpen = composer.L()
        val empty = tg0.a
        if (openInvalid || onOpen === empty) {
            onOpen = zp(viewModel, statusText, 1)
            composer.i0(onOpen)
        }
        val openAction = onOpen as (Any?, Any?, Any?) -> Any?
        val selectInvalid = composer.h(viewModel) or (textBits == 4)
        var onSelect = composer.L()
        if (selectInvalid || onSelect === empty) {
            onSelect = lk2(viewModel, 11, statusText)
            composer.i0(onSelect)
        }
        // statusText stays in slot 1, onBack moves from slot 4 to 3 (shr 3), fontSizeFactor from 6
        // to 4 (shr 6), and onClick from 5 to 10 (shl 15). section and the built values get no
        // bits.
        pm5.s(
            statusText,
            section,
            onBack,
            fontSizeFactor,
            styleName,
            enabled,
            null,
            openAction,
            onSelect as (Any?, Any?) -> Any?,
            onClick,
            composer,
            ((dirty shr 3) and 0x380) or textBits or ((dirty shr 6) and 0x1c00) or ((dirty shl 15) and 0x70000000),
        )
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = bt(statusText, updateState, viewModel, onBack, onClick, fontSizeFactor, changed)
    }
}

/**
 * Finds the line nearest a probe point one tenth of the viewport height below startY. bounds.a
 * splits into a top (upper 32 bits) and a height (lower 32 bits). The distance is zero inside
 * top..top+height and otherwise the gap to the nearer edge. The smallest distance wins, with the
 * first entry in map order winning ties. Null is returned for a non-positive height, an empty map
 * or a key outside list.
 */
fun findActiveItem(
    map: Map<Int, r52>,
    list: ArrayList<LyricLine>,
    length: MutableState<Int>,
    startY: Int,
): LyricLine? {
    if (length.value <= 0) return null

    val entries = map.entries.map { (index, bounds) ->
        LineBounds(
            index,
            (bounds.a shr 32).toInt(),
            (bounds.a and 0xFFFFFFFFL).toInt(),
        )
    }

    // Example: a viewport of 1000 and startY 300 put the probe at 400. A line at 350 with height
    // 40 is 10 away, while a line at 395 with height 50 contains the probe and is chosen.
    val fraction = length.value * 0.1F
    val topY = fraction + startY

    val containing = entries.minByOrNull { e ->
        if (topY < e.top) e.top - topY
        else if (topY > e.height + e.top) topY - (e.height + e.top)
        else 0.0F
    }?.index

    return list.getOrNull(containing ?: return null)
}

/**
 * itemOffsets turns the id given as index into a position, awaitLineTop waits for that position's
 * top in timeMillis, and targetDensity supplies the viewport height. Returns false without
 * scrolling when the height is not positive, the id is unknown or no bounds appear, and true once
 * the scroll call returns.
 */
suspend fun scrollToLyricLineSuspend(
    itemOffsets: Map<Int, Int>,
    scrollState: ScrollState,
    targetDensity: MutableState<Int>,
    timeMillis: Map<Int, r52>,
    initialItemIndex: MutableState<Boolean>,
    isManuallyScrolling: MutableState<Boolean>,
    index: Int,
): Boolean {
    if (targetDensity.value <= 0) return false
    val lineIndex = itemOffsets[index] ?: return false
    val lineTop = awaitLineTop(timeMillis, lineIndex) ?: return false
    val viewportHeight = targetDensity.value
    // maxScroll must not be negative, since coerceIn throws IllegalArgumentException when its
    // maximum is below its minimum.
    val maxScroll = scrollState.e.g()
    // Keeps the line a tenth of the viewport below the top edge
    val target = (lineTop - (viewportHeight * 0.1F).roundToInt()).coerceIn(0, maxScroll)
    // initialItemIndex stays true only while the scroll runs; the finally block resets it even on
    // cancellation or an exception.
    initialItemIndex.value = true
    try {
        // When isManuallyScrolling is false, br.q receives the delta; when it is true, br.k
        // receives it with the ap5.Z(420, 0, null, 6) spec. Example: top 900 and viewport 600 give
        // 840, which maxScroll 700 caps at 700; from a current value of 200 the delta is 500.
        if (!isManuallyScrolling.value) {
            br.q(scrollState, (target - scrollState.a.g()).toFloat())
        } else {
            val spec = ap5.Z(420, 0, null, 6)
            br.k(scrollState, (target - scrollState.a.g()).toFloat(), spec)
        }
        return true
    } finally {
        initialItemIndex.value = false
    }
}

/**
 * Binary search over the first c entries of a, compared by each s42's a, which must ascend.
 * Returns the entry equal to key, or else the last entry below it. For [10, 20, 30], key 25
 * returns 1 (the next value, 30, exceeds it) and key 35 returns 2. Key 5 returns 0 even though 10
 * > 5, and c = 0 also gives 0.
 */
fun o73.binarySearchIndex(key: Int): Int {
    var lo = 0
    var hi = c - 1

    while (lo < hi) {
        val mid = (hi - lo) / 2 + lo
        val midVal = (a[mid] as s42).a

        when {
            midVal == key -> return mid
            midVal >= key -> hi = mid - 1
            else -> {
                // mid + 1 stays in range because mid < hi inside the loop.
                val next = (a[mid + 1] as s42).a
                if (key < next) return mid
                lo = mid + 1
            }
        }
    }

    return lo
}

/**
 * Returns data followed by two 8-byte arrays in native byte order. The first holds the
 * little-endian 16-bit value at bytes 10-11 times 1_000_000_000 / 48_000, computed in Long; the
 * second holds 80_000_000. Example: bytes 0x38, 0x01 give 312, which becomes 6_500_000. data needs
 * at least 12 bytes.
 */
fun buildOggPacketHeaders(data: ByteArray): ArrayList<ByteArray> {
    val sampleRate =
        (((data[11].toInt() and 0xFF) shl 8) or (data[10].toInt() and 0xFF)).toLong() * 1_000_000_000L / 48_000L

    val buf1 = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).also { it.putLong(sampleRate) }.array()
    val buf2 = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).also { it.putLong(80_000_000) }.array()

    return arrayListOf(data, buf1, buf2)
}

/**
 * Maps each id to the position of its first occurrence: [5, 7, 5] gives {5: 0, 7: 1}. The map is
 * presized to the list and passed through un2.K.
 */
fun ArrayList<LyricLine>.indexByItemId(): in2 {
    val result = in2(size)
    forEachIndexed { index, item ->
        if (!result.containsKey(item.id)) {
            result.put(item.id, index)
        }
    }
    return un2.K(result)
}

/**
 * Walks from group toward the root through E(b, …), giving c1 of a k24 collector each group's s
 * key, its data, its O value and an owner, and returns the collector's list. Returns an empty list
 * when w is true or p() is 0. When parentGroup is omitted, the parent comes from v, or from E(b,
 * group) if v is negative. When ownerIndex is omitted, the first owner is i minus N(b, r(group))
 * plus any b of the x63 that s holds.
 */
fun SlotWriter.collectSiblingNodes(
    ownerIndex: Int?,
    group: Int,
    parentGroup: Int?,
): List<Any?> {
    var owner: Any? = ownerIndex
    if (w || p() == 0) return emptyList()

    val collector: e00 = k24(this)
    var parent: Int
    if (parentGroup != null) {
        parent = parentGroup
    } else {
        parent = v
        if (parent < 0) {
            parent = E(b, group)
        }
    }

    if (ownerIndex == null) {
        val offset = i - N(b, r(group))
        val slots = s
        val extra = (slots?.b(group) as x63?)?.b ?: 0
        owner = offset + extra
    }

    var currentGroup = group
    val groups = b
    var key: Int
    // When r(group) * 5 is not below the size of b, the walk starts at the parent, taking its key
    // and moving one level up first.
    if (r(group) * 5 < groups.size) {
        key = s(group)
    } else {
        val next = if (parent >= 0) E(groups, parent) else parent
        key = s(parent)
        currentGroup = parent
        parent = next
    }

    while (currentGroup >= 0) {
        val address = r(currentGroup)
        // Bit 0x20000000 of the int at address * 5 + 1 selects t(currentGroup); without it the
        // tg0.a marker is passed, so each group still gets an entry.
        val hasAux = (b[address * 5 + 1] and 0x20000000) != 0
        val data = if (hasAux) t(currentGroup) else tg0.a
        collector.c1(key, data, O(currentGroup), owner)

        // The owner becomes b of the group just recorded, and the walk ends once the parent index
        // is negative.
        owner = b(currentGroup)
        if (parent >= 0) {
            val next = E(b, parent)
            key = s(parent)
            currentGroup = parent
            parent = next
        } else {
            currentGroup = parent
        }
    }

    return collector.a as ArrayList<Any?>
}

/**
 * endPadding and startPadding read opposite members: for Ltr the end reads c and the start reads
 * b, and Rtl swaps them.
 */
fun endPadding(padding: PaddingValues, direction: LayoutDirection): Float =
    if (direction == LayoutDirection.Ltr) padding.c(direction) else padding.b(direction)

fun startPadding(padding: PaddingValues, direction: LayoutDirection): Float =
    if (direction == LayoutDirection.Ltr) padding.b(direction) else padding.c(direction)

/**
 * Accepts 0 <= expectedIndex <= actualSize <= listSize, with the arguments in the roles of
 * fromIndex, toIndex and size as the messages name them. When both ends are in range but the start
 * exceeds the end, it throws IllegalArgumentException. Other failures go to sv2.j, e.g. (2, 5, 4)
 * calls sv2.j("fromIndex: 2, toIndex: 5, size: ", 4).
 */
fun checkRangeBounds(expectedIndex: Int, actualSize: Int, listSize: Int) {
    if (expectedIndex >= 0 && actualSize <= listSize) {
        if (expectedIndex <= actualSize) return
        throw IllegalArgumentException("fromIndex: $expectedIndex > toIndex: $actualSize")
    }
    sv2.j("fromIndex: $expectedIndex, toIndex: $actualSize, size: ", listSize)
}

/**
 * Appends a ClickableElement whose click callback is the parameter named alpha. It passes visible
 * first, the indication when non-null, false in the third position, then enabled, a null label and
 * role. SyncedLyricLine passes its interaction source, a w74.a indication and its onClick.
 */
fun Modifier.animatedLineModifier(
    visible: n63?,
    indication: h84?,
    enabled: Boolean = true,
    role: k84? = null,
    alpha: () -> Unit,
): Modifier {
    val modifier: Modifier
    if (indication != null) {
        modifier = ClickableElement(visible, indication, false, enabled, null, role, alpha)
    } else if (indication == null) {
        modifier = ClickableElement(visible, null, false, enabled, null, role, alpha)
    } else {
        val base = Modifier
        modifier = if (visible != null) {
            p12.a(base, visible, indication).then(ClickableElement(visible, null, false, enabled, null, role, alpha))
        } else {
            po2.q(base, ob0(indication, enabled, role, alpha))
        }
    }
    return this.then(modifier)
}

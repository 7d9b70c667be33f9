package unnamed

import java.io.BufferedOutputStream
import java.io.IOException

/**
 * The byte-range cache behind one proxied stream: [MediaCacheEntry] keeps it on disk, [NONE] keeps
 * nothing (a stream that is only relayed). Ranges are inclusive at both ends.
 */
interface RangeCache {
    /**
     * Marks [start]..[end] (to the end of the stream when [end] is null and the length is known)
     * as being written, so [getMissingRanges] does not hand it out again; null when there is
     * nothing to open. Each opened range is given back with [release].
     */
    fun open(start: Long, end: Long?): ByteRange?

    /** Writes [length] bytes of [data] at [position] of the stream. */
    @Throws(IOException::class)
    fun store(position: Long, data: ByteArray, length: Int)

    fun release(range: ByteRange?)

    /** Copies [start]..[end] to [out] if all of it is stored; false (nothing written) otherwise. */
    @Throws(IOException::class)
    fun serveFromCache(start: Long, end: Long, out: BufferedOutputStream): Boolean

    /** Records [start]..[end] as stored, after its bytes were written. */
    @Throws(IOException::class)
    fun commit(start: Long, end: Long)

    /** Whether the whole stream is stored. */
    fun isComplete(): Boolean

    /** The ranges neither stored nor open, in order; empty when the length is unknown. */
    fun getMissingRanges(): List<ByteRange>

    companion object {
        /** A cache that stores nothing: every request goes upstream. */
        @JvmField
        val NONE: RangeCache = object : RangeCache {
            override fun open(start: Long, end: Long?): ByteRange? = null

            override fun store(position: Long, data: ByteArray, length: Int) = Unit

            override fun release(range: ByteRange?) = Unit

            override fun serveFromCache(start: Long, end: Long, out: BufferedOutputStream): Boolean = false

            override fun commit(start: Long, end: Long) = Unit

            override fun isComplete(): Boolean = false

            override fun getMissingRanges(): List<ByteRange> = emptyList()
        }
    }
}

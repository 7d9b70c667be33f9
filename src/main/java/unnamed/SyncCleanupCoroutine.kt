/*
 * Runs forever as a suspend function over an owner. Each round it waits until owner.C() reports
 * work and skips the round if owner.K() is false. Otherwise it hands one s34 callback, built on
 * lists and sets allocated once and reused every round, to frameClock.a. Under the owner.c lock it
 * then pairs each entry taken from owner.l with its owner.n value and clears several owner
 * collections, and finally it resets owner.b. The companion helpers copy and clear owner.k, and
 * clear the working collections while notifying each ih0 entry.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 循环等待 owner 出现待处理的工作，在帧回调（s34）中处理，
 * 每帧之后在 c 锁内清空待释放的条目并重置计数。
 */
class SyncCleanupCoroutine(
    @JvmField val owner: u34
) : suspend (CoroutineScope, ci) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, frameClock: ci) {
        val pendingEntriesA = ArrayList<Any?>()
        val pendingEntriesB = ArrayList<Any?>()
        val pendingEntriesC = ArrayList<Any?>()
        val setD = f73()
        val setO = f73()
        val setP = f73()
        val setQ = tb4(setP) // 基于 setP 的 Set 视图
        val setR = f73()

        while (true) {
            synchronized(owner.c) {}

            // 没有待处理的工作时挂起，直到 owner 通过 r 恢复
            if (!owner.C()) {
                // C() is checked again under the lock: work that arrived after the first check
                // resumes the coroutine at once; otherwise the continuation is left in owner.r.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val ready = synchronized(owner.c) {
                        if (owner.C()) {
                            continuation
                        } else {
                            owner.r = continuation
                            null
                        }
                    }
                    ready?.resume(Unit)
                }
            }

            // When K() is false no frame is requested, and the loop goes back to waiting.
            if (!owner.K()) {
                continue
            }

            frameClock.a(
                s34(
                    owner,
                    setP, setR,
                    pendingEntriesA, pendingEntriesB,
                    setD,
                    pendingEntriesC,
                    setO, setQ
                )
            )

            // 在 c 内取出并清空待释放的条目
            val released = synchronized(owner.c) {
                // Each reference is looked up in owner.n before owner.n.a() runs, so every lookup
                // happens ahead of that clear; when owner.l.j() is false, the ef3.b value is used
                // instead.
                if (owner.l.j()) {
                    val values = v33.b(owner.l)
                    owner.l.a()
                    val map = owner.m
                    (map.a as e73).a()
                    (map.b as e73).a()
                    owner.o.a()
                    val pairs = x63(values.b)
                    val content = values.a
                    for (index in 0 until values.b) {
                        val reference = content[index] as y23
                        pairs.a(Pair(reference, owner.n.g(reference)))
                    }
                    owner.n.a()
                    pairs
                } else {
                    ef3.b
                }
            }
            // 条目只被拆开，不再做其他处理
            val releasedContent = released.a
            for (index in 0 until released.b) {
                val entry = releasedContent[index] as Pair<*, *>
                val reference = entry.first as y23
                val state = entry.second as x23
            }

            val fVar = owner.b
            (fVar.b as nv).set(0)
            (fVar.c as oc0).q(p93(8))
        }
    }

    companion object {
        // 每个字节最高位都置位时的掩码
        private const val MSB_MASK = -9187201950435737472L

        /**
         * The list is cleared first, and owner.k is copied and cleared within one hold of owner.c.
         */
        @JvmStatic
        fun drainPendingEntries(list: MutableList<Any?>, owner: u34) {
            list.clear()
            synchronized(owner.c) {
                for (element in owner.k) {
                    list.add(element as y23)
                }
                owner.k.clear()
            }
        }

        /**
         * Entries of pendingC, setD and setR each get a() and then owner.L; setO entries only get
         * g(); setP is cleared without visiting its entries.
         */
        @JvmStatic
        fun clearAllCaches(
            owner: u34,
            pendingA: MutableList<Any?>,
            pendingB: MutableList<Any?>,
            pendingC: MutableList<Any?>,
            setD: f73,
            setO: f73,
            setP: f73,
            setR: f73
        ) {
            synchronized(owner.c) {
                pendingA.clear()
                pendingB.clear()
                for (element in pendingC) {
                    val watcher = element as ih0
                    watcher.a()
                    owner.L(watcher)
                }
                pendingC.clear()
                clearSet(setD, owner)
                clearSetG(setO)
                setP.b()
                clearSet(setR, owner)
            }
        }

        /**
         * Scans the 64-bit words of a, each holding eight one-byte slot markers for the slots in
         * b, and treats a marker below 128 as a filled slot.
         */
        private fun clearSet(set: f73, owner: u34) {
            val b = set.b
            val a = set.a
            // For an a of size 3, words 0 and 1 are scanned; with fewer than 2 words nothing is
            // visited, but the set is still cleared.
            val lastIndex = a.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var word = a[index]
                    // 这一组 8 个槽位中至少有一个已被占用
                    if ((((word.inv() shl 7) and word) and MSB_MASK) != MSB_MASK) {
                        // This gives 8 for every word before lastIndex, since inv of a negative
                        // difference is non-negative and shifts to 0; at lastIndex, inv(0) is -1,
                        // which shifts to 1, giving 7.
                        val numSlots = 8 - ((index - lastIndex).inv() ushr 31)
                        for (i in 0 until numSlots) {
                            // Shifting right by 8 each step brings slot i's marker into the low
                            // byte; its entry sits at b[index * 8 + i].
                            if ((word and 0xffL) < 128L) {
                                val watcher = b[(index shl 3) + i] as ih0
                                watcher.a()
                                owner.L(watcher)
                            }
                            word = word shr 8
                        }
                        // Only the last word has fewer than 8 slots, so this ends the scan there.
                        if (numSlots != 8) break
                    }
                    if (index == lastIndex) break
                    index += 1
                }
            }
            set.b()
        }

        /**
         * Same scan as clearSet, but each filled entry only gets g(), and owner.L is not called.
         */
        private fun clearSetG(set: f73) {
            val b = set.b
            val a = set.a
            val lastIndex = a.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var word = a[index]
                    // 这一组 8 个槽位中至少有一个已被占用
                    if ((((word.inv() shl 7) and word) and MSB_MASK) != MSB_MASK) {
                        val numSlots = 8 - ((index - lastIndex).inv() ushr 31)
                        for (i in 0 until numSlots) {
                            if ((word and 0xffL) < 128L) {
                                val watcher = b[(index shl 3) + i] as ih0
                                watcher.g()
                            }
                            word = word shr 8
                        }
                        if (numSlots != 8) break
                    }
                    if (index == lastIndex) break
                    index += 1
                }
            }
            set.b()
        }
    }
}

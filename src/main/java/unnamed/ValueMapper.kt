/*
 * Wraps a downstream flow collector and changes or filters each emitted value according to the
 * kind fixed at construction before passing it on. Kinds 0 and 1 unpack a packed Long into a pair
 * of dimensions. Kind 3 drops blank strings. Kind 2, and any other kind, turn an entitlement
 * snapshot into whether it has membership.
 */
package unnamed

import cn.lormetro.android.core.ffi.MembershipEntitlementSnapshot
import kotlinx.coroutines.flow.FlowCollector

class ValueMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val size = (value as hp4).a
                // Both packed halves are NaN: the size is unspecified.
                val target: gp4? = if (size == 9205357640488583168L) {
                    gp4.c
                } else if (hp4.e(size) >= 0.5 && hp4.c(size) >= 0.5) {
                    val width = hp4.e(size)
                    val widthDimension: ho5 =
                        if (!width.isInfinite() && !width.isNaN()) qw0(po2.L(hp4.e(size))) else rw0.G
                    val height = hp4.c(size)
                    val heightDimension: ho5 =
                        if (!height.isInfinite() && !height.isNaN()) qw0(po2.L(hp4.c(size))) else rw0.G
                    gp4(widthDimension, heightDimension)
                } else {
                    null
                }
                if (target != null) {
                    downstream.emit(target)
                }
            }

            1 -> {
                val constraints = (value as xi0).a
                // Decode both packed bound fields; nothing is emitted when either one is zero.
                val mode = (constraints and 3L).toInt()
                // The shift follows from the two low bits: mode 0 gives 0, 1 gives 2, 2 gives 3,
                // and 3 gives 5.
                val shift = ((mode and 2) shr 1) * 3 + ((mode and 1) shl 1)
                val widthIsZero = ((((1 shl (18 - shift)) - 1) and (constraints shr (shift + 46)).toInt()) - 1) == 0
                val heightIsZero = (((constraints shr 33).toInt() and ((1 shl (shift + 13)) - 1)) - 1) == 0
                if (!(widthIsZero or heightIsZero)) {
                    val widthDimension: ho5 = if (xi0.d(constraints)) qw0(xi0.h(constraints)) else rw0.G
                    val heightDimension: ho5 = if (xi0.c(constraints)) qw0(xi0.g(constraints)) else rw0.G
                    downstream.emit(gp4(widthDimension, heightDimension))
                }
            }

            2 -> {
                // A null snapshot and a false flag both emit false.
                downstream.emit((value as MembershipEntitlementSnapshot?)?.hasMembership == true)
            }

            3 -> {
                val musicId = value as String
                // Empty and whitespace-only ids are dropped instead of being forwarded.
                if (!musicId.isBlank()) {
                    downstream.emit(musicId)
                }
            }

            else -> {
                downstream.emit((value as MembershipEntitlementSnapshot?)?.hasMembership == true)
            }
        }
    }
}

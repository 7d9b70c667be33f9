/*
 * Carries one seek position in milliseconds, and equality and hashing rest on that value alone; a
 * Long hash folds its high bits into its low bits, so 1500 hashes to 1500.
 */
package cn.lormetro.android.core.ffi

data class SeekRequest(
    var `positionMs`: kotlin.Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeekRequest) return false
        if (positionMs != other.positionMs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = positionMs.hashCode()
        return result
    }

    override fun toString(): String = "SeekRequest(positionMs=$positionMs)"

    companion object
}

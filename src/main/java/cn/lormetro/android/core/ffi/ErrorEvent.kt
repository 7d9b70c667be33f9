/*
 * Mutable data class holding an error code, a message, a recoverable flag, an optional suggested
 * action and a list of context entries.
 */
package cn.lormetro.android.core.ffi

data class ErrorEvent(
    var code: ErrorCode,
    var message: String,
    var recoverable: Boolean,
    var suggestedAction: SuggestedAction?,
    var context: List<ContextEntry>
) {
    companion object
}

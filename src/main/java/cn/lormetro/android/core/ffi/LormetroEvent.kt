/*
 * Wraps ten event payload types in one sealed hierarchy, so code can hold any of them as a single
 * type and branch with an exhaustive when.
 */
package cn.lormetro.android.core.ffi

/**
 * Each case is a data class holding one payload, so its equality and hashing follow that payload.
 */
sealed class LormetroEvent {
    data class Authentication(val event: AuthenticationEvent) : LormetroEvent() {
        companion object
    }

    data class Sync(val event: SyncTaskEvent) : LormetroEvent() {
        companion object
    }

    data class Error(val event: ErrorEvent) : LormetroEvent() {
        companion object
    }

    data class AppConfig(val event: AppConfigChangeEvent) : LormetroEvent() {
        companion object
    }

    data class ServerConfig(val event: ServerConfigChangeEvent) : LormetroEvent() {
        companion object
    }

    data class Playback(val event: PlaybackEvent) : LormetroEvent() {
        companion object
    }

    data class PlaybackControlCenter(val event: PlaybackControlCenterEvent) : LormetroEvent() {
        companion object
    }

    data class PlaybackPreparation(val event: PlaybackPreparationEvent) : LormetroEvent() {
        companion object
    }

    data class Queue(val event: QueueChangeEvent) : LormetroEvent() {
        companion object
    }

    data class Download(val event: DownloadEvent) : LormetroEvent() {
        companion object
    }

    /**
     * Empty companions, here and on each case, add no members; they only let extension functions
     * be declared on the type name.
     */
    companion object
}

package cn.lormetro.android.core.ffi

/**
 * Both counts are unsigned and nullable, so a stage may arrive without progress numbers.
 */
data class PlaybackPreparationEvent(
    var `taskId`: kotlin.String, 
    var `stage`: PlaybackPreparationStage, 
    var `loadedCount`: kotlin.ULong?, 
    var `targetCount`: kotlin.ULong?, 
) {
    companion object
}

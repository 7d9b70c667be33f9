package cn.lormetro.android.core.ffi

/**
 * Both counts are unsigned and nullable, so a stage may arrive without progress numbers.
 */
data class PlaybackPreparationEvent(
    var `taskId`: kotlin.String, 
    var `stage`: PlaybackPreparationStage, 
    @get:JvmName("getLoadedCount_6VbMDqA")
    var `loadedCount`: kotlin.ULong?, 
    @get:JvmName("getTargetCount_6VbMDqA")
    var `targetCount`: kotlin.ULong?, 
) {
    // For the converters written in Java, which pass the unsigned fields as their signed bits
    // and a trailing null.
    constructor(taskId: kotlin.String, stage: PlaybackPreparationStage, loadedCount: Any?, targetCount: Any?, unused: Void?) : this(taskId, stage, loadedCount as ULong?, targetCount as ULong?)

    companion object
}

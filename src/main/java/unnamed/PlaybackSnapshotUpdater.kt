package unnamed

/** ProgressPoller's name for [withPosition]: the snapshot moved on from a position report. */
object PlaybackSnapshotUpdater {
    fun update(state: PlaybackSnapshot, report: PositionReport, nowMs: Long): PlaybackSnapshot = state.withPosition(report, nowMs)
}

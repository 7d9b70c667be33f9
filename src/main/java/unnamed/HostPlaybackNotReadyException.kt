package unnamed

/** A command needs loaded media, and the host engine has none yet. */
class HostPlaybackNotReadyException(message: String = "宿主播放器尚未加载媒体") : IllegalStateException(message)

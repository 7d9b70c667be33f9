package unnamed

/**
 * Lifecycle of the native core as LormetroManager publishes it: idle, shutting down, ready, or
 * failed with a message (ErrorState).
 */
abstract class ResourceState

object IdleState : ResourceState()

object ShuttingDownState : ResourceState()

object ReadyState : ResourceState()

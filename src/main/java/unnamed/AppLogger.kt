package unnamed

/**
 * The app's logger service, handed to the services that log through it.
 */
class AppLogger

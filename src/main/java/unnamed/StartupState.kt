package unnamed

/**
 * What the start screen shows (MainViewModel.startupState; ScreenContentLambda2 kind 0 reads it):
 * the core is still starting ([StartupLoading]), the app is ready with its first route
 * ([StartupReady]), the core failed to start ([StartupError], retried by starting the core again),
 * or the settings could not be read after the core started ([StartupFailed], retried by recreating
 * the activity). The Java screen reads the fields directly, hence their short JVM names.
 */
sealed class StartupState

/** The core is starting, or restarting after a retry. */
object StartupLoading : StartupState()

/** Everything needed to show the app is there; [route] is where navigation starts. */
class StartupReady(@JvmField val route: StartupRoute) : StartupState() {
    override fun equals(other: Any?): Boolean = other is StartupReady && other.route == route
    override fun hashCode(): Int = route.hashCode()
    override fun toString(): String = "StartupReady(route=$route)"
}

/** The core failed to start; [a] is the message shown under the title. */
class StartupError(@JvmField val a: String) : StartupState() {
    override fun equals(other: Any?): Boolean = other is StartupError && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = "StartupError(message=$a)"
}

/** The core started but the settings could not be read; [a] is the message shown. */
class StartupFailed(@JvmField val a: String) : StartupState() {
    override fun equals(other: Any?): Boolean = other is StartupFailed && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = "StartupFailed(message=$a)"
}

/**
 * The first screen: [WELCOME] until the privacy policy has been accepted
 * (`ui.privacy_policy_accepted`), then [MAIN]. ScreenContentLambda2 maps ordinal 0 to the
 * "welcome" route and 1 to "main", so the order is fixed.
 */
enum class StartupRoute {
    WELCOME,
    MAIN,
}

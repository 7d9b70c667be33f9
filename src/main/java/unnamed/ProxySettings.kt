package unnamed

/**
 * The network proxy switch as a screen shows it, read from the stored settings in [repository].
 */
class ProxySettings(@JvmField val repository: SettingsService)

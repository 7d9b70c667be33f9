package cn.lormetro.android.core.ffi

/**
 * Event describing one configuration change.
 */
data class AppConfigChangeEvent (
  var key: kotlin.String, 
  var oldValue: AppConfigValue?, 
  var newValue: AppConfigValue, 
  var timestamp: kotlin.String
) {
  /**
   * Empty companion lets extensions on AppConfigChangeEvent.Companion be called through the type
   * name.
   */
  companion object
}

package cn.lormetro.android.core.ffi

/**
 * Request for adding a user account.
 */
data class AddUserRequest (
  var username: kotlin.String, 
  var password: kotlin.String
) {
  /**
   * Empty companion lets helpers be added as extensions on AddUserRequest.Companion.
   */
  companion object
}

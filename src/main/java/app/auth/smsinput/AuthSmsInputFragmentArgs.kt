/*
 * Typed arguments for the SMS-input screen, rebuilt from a navigation Bundle; the issue id and the
 * phone are both required and must be non-null Strings.
 */
package app.auth.smsinput

import android.os.Bundle
import androidx.navigation.NavArgs

data class AuthSmsInputFragmentArgs(
  val authIssueId: String,
  val phone: String
) : NavArgs {
  public companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthSmsInputFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with this
      // module's classes.
      bundle.setClassLoader(AuthSmsInputFragmentArgs::class.java.classLoader)
      val __authIssueId : String?
      if (bundle.containsKey("authIssueId")) {
        __authIssueId = bundle.getString("authIssueId")
        if (__authIssueId == null) {
          throw IllegalArgumentException("Argument \"authIssueId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authIssueId\" is missing and does not have an android:defaultValue")
      }
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return AuthSmsInputFragmentArgs(__authIssueId, __phone)
    }
  }
}

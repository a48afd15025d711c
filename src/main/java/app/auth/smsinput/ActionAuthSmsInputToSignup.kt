/*
 * Navigation action from the SMS-code screen to sign-up that puts the issue id and the nullable
 * analytics strategy name into a Bundle under keys matching the property names.
 */
package app.auth.smsinput

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.galtano.mobile.R

data class ActionAuthSmsInputFragmentToSignupFragment(
  val authIssueId: String,
  val strategyAnalyticName: String?
) : NavDirections {
  override val actionId: Int get() = R.id.action_auth_sms_input_to_auth_signup

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("authIssueId", this.authIssueId)
    result.putString("strategyAnalyticName", this.strategyAnalyticName)
    return result
  }
}

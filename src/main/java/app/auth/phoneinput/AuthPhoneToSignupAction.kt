/*
 * Describes navigation from phone input to sign-up, passing the auth issue id and an optional
 * analytics strategy name as Bundle arguments, with value equality over both fields so that equal
 * actions compare and hash alike.
 */
package app.auth.phoneinput

import android.os.Bundle

import androidx.navigation.NavDirections
import ru.galtano.mobile.R

public class AuthPhoneToSignupAction(
    private val authIssueId: String,
    private val strategyAnalyticName: String?
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_authPhoneInput_to_signUp
    }

    /**
     * A new Bundle is built on each read; a null strategyAnalyticName is stored as null under its
     * key.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("authIssueId", authIssueId)
        result.putString("strategyAnalyticName", strategyAnalyticName)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AuthPhoneToSignupAction) {
            return false
        } else {
            if (this.authIssueId != other.authIssueId) {
                return false
            } else {
                if (this.strategyAnalyticName != other.strategyAnalyticName) {
                    return false
                } else {
                    return true
                }
            }
        }
    }

    public override fun hashCode(): Int {
        var result = this.authIssueId.hashCode()
        // A null name contributes 0, so the hash is then just the id's hash times 31.
        result = result * 31 + if ((this.strategyAnalyticName != null)) this.strategyAnalyticName.hashCode() else 0
        return result
    }

    public override fun toString(): String {
        return "ActionAuthPhoneInputFragmentToSignupFragment(authIssueId=" + this.authIssueId + ", strategyAnalyticName=" + this.strategyAnalyticName + ")"
    }
}

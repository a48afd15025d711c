/*
 * Describes navigation from phone input to SMS code entry, passing the auth issue id and the phone
 * as Bundle arguments; equality and hashing cover both fields.
 */
package app.auth.phoneinput

import android.os.Bundle

import androidx.navigation.NavDirections
import ru.galtano.mobile.R

public class AuthPhoneToSmsInputAction(
    private val authIssueId: String,
    private val phone: String
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_authPhoneInput_to_authSmsInput
    }

    /**
     * Each read builds a new Bundle, so changes to a returned one never reach later reads.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("authIssueId", authIssueId)
        result.putString("phone", phone)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AuthPhoneToSmsInputAction) {
            return false
        } else {
            if (this.authIssueId != other.authIssueId) {
                return false
            } else {
                if (this.phone != other.phone) {
                    return false
                } else {
                    return true
                }
            }
        }
    }

    public override fun hashCode(): Int {
        var result = this.authIssueId.hashCode()
        // Combines both hashes with a multiplier of 31, so an equal id and phone give equal
        // hashes, matching equals.
        result = result * 31 + this.phone.hashCode()
        return result
    }

    public override fun toString(): String {
        return "ActionAuthPhoneInputFragmentToAuthSmsInputFragment(authIssueId=" + this.authIssueId + ", phone=" + this.phone + ")"
    }
}

/*
 * Rebuilds the sign-up screen's navigation arguments from a Bundle. authIssueId is required and
 * must not be null, while strategyAnalyticName is optional and becomes null when its key is
 * absent.
 */
package app.signup2

import android.os.Bundle
import androidx.navigation.NavArgs
import helpers.ArgumentsChecker

data class SignUpFragmentArgs(
    val authIssueId: String,
    val strategyAnalyticName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // A missing authIssueId key and a key holding null each fail with their own
            // IllegalArgumentException message.
            if (!ArgumentsChecker.containsArgument(bundle, "bundle", SignUpFragmentArgs::class.java, "authIssueId")) {
                throw IllegalArgumentException("Required argument \"authIssueId\" is missing and does not have an android:defaultValue")
            }

            return SignUpFragmentArgs(
                bundle.getString("authIssueId")
                    ?: throw IllegalArgumentException("Argument \"authIssueId\" is marked as non-null but was passed a null value."),
                if (bundle.containsKey("strategyAnalyticName")) bundle.getString("strategyAnalyticName") else null
            )
        }
    }
}

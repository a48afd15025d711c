package onboarding

import android.content.Context
import android.content.SharedPreferences

/**
 * Whether the first-start onboarding was completed (IS_ONBOARDING_COMPLETED_KEY), in its own
 * preferences file.
 */
class OnboardingPreferences(context: Context) {
    val storage = Storage(context.getSharedPreferences("ONBOARDING_PREFS_FILE_NAME", Context.MODE_PRIVATE))

    class Storage(val preferences: SharedPreferences)
}

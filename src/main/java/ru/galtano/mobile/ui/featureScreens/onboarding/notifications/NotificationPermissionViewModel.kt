/*
 * On devices below Android 13 the view model posts the Skipped step as soon as it initializes, so
 * onboarding moves past this screen without asking for anything.
 */
package ru.galtano.mobile.ui.featureScreens.onboarding.notifications

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import ui.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationPermissionViewModel @Inject constructor(
    savedState: SavedStateHandle
) : BaseViewModel<OnboardingNotificationStep>(savedState) {

    override fun onInitialize() = when {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> postSingleEvents(OnboardingNotificationStep.Skipped.instance)
        else -> {
            /** Do nothing*/
        }
    }

    /**
     * Posts the same Skipped step as the early exit in onInitialize; the caller decides when
     * onboarding moves on.
     */
    fun navigateToSelectCity() {
        postSingleEvents(OnboardingNotificationStep.Skipped.instance)
    }
}

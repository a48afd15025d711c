package ru.galtano.mobile.ui.mainActivity

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.galtano.mobile.R

/**
 * Navigation that MainViewModel asks of MainActivity's nav controller; one instance for the app.
 * MainActivity collects it from onCreate on, before the startup load can end.
 */
class MainNavigator {
    private val requests = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)

    val directions = requests.asSharedFlow()

    /** First start: the notifications onboarding, which goes on to the city choice (as NavigateToOnboardingCoroutine). */
    fun openOnboarding() {
        requests.tryEmit(ActionOnlyNavDirections(R.id.action_global_onboarding_notifications))
    }
}

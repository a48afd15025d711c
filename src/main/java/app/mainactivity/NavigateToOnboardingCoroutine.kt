/*
 * Navigates to one of two onboarding destinations, then after a brief pause records the
 * splash-close stage and signals loading complete to the router.
 */
package app.mainactivity

import app.core2.AnalyticsTracker
import app.lambdas.NavOptionsFactory
import directions.ResourceMessage
import kotlinx.coroutines.delay
import navoptions.OptionsLambda
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.mainActivity.MainActivity
import splash.SplashNavEvent
import ui.TransitionType

class NavigateToOnboardingCoroutine(
    private val usePrimaryAction: Boolean,
    private val activity: MainActivity,
) {
    suspend fun invokeSuspend() {
        // True selects notifications onboarding, false selects city selection.
        val transitionType = if (usePrimaryAction) {
            ResourceMessage(R.id.action_global_onboarding_notifications)
        } else {
            ResourceMessage(R.id.action_global_onboarding_select_city)
        }

        val forward = TransitionType.NONE
        // Skipped when navController is null, but the steps below still run.
        activity.navController?.m(transitionType, NavOptionsFactory.build(OptionsLambda(forward, 4)))

        // Suspends for 50 ms; if the coroutine is cancelled here, the tracking and router event
        // are skipped.
        delay(50L)
        val viewModel = activity.getMainViewModel()
        viewModel.performanceTracker.track(AnalyticsTracker.Stage.SPLASH_CLOSE)
        viewModel.router.send(SplashNavEvent.LoadingComplete)
    }
}

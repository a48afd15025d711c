package app.core2

import C.G0_2
import android.content.Context
import androidx.navigation.c_2
import app.analytics.AnalyticsTracker
import app.constructor.ConstructorInteractor
import app.handlers.UiEventMapper
import app.user.RequiredHeadersProvider
import app.user.UserSessionRepository
import feature.flags.EpsBuyFlag
import feature.flags.EventsFlag
import t3.t_2
import ui.TransitionType

/**
 * Holds the context, the session, two feature flags, config and analytics. remoteConfig may be
 * null.
 */
class BuyNavigator(
    private val activity: Context,
    private val userInteractor: UserSessionRepository,
    private val epsBuyFeatureFlag: EpsBuyFlag,
    private val eventsFeatureFlag: EventsFlag,
    private val remoteConfig: ConstructorInteractor?,
    private val appInfoProvider: RequiredHeadersProvider,
    private val appAnalyticsManager: AnalyticsTracker,
) {

    // Переход по direction с горизонтальной анимацией
    fun navigateWithSlide(navController: c_2, direction: t_2) =
        navController.m(direction, G0_2.q(UiEventMapper(
            transitionType = TransitionType.SLIDE_HORIZONTAL)))
}

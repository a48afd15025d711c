/*
 * Holds a context, a user session repository, two feature flags, an optional
 * ConstructorInteractor, a headers provider and an analytics tracker, and exposes six of them
 * again under other names through getters. It also builds a preferences wrapper around
 * ConstructorPagesCache's preferences. Navigation to NavDirections with a horizontal slide
 * animation is offered both from the companion and per instance.
 */
package app.core2

import android.content.Context
import android.content.SharedPreferences
import androidx.navigation.NavController
import androidx.navigation.navOptions
import animations.applyAnimation
import app.constructor.ConstructorPagesCache
import app.analytics.AnalyticsTracker
import app.constructor.ConstructorInteractor
import app.user.RequiredHeadersProvider
import app.user.UserSessionRepository
import feature.flags.EpsBuyFlag
import feature.flags.EventsFlag
import androidx.navigation.NavDirections
import ui.TransitionType

class BuyNavigator(
    private val activity: Context,
    private val userInteractor: UserSessionRepository,
    private val epsBuyFeatureFlag: EpsBuyFlag,
    private val eventsFeatureFlag: EventsFlag,
    private val remoteConfig: ConstructorInteractor?,
    private val appInfoProvider: RequiredHeadersProvider,
    private val appAnalyticsManager: AnalyticsTracker,
) {
    /**
     * Each getter returns the matching constructor parameter itself, so both names refer to the
     * same object.
     */
    val context: Context get() = activity
    val userSessionRepository: UserSessionRepository get() = userInteractor
    val certificateFeatureFlag: EpsBuyFlag get() = epsBuyFeatureFlag
    val cartEventsFlag: EventsFlag get() = eventsFeatureFlag
    val urlProvider: RequiredHeadersProvider get() = appInfoProvider
    val analyticsTracker: AnalyticsTracker get() = appAnalyticsManager

    /** The constructor page names that ConstructorInteractor stores under CONSTRUCTOR_PAGES. */
    val appPreferences = PagesPreferences(PagesStorage(ConstructorPagesCache(activity).prefs))

    /**
     * Wraps a PagesStorage, which in turn wraps a SharedPreferences; appPreferences builds this
     * chain once, when the navigator is constructed.
     */
    class PagesPreferences(val storage: PagesStorage)

    class PagesStorage(val sharedPreferences: SharedPreferences)

    companion object {
        // Same navigation as navigateWithSlide, but callable without a BuyNavigator instance.
        fun navigate(navController: NavController, direction: NavDirections) {
            navController.navigate(direction, navOptions { applyAnimation(TransitionType.SLIDE_HORIZONTAL) })
        }
    }

    // Переход по direction с горизонтальной анимацией
    fun navigateWithSlide(navController: NavController, direction: NavDirections) =
        navController.navigate(direction, navOptions { applyAnimation(TransitionType.SLIDE_HORIZONTAL) })
}

package ru.galtano.mobile.ui.base

import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.navigation4.NavigatedScreen
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports a screen opening (BaseFragment.onCreate) as Firebase's screen_view: the screen's name,
 * the screen it was opened from and, for search results, the query. The tracker's current screen
 * becomes this one.
 */
fun AnalyticsTracker.logScreenOpen(screen: NavigatedScreen, referer: String?) {
    currentScreen = screen.name
    logFirebaseEvent(
        bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to screen.name,
            "referer" to referer,
            "search_query" to screen.searchQuery,
        ),
        FirebaseAnalytics.Event.SCREEN_VIEW,
    )
}

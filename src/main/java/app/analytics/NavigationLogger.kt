package app.analytics

import app.navigation4.NavigatedScreen

/**
 * Keeps the stack of open screens for analytics: the newest entry is the current screen, the
 * one before it the referer of the next screen to open.
 */
class NavigationLogger {
    /** Set by AnalyticsTracker when it is created. */
    var tracker: AnalyticsTracker? = null

    val analyticsTracker: AnalyticsTracker?
        get() = tracker

    val history: MutableList<NavigatedScreen> = mutableListOf()

    val screenName: String
        get() = currentScreenName()

    fun currentScreenName(): String = history.lastOrNull()?.name ?: ""

    fun getCurrentScreen(): String = currentScreenName()

    /** Read before the opening screen is added, so the last entry is the screen it came from. */
    fun referer(): String? = history.lastOrNull()?.name

    fun refererScreen(): String = history.getOrNull(history.size - 2)?.name ?: ""

    fun requestScreen(): String = currentScreenName()

    /** The current screen and the one it was opened from, added to AppMetrica's custom events. */
    fun getNavigationParams(): Map<String, String> =
        mapOf("screen_name" to currentScreenName(), "referer" to refererScreen())

    /** Screen names are the fragment class names without the "Fragment" suffix. */
    object ScreenName {
        fun formatName(className: String): String = className.removeSuffix("Fragment")
    }

    companion object {
        /** The bottom tab the user is on, sent with every request as the CurrentTab header. */
        @JvmStatic
        var currentTab: String = ""

        @JvmStatic
        fun currentTab(): String = currentTab
    }
}

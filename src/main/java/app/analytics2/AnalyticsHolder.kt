package app.analytics2

import app.analytics.AnalyticsTracker

/**
 * Holds the AnalyticsTracker as one constructor-supplied property.
 */
class AnalyticsHolder(
    val appAnalyticsManager: AnalyticsTracker
)

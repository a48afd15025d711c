package app.analytics.events

import app.analytics.AnalyticsTracker

/** Analytics of the content screens (events list): the tracker that their clicks are logged through. */
class ContentAnalytics(
    val tracker: AnalyticsTracker
)

package app.analytics

/**
 * The app's analytics manager is AnalyticsTracker, the holder of every analytics logger.
 */
typealias AppAnalyticsManager = AnalyticsTracker

/*
 * Lets the analytics package refer to AnalyticsTracker as AppAnalyticsManager.
 */
package analytics

typealias AppAnalyticsManager = app.analytics.AnalyticsTracker

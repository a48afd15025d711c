/*
 * Pairs an event tracker with a ConfigService; enabled starts false.
 */
package org.koin.generated.DefaultKy

class ElkAnalyticsConfig(
    val elkAnalytic: ElkEventTracker,
    val eventStorage: ConfigService
) {
    var enabled = false
}

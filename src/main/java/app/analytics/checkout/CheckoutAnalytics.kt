package app.analytics.checkout

import app.analytics.AnalyticsTracker

/**
 * Analytics of the checkout-side screens (certificate checkout, order detail). Built empty; the
 * screen component assigns [appAnalyticsManager] before handing it out.
 */
class CheckoutAnalytics {
    lateinit var appAnalyticsManager: AnalyticsTracker
}

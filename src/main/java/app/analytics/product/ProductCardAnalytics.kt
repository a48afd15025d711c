package app.analytics.product

import app.analytics.AnalyticsTracker

/** Analytics of the product card: the tracker its clicks and page views are dispatched to. */
class ProductCardAnalytics(
    val target: AnalyticsTracker
)

package app.progress

/**
 * The store of product progress that AnalyticsTracker is built with; the app component hands it none, and the
 * tracker keeps no reference to it.
 */
class ProductProgressStore

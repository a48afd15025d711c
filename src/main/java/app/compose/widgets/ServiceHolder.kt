package app.compose.widgets

/**
 * Hands a service to a view model that reads it later by casting [target] (AuthPhoneInputViewModel
 * reads its AnalyticsTracker this way).
 */
class ServiceHolder(val target: Any)

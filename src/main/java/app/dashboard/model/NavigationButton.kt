package app.dashboard.model

/**
 * The service buttons under the loyalty card, in the order the dashboard adds them. A click opens
 * link through the app's link handling (DashboardEvent.OpenLink).
 */
enum class NavigationButton(val link: String) {
    IN_SHOP("/in-shop/"),
    EPS("/eps/"),
    BOOKWATCH("/bookwatch/"),
    BOOKVOLET("/bookvolet/"),
}

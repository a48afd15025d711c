package bottomnav

/**
 * The bottom navigation tabs, by their position in res/menu/bottom_nav_menu.
 */
enum class BasketDestination(val position: Int) {
    dashboard(0),
    catalog(1),
    favourites(2),
    basket(3),
    profile(4),
}

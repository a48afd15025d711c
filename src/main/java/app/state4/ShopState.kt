package app.state4

/** The shops filter state as the shop map screen names it. */
typealias ShopState = CityIconsState

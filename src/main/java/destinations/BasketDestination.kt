package destinations

typealias BasketDestination = bottomnav.BasketDestination

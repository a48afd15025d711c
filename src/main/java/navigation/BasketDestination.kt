/*
 * Gives navigation code bottomnav.BasketDestination as the same type, not a copy.
 */
package navigation

typealias BasketDestination = bottomnav.BasketDestination

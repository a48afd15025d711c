/*
 * Makes bottomnav's BasketDestination usable in the tabs package by name.
 */
package tabs

typealias BasketDestination = bottomnav.BasketDestination

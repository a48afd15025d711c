/*
 * Exposes bottomnav.BasketDestination under the app.navigation package name.
 */
package app.navigation

typealias BasketDestination = bottomnav.BasketDestination

/*
 * Lets code in this package use bottomnav.BasketDestination by its own package name.
 */
package app.tabs

typealias BasketDestination = bottomnav.BasketDestination

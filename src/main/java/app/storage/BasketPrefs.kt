/*
 * Lets code in this package use storage.BasketPrefs by its own package name.
 */
package app.storage

typealias BasketPrefs = storage.BasketPrefs

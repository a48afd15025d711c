/*
 * Holds the key under which the basket id is kept in preferences.
 */
package basket2

object BasketIdStore {
    const val BASKET_ID_PREFS_KEY = "BASKET_ID_PREFS_KEY"
}

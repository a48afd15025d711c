/*
 * Reads the favorite goods string set from private shared preferences.
 */
package storage

import android.content.Context

class FavoriteGoodsStorage(context: Context) {

    companion object {

        private const val FAVORITE_GOODS_PREFS_FILE_NAME = "FAVORITE_GOODS_PREFS_FILE_NAME"
        private const val FAVORITE_GOODS_KEY = "FAVORITE_GOODS"
    }

    val preferences = context.getSharedPreferences(FAVORITE_GOODS_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns a new set that callers may change freely; a missing key gives an empty set.
     */
    fun getFavoriteGoods(): LinkedHashSet<String> =
        LinkedHashSet<String>().apply {
            addAll(preferences.getStringSet(FAVORITE_GOODS_KEY, setOf())!!)
        }
}

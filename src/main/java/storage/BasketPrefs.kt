package storage

import android.content.Context
import android.content.SharedPreferences
import basket2.BasketIdStore

/**
 * The basket and customer ids that the backend handed out, in their own preferences file.
 */
class BasketPrefs(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("BASKET_PREFS_FILE_NAME", Context.MODE_PRIVATE)

    val prefs: SharedPreferences
        get() = preferences

    fun basketId(): String? = preferences.getString(BasketIdStore.BASKET_ID_PREFS_KEY, null)

    fun getBasketId(): String? = basketId()

    fun saveBasketId(basketId: String) {
        preferences.edit().putString(BasketIdStore.BASKET_ID_PREFS_KEY, basketId).commit()
    }
}

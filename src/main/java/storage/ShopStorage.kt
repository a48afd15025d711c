package storage

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import ru.galtano.mobile.domain.filters.model.CityFilterValue

/**
 * Uses its own preferences file, so its keys never collide with other storages.
 */
class ShopStorage(context: Context, private val moshi: Moshi) {

    companion object {

        private val SHOP_PREFS_FILE_NAME = "SHOP_PREFS_FILE_NAME"
        private val SELECTED_SHOP_KEY = "SELECTED_SHOP_KEY"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(SHOP_PREFS_FILE_NAME, Context.MODE_PRIVATE)

    /** Keeps the shop the user chose on the shop map as Moshi JSON. */
    fun saveCity(value: CityFilterValue) {
        preferences.edit().putString(SELECTED_SHOP_KEY, moshi.adapter(CityFilterValue::class.java).toJson(value)).apply()
    }

    /** The chosen shop, or null when none was saved. */
    fun currentCity(): CityFilterValue? =
        preferences.getString(SELECTED_SHOP_KEY, null)?.let {
            moshi.adapter(CityFilterValue::class.java).fromJson(it)
        }
}

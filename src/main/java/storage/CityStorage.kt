/*
 * Opens a private shared preferences file for city data and keeps the Moshi instance alongside it
 * for callers.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi

class CityStorage(context: Context, val moshi: Moshi) {

    companion object {

        private val CITY_PREFS_FILE_NAME = "CITY_PREFS_FILE_NAME"
    }

    val preferences: SharedPreferences = context.getSharedPreferences(CITY_PREFS_FILE_NAME, Context.MODE_PRIVATE)
}

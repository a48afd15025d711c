package storage

import android.content.Context
import android.content.SharedPreferences

/** The loyalty (bonus) card's stored data, such as BONUS_CARD_ID_PREFS_KEY; cleared on logout. */
class SeldeNexPreferences(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("SELDE_NEX_PREFS_FILE_NAME", Context.MODE_PRIVATE)

    val preferences: SharedPreferences
        get() = sharedPreferences
}

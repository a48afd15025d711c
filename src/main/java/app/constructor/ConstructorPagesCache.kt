package app.constructor

import android.content.Context
import android.content.SharedPreferences

/**
 * Кеш для хранения названий страниц-тем из конструктора, по которым можно идти по диплинке на них,
 * или подгружать товары с этими темами на упрощенной странице
 */
class ConstructorPagesCache(context: Context) {
    /**
     * Private to this app; ConstructorInteractor writes the page names here under
     * CONSTRUCTOR_PAGES.
     */
    val prefs: SharedPreferences = context.getSharedPreferences("CONSTRUCTOR_PAGES_CACHE", Context.MODE_PRIVATE)
}

package favorites

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The favourites that MainViewModel reads at start: the ids and count stored on the device
 * (FAVORITE_GOODS, FAVORITE_COUNT), the server list through FavoriteProductsRepository, and the
 * stream of stored counts that moves the favourites badge.
 */
class FavoritesRepository(
    context: Context,
    val products: FavoriteProductsRepository,
) {
    val localSource = LocalSource(
        Storage(context.getSharedPreferences("FAVORITE_GOODS_PREFS_FILE_NAME", Context.MODE_PRIVATE))
    )

    /** Emits FAVORITE_COUNT each time any screen stores a new value. */
    val favoriteChanges = Changes(
        Observable.create<Int> { emitter ->
            val preferences = localSource.storage.preferences
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                if (key == "FAVORITE_COUNT") emitter.onNext(prefs.getInt("FAVORITE_COUNT", 0))
            }
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    )

    /** Loads the user's favourites from the server; FavoriteProductsRepository stores them. */
    fun loadCategory(): Single<out Any> = products.getFavoriteProducts()

    class LocalSource(val storage: Storage)

    class Storage(val preferences: SharedPreferences) {
        fun favoriteIds(): Set<String> = preferences.getStringSet("FAVORITE_GOODS", emptySet())!!.toSet()
    }

    class Changes<T : Any>(val observable: Observable<T>)
}

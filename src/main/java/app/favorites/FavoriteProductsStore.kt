/*
 * Persists favorite product ids into the preferences behind FavoriteGoodsStorage, while the header
 * provider goes to the base repository.
 */
package app.favorites

import app.rx.consumers.BaseApiRepository
import app.user.RequiredHeadersProvider
import ru.galtano.mobile.model.network.apiservices.FavoriteApiService
import storage.FavoriteGoodsStorage

class FavoriteProductsStore(
  val favoriteApiService: FavoriteApiService,
  val preferences: FavoriteGoodsStorage,
  appInfoProvider: RequiredHeadersProvider
) : BaseApiRepository(appInfoProvider) {

  /**
   * Saves favorite products to local storage
   */
  fun saveFavoriteProducts(favoriteProducts: Set<String>) {
    val newProducts = favoriteProducts.toSet()
    // Unions the new ids with those already stored, so this call only adds ids; apply() writes to
    // disk asynchronously.
    preferences.preferences.edit()
      .putStringSet("FAVORITE_GOODS", preferences.getFavoriteGoods() + newProducts)
      .apply()

  }


}

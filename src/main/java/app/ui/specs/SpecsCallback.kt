/*
 * Acts as a callback whose behaviour is picked by an integer kind, casting three stored arguments
 * per kind. Kind 1 marks a product as favourite in shared in-memory state, saved preferences and
 * analytics, returning Unit; any other kind wraps the input into a points-loaded pickup action.
 */
package app.ui.specs

import app.analytics.AddToWishlistAction
import favorites.FavoriteProductsRepository
import pickup.PickupAction
import pickup.PickupDetailInfo
import app.points.PointList
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.pickup.model.PickupType

/**
 * Each argument must have the type its kind casts it to, or invoke throws ClassCastException.
 */
class SpecsCallback(private val kind: Int, private val firstArg: Any?, private val secondArg: Any?, private val thirdArg: Any?) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        when (kind) {
            1 -> {
                val repository = firstArg as FavoriteProductsRepository
                val goodId = secondArg as String
                val analyticsProduct = thirdArg as ProductAnalyticAbstraction
                val state = repository.favoriteManager
                // The lock keeps the set and count updates paired, so concurrent adds of one id
                // count it once.
                synchronized(state) {
                    val payload = state.tags
                    // An id already present leaves the set and the count unchanged.
                    val added = goodId !in (payload.getValue() ?: emptySet())
                    payload.onNext(((payload.getValue() ?: emptySet()) + goodId))
                    val counter = state.count
                    counter.onNext(((counter.getValue() ?: 0) + if (added) 1 else 0))
                }
                val preferences = repository.api.preferences
                preferences.preferences.edit()
                    .putStringSet("FAVORITE_GOODS", (preferences.getFavoriteGoods() + goodId))
                    .putInt("FAVORITE_COUNT", (preferences.preferences.getInt("FAVORITE_COUNT", 0) + if (goodId in preferences.getFavoriteGoods()) 0 else 1))
                    .apply()
                val tracker = repository.appAnalyticsManager
                val action = AddToWishlistAction(tracker, goodId, analyticsProduct, 0)
                tracker.dispatchAction(action)
                return Unit
            }
        }
        // Any kind but 1 lands here, and v must be the point list.
        return PickupAction.PointsLoaded(v as PointList, firstArg as PickupDetailInfo, secondArg as PickupDetailInfo, thirdArg as PickupType)
    }
}

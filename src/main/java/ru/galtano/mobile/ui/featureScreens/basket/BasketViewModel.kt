package ru.galtano.mobile.ui.featureScreens.basket

import analytics.AppAnalyticsManager

import androidx.lifecycle.SavedStateHandle

import basketfeature.BasketFeature

import basketmodel.BasketEvent
import basketmodel.BasketNews
import basketmodel.BasketWish

import io.reactivex.Observable

import mvi.FeatureViewModel

public final class BasketViewModel(
    savedState: SavedStateHandle,
    private val feature: BasketFeature,
    private val appAnalyticsManager: AppAnalyticsManager
) : FeatureViewModel<BasketEvent, BasketWish, BasketNews>(savedState) {
    public override fun onStart() {
        // LoadBasket is sent on every start, not just once when the view model is created.
        feature.accept(BasketWish.LoadBasket)
    }

    public override fun onResume() {
        super.onResume()
        feature.accept(BasketWish.UpdateBasket)
        feature.accept(BasketWish.UpdateBasket)
    }

    public override fun observeNews(): Observable<BasketNews> =
        Observable.wrap(feature.news)

    /**
     * ItemsUpdated may carry a single item, a list, both or neither. Each part is handled only
     * when non-null, and the single item is shown before the list is stored.
     */
    public override fun onNews(news: BasketNews) {
        when (news) {
            is BasketNews.ItemsUpdated -> {
                news.item?.also { item ->
                    dispatchEvents(BasketEvent.ShowItem(item = item))
                }
                news.items?.also { items ->
                    feature.accept(BasketWish.SetItems(items = items))
                }
            }
            is BasketNews.AddResult -> dispatchEvents(BasketEvent.ShowAdded(isNewItem = news.isNewItem))
            is BasketNews.Completed -> dispatchEvents(BasketEvent.ShowCompleted)
            is BasketNews.Failed -> dispatchEvents(BasketEvent.ShowFailure)
        }
    }
}

/*
 * Turns each SelectedShopWish into a stream of SelectDeliveryEffect for SelectDeliveryReducer. A
 * delivery type choice maps straight to TypeSelected. Init and a city change read the checkout
 * state, the selected city and the receiver, then ask the checkout repository for the basket's
 * delivery tariffs; that stream starts with Loading and ends with Loaded or Failed.
 */
package app.selectdelivery

import app.city.platform.LocationRepository
import app.delivery.DeliveryGroupDomain
import app.dispatch.CheckoutPresenter
import app.user.UserSessionRepository
import basket.interactor.BasketInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.galtano.mobile.ui.featureScreens.selectdelivery.features.mainfeature.model.SelectDeliveryState
import wish.SelectedShopWish

/** Loads the delivery groups (courier, mail, pickup) that the basket can be sent with to the selected city. */
class SelectDeliveryActor(
    private val checkoutPresenter: CheckoutPresenter,
    private val userInteractor: UserSessionRepository,
    private val locationRepository: LocationRepository,
    private val basketInteractor: BasketInteractor,
) : (SelectDeliveryState, SelectedShopWish) -> Observable<SelectDeliveryEffect> {

    override fun invoke(state: SelectDeliveryState, wish: SelectedShopWish): Observable<SelectDeliveryEffect> =
        when (wish) {
            is SelectedShopWish.SetDeliveryType -> Observable.just<SelectDeliveryEffect>(SelectDeliveryEffect.TypeSelected(wish.deliveryType))
            is SelectedShopWish.InitEvent, is SelectedShopWish.CitySelected -> {
                // State, city and receiver are read once when the wish arrives; a later change to
                // them reaches the request only with another wish.
                val checkoutState = checkoutPresenter.checkoutStateManager.state
                val location = locationRepository.getSelectedCity()
                // A signed-in user's details take precedence over the receiver saved in the checkout state.
                val receiverInfo = userInteractor.userPreferencesProvider.getUserInfo()?.toContact() ?: checkoutState.receiverInfo
                // mapBasketSingle supplies the basket id; results arrive on the main thread.
                // startWith puts Loading before any result, and onErrorReturn, placed last, turns
                // an error from any earlier step into one Failed effect instead of an error ending
                // the stream.
                basketInteractor
                    .mapBasketSingle { basketId ->
                        checkoutPresenter.repository.getDeliveryTariff(basketId, checkoutState.preorderProduct, receiverInfo, location)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                    .map { groups ->
                        @Suppress("UNCHECKED_CAST")
                        SelectDeliveryEffect.Loaded(groups as List<DeliveryGroupDomain>) as SelectDeliveryEffect
                    }
                    .startWith(SelectDeliveryEffect.Loading(location, checkoutState.isPreorder()))
                    .onErrorReturn { SelectDeliveryEffect.Failed(it) }
            }
        }
}

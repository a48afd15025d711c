/*
 * Bridges the selected-shop store to the screen: the store's news go through accept into a
 * buffering subject, and NewsViewModel reads that subject through newsSource and passes each event
 * to handleNews. A Loaded event sends each delivery info it carries to one of three action sinks,
 * and a Reset event resets all three sinks. onInitialize sets up the subscription before sending
 * InitEvent, so news the store emits in response can reach this view model.
 */
package ru.galtano.mobile.ui.featureScreens.selectdelivery

import app.analytics2.AnalyticsHolder
import androidx.lifecycle.SavedStateHandle
import courier.CourierAction
import delivery.MailInput
import events.SelectDeliveryEvent
import payment.feature.CarouselPager
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import app.mvi.NewsViewModel
import pickup.PickupNavigation
import reducer.PickupActions
import io.reactivex.subjects.UnicastSubject
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressFrom
import app.selectdelivery.SelectedShopStore
import app.viewmodel.ViewModelBinding
import wish.SelectedShopWish

class SelectDeliveryViewModel(
    savedStateHandle: SavedStateHandle,
    val selectedShopPrefs: SelectedShopStore,
    val addressActions: ViewModelBinding,
    val courierActions: CarouselPager,
    val pickupActions: PickupActions,
    val analyticsTracker: AnalyticsHolder,
) : NewsViewModel<
        SelectDeliveryDestination,
        Unit,
        SelectDeliveryEvent>(savedStateHandle), Consumer<SelectDeliveryEvent> {

    // Keeps the news that come before markCleared's subscription is made on the io thread.
    val stateSubject = UnicastSubject.create<SelectDeliveryEvent>()

    /**
     * Null events are dropped. Only non-null events reach stateSubject, which newsSource exposes.
     */
    override fun accept(event: SelectDeliveryEvent?) {
        event?.also(stateSubject::onNext)
    }

    override fun onInitialize() {
        // The store's news reach this view model, which passes them on to newsSource(); the
        // subscription is released with the view model's disposables.
        addDisposable(Observable.wrap(selectedShopPrefs.news).subscribe(this))
        // Sent only after the subscription above exists.
        selectedShopPrefs.accept(SelectedShopWish.InitEvent)
    }

    /**
     * The same UnicastSubject is returned on every call, and it accepts a single observer, so only
     * one subscriber may be attached.
     */
    override fun newsSource(): Observable<SelectDeliveryEvent> = stateSubject

    override fun handleNews(news: SelectDeliveryEvent) {
        when (news) {
            is SelectDeliveryEvent.Loaded -> {
                // A null info skips its sink. Courier info goes to addressActions, mail info to
                // courierActions and pickup info to pickupActions.
                news.courierInfo?.let { addressActions.accept(CourierAction.DeliveryInfoLoaded(it)) }
                news.russianMailInfo?.let { courierActions.accept(MailInput.DeliveryInfoInput(it)) }
                news.pickupInfo?.let { pickupActions.accept(PickupNavigation.DeliveryInfo(it)) }
            }
            is SelectDeliveryEvent.Reset -> {
                addressActions.accept(CourierAction.ResetRequested)
                courierActions.accept(MailInput.Reset)
                // Pickup is closed here rather than reset, unlike the other two sinks.
                pickupActions.accept(PickupNavigation.Close)
            }
        }
    }

    fun selectAddress(query: String, isRestricted: Boolean) {
        navigate(
            SelectDeliveryDestination.SelectAddressDestination(
                SelectAddressArgs(query, if (isRestricted) SelectAddressFrom.COURIER else SelectAddressFrom.RUSSIAN_MAIL),
            ),
        )
    }
}

package ru.galtano.mobile.ui.featureScreens.selectdelivery

import actions.MiddlewareCompleteAction
import app.analytics2.AnalyticsHolder
import androidx.lifecycle.SavedStateHandle
import binding.Connection
import binding.MiddlewareNextConsumer
import com.google.android.gms.internal.measurement.j0_2
import connector.NewsToEventTransformer
import connector.SelectedShopConnector
import courier.CourierAction
import delivery.MailInput
import events.SelectDeliveryEvent
import payment.feature.CarouselPager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import mapping.MappingConnector
import middleware.ConsumerMiddleware
import app.mvi.NewsViewModel
import pickup.PickupNavigation
import reducer.PickupActions
import relay.EventRelay
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressFrom
import rx.DisposableUtils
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
        SelectDeliveryEvent,
        SelectDeliveryDestination, >(savedStateHandle), Consumer<SelectDeliveryEvent> {

    val stateSubject = EventRelay<SelectDeliveryEvent>()

    val connector: SelectedShopConnector = SelectedShopConnector(binder, selectedShopPrefs)

    /**
     * Null events are dropped. Only non-null events reach stateSubject, which observeNews exposes.
     */
    override fun accept(event: SelectDeliveryEvent?) {
        event?.also(stateSubject::onNext)
    }

    override fun onInitialize() {
        // Binds the store's news to this view model, through a middleware when one wraps it
        val binder = connector.binder
        val storeNews = connector.store.news
        val connection = Connection(storeNews, this, MappingConnector(NewsToEventTransformer()))
        val name = connection.name
        // Because of the safe cast, any result that is not a ConsumerMiddleware falls back to
        // subscribing connection.to directly.
        val middleware = j0_2.w(this, name, null, 12) as? ConsumerMiddleware<Any?>
        val disposables = binder.disposables
        var observable = Observable.wrap(connection.from)
        val transform = connection.connector
        // When the connection has a connector, its output replaces the raw news stream. Otherwise
        // news passes through unchanged.
        val transformed = if (transform != null) Observable.wrap(transform.invoke(observable)) else null
        if (transformed != null) {
            observable = transformed
        }
        val disposable: Disposable = if (middleware != null) {
            // onBind runs before subscribe, so the middleware is bound before the first item
            // arrives.
            middleware.onBind(connection)
            observable
                .doOnNext(MiddlewareNextConsumer(middleware, connection))
                .doFinally(MiddlewareCompleteAction(middleware, connection))
                .subscribe(middleware)
        } else {
            observable.subscribe(connection.to)
        }
        // Kept in the binder's disposables so this subscription is released together with them.
        DisposableUtils.add(disposables, disposable)
        // Sent only after the subscription exists, so any news it triggers already has a listener.
        selectedShopPrefs.accept(SelectedShopWish.InitEvent)
    }

    override fun observeNews(): Observable<SelectDeliveryEvent> = stateSubject

    override fun handleNews2(news: SelectDeliveryEvent) {
        when (news) {
            is SelectDeliveryEvent.Loaded -> {
                // Each info is optional, and only the parts present are forwarded to their
                // handler.
                news.courierInfo?.let { addressActions.accept(CourierAction.DeliveryInfoLoaded(it)) }
                news.russianMailInfo?.let { courierActions.accept(MailInput.DeliveryInfoInput(it)) }
                news.pickupInfo?.let { pickupActions.accept(PickupNavigation.DeliveryInfo(it)) }
            }
            is SelectDeliveryEvent.Reset -> {
                // Reset always goes to all three handlers.
                addressActions.accept(CourierAction.ResetRequested)
                courierActions.accept(MailInput.Reset)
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

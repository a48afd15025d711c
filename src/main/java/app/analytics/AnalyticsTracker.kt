/*
 * Forwards app analytics to Firebase Analytics, AppMetrica, Crashlytics, Matomo and the Galvenor
 * SDK. Most entry points wrap their work in an event or action object, or a lambda, and pass it to
 * dispatchAction. The companion functions, which take the tracker as their first argument, do the
 * same. dispatchAction runs that work through an RxJava Completable and keeps subscriptions that
 * are still active in disposables until disposeAll. trackRemoveFromCart, trackReserve and the user
 * and device id setters call the SDKs directly instead. The navigation logger supplies the current
 * screen name used in item bundles and click events, and it is given this tracker at construction.
 */
package app.analytics

import analytics.AnalyticsEvent
import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import app.product5.SharedProductStore
import app.progress.GameCompletionStore
import app.progress.ProductProgressStore
import app.shared.MiscUtils
import app.tasks.TrackedAction
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.mobile_sdk.Galvenor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import pushservices.GalvenorPushServices
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

class AnalyticsTracker(
    @JvmField val navigationLogger: NavigationLogger,
    @JvmField val firebaseLogger: FirebaseAnalyticsLogger,
    @JvmField val appMetricaLogger: AppMetricaLogger,
    @JvmField val galvenorIntegrationManager: GameCompletionStore,
    @JvmField val matomoLogger: MatomoAnalyticsLogger,
    productProgressStore: ProductProgressStore?,
    @JvmField val sharedProductManager: SharedProductStore,
) {
    public final var currentScreen: String? = null
    /**
     * Holds subscriptions from dispatchAction that were not yet disposed when subscribe()
     * returned; disposeAll clears it.
     */
    private final val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // Gives the navigation logger a reference back to this tracker as soon as it is built,
        // before any tracking method can run.
        navigationLogger.tracker = this
    }

    public final fun dispatchAction(action: () -> Any?) {
        // Completable.fromAction runs the TrackedAction when subscribed; no scheduler is set here,
        // so that happens inside subscribe() on the calling thread.
        val completable = Completable.fromAction(
            TrackedAction(
                this,
                action
            )
        )
        // A subscription that has not yet finished is kept in disposables.
        val disposable = completable.subscribe()
        // Only a subscription that is still not disposed when subscribe() returns is stored, so
        // finished work does not pile up in the container.
        if (!disposable.isDisposed) disposables.add(disposable)
    }

    /**
     * Sends the Firebase logging through dispatchAction, so it is wrapped in TrackedAction instead
     * of calling the logger directly.
     */
    public final fun logFirebaseEvent(bundle: Bundle, eventName: String) {
        dispatchAction { firebaseLogger.logEvent(bundle, eventName) }
    }

    // Reports the phone number to Galvenor as the customer of an authorization operation.
    public final fun sendAuthorizeCustomerByMobile(phone: String?) {
        // The context comes from the store's appInfoRepository; the phone, possibly null, is sent
        // as customer.mobilePhone inside nested maps.
        val manager = galvenorIntegrationManager
        Galvenor.executeAsyncOperation(
            manager.appInfoRepository.context,
            "SDKTechnicalAuthorizeCustomerByMobile",
            mapOf("customer" to mapOf("mobilePhone" to phone))
        )
    }

    /**
     * Logs "remove_from_cart" directly on the caller's thread, without dispatchAction. Each pair
     * becomes one FirebaseAnalyticsProduct from the product and its Int, so two pairs give an
     * "items" array of two bundles, and an empty list logs the event with an empty array.
     */
    public final fun trackRemoveFromCart(
        products: List<Pair<ProductAnalyticAbstraction, Int>>,
    ) {
        val analyticsProducts = products.map { pair ->
            FirebaseAnalyticsProduct(
                pair.first,
                pair.second
            )
        }
        // Every item bundle gets the same current screen name, read from the navigation logger
        // that firebaseLogger holds.
        val items = analyticsProducts.map { product ->
            product.toBundle(firebaseLogger.navigationLogger.currentScreenName())
        }
        val bundle = bundleOf(
            Pair<String, Array<Bundle>>(
                "items",
                items.toTypedArray()
            )
        )
        firebaseLogger.logEvent(bundle, "remove_from_cart")
    }

    /**
     * Push goes through Galvenor with Firebase as its provider, so nothing is started without
     * Google Play services. The current FCM token is handed over as on a token refresh.
     */
    public final fun initPushServices(application: Application, isGmsAvailable: Boolean) {
        if (!isGmsAvailable) return
        // The token arrives asynchronously and only a success listener is attached, so a failed
        // token request sends nothing to the push service.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            GalvenorPushServices.updatePushToken(application, token, GalvenorFirebase)
        }
    }

    /**
     * Reports the device id once per start, as the user property every later event is tied to.
     */
    public final fun sendInitDeviceId() {
        // The same device UUID becomes the Firebase "device_id" user property and the AppMetrica
        // profile id.
        val deviceId = appMetricaLogger.appInfoProvider.getDeviceUuid()
        firebaseLogger.firebaseAnalytics.setUserProperty("device_id", deviceId)
        // A later setUserId call replaces this AppMetrica profile id, so the order of the two
        // calls decides which id AppMetrica keeps.
        AppMetrica.setUserProfileID(deviceId)
    }

    /**
     * A null id (signed out) clears the user id in Firebase and AppMetrica.
     */
    public final fun setUserId(userId: String?) {
        // Sets the id directly, not through dispatchAction, and leaves Crashlytics and Matomo
        // unchanged, unlike trackStringEvent.
        firebaseLogger.firebaseAnalytics.setUserId(userId)
        AppMetrica.setUserProfileID(userId)
    }

    public final fun disposeAll() {
        // clear() disposes every stored subscription but leaves the container usable, so
        // dispatchAction can keep adding after this call.
        disposables.clear()
    }

    /**
     * The given string is used as the user id in all three places and is not logged as an event;
     * the work runs inside dispatchAction.
     */
    public final fun trackStringEvent(eventName: String) {
        // The id goes to Firebase Analytics, Crashlytics and the Matomo tracker.
        dispatchAction {
            firebaseLogger.firebaseAnalytics.setUserId(eventName)
            FirebaseCrashlytics.getInstance().setUserId(eventName)
            // When the Matomo logger returns no tracker, the safe call skips this step and the
            // other two ids are still set.
            matomoLogger.getTracker()?.setUserId(eventName)
        }
    }

    /** Reports a goal (settings switches and the like) as a Firebase event with its parameters. */
    public final fun reachGoal(event: AnalyticsEvent) {
        // event.params is turned into key/value pairs and spread into bundleOf, which stores each
        // value by its runtime type; for example params of enabled to true give a Bundle with a
        // boolean "enabled", logged under the name event.goal. bundleOf throws
        // IllegalArgumentException for a value type a Bundle cannot hold.
        logFirebaseEvent(bundleOf(*event.params.toList().toTypedArray()), event.goal)
    }

    /** A click on a screen element, as "click_element" with the element, the screen and the ids it concerns. */
    private fun logElementClick(elementName: String?, contentType: String, list: List<*>?) {
        // Called only from the companion element-view functions, each time inside dispatchAction.
        val bundle = Bundle()
        MiscUtils.putNonEmptyString("element_name", elementName, bundle)
        MiscUtils.putNonEmptyString("content_type", contentType, bundle)
        // A null list leaves out "items"; otherwise the ids are joined with commas, so
        // listOf("12", "34") gives "12,34", and an empty list gives an empty string.
        if (list != null) bundle.putString("items", list.joinToString(","))
        firebaseLogger.logEvent(bundle, "click_element")
    }

    /** A link the app was opened with or asked to follow (MainActivity.openLink). */
    public final fun trackDeepLink(link: String) {
        logFirebaseEvent(Bundle().apply { putString("link", link) }, "deep_link")
    }

    /**
     * A product put into the basket from a shelf or list: the Firebase "add_to_cart" event with the
     * shelf, the 0-based position in it, the recommendation request id and the articles name. Prices
     * are reported in RUB, so currencyCode is not sent.
     */
    public final fun trackAddToCartWithDetails(
        product: ProductAnalyticAbstraction,
        shelf: String? = null,
        position: Int? = null,
        request_id: String? = null,
        articlesName: String? = null,
        currencyCode: String? = null,
        quantity: Int = 1,
    ) {
        // quantity defaults to 1, and the last AddToCartEvent argument is always null on this
        // path.
        dispatchAction(AddToCartEvent(this, product, quantity, shelf, position, request_id, articlesName, null))
    }

    /** The action button of a product that cannot be bought, which opens its similar products. */
    public final fun trackBuyActionPressed(product: ProductAnalyticAbstraction) {
        // Reuses the element click path, producing a "click_element" event with this fixed element
        // name, the current screen as content type and the product's analytics id as the only
        // item.
        trackElementViewForProduct(this, "Похожие", product.analyticsProductOrsId)
    }

    /**
     * A product added to favourites from a shelf or list: the Firebase "add_to_wishlist" event with
     * the same details as [trackAddToCartWithDetails].
     */
    public final fun trackAddFavoriteDetails(
        product: ProductAnalyticAbstraction,
        shelf: String? = null,
        position: Int? = null,
        request_id: String? = null,
        articlesName: String? = null,
        currencyCode: String? = null,
    ) {
        // The last AddToWishlistEvent argument is always null on this path.
        dispatchAction(AddToWishlistEvent(this, product, shelf, position, request_id, articlesName, null))
    }

    public companion object {
        public final fun trackAddToCart(
            tracker: AnalyticsTracker,
            product: ProductAnalyticAbstraction,
            quantity: Int = 1,
        ) {
            tracker.dispatchAction(
                AddToCartAction(
                    tracker,
                    product,
                    quantity
                )
            )
        }

        public final fun trackAddToCartSimple(
            tracker: AnalyticsTracker,
            product: ProductAnalyticAbstraction
        ) {
            // Dispatches AddToWishlistEvent, the same class trackAddFavoriteDetails uses, with
            // every detail null, not an add-to-cart object.
            tracker.dispatchAction(
                AddToWishlistEvent(
                    tracker,
                    product,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            )
        }

        public final fun trackAddToCartWithDetails(
            tracker: AnalyticsTracker,
            product: ProductAnalyticAbstraction,
            productsList: String? = null,
            positionInList: Int? = null,
            quantity: Int = 1,
            articlesName: String? = null,
            pdp: String? = null,
            pdpUrl: String? = null,
        ) {
            tracker.dispatchAction(
                AddToCartEvent(
                    tracker,
                    product,
                    quantity,
                    productsList,
                    positionInList,
                    articlesName,
                    pdp,
                    pdpUrl
                )
            )
        }

        public final fun trackElementView(
            tracker: AnalyticsTracker,
            elementName: String,
            contentType: String = tracker.navigationLogger.currentScreenName(),
            list: ArrayList<*>? = null,
        ) {
            tracker.dispatchAction { tracker.logElementClick(elementName, contentType, list) }
        }

        public final fun trackElementViewForProduct(
            tracker: AnalyticsTracker,
            elementName: String?,
            productId: String,
        ) {
            // The screen name is read before the lambda is built, so the event records the screen
            // that was current at call time.
            val contentType = tracker.navigationLogger.currentScreenName()
            tracker.dispatchAction { tracker.logElementClick(elementName, contentType, listOf(productId)) }
        }

        public final fun trackProductAction(
            tracker: AnalyticsTracker,
            product: ProductAnalyticAbstraction,
            quantity: Int,
        ) {
            tracker.dispatchAction(
                RemoveFromCartAction(
                    tracker,
                    product,
                    quantity
                )
            )
        }

        public final fun trackLinkEvent(
            tracker: AnalyticsTracker,
            promotionId: Int?,
            creativeName: Int?,
            creativeSlot: String?,
            link: String
        ) {
            tracker.dispatchAction(
                SelectPromotionAction(
                    tracker,
                    promotionId,
                    creativeName,
                    creativeSlot,
                    link
                )
            )
        }

        public final fun trackLinkWithIds(
            tracker: AnalyticsTracker,
            promotionId: Int?,
            creativeName: Int?,
            creativeSlot: String?,
            link: String,
        ) {
            // ViewPromotionEvent receives link before creativeSlot, the reverse of the order
            // SelectPromotionAction gets in trackLinkEvent, so keep each order when changing
            // either call.
            tracker.dispatchAction(
                ViewPromotionEvent(
                    tracker,
                    promotionId,
                    creativeName,
                    link,
                    creativeSlot
                )
            )
        }

        public final fun trackOrderEvent(
            tracker: AnalyticsTracker,
            orderId: Int?,
            totalPrice: String?,
            creativeSlot: String?,
            deliveryType: String?
        ) {
            tracker.dispatchAction(
                SelectPromotionEvent(
                    tracker,
                    orderId,
                    totalPrice,
                    creativeSlot,
                    deliveryType
                )
            )
        }

        public final fun trackProductDetail(
            tracker: AnalyticsTracker,
            product: ProductDetailStateful,
            price: Int,
            deliveryType: Int,
            isParentDelivery: Boolean = false,
        ) {
            tracker.dispatchAction(
                BeginReserveEvent(
                    tracker,
                    product,
                    price,
                    deliveryType,
                    isParentDelivery
                )
            )
        }

        public final fun trackProductList(
            tracker: AnalyticsTracker,
            products: List<*>,
            listName: String? = null,
            total: Int? = null,
            orderId: String? = null,
            deliveryType: String? = null
        ) {
            tracker.dispatchAction(
                ViewItemListEvent(
                    tracker,
                    products,
                    listName,
                    total,
                    orderId,
                    deliveryType
                )
            )
        }

        public final fun trackProductView(
            tracker: AnalyticsTracker,
            product: ProductAnalyticAbstraction,
            listName: Int,
            total: String? = null,
            orderId: Int? = null,
            deliveryType: String? = null,
            positionInList: String? = null,
        ) {
            tracker.dispatchAction(
                SelectItemEvent(
                    tracker,
                    product,
                    listName,
                    total,
                    orderId,
                    deliveryType,
                    positionInList
                )
            )
        }

        public final fun trackReserve(
            tracker: AnalyticsTracker,
            source: String?,
            product: ProductDetailStateful,
            deliveryType: Int,
            price: Int,
            isParentDelivery: Boolean = false,
            isNewUser: Boolean = false,
        ) {
            val firebaseLogger = tracker.firebaseLogger
            val firebaseAnalyticsProducts =
                listOf(
                    FirebaseAnalyticsProduct(
                        product,
                        deliveryType
                    )
                )
            // One FirebaseAnalyticsProduct is built from the product and deliveryType, so "items"
            // holds exactly one bundle.
            val items = firebaseAnalyticsProducts.map { item ->
                item.toBundle(firebaseLogger.navigationLogger.currentScreenName())
            }
            // price goes in as a String, so 1299 is logged as "1299". transaction_id holds source
            // and is stored as null when source is null. is_first_order is a Boolean and
            // source_referrer a fixed value.
            val reserveBundle = bundleOf(
                Pair<String, Array<Bundle>>(
                    "items",
                    items.toTypedArray()
                ),
                Pair<String, String>("value", price.toString()),
                Pair<String, String?>("transaction_id", source),
                Pair<String, Boolean>("is_first_order", isNewUser),
                Pair<String, String>("source_referrer", "examplestore")
            )
            // The "source" key is added to the finished bundle only for parent delivery; otherwise
            // it is absent.
            if (isParentDelivery) {
                MiscUtils.putNonEmptyString("source", "yavmagazine_chg", reserveBundle)
            }
            // Logged directly rather than through dispatchAction, so it runs at once on the
            // caller's thread.
            firebaseLogger.logEvent(reserveBundle, "reserve")
        }

        public final fun trackButtonClick(
            tracker: AnalyticsTracker,
            boxPosition: Boolean,
            strategy: String?,
            creativeImageHeightIphone: String? = null
        ) {
            // LoginEvent takes strategy and the image height first and boxPosition last, a
            // different order from this function's parameters.
            tracker.dispatchAction(
                LoginEvent(
                    tracker,
                    strategy,
                    creativeImageHeightIphone,
                    boxPosition
                )
            )
        }

        public final fun trackSearchPopup(
            tracker: AnalyticsTracker,
            blockName: String?,
            categoryName: String?,
            categoryValueName: String,
            searchTerm: String,
        ) {
            // The fixed "search_result" is passed as the last argument after the block, category
            // and search term.
            tracker.dispatchAction(
                SearchPopupAction(
                    tracker,
                    blockName,
                    categoryName,
                    categoryValueName,
                    searchTerm,
                    "search_result"
                )
            )
        }

    }
}

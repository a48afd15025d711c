package ru.galtano.mobile.ui.featureScreens.product

import app.analytics.ViewGalleryEvent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import events.AnalyticsAction
import extensions.orZero
import flows.FlowsRefreshCoroutine
import app.handlers.SwitchedCallback
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import picture.PictureResizable
import productactions.ProductCardNavigation
import productcard.ProductCardViewModel
import app.productcard.SocialLikeClickCoroutine
import app.product.actions.PhotosState
import app.product.actions.ProductCardEffect
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.ui.list.RatingButtonUiModel
import app.reviewlist.ui.ReviewListState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewListArgs

class ProductCardFragment {

    /**
     * Function reference bound to a ProductCardViewModel. Every handler in this file casts
     * receiver to that type and throws ClassCastException if a different receiver is bound.
     */
    class ProductMediaClickHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function2<ProductDetailStateful.ProductMedia, Int, Unit> {

        override fun invoke(p0: ProductDetailStateful.ProductMedia, p1: Int) {
            val receiver = this.receiver as ProductCardViewModel
            val appAnalytics = receiver.appAnalytics
            appAnalytics.dispatchAction(ViewGalleryEvent(appAnalytics, p0, p1))
        }
    }

    class AuthorNameHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<String, Unit> {

        /**
         * p0 is ignored, so only the action code reaches analytics.
         */
        override fun invoke(p0: String) {
            val receiver = this.receiver as ProductCardViewModel
            val appAnalytics = receiver.appAnalytics
            appAnalytics.dispatchAction(AnalyticsAction(appAnalytics, 5))
        }
    }

    class OpenGalleryHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<PictureResizable, Unit> {

        override fun invoke(p0: PictureResizable) {
            val receiver = this.receiver as ProductCardViewModel
            val productId = receiver.productId
            // Throws ClassCastException if the screen is not in ContentState when the click
            // arrives.
            val state = receiver.stateHolder.stateFlow.value as ProductCardState.ContentState
            val photos: List<PictureResizable> =
                (state.reviewPhotos as? PhotosState.Success)?.photos ?: emptyList()
            // indexOf returns -1 when p0 is not among the review photos, and the list is empty
            // whenever reviewPhotos is not a Success. The same -1 then reaches both the gallery
            // args and logGalleryOpen.
            val selectedIndex = photos.indexOf(p0)

            val gallery = photos.map { GalleryScreenArgs.Media.Picture.FromUrl(it.url, it.preview.url) }
            val args = GalleryScreenArgs(
                gallery,
                photos.indexOf(p0),
                GalleryScreenArgs.Analytics.SendReviewAnalytics(productId.toString(), "product")
            )
            receiver.featureFlagsSource.logGalleryOpen(selectedIndex, productId.toString(), "product")
            receiver.postSingleEvents(ProductCardEffect.NavigateToGallery(args))
        }
    }

    class RefreshDetailsAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            val flows = (receiver as ProductCardViewModel).mainActivityFlows
            // Runs in the flows' own scope rather than the view model's. It differs from
            // RefreshDetailsForcedAction only in passing false.
            flows.scope.launch(block = FlowsRefreshCoroutine(flows, false, null))
        }
    }

    class RefreshDetailsForcedAction(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            val flows = (receiver as ProductCardViewModel).mainActivityFlows
            // Same as RefreshDetailsAction except that it passes true.
            flows.scope.launch(block = FlowsRefreshCoroutine(flows, true, null))
        }
    }

    class ProductPriceRecordHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<ProductStateful, Unit> {

        /**
         * Resolves the bonus price from current state at click time, not when the handler was
         * created. For example, 0 becomes null and 350 becomes "350".
         */
        override fun invoke(p0: ProductStateful) {
            val receiver = this.receiver as ProductCardViewModel
            val state = receiver.stateHolder.stateFlow.value as ProductCardState.ContentState
            val data = state.productMainData
            // A zero price with bonuses is passed on as absent
            val value = data?.priceWithBonuses?.takeIf { it != 0 }
            receiver.onStatefulProductActionClicked(p0, null, null, value?.toString(), null, null)
        }
    }

    class ProductPriceUpdateHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<ProductStateful, Unit> {

        /**
         * Same price rule as ProductPriceRecordHandler, but this one routes to
         * toggleFavoriteStateful.
         */
        override fun invoke(p0: ProductStateful) {
            val receiver = this.receiver as ProductCardViewModel
            val state = receiver.stateHolder.stateFlow.value as ProductCardState.ContentState
            val data = state.productMainData
            // A zero price with bonuses is passed on as absent
            val value = data?.priceWithBonuses?.takeIf { it != 0 }
            receiver.toggleFavoriteStateful(p0, null, null, value?.toString(), null, null)
        }
    }

    class OpenReservationMapHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<ProductStateful, Unit> {

        override fun invoke(p0: ProductStateful) {
            val receiver = this.receiver as ProductCardViewModel
            // bkId goes both into the args and directly into the navigation event, so the two
            // always match.
            val args = ReservationMapArgs(p0.bkId)
            receiver.postNavigationEvents(ProductCardNavigation.NavigateToReservationMap(p0.bkId, args))
        }
    }

    class ShowLoadingHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            (receiver as ProductCardViewModel).stateHolder.handleEvent(ProductStateEvent.LoadingVisibilityChanged(true))
        }
    }

    class ShowErrorHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            (receiver as ProductCardViewModel).stateHolder.handleEvent(ProductStateEvent.ErrorVisibilityChanged(true))
        }
    }

    class OpenUrlHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<String, Unit> {

        override fun invoke(p0: String) {
            val receiver = this.receiver as ProductCardViewModel
            receiver.postSingleEvents(ProductCardEffect.OpenUrl(p0))
        }
    }

    class FragmentProvider(val fragment: ProductCardFragment) :
        Lambda<ProductCardFragment>(0), Function0<ProductCardFragment> {

        override fun invoke(): ProductCardFragment {
            return fragment
        }
    }

    class ViewModelStoreOwnerProvider(val provider: FragmentProvider) :
        Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

        override fun invoke(): ViewModelStoreOwner {
            // Throws ClassCastException if the fragment is not a ViewModelStoreOwner.
            return provider.invoke() as ViewModelStoreOwner
        }
    }

    /**
     * owner is a Lazy, so the store owner is resolved on first use rather than when this provider
     * is built.
     */
    class ViewModelStoreProvider(val owner: Lazy<*>) :
        Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore {
            return (owner.value as ViewModelStoreOwner).viewModelStore
        }
    }

    class CreationExtrasProvider(val owner: Lazy<*>) :
        Lambda<CreationExtras>(0), Function0<CreationExtras> {

        override fun invoke(): CreationExtras {
            val owner = this.owner.value as ViewModelStoreOwner
            val owner2 = owner as? HasDefaultViewModelProviderFactory
            // Owners without a default factory get CreationExtras.Empty instead of failing.
            return owner2?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }

    class RetryHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            (receiver as ProductCardViewModel).loadProduct()
        }
    }

    class HideErrorHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            (receiver as ProductCardViewModel).stateHolder.handleEvent(ProductStateEvent.ErrorVisibilityChanged(false))
        }
    }

    class HideLoadingHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            (receiver as ProductCardViewModel).stateHolder.handleEvent(ProductStateEvent.LoadingVisibilityChanged(false))
        }
    }

    class AuthorUrlHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<String, Unit> {

        override fun invoke(p0: String) {
            val receiver = this.receiver as ProductCardViewModel
            // Author page path on the shop's site
            val encodePath = "author/" + p0
            val sb = StringBuilder("https://www.bookshop.example")
            if (!encodePath.startsWith("/")) {
                sb.append("/")
            }
            val url = sb.append(encodePath).toString()
            receiver.postSingleEvents(ProductCardEffect.OpenUrl(url))
        }
    }

    class ClearHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        /**
         * A null type clears whatever no-authorization sheet is currently shown.
         */
        override fun invoke() {
            (receiver as ProductCardViewModel).stateHolder.handleEvent(ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(null))
        }
    }

    class ReviewsHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function1<RatingButtonUiModel, Unit> {

        override fun invoke(p0: RatingButtonUiModel) {
            val receiver = this.receiver as ProductCardViewModel
            val stateHolder = receiver.stateHolder
            // Guests get the no-authorization sheet of type REVIEW instead of the like request.
            // ClearHandler resets that sheet to null.
            if (receiver.userInteractor.isGuest()) {
                stateHolder.handleEvent(ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(NoAuthType.REVIEW))
            } else {
                val state = stateHolder.stateFlow.value as ProductCardState.ContentState
                val data = state.productMainData
                // When the main data has not loaded yet, the click is dropped with no feedback.
                if (data != null) {
                    val ratingButtons = data.ratingButtons
                    // Cancels any earlier like request first, so that only one
                    // SocialLikeClickCoroutine is held in infoJob at a time.
                    receiver.infoJob?.cancel(null)
                    receiver.infoJob = GlobalScope.launch(
                        block = SocialLikeClickCoroutine(receiver, p0, ratingButtons, null)
                    )
                }
            }
        }
    }

    class ReloadHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            val receiver = this.receiver as ProductCardViewModel
            // Fetches the detail again by the current productId; the result goes to
            // SwitchedCallback.
            receiver.subscribeSingle(
                receiver.productRepository.getProductDetail(receiver.productId.toString()),
                SwitchedCallback(receiver, 6)
            )
        }
    }

    class OpenReviewListHandler(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
        Function0<Unit> {

        override fun invoke() {
            val receiver = this.receiver as ProductCardViewModel
            val contentScreenState = receiver.stateHolder.stateFlow.value as ProductCardState.ContentState
            val productId = receiver.productId.toString()
            // Throws NullPointerException if the review list is opened before productMainData has
            // been set.
            val mainData = contentScreenState.productMainData!!
            val product = mainData.product
            val productInfo = ReviewListArgs.ProductInfo(
                productId,
                product.mainPicUrl,
                product.title,
                product.authors.joinToString(", ") { it.name },
                product.goodsType
            )
            // Null unless the reviews are in HasData. orZero then passes 0 as the count.
            val totalCount = (contentScreenState.reviewsState as? ReviewListState.HasData)?.totalCount
            val feature = ReviewListArgs(productInfo, totalCount.orZero())
            receiver.postSingleEvents(ProductCardEffect.NavigateToReviewList(feature))
        }
    }
}

package ru.galtano.mobile.ui.featureScreens.product

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import errorscreen.ErrorScreen
import ui.AnimationType
import app.ui.extensions.openUrl
import app.productcard.ProductCardViewModel
import productcard.ProductDetailsScreen
import productitem.ProductItemActions
import productmodel.OtherEditionsActions
import productmodel.ProductCardAction
import app.product.actions.ProductCardEffect
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.product.actions.ProductShelveActions
import app.product.actions.ReviewActions
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import app.snackbar.SnackbarType
import tabs.BasketDestination
import app.ui.extensions.IntentUtils
import app.analytics.ViewGalleryEvent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import events.AnalyticsAction
import utils.orZero
import flows.FlowsRefreshCoroutine
import app.handlers.SwitchedCallback
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import picture.PictureResizable
import productactions.ProductCardNavigation
import app.productcard.SocialLikeClickCoroutine
import app.product.actions.PhotosState
import app.product.actions.ProductStateEvent
import app.ui.list.RatingButtonUiModel
import app.reviewlist.ui.ReviewListState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewListArgs

@AndroidEntryPoint
class ProductCardFragment : Hilt_ProductCardFragment<ProductCardEffect, ProductCardViewModel>() {
    override fun isToolbarVisibleByParent(): Boolean = true

    override val viewModel: ProductCardViewModel by viewModels()

    /**
     * registerForActivityResult must be called before the fragment reaches STARTED. A property
     * initializer runs at construction, which meets that rule.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.sendNotificationSubscriptionResult(isGranted)
        }

    @Composable
    override fun Content() {
        // CompositionLocals can only be read inside composition. The handler is captured here so
        // the link lambda below can use it later from a click.
        val uriHandler = LocalUriHandler.current
        val viewState by viewModel.stateHolder.stateFlow.collectAsState()
        when (val state = viewState) {
            is ProductCardState.LoadingState -> LoadingSpinner(Modifier.fillMaxSize())
            is ProductCardState.ErrorState -> ErrorScreen(
                onRetryClick = viewModel::getProductInfo,
                error = state.parsedError
            )
            is ProductCardState.ContentState -> {
                ProductDetailsScreen(
                    state,
                    true,
                    snackbarHost,
                    ProductPageActions(
                        { findNavController().popBackStack() },
                        viewModel::getProductInfo,
                        viewModel::onMainProductBtnClick,
                        viewModel::onMainBookmarkBtnClick,
                        viewModel::onDeliveryBlockReserveClick,
                        viewModel::onReadDescFurtherClick,
                        viewModel::onMoreSpecsClick,
                        viewModel::onSpecClick,
                        { link -> uriHandler.openUri(link) },
                        viewModel::onSpecDismissRequest,
                        viewModel::onDescDismissRequest,
                        viewModel::onAuthorClick,
                        { navigateToTab(BasketDestination.basket) },
                        viewModel::onGoToAuth,
                        viewModel::onNoAuthorizeDismissRequest,
                        viewModel::handleSocialLikeClick,
                        { viewModel.onMainProductBtnClick(state.productMainData.product) },
                        viewModel::onWhereToBuyErrorRepeatClick,
                        ReviewActions(
                            viewModel::handleAllReviewsClick,
                            viewModel::handleSeeFullReviewClick,
                            viewModel::handleLikeReview,
                            viewModel::handleDislikeReview,
                            viewModel::handleWriteReviewClick,
                            viewModel::handleReviewVisible
                        ),
                        ProductShelveActions(
                            ProductItemActions(
                                viewModel::onProductActionBtnClick,
                                viewModel::onProductFavoriteBtnClick,
                                viewModel::onAnotherProductClick
                            ),
                            viewModel::onFullyVisibleShelve,
                            viewModel::onProductShelveErrorRefresh,
                            viewModel::navigateToProductScreen
                        ),
                        { link -> openUrl(link) },
                        viewModel::onNotificationToggleCheck,
                        OtherEditionsActions(
                            viewModel::handleOtherEditionProductsSwipe,
                            viewModel::handleOtherEditionProductClick,
                            viewModel::handleOtherEditionProductsVisible
                        ),
                        viewModel::onChangeIsVideosMuted,
                        viewModel::onViewGallery,
                        viewModel::handleGalleryOpen,
                        viewModel::handleGalleryClose,
                        viewModel::onVideoPlayed,
                        viewModel::handleReviewPhotoClick
                    )
                )
            }
        }
    }

    override fun handleSingleEvent(event: ProductCardEffect) {
        when (event) {
            is ProductCardEffect.NavigateToBasket -> {
                navigateToTab(BasketDestination.basket)
            }

            is ProductCardEffect.NavigateToReviewList -> {
                navigateTo(ProductCardFragmentDirections.actionFromProductToReviewList(event.args))
            }

            is ProductCardEffect.NavigateToReview -> {
                navigateTo(ProductCardFragmentDirections.actionShowFullReviewBottomSheet(event.review))
            }

            is ProductCardEffect.NavigateToWriteReview -> {
                navigateTo(ProductCardFragmentDirections.actionFromProductToWriteReview(event.args))
            }

            is ProductCardEffect.NavigateToReservationMap -> {
                navigateTo(ProductCardFragmentDirections.reservations(event.args))
            }

            is ProductCardEffect.NavigateToPreorder -> {
                navigateTo(ProductCardFragmentDirections.preorder(event.args))
            }

            is ProductCardEffect.NavigateToAnotherProductCard -> {
                navigateTo(
                    ProductCardFragmentDirections.productCard(
                        productId = event.productId,
                        navigationType = event.productShelf,
                        order = event.indexShelf ?: 0
                    )
                )
            }

            is ProductCardEffect.ShowErrorSnackbar -> {
                showSnackbar(event.message, SnackbarType.ERROR)
            }

            is ProductCardEffect.ShowSuccessSnackbar -> {
                showSnackbar(event.message, SnackbarType.SUCCESS)
            }

            is ProductCardEffect.OpenUrl -> {
                openUrl(event.link)
            }

            is ProductCardEffect.NavigateToAuth -> {
                // The auth graph is opened by id with no arguments.
                navigateTo(ActionOnlyNavDirections(R.id.authGraph))
            }

            is ProductCardEffect.OpenLink -> {
                openUrl(event.link)
            }

            is ProductCardEffect.ChangePushSubscriptionState -> {
                if (event.isChecked) {
                    // Unchecking never touches the permission and reports false at once. Checking
                    // reports true straight away when the permission is already granted. On API
                    // 33+ without a rationale, the result comes later from permissionLauncher. On
                    // the settings branches, the result is reported as true right after opening
                    // settings, before the user has chosen anything there.
                    val permission = Manifest.permission.POST_NOTIFICATIONS
                    when {
                        ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED -> {
                            when {
                                shouldShowRequestPermissionRationale(permission) -> {
                                    // если пользователь уже запрещал / swipe dismissed ранее
                                    IntentUtils.openAppSettings(this)
                                    viewModel.sendNotificationSubscriptionResult(event.isChecked)
                                }

                                // On API 33+, the system dialog is requested. The grant result
                                // reaches the view model through the permissionLauncher callback,
                                // not here.
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                    // только для Android 13+
                                    permissionLauncher.launch(permission)
                                }

                                else -> {
                                    // Android < 13
                                    IntentUtils.openAppSettings(this)
                                    viewModel.sendNotificationSubscriptionResult(event.isChecked)
                                }
                            }
                        }

                        else -> {
                            viewModel.sendNotificationSubscriptionResult(event.isChecked)
                        }
                    }
                } else {
                    viewModel.sendNotificationSubscriptionResult(event.isChecked)
                }
            }

            is ProductCardEffect.ShowSnackbar -> {
                showSnackbar(event.text, event.snackbarStyle)
            }

            is ProductCardEffect.NavigateToGallery -> {
                // The gallery opens with no transition animation, unlike the other destinations
                // here.
                navigateTo(
                    ProductCardFragmentDirections.screenGallery(event.args),
                    animationTypeFlag = AnimationType.NONE
                )
            }
            is ProductCardEffect.NavigateToProductScreen -> {
                navigateTo(ProductCardFragmentDirections.productScreenAction(event.args))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This listens on the activity's fragment manager, so a result set there by another screen
        // reaches this fragment. Using this fragment as lifecycle owner removes the listener when
        // it is destroyed. Registering in onCreate puts it in place before the screen that sends
        // the result is opened. The same string is both the request key and the bundle key.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "SELECT_CITY_RESULT_KEY",
            this
        ) { _, bundle ->
            val result = bundle["SELECT_CITY_RESULT_KEY"]
            if (result is Int) {
                val cardViewModel = viewModel
                val stateHolder = cardViewModel.stateHolder
                // The new city is dispatched before the state is read, so the product action below
                // runs against the state that follows UpdateCity. Results that are not an Int are
                // ignored.
                stateHolder.dispatch(
                    ProductCardAction.UpdateCity(cardViewModel.cityInteractor.cityRepository.getSelectedCity())
                )
                val state = stateHolder.stateFlow.value as ProductCardState.ContentState
                cardViewModel.onProductStateAction(state.productMainData.product.state)
            }
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESERVATION_RESULT_KEY",
            this
        ) { _, bundle ->
            val result =
                bundle["RESERVATION_RESULT_KEY"]
            if (result is Int) {
                val state = viewModel.stateHolder.stateFlow.value
                // A reservation result that arrives while loading or showing an error is dropped.
                // Only a loaded product re-runs its state action.
                when (state) {
                    is ProductCardState.ContentState -> {
                        viewModel.onProductStateAction(state.productMainData.product.state)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs every time a view is created, including when the view is rebuilt on returning
        // from the back stack.
        viewModel.onScreenShown()
    }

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
        Function2<ProductDetailStateful.ProductMedia, Int, Any?> {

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
        Function1<String, Any?> {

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
        Function1<PictureResizable, Any?> {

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

            val gallery = ArrayList(photos.map { GalleryScreenArgs.Media.Picture.FromUrl(it.url, it.preview.url) })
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
        Function0<Any?> {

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
        Function0<Any?> {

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
        Function1<ProductStateful, Any?> {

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
        Function1<ProductStateful, Any?> {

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
        Function1<ProductStateful, Any?> {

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
        Function0<Any?> {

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
        Function0<Any?> {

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
        Function1<String, Any?> {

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
        Function0<Any?> {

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
        Function0<Any?> {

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
        Function0<Any?> {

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
        Function1<String, Any?> {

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
        Function0<Any?> {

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
        Function1<RatingButtonUiModel, Any?> {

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
        Function0<Any?> {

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
        Function0<Any?> {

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
                product.authors.joinToString(", ") { it.fullName },
                product.goodsType
            )
            // Null unless the reviews are in HasData. orZero then passes 0 as the count.
            val totalCount = (contentScreenState.reviewsState as? ReviewListState.HasData)?.totalCount
            val feature = ReviewListArgs(productInfo, totalCount.orZero())
            receiver.postSingleEvents(ProductCardEffect.NavigateToReviewList(feature))
        }
    }
}

/*
 * Shows a product card as a fragment whose Compose content draws one of three view-model states: a
 * loading spinner, an error placeholder with retry, or the full details screen wired to view-model
 * callbacks. One-off effects from the view model come through handleSingleEvent and become
 * navigation, snackbars, opened links or the notification-permission flow, whose outcome goes back
 * through sendNotificationSubscriptionResult. In onCreate two activity-level fragment result
 * listeners react to a city choice and to a reservation by re-running the product state action.
 * onViewCreated then tells the view model the screen is shown.
 */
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
import errorscreen.ErrorPlaceholder
import ui.AnimationType
import app.ui.extensions.openUrl
import app.productcard.ProductCardViewModel
import app.productcard.ProductDetailsScreen
import app.shelf2.PlatformProductsShelfActions
import app.product.actions.NavDeepLinkRequest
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
import app.ui.extensions.openAppSettings
import kotlinx.coroutines.launch
import app.product.actions.ProductStateEvent

@AndroidEntryPoint
class ProductCardFragment : Hilt_ProductCardFragment<ProductCardEffect, ProductCardViewModel>() {
    override fun isToolbarVisibleByParent(): Boolean = true

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access,
     * so the result listeners and Compose content all share one instance.
     */
    override val viewModel: ProductCardViewModel by viewModels()

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. Its callback forwards the system dialog's grant or deny to the
     * same view-model method the other permission branches call directly.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.sendNotificationSubscriptionResult(isGranted)
        }

    @Composable
    override fun Content() {
        // Read during composition because LocalUriHandler is only reachable there; the spec-link
        // lambda below captures it.
        val uriHandler = LocalUriHandler.current
        // collectAsState recomposes Content on every new state emitted by the state holder.
        val viewState by viewModel.stateHolder.stateFlow.collectAsState()
        // Copying into a local val lets the branches smart-cast, which a delegated property does
        // not allow.
        when (val state = viewState) {
            is ProductCardState.LoadingState -> LoadingSpinner(Modifier.fillMaxSize())
            is ProductCardState.ErrorState -> ErrorPlaceholder(
                onRetryClick = viewModel::getProductInfo,
                error = state.parsedError
            )
            is ProductCardState.ContentState -> {
                // ProductPageActions takes its callbacks by position, so their order must match
                // its parameters. The spec lambda opens a link only when it is non-null, and the
                // main-button lambda captures the product of this ContentState, not a later one.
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
                        { spec -> spec.link?.let { uriHandler.openUri(it) } },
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
                            PlatformProductsShelfActions(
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
                        NavDeepLinkRequest(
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

    /**
     * Turns each one-off effect into a single UI action; the screen state itself is not touched
     * here.
     */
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
                // A null shelf index falls back to order 0, so opening a product from outside a
                // shelf still gives a valid argument.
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
                // Navigates to the auth graph by its id with no arguments.
                navigateTo(ActionOnlyNavDirections(R.id.authGraph))
            }

            is ProductCardEffect.OpenLink -> {
                openUrl(event.link)
            }

            is ProductCardEffect.ChangePushSubscriptionState -> {
                // Unchecking needs no permission, so false goes straight back to the view model.
                if (event.isChecked) {
                    val permission = Manifest.permission.POST_NOTIFICATIONS
                    when {
                        // When the permission is already granted, true is reported at once without
                        // any dialog or settings screen.
                        ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED -> {
                            when {
                                // Opens app settings and reports event.isChecked, which is true
                                // here, straight away instead of waiting for a permission outcome.
                                shouldShowRequestPermissionRationale(permission) -> {
                                    // если пользователь уже запрещал / swipe dismissed ранее
                                    openAppSettings()
                                    viewModel.sendNotificationSubscriptionResult(event.isChecked)
                                }

                                // Only this branch waits: the grant or deny arrives later in the
                                // permissionLauncher callback.
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                                    // только для Android 13+
                                    permissionLauncher.launch(permission)
                                }

                                else -> {
                                    // Android < 13
                                    openAppSettings()
                                    // On older versions no runtime request is made; the user is
                                    // sent to settings and true is reported at once, as in the
                                    // rationale branch.
                                    viewModel.sendNotificationSubscriptionResult(event.isChecked)
                                }
                            }
                        }

                        else -> {
                            // Permission is already granted, so the subscription result is sent
                            // without asking.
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
                // Overrides the animation flag with NONE for the gallery only; the other
                // destinations use navigateTo's default.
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

    /**
     * The listeners are set in onCreate, before any view exists, so results delivered while this
     * fragment sits in the back stack are not lost.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // a result set by another fragment through the activity manager reaches here, and the
        // listener is removed when this fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "SELECT_CITY_RESULT_KEY",
            this
        ) { _, bundle ->
            val result = bundle["SELECT_CITY_RESULT_KEY"]
            // Only an Int result counts as a city choice; its value is not used, since the city is
            // read again from the repository.
            if (result is Int) {
                val cardViewModel = viewModel
                val stateHolder = cardViewModel.stateHolder
                // The city change goes to the state holder first, and the content state is read
                // only after that.
                stateHolder.handleEvent(
                    ProductStateEvent.CityChanged(cardViewModel.cityInteractor.cityRepository.getSelectedCity())
                )
                // In loading or error state the cast yields null and the product state action is
                // skipped.
                val state = stateHolder.stateFlow.value as? ProductCardState.ContentState
                if (state != null) {
                    cardViewModel.onProductStateAction(state.productMainData.product.state)
                }
            }
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESERVATION_RESULT_KEY",
            this
        ) { _, bundle ->
            val result =
                bundle["RESERVATION_RESULT_KEY"]
            // As with the city key, only an Int result triggers a refresh and its value is
            // ignored.
            if (result is Int) {
                val state = viewModel.stateHolder.stateFlow.value
                // Only a content state holds a product to act on; the empty else branch ignores
                // loading and error states.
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
        // Runs on every view creation, so it fires again when the fragment comes back from the
        // back stack with a new view.
        viewModel.onScreenShown()
    }
}

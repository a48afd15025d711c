/*
 * Shows an event page in Compose and routes each UI action either to the view model or to a local
 * system intent. Screen state is collected from the view model's store. Navigation arrives as
 * ProductNavigation effects, which handleEffect maps to destinations. Sharing and opening the
 * external page start intents here, without going through the view model.
 */
package ru.galtano.mobile.ui.featureScreens.event.page

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.analytics2.Repository
import bottomnav.BasketDestination
import dagger.hilt.android.AndroidEntryPoint
import app.eventpage.EventPageActions
import app.eventpage.ProductNavigation
import app.event.page.EventPageViewModel
import app.event.page.ProductTopBar
import javax.inject.Inject
import app.di.PreorderAction
import app.di.ReservationsAction
import app.di.ProductCardNavAction
import app.snackbar.SnackbarType
import app.navigation4.SubscriptionType
import app.events.EventDomain
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment

/**
 * Hilt injects repository only because the fragment has this annotation and extends the generated
 * Hilt_ base class.
 */
@AndroidEntryPoint
class EventPageFragment : Hilt_EventPageFragment<ProductNavigation, EventPageViewModel>() {
    @Inject
    lateinit var repository: Repository

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    override val viewModel: EventPageViewModel by viewModels()

    @Composable
    override fun Content() {
        // collectAsState recomposes Content each time the store emits a new state.
        val screenState by viewModel.store.state.collectAsState()

        // Product callbacks receive (product, index, shelf), but the view model methods take
        // (product, shelf, index), so the lambdas reorder the arguments. A product click posts a
        // NavigateToProductDetail event directly.
        ProductTopBar(
            state = screenState,
            snackbarHost = snackbarHost,
            actions = EventPageActions(
                onBackClick = viewModel::onBackClick,
                onRefreshClick = viewModel::onRefreshClick,
                onShareClick = ::shareEvent,
                onGoToAuth = viewModel::navToAuth,
                onNoAuthBtmSheetDismiss = viewModel::handleNoAuthBottomSheetDismiss,
                onLinkClick = { openLink(it) },
                onProductActionClick = { product, index, shelf -> viewModel.onProductActionClicked(product, shelf, index) },
                onProductBookmarksClick = { product, index, shelf -> viewModel.toggleFavorite(product, shelf, index) },
                onProductClick = { product, _, _ -> viewModel.postSingleEvents(ProductNavigation.NavigateToProductDetail(product.id)) },
                onWatchOnlineClick = ::openVK
            )
        )
    }

    private fun shareEvent(event: EventDomain) {
        // ifBlank turns an empty or whitespace-only code into null, so such events are not shared
        // and nothing happens.
        event.code.ifBlank { null }?.let { code ->
            val path = "events/$code"
            // Since path never starts with a slash, the slash is always appended; code "abc"
            // yields the base address followed by "/events/abc".
            val url = buildString {
                append("https://www.shop.example")
                if (!path.startsWith("/")) append("/")
                append(path)
            }
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, url)
                type = "text/plain"
                putExtra(Intent.EXTRA_TITLE, event.title)
            }
            // createChooser makes the app picker appear on every share instead of reusing a
            // default app.
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Поделиться мероприятием"
                )
            )
        }
    }

    private fun openVK() {
        // Tracking runs before startActivity, so the entry is recorded even if launching fails.
        repository.trackVkSiteEntry(SubscriptionType.DASHBOARD, Repository.ChangeBarcodeSheetVisibility.ALL)
        val openVk = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://vk.com/shop_example")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(openVk)
    }

    override fun handleEffect(effect: ProductNavigation) {
        when (effect) {
            is ProductNavigation.NavBack -> findNavController().navigateUp()
            is ProductNavigation.NavigateToAuth -> {
                // navigation action id of the auth screen
                navigateTo(ActionOnlyNavDirections(R.id.action_global_auth))
            }
            is ProductNavigation.NavigateToBasket -> navigateToTab(BasketDestination.basket)
            is ProductNavigation.NavigateToPreorder -> {
                navigateTo(PreorderAction(effect.args))
            }
            is ProductNavigation.NavigateToProductDetail -> {
                navigateTo(ProductCardNavAction(effect.id, 0, null))
            }
            is ProductNavigation.NavigateToReservationMap -> {
                navigateTo(ReservationsAction(effect.args))
            }
           is ProductNavigation.NavigateToProductLink -> {
               // Instead of navigating, this case shows the effect's productId in an error
               // snackbar.
               showSnackbar(effect.productId, SnackbarType.ERROR)
           }
        }
    }
}

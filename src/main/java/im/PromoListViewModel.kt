package im

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.core2.ArgsBundleProvider
import app.core2.ViewConstants
import app.dashboard.model.PromoEntry
import app.pickup.command.PickupCommand
import paging3.PointsPagingSource
import ui.BaseViewModel
import app.products3.FavoriteProductActions

/**
 * Builds one paging stream of promotions and shares it into state.
 */
class PromoListViewModel(
    savedState: SavedStateHandle,
    favoriteProductActions: FavoriteProductActions,
) : BaseViewModel<PickupCommand>(savedState) {

    val repository = favoriteProductActions
    val navArgs: NavArgsLazy<PromoListFragmentArgs> =
        NavArgsLazy(PromoListFragmentArgs::class, ArgsBundleProvider(this))
    /**
     * The promotion pages, from a new PointsPagingSource on every refresh; cachedIn keeps the
     * loaded pages for later collectors while viewModelScope lives.
     */
    val state = Pager(ViewConstants.defaultConfig) { PointsPagingSource(repository, navArgs.value.data.enabled) }
        .flow
        .cachedIn(viewModelScope)

    /** A tap on a promotion opens its detail screen. */
    fun handleBannerClick(entry: PromoEntry) {
        postSingleEvents(
            PickupCommand.SelectPoint(
                when (entry) {
                    is PromoEntry.StorePromoEntry -> entry.promotion.id
                    is PromoEntry.PlatformPromoEntry -> entry.promotion.code
                }
            )
        )
    }
}

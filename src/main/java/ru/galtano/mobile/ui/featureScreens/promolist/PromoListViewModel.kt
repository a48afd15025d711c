/*
 * Provides a paged stream of promos for a screen. The Pager asks PromoListFactory for a new
 * PromoPagingSource from the repository each time it needs one, and cachedIn keeps loaded pages
 * for as long as the view model lives, so new collectors reuse them.
 */
package ru.galtano.mobile.ui.featureScreens.promolist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import common.FragmentViewModel
import pagingconfig.PagingConfigs
import promo.PromoRepository
import promopaging.PromoPagingSource

class PromoListViewModel(
    savedState: SavedStateHandle,
    private val promoRepository: PromoRepository,
) : FragmentViewModel<Any>(savedState) {
    private inner class PromoListFactory :
        Function0<PromoPagingSource> {
        override fun invoke(): PromoPagingSource {
            return PromoPagingSource(promoRepository = promoRepository)
        }
    }
    val promoState = Pager(config = PagingConfigs.DEFAULT, pagingSourceFactory = PromoListFactory())
        .flow
        .cachedIn(viewModelScope)
}

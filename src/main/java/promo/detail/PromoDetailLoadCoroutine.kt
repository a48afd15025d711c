package promo.detail

import app.core2.ResultState
import app.promo2.PromoDomain
import logging.Logger
import product.ProductEffect
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel

object PromoDetailLoadCoroutine {
    // Requests the promo whose id came with the fragment arguments
    fun loadPromo(viewModel: PromoDetailViewModel): suspend () -> Any? = {
        val promoRepository = viewModel.promoRepository
        val promoId = viewModel.promoArgs.promoId
        promoRepository.getPromo(promoId)
    }

    /**
     * Each call builds a fresh loader. Loading and failure go to the screen state; a loaded promo
     * is shown, and its highlight (if any) becomes the source of the product list, which reloads.
     */
    fun getPromo(viewModel: PromoDetailViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        val loader = loadPromo(viewModel)
        val stateHolder = viewModel.store
        viewModel.execute(onResult = { result ->
            when (result) {
                is ResultState.Loading -> stateHolder.handleEffect(ProductEffect.ShowAuthBottomSheet)
                is ResultState.Failure -> {
                    val error = result.parsedError
                    Logger.broadcaster.e(error)
                    stateHolder.handleEffect(ProductEffect.ShowError(error))
                }
                is ResultState.Success -> {
                    val promo = result.value as PromoDomain
                    // The highlight id is stored before the refresh, so the first page already
                    // reads it.
                    viewModel.promoId = promo.highlightId
                    if (promo.isHighlight) {
                        viewModel.loadNextPage()
                    }
                    stateHolder.handleEffect(ProductEffect.UpdatePromoDetail(promo))
                }
            }
        }, block = loader)
    }
}

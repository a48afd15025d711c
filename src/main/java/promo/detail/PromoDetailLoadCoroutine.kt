package promo.detail

import app.mobile.callbacks.SwitchedFunction1
import ru.galtano.mobile.ui.featureScreens.promodetail.PromoDetailViewModel
import ui.BaseViewModel

object PromoDetailLoadCoroutine {
    // Requests the promo whose id came with the fragment arguments
    fun loadPromo(viewModel: PromoDetailViewModel): suspend () -> Any? = {
        val promoRepository = viewModel.promoRepository
        val promoId = viewModel.promoId.value.promoId
        promoRepository.navigator.getPromo(promoId)
    }

    /**
     * Each call builds a fresh loader; its result goes to SwitchedFunction1 with id 11.
     */
    fun getPromo(viewModel: PromoDetailViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
        val loader = loadPromo(viewModel)
        val onResult = SwitchedFunction1(viewModel, 11)
        BaseViewModel.execute(viewModel, null, loader, onResult, 7)
    }
}

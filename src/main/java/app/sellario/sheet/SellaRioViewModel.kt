package app.sellario.sheet

import androidx.lifecycle.SavedStateHandle
import app.dispatch.CheckoutPresenter
import app.sellario.SellaRioAction
import app.sellario.SellaRioEffect
import app.points.PointList
import basket.BasketSnapshot
import ui.BaseViewModel

class SellaRioViewModel(
    savedState: SavedStateHandle,
    val eventHandler: SellaRioEventHandler,
    val useCases: CheckoutPresenter
) : BaseViewModel<SellaRioEffect>(savedState) {

    init {
        loadTariffs()
    }

    fun clearError() {
        if (eventHandler.state.value.selectedPoint != null) {
            eventHandler.handle(
                SellaRioAction.PointSelected(null)
            )
            postSingleEvents()
        }
    }

    companion object {
        val tariffCodes: List<String> = listOf(
            "manual_galtano",
            "manual_chitai_gorod",
            "manual_gogol_mogol"
        )
    }
    fun loadTariffs() {
        useCases
            .pickupRepository.getPickupPoints(
                BasketSnapshot(
                    "",
                    0.0,
                    0.0,
                    tariffCodes = tariffCodes,
                    null,
                    null
                ),
                useCases.locationStorage.getSelectedCity(),
                false,
            )
            .subscribeSingle { points -> if (points is PointList) eventHandler.handle(SellaRioAction.PointsLoaded(points)) }

    }
}

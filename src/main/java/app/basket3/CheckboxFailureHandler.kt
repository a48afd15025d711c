package app.basket3

import app.errors.GenericError
import app.errors.ParsedError
import app.core2.CrashReporter
import app.basket4.BasketAction
import app.basket2.BasketProductState

class CheckboxFailureHandler(
    private val checkboxTarget: Boolean,
    private val basketItems: List<BasketProductState>,
) : (Throwable) -> BasketAction {

    override fun invoke(e: Throwable): BasketAction {
        // This is recorded before the error is mapped to the effect below.
        CrashReporter.recordError(
            e,
            message = "Не смог установить все чекбоксы в $checkboxTarget",
            extras = mapOf(
                "Целевое состояние" to checkboxTarget.toString(),
                "Позиции корзины" to basketItems.toString()
            )
        )
        // An error that is not a ParsedError is shown as GenericError.UNKNOWN.
        return BasketAction.ShowCommonError(e as? ParsedError ?: GenericError.UNKNOWN)
    }
}

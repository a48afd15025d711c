package app.basket3

import app.errors.ParsedError
import app.core2.CrashReporter
import app.basket4.BasketAction

class CheckboxFailureHandler(
    private val checkboxTarget: Boolean,
    private val basketItems: List<BasketProduct2>,
) : (Throwable) -> BasketAction {

    override fun invoke(e: Throwable): BasketAction {
        // This is recorded before the cast below, so the report is kept even when the cast fails.
        CrashReporter.recordError(
            e,
            logMessage = "Не смог установить все чекбоксы в $checkboxTarget",
            info = mapOf(
                "Целевое состояние" to checkboxTarget.toString(),
                "Позиции корзины" to basketItems.toString()
            )
        )
        // Throws ClassCastException when e is not a ParsedError.
        return BasketAction.ShowCommonError(e as ParsedError)
    }
}

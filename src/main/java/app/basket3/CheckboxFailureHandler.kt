/*
 * Handles a failure to set all basket checkboxes by reporting the throwable to CrashReporter,
 * together with the target state and the basket items, and then turning it into a ShowCommonError
 * effect.
 */
package app.basket3

import app.errors.ParsedError
import app.core2.CrashReporter
import app.basket4.BasketAction
import app.basket2.BasketProductState

class CheckboxFailureHandler(
    private val checkboxTarget: Boolean,
    private val basketItems: List<BasketProductState>,
) : (Throwable) -> BasketAction {

    override fun invoke(e: Throwable): BasketAction {
        CrashReporter.recordError(
            e,
            message = "Не смог установить все чекбоксы в $checkboxTarget",
            extras = mapOf(
                "Целевое состояние" to checkboxTarget.toString(),
                "Позиции корзины" to basketItems.toString()
            )
        )
        // Reporting happens first, so a throwable that is not a ParsedError is still recorded
        // before this cast throws.
        return BasketAction.ShowCommonError(e as ParsedError)
    }
}

/*
 * Maps each checkout effect to an optional one-off snackbar event. ShowOrder, ShowError and the
 * SBP-to-card change each produce their snackbar, and every other effect yields null. The action
 * and state arguments are not read.
 */
package app.checkout.rx

import checkout2.CheckoutAction
import checkout2.CheckoutEffect
import checkout2.CheckoutState
import checkout2.SnackbarEffect

class CheckoutNewsMapper : (CheckoutAction, CheckoutEffect, CheckoutState) -> SnackbarEffect? {
    override fun invoke(
        wish: CheckoutAction,
        effect: CheckoutEffect,
        state: CheckoutState
    ): SnackbarEffect? {
        return when (effect) {
            is CheckoutEffect.ShowOrder -> {
                SnackbarEffect.ShowOrderSnackbar(effect.order)
            }

            is CheckoutEffect.ShowError -> {
                SnackbarEffect.ShowErrorSnackbar(effect.error)
            }

            is CheckoutEffect.ShowSbpToCardChangeSnackbar -> {
                SnackbarEffect.ShowSbpToCardSnackbar
            }

            else -> {
                null
            }
        }
    }
}

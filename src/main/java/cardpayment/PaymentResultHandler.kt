/*
 * Tracks the deletion of one saved card by mapping ResultState updates onto the store's saved card
 * list. Because the class implements the function type, an instance can be passed to
 * subscribeSingle as its handler. Every branch rebuilds the list from the items given at
 * construction and matches cards by comparing token.cardNumber with itemId. It then replaces the
 * store list through SavedCardsLoaded.
 */
package cardpayment

import app.navigation.NavigationEvent
import app.navigation.PaymentAction
import app.navigation.SavedCardUi
import app.core2.ResultState
import logging.Logger as Logger2
import app.errors.ParsedError

class PaymentResultHandler(
    val viewModel: CardPaymentViewModel,
    val items: List<SavedCardUi>,
    val itemId: String,
    val closeOnRemove: Boolean
) : (ResultState<Unit>) -> Unit {
    override fun invoke(result: ResultState<Unit>) {
        // Loading: 삭제 중인 카드에 로딩 표시
        if (result is ResultState.Loading) {
            // Built from items rather than the current state, so any changes to the store list
            // since construction are overwritten.
            viewModel.store.dispatch(
                PaymentAction.SavedCardsLoaded(
                   items.map { savedCard ->
                        if (savedCard.token.cardNumber == itemId) {
                            savedCard.copy(isDeleteLoading = true)
                        } else savedCard
                    }
                )
            )
        }

        // Success: 삭제된 카드를 목록에서 제거
        if (result is ResultState.Success) {
            val aOperationResultFilter = ArrayList<SavedCardUi>()
            for (aOperationResultFilterElement in items) {
                // Every card whose number equals itemId is dropped, duplicates included.
                if (aOperationResultFilterElement.token.cardNumber == itemId) continue
                aOperationResultFilter.add(aOperationResultFilterElement)
            }
            viewModel.store.dispatch(
                PaymentAction.SavedCardsLoaded(aOperationResultFilter)
            )

            if (closeOnRemove){
                // Dispatched directly rather than through setPaymentCompleted, so the flag clears
                // even if another card still has isDeleteLoading.
                viewModel.store.dispatch(
                    PaymentAction.PaymentCompletedChanged(false)
                )
            }
        }

// Failure: 에러 스낵바를 띄우고 Progress바를 감춘다.
        if (result is ResultState.Failure) {
            // Requires the failure's throwable to be a ParsedError for this cast to succeed.
            val err = result.throwable as ParsedError
            Logger2.e(err)
            viewModel.postSingleEvents(NavigationEvent.ShowDeleteCardErrorSnackbar.INSTANCE)
            viewModel.store.dispatch(
                PaymentAction.SavedCardsLoaded(
                    items.map { savedCard ->
                        if (savedCard.token.cardNumber == itemId) {
                            savedCard.copy(isDeleteLoading = false)
                        } else savedCard
                    }
                )
            )
        }
    }
}

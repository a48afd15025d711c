/*
 * Holds one screen's view state in a MutableStateFlow and moves it between Loading, Content and
 * Error as CategoryAction events are passed to reduce. Loading and Content both carry a
 * notification badge state, which carries over when switching between the two. Moving to Error
 * drops it, so the next Loading or Content starts from Disabled. Product list and bottom sheet
 * updates apply only while Content is shown.
 */
package productstate

import app.category2.CategoryAction
import app.category2.CategoryViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState

class ProductStateStore {
    /**
     * Starts as Loading with its default arguments, before any event arrives.
     */
    val state = MutableStateFlow<CategoryViewState>(CategoryViewState.Loading())

    fun reduce(event: CategoryAction) {
        when (event) {
            is CategoryAction.InitialInfoReceived -> {
                state.update {
                    // Replaces whatever state is current, and resets the bottom sheet type to null
                    // each time initial info arrives.
                    CategoryViewState.Content(
                        category = event.category,
                        subDirectoriesState = event.childCategories,
                        productsListState = event.productsState,
                        noAuthBtmSheetType = null,
                        notificationBtnState =
                            when (val value = state.value) {
                                is CategoryViewState.Loading -> value.notificationBtnState
                                is CategoryViewState.Content -> value.notificationBtnState
                                else -> NotificationBadgeState.Disabled
                            }
                    )
                }
            }

            is CategoryAction.NewProductsStateReceived -> {
                state.update {
                    // Product updates that arrive during Error or Loading are ignored rather than
                    // kept for a later Content.
                    when (it) {
                        is CategoryViewState.Content -> {
                            it.copy(
                                productsListState = event.newState
                            )
                        }

                        is CategoryViewState.Error -> it
                        is CategoryViewState.Loading -> it
                    }
                }
            }

            is CategoryAction.Error -> state.update {
                // Error replaces any state and keeps no badge state.
                CategoryViewState.Error(
                    parsedError = event.parsedError
                )
            }

            is CategoryAction.Idle -> state.update {
                // Resets to Loading but keeps the badge: Content with badge X becomes Loading(X),
                // while Error becomes Loading(Disabled).
                CategoryViewState.Loading(
                    when (val value = state.value) {
                        is CategoryViewState.Loading -> value.notificationBtnState
                        is CategoryViewState.Content -> value.notificationBtnState
                        else -> NotificationBadgeState.Disabled
                    }
                )
            }

            is CategoryAction.ChangeNoAuthBtmSheetVisibility -> {
                state.update {
                    // Outside Content the requested sheet type is ignored.
                    when (it) {
                        is CategoryViewState.Content -> it.copy(noAuthBtmSheetType = event.type)
                        else -> it
                    }
                }
            }

            is CategoryAction.NewNotificationBtnState -> {
                state.update {
                    // Loading also stores the new badge so the next InitialInfoReceived carries it
                    // into Content; Error ignores it.
                    when (it) {
                        is CategoryViewState.Content -> it.copy(notificationBtnState = event.newState)
                        is CategoryViewState.Loading -> CategoryViewState.Loading(event.newState)
                        else -> it
                    }
                }
            }
        }
    }
}

/*
 * Holds a product-detail screen state in a MutableStateFlow and applies each BookmarkState event
 * to it as one immutable copy. In onEvent, every branch reads stateFlow.value, builds a changed
 * copy of PreorderState or of its nested product or promocode sub-state, and retries with
 * compareAndSet until no other writer has replaced the value in between. Collectors therefore see
 * only the whole result of each event, and concurrent events are not lost, though they apply in
 * the order their compareAndSet calls win.
 */
package app.navigation2

import app.basket2.PromocodeState
import app.preorder2.BookmarkState
import app.preorder2.PreorderState
import kotlinx.coroutines.flow.MutableStateFlow
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState

class DetailEventReducer {
    /**
     * Starts at PreorderState.DEFAULT; because StateFlow compares by equality, an event that
     * yields a state equal to the current one succeeds without a new emission to collectors.
     */
    @JvmField
    val stateFlow = MutableStateFlow(PreorderState.DEFAULT)

    /**
     * Each branch changes only the fields named in its copy calls and leaves all others as they
     * were.
     */
    fun onEvent(event: BookmarkState) {
        when (event) {
            is BookmarkState.BookmarkEnabledChanged -> {
                // This read-then-compareAndSet loop is the same in every branch: if another thread
                // sets stateFlow between the read and the CAS, the CAS returns false and the copy
                // is rebuilt from the newer value.
                var current: PreorderState
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(isNoBookmarkAuthBottomSheetVisible = event.enabled),
                    )
                )
            }

            is BookmarkState.BookmarkCountChanged -> {
                // The nested product copy is rebuilt from current on each retry, so a concurrent
                // change to other product fields is kept.
                var current: PreorderState
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            preorderProductState = current.preorderProductState.copy(
                                quantity = event.count,
                            ),
                        ),
                    )
                )
            }

            is BookmarkState.BookmarkInfoUpdate -> {
                // Replaces the whole product sub-state with event.info and clears loading and
                // error in the same step; isNotAuthorized is the negation of event.visible, so
                // visible = true gives false.
                var current: PreorderState
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            isLoading = false,
                            error = null,
                            preorderProductState = event.info,
                            isNotAuthorized = !event.visible,
                        ),
                    )
                )
            }

            is BookmarkState.ChangeBookmarkStatus -> {
                var current: PreorderState
                do {
                    current = stateFlow.value
                    // previous is reread on every retry, so the toggle always applies to the
                    // freshest value: if two of these events race, the second rereads the state
                    // the first stored and chooses from that new isBookmarked.
                    val previous = current.preorderProductState
                    // If isBookmarked is true the item becomes NOT_IN_BOOKMARKS, otherwise
                    // IN_BOOKMARKS. Either way isBookmarkLoading is reset.
                    val updatedBookmarkState =
                        if (previous.item.isBookmarked) {
                            LocalBookmarkState.NOT_IN_BOOKMARKS
                        } else {
                            LocalBookmarkState.IN_BOOKMARKS
                        }
                    val updatedProduct = previous.copy(
                        item = previous.item.copy(bookmarkState = updatedBookmarkState),
                        isBookmarkLoading = false,
                    )
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(preorderProductState = updatedProduct),
                    )
                )
            }

            is BookmarkState.ShowBookmarkLoading -> {
                var current: PreorderState
                do {
                    current = stateFlow.value
                    // ShowBookmarkLoading and StopBookmarkLoading only set isBookmarkLoading, but
                    // ChangeBookmarkStatus also clears it, so a status change ends bookmark
                    // loading without a separate stop event.
                    val updatedProduct = current.preorderProductState.copy(
                        isBookmarkLoading = true,
                    )
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(preorderProductState = updatedProduct),
                    )
                )
            }

            is BookmarkState.StopBookmarkLoading -> {
                var current: PreorderState
                do {
                    current = stateFlow.value
                    val updatedProduct = current.preorderProductState.copy(
                        isBookmarkLoading = false,
                    )
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(preorderProductState = updatedProduct),
                    )
                )
            }

            is BookmarkState.ShowFullScreenLoading -> {
                // Sets only the top-level isLoading, which only BookmarkInfoUpdate sets back to
                // false.
                var current: PreorderState
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(isLoading = true),
                    )
                )
            }

            is BookmarkState.BookmarkLoaded -> {
                // Stores event.bookmark in the error field; BookmarkInfoUpdate is the only branch
                // that resets error to null.
                var current: PreorderState
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(error = event.bookmark),
                    )
                )
            }

            is BookmarkState.ShowPromocodeLoading -> {
                // Touches the promocode sub-state's own isLoading, which is separate from the
                // screen-wide isLoading set by ShowFullScreenLoading.
                var current: PreorderState
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            promocodeState = current.promocodeState.copy(
                                isLoading = true,
                            ),
                        ),
                    )
                )
            }

            is BookmarkState.StopPromocodeLoading -> {
                var current: PreorderState
                do {
                    current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            promocodeState = current.promocodeState.copy(
                                isLoading = false,
                            ),
                        ),
                    )
                )
            }

            is BookmarkState.BookmarkItemLoaded -> {
                var current: PreorderState
                do {
                    current = stateFlow.value
                    // The product and promocode sub-states are both derived from the same current
                    // snapshot and written in a single CAS, so collectors never see appliedCoupon
                    // and backendResult out of step.
                    val session = current.promocodeState
                    // Only Success sets a promocode. Any other result clears a previously
                    // accepted one to null, while the raw result is still stored in backendResult.
                    val nextPreorderProduct =
                        current.preorderProductState.copy(
                            appliedCoupon = when (val result = event.data) {
                                is PromocodeState.PromocodeResult.PromocodeSuccess ->
                                    result.acceptedPromocode

                                else -> null
                            },
                        )
                    val nextSession = session.copy(backendResult = event.data)
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            preorderProductState = nextPreorderProduct,
                            promocodeState = nextSession,
                        ),
                    )
                )
            }

            is BookmarkState.BookmarkViewport -> {
                var current: PreorderState
                do {
                    current = stateFlow.value
                    // The event's four components are split across two levels: first and second
                    // become the product's normal and discount prices, while third and fourth go
                    // to the top-level priceWithBonuses and earnedBonuses, all in one CAS.
                    val updatedProduct = current.preorderProductState.copy(
                        normalPrice = event.first,
                        discountPrice = event.second,
                    )
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(
                            preorderProductState = updatedProduct,
                            priceWithBonuses = event.third,
                            earnedBonuses = event.fourth,
                        ),
                    )
                )
            }
        }
    }
}

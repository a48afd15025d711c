/*
 * Keeps the notification screen state in a MutableStateFlow and folds events into it. Each event
 * either edits the flow directly (filter availability, top bar button, chosen filter) or replaces
 * one of two private fields: the push subscription block state or the paging feed state. After
 * every event, of any kind, handleEvent recomputes contentState by combining those two fields, so
 * the push block and the feed reach the screen together.
 */
package cyteren

import app.notifications2.NotificationGroupDomain
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import almeza.CyteRenBlockState
import almeza.CyteRenContentState
import almeza.CyteRenEvent
import almeza.CyteRenState
import almeza.PushSubStatus
import paging2.PagingState

class CyteRenStore {
    /**
     * Public and mutable so callers can collect it; handleEvent writes it only through update,
     * which applies each change to the latest value.
     */
    val state = MutableStateFlow(CyteRenState())

    /**
     * These start as Loading and Empty, so before any push event the recomputed content is a
     * spinner: a Loading push state with a non-Content feed yields CyteRenContentState.Loading.
     */
    private var pushState: CyteRenBlockState = CyteRenBlockState.Loading
    private var feedState: PagingState<NotificationGroupDomain> = PagingState.Empty

    fun handleEvent(event: CyteRenEvent) {
        when (event) {
            is CyteRenEvent.Init -> {
                state.update { it.copy(isFiltersAvailable = event.isFiltersFeatureAvailable) }
            }

            is CyteRenEvent.NewNotificationFeedState -> {
                feedState = event.newState
            }

            is CyteRenEvent.NewTopBarState -> {
                state.update { it.copy(isCheckAllTopBarBtnNeeded = event.isCheckAllReadNeeded) }
            }

            is CyteRenEvent.PushSubError -> {
                // A failed toggle clears the loading flag but keeps the previous isSubscribed
                // value. A Hidden status, or a push state that is not Success, is left unchanged.
                pushState =
                    (pushState as? CyteRenBlockState.Success)?.let {
                        CyteRenBlockState.Success(
                            when (val status = it.status) {
                                is PushSubStatus.Hidden -> status
                                is PushSubStatus.Success -> PushSubStatus.Success(
                                    isSubscribed = status.isSubscribed,
                                    isLoading = false,
                                )
                            }
                        )
                    } ?: pushState
            }

            is CyteRenEvent.PushSubStatusError -> {
                pushState = CyteRenBlockState.Error(event.error)
            }

            is CyteRenEvent.PushSubStatusLoading -> {
                pushState = CyteRenBlockState.Loading
            }

            is CyteRenEvent.PushSubStatusSuccess -> {
                // When isBlockNeeded is false the status becomes Hidden, after which the feed
                // alone decides contentState through updateFromFeed.
                pushState = CyteRenBlockState.Success(
                    if (event.isBlockNeeded) PushSubStatus.Success() else PushSubStatus.Hidden
                )
            }

            is CyteRenEvent.PushSubSuccess -> {
                pushState = CyteRenBlockState.Success(
                    PushSubStatus.Success(isSubscribed = event.isSubscribed)
                )
            }

            is CyteRenEvent.NewChosenFilter -> {
                state.update { it.copy(chosenNotificationFilter = event.notificationFilterType) }
            }
        }

        // Local copies of the var fields let Kotlin smart-cast them in the branches below, which
        // it cannot do on mutable properties.
        val currentPushState = pushState
        val currentFeedState = feedState
        when (currentPushState) {
            // While the push block is loading, the feed is shown only once it has content
            is CyteRenBlockState.Loading -> {
                // Example: with pushState Loading, a feed that is Empty or InitialError still maps
                // to Loading, so the placeholder or retry screen waits until the push status
                // resolves.
                state.update {
                    it.copy(
                        contentState = (currentFeedState as? PagingState.Content)?.let { content ->
                            CyteRenContentState.Content(PushSubStatus.Hidden, content)
                        } ?: CyteRenContentState.Loading
                    )
                }
            }

            is CyteRenBlockState.Success -> {
                // A Hidden status, like a push Error below, means the feed alone decides the
                // screen.
                when (currentPushState.status) {
                    is PushSubStatus.Hidden -> updateFromFeed(currentFeedState)
                    is PushSubStatus.Success -> state.update {
                        // A visible push block forces Content even when the feed is Empty, Loading
                        // or InitialError, and the raw feedState is passed on to the list.
                        it.copy(
                            contentState = CyteRenContentState.Content(
                                currentPushState.status,
                                currentFeedState
                            )
                        )
                    }
                }
            }

            is CyteRenBlockState.Error -> updateFromFeed(currentFeedState)
        }
    }

    /**
     * Both Idle and Loading show the spinner. Empty shows the empty placeholder, and
     * InitialError shows the retry screen.
     */
    private fun updateFromFeed(feedState: PagingState<NotificationGroupDomain>) {
        // Feed content is paired with a Hidden push status here, so this path never shows the push
        // block.
        state.update {
            it.copy(
                contentState = when (feedState) {
                    is PagingState.Content -> CyteRenContentState.Content(
                        PushSubStatus.Hidden,
                        feedState
                    )

                    is PagingState.Empty -> CyteRenContentState.Empty
                    is PagingState.InitialError -> CyteRenContentState.Error(feedState.error)
                    is PagingState.Idle, is PagingState.Loading -> CyteRenContentState.Loading
                }
            )
        }
    }
}

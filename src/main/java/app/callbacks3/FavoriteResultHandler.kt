/*
 * Turns the outcome of a favorite add or remove request into a FavoriteUpdate posted to the view
 * model. A Throwable value counts as a failure and anything else as a success. On failure, one
 * specific error code becomes UserNotAuthorized and every other code becomes ProductBookmarkError.
 */
package app.callbacks3

import app.core2.ResultState
import logging.Logger as Logger2
import app.favorites.state.FavoriteUpdate
import app.errors.ParsedError

/**
 * Implements (Any?) -> Unit so it can be handed straight to subscribeSingle. addToFavorites
 * records whether the request was an add (true) or a remove (false), so the success event reports
 * the new bookmark state.
 */
class FavoriteResultHandler(
    private val viewModel: ProductViewModel<*>,
    private val productId: String,
    private val addToFavorites: Boolean,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val data = if (value is Throwable) ResultState.Failure<Any?>(value) else ResultState.Success(value)
        when (data) {
            is ResultState.Loading<*> -> {
                viewModel.postSingleEvents(FavoriteUpdate.ProductBookmarkLoading(productId))
            }

            is ResultState.Success<*> -> {
                viewModel.postSingleEvents(
                    FavoriteUpdate.ProductBookmarkStateChanged(
                        productId,
                        addToFavorites,
                    ),
                )
            }

            is ResultState.Failure<*> -> {
                // The failure must hold a ParsedError; any other Throwable makes this cast throw
                // before anything is logged or posted.
                val e = data.throwable as ParsedError
                Logger2.e(e)
                viewModel.postSingleEvents(
                    when (e.code) {
                        "5cc1cc91-3ef5-4f69-816d-aaab60683025" -> {
                            FavoriteUpdate.UserNotAuthorized(productId)
                        }

                        else -> {
                            FavoriteUpdate.ProductBookmarkError(productId, e)
                        }
                    },
                )
            }
        }
    }
}

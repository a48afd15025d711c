package app.navigation2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.errors.GenericError
import app.otp.showErrorWithRetry
import app.paging.ui.PagingErrorItem
import app.paging.ui.PagingStateContent
import app.product.state.AuthScreenCallbacks
import similarproducts.ProductPlaceholder
import app.product.state.SimilarProductItem
import app.product.state.SimilarProductsHeader
import app.product.state.SimilarProductsState
import ru.galtano.mobile.ui.composables.primitive.AuthDialogForType
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

/**
 * Screen content of several screens, chosen by [branch]; [receiver] is the screen state
 * and [extra] its callbacks.
 */
class ScreenContentLambda(
    @JvmField val receiver: Any,
    @JvmField val branch: Int,
    @JvmField val extra: Any,
) : @Composable (Any) -> Unit {

    @Composable
    override fun invoke(argument: Any) {
        // Each branch casts receiver, extra and argument to the types it expects, so a mismatched
        // branch number throws ClassCastException on the first composition. Any branch other than
        // 0, 1 or 2 falls through to the similar-products branch.
        when (branch) {
            else -> {
                val state = receiver as SimilarProductsState
                val actions = extra as AuthScreenCallbacks
                val innerPadding = argument as PaddingValues

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    when {
                        state.isLoading -> {
                            LoadingSpinner(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }

                        // The branch is chosen by initError, but the error passed on is
                        // productsPaging.error, with GenericError.Unknown used when that is null.
                        state.initError != null -> {
                            showErrorWithRetry(
                                onRefreshClick = actions.onRefreshClick,
                                error = state.productsPaging.error ?: GenericError.Unknown,
                            )
                        }

                        else -> {
                            // innerPadding is applied only around the paging content, so the
                            // spinner and the error above ignore it.
                            PagingStateContent(
                                modifier = Modifier
                                    .padding(innerPadding)
                                    .fillMaxSize(),
                                pagingState = state.productsPaging,
                                placeholderContent = { ProductPlaceholder() },
                                headerContent = { SimilarProductsHeader(state = state, actions = actions) },
                                errorContent = { PagingErrorItem(onRetryClick = actions.onRefreshClick) },
                                itemContent = { product ->
                                    SimilarProductItem(product = product, state = state, actions = actions)
                                },
                            )
                        }
                    }
                }

                // Reading the property once into a local val lets the null check and the call see
                // the same value, and lets Kotlin smart-cast it to non-null.
                val noAuthType = state.noAuthType
                if (noAuthType != null) {
                    AuthDialogForType(
                        noAuthType = noAuthType,
                        onAuthDismissRequest = actions.onAuthDismissRequest,
                        onAuthBtnClick = actions.onAuthBtnClick,
                    )
                }
            }
        }
    }
}

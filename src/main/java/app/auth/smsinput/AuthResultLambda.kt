package app.auth.smsinput

import app.auth.sms.AuthEffect
import app.auth.sms.AuthErrorMessage
import app.auth.sms.AuthSmsInputState
import app.auth.sms.AuthVerificationEvent
import app.core2.CrashReporter
import app.core2.ResultState
import app.errors.ParsedError
import app.loyalty.ui.LazyRowItemContent
import app.loyalty.ui.LazyRowItemsProvider
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.sizing.AppStrings
import bonus.SeldeNexLevelDomain
import app.auth.AuthToken2

/**
 * One callable serves two unrelated callbacks. kind picks the branch, and the three constructor
 * values are cast to different types in each branch.
 */
internal class AuthResultLambda(
    private val viewModel: Any,
    private val state: Any,
    private val extra: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Fills a LazyListScope.
        when (kind) {
            else -> {
                val pagerState = viewModel as List<SeldeNexLevelDomain>
                val modifier = state as SeldeNexLevelDomain
                val coroutineScope = extra as SeldeNexLevelDomain
                val seldeNexLevelDomainList = p1 as LazyListScope
                val n = pagerState.size
                // Item count equals the list size, and key = null keys items by position.
                seldeNexLevelDomainList.items(count = n, key = null, contentType = LazyRowItemsProvider(pagerState)) { index ->
                    LazyRowItemContent(
                        pagerState = pagerState,
                        modifier = modifier,
                        coroutineScope = coroutineScope,
                    )
                }
            }
        }
    }
}

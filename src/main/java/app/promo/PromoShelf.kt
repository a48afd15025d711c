/*
 * Renders the promotion shelf of the dashboard according to the load state of its promo list. When
 * content is loaded it shows a padded title row, which opens the full list, and a pager of
 * entries. While loading, or before the shelf is first seen, it shows a placeholder row. That
 * placeholder accepts one retry tap per NotSeen episode. The error state renders nothing.
 */
package app.promo

import app.dashboard.model.DashboardSection
import app.dashboard.model.PromoEntry
import app.dashboard.ContentState
import app.ui.ListTitle
import app.ui.sizing.LocalAppStrings
import app.ui.extensions.clickableIf
import app.loyalty.PlaceholderList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PromoShelf(
    promoShelf: DashboardSection.PromotionShelfSection,
    onItemClicked: (PromoEntry) -> Unit,
    onShowAllClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // The Error branch is empty, so the shelf takes up no space while its promos are in that
    // state.
    when (val value: ContentState<List<PromoEntry>> = promoShelf.promos) {
        is ContentState.Content -> {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(0.dp, 0.dp, 0.dp, 16.dp).fillMaxWidth()
            ) {
                ListTitle(Modifier.padding(horizontal = 20.dp), LocalAppStrings.current.promoTitle, onShowAllClick)
                Spacer(Modifier.height(16.dp))
                // Each tapped entry in the pager is forwarded unchanged to onItemClicked.
                ItemPagerComposable(Modifier, value.data) { onItemClicked(it) }
            }
        }
        is ContentState.Loading, is ContentState.NotSeen -> {
            // Loading and NotSeen share this branch, so the flag survives switches between them
            // and is only dropped when Content or Error is shown.
            val hasSeen = remember { mutableStateOf(false) }
            // Runs again on every state change. Once the state leaves NotSeen, the flag is cleared
            // so that a later NotSeen allows a new retry. For example, NotSeen plus a tap sets the
            // flag and retries, then Loading clears it, then a return to NotSeen allows another
            // tap.
            LaunchedEffect(value) {
                if (promoShelf.promos !is ContentState.NotSeen) {
                    hasSeen.value = false
                }
            }
            PlaceholderList(
                Modifier.clickableIf(value is ContentState.NotSeen) {
                    if (!hasSeen.value) {
                        hasSeen.value = true
                        onRetryClick()
                    }
                },
                PaddingValues(start = 20.dp)
            )
        }
        is ContentState.Error -> {
        }
    }
}

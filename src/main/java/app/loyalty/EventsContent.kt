/*
 * Renders the dashboard events block from a ContentState and picks one of three looks: a
 * placeholder, nothing at all, or a titled horizontal row of event cards. The block requests its
 * own data by calling onLoad the first time it sees NotSeen, and what shows next depends on the
 * state passed in later. EventCard lays out one event's preview image, date label, title and
 * optional subtitle. Taps and first appearances of cards are reported with the card's index in the
 * list.
 */
package app.loyalty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.ContentState
import app.events.EventDomain
import app.ui.ListTitle
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import product.ui.UrlImage

/**
 * The dashboard's events block: a title that opens the whole list and a row of event cards. A block
 * not yet loaded asks onLoad for its events when first composed; an error renders nothing.
 */
@Composable
fun EventsContent(
    modifier: Modifier?,
    eventsState: ContentState<List<EventDomain>>,
    onEventClick: (EventDomain, Int) -> Unit,
    onTitleClick: () -> Unit,
    onEventVisible: (Int, EventDomain) -> Unit,
    onLoad: () -> Unit,
) {
    val blockModifier = modifier ?: Modifier
    when (eventsState) {
        is ContentState.NotSeen, is ContentState.Loading -> {
            // The state is the effect's key, so the effect reruns when NotSeen turns into Loading.
            // Only NotSeen calls onLoad, so that change does not request a second load.
            LaunchedEffect(eventsState) {
                if (eventsState is ContentState.NotSeen) onLoad()
            }
            // NotSeen and Loading share the placeholder, which is indented 20 dp to line up with
            // the row's content padding.
            PlaceholderList(blockModifier, PaddingValues(start = 20.dp))
        }
        is ContentState.Error -> Unit
        is ContentState.Content -> Column(blockModifier.padding(bottom = 16.dp).fillMaxWidth()) {
            ListTitle(Modifier.padding(horizontal = 20.dp), LocalAppStrings.current.eventsTitle, onTitleClick)
            Spacer(Modifier.height(16.dp))
            LazyRow(
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The index is the card's position in eventsState.data, and both the visibility
                // callback and the click callback receive it.
                itemsIndexed(eventsState.data) { index, event ->
                    // Reported once for each event card that enters composition.
                    LaunchedEffect(event.id) { onEventVisible(index, event) }
                    // Cards are a fixed 260 dp wide. The click passes the same index that the
                    // visibility report used.
                    EventCard(Modifier.width(260.dp).clickable { onEventClick(event, index) }, event)
                }
            }
        }
    }
}

/**
 * One event card: a 16:9 preview image, then the date label, a title of up to two lines and, when
 * present, a one-line subtitle.
 */
@Composable
internal fun EventCard(modifier: Modifier, event: EventDomain) {
    Column(modifier) {
        UrlImage(Modifier.fillMaxWidth().aspectRatio(16f / 9f), event.previewPicture)
        Spacer(Modifier.height(8.dp))
        Text(event.getDateLabel(), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.captionStyle)
        Spacer(Modifier.height(4.dp))
        Text(event.title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.bodyStyle, maxLines = 2)
        // A null subtitle adds no line and no extra spacing.
        event.subtitle?.let {
            Text(it, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.captionStyle, maxLines = 1)
        }
    }
}

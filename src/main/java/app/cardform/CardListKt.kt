/*
 * Renders a saved-cards section: a header row with a title and an add link, followed by one
 * CardRow per card. CardList owns the list layout and decides which rows get a divider. CardRow
 * draws a single card and reports delete taps. Both callbacks are passed straight through, so the
 * caller handles all deleting and adding. The section changes only when it is recomposed with a
 * new card list, or with a card whose isDeleteLoading flag has changed.
 */
package app.cardform

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation.SavedCardUi
import app.ui.sizing.Cache
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
fun CardRow(modifier: Modifier, card: SavedCardUi, showDivider: Boolean, onDelete: (token: SavedCardUi) -> Unit) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            // While a delete for this card is in progress, the clear icon is replaced by a
            // spinner, so the row has no delete target until isDeleteLoading turns false again.
            if (card.isDeleteLoading) {
                LoadingSpinner(
                    modifier = Modifier.size(20.dp),
                )
            } else {
                // Clipping to a circle before clickable keeps the press ripple inside the icon's
                // round shape. The callback receives the whole card model, not just its token.
                Image(
                    painter = painterResource(id = R.drawable.ic_24_clear_24),
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape).clickable { onDelete(card) },
                )
            }

            Spacer(modifier = Modifier.width(12.dp))

            Image(
                painter = painterResource(card.token.cardType.cardTypeIconRes()),
                contentDescription = null,
            )
            Text(
                text = card.token.cardType.cardTypeHint(),
                modifier = Modifier.padding(start = 12.dp),
                color = Cache.cache.current.primaryText,
                style = LocalAppTypography.current.body,
            )
            renderSpacer(
                modifier = Modifier.padding(horizontal = 8.dp)
            )
            // The weight gives the token text whatever width is left after the icon, hint and
            // spacer. A null token shows as blank text.
            Text(
                text = card.token.cardToken.orEmpty(),
                modifier = Modifier.weight(1f),
                color = Cache.cache.current.primaryText,
                style = LocalAppTypography.current.body,
            )
        }

        // CardList passes false only for the last card, so dividers separate rows without trailing
        // below the list.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                color = Cache.cache.current.divider,
            )
        }

    }
}

@Composable
fun CardList(modifier: Modifier, cards: List<SavedCardUi>, onDelete: (token: SavedCardUi) -> Unit, onAddCard: () -> Unit) {
    Column(modifier = modifier) {
        Row(modifier = Modifier.padding(top = 12.dp, start = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = LocalAppStrings.current.savedCardsTitle,
                modifier = Modifier.weight(1f),
                color = Cache.cache.current.titleText,
                style = LocalAppTypography.current.title,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Applying padding, then clip, then clickable keeps the ripple inside the rounded
            // corner shape.
            Text(
                text = LocalAppStrings.current.addCard,
                modifier = Modifier.padding(1.dp).clip(RoundedCornerShape(LocalAppDimens.current.cornerRadiusSmall)).clickable(onClick = onAddCard),
                color = Cache.cache.current.linkText,
                style = LocalAppTypography.current.link,
            )
        }

        Column(modifier = Modifier.padding(top = 4.dp)) {
            // With three cards, indices 0 and 1 get a divider and index 2 does not. An empty list
            // renders just the header row.
            cards.forEachIndexed { index, model ->
                CardRow(
                    modifier = Modifier,
                    card = model,
                    showDivider = index != cards.lastIndex,
                    onDelete = onDelete,
                )
            }
        }
    }
}

/*
 * Renders the saved-card picker: a header row with a title and an edit action, a list of card
 * rows, a full-width divider, and then the new-card form. CardList builds one CardItem per visible
 * card and hands each row selection.onChange, so a tap sends that SavedCardUi back to the
 * selection handler. The list starts collapsed to five rows, and a local expanded flag toggles the
 * rest. The form below is driven by state.isSelected rather than by anything in the list itself.
 */
package app.cardform

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.navigation.SavedCardUi
import app.core.CardFormCallbacks
import selection.CardSelection
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

/**
 * One card row: its type icon, type hint and token, plus a marker image when the card is selected.
 * The row is clipped before clickable so the ripple stays inside the small shape. Padding comes
 * after clickable, so the touch area includes the padding.
 */
@Composable
fun CardItem(
    modifier: Modifier = Modifier,
    card: SavedCardUi,
    showDivider: Boolean,
    onClick: (SavedCardUi) -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .clip(LocalAppShapes.current.small)
                .clickable { onClick(card) }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = card.token.cardType.cardTypeIconRes()),
                contentDescription = null
            )
            Text(
                card.token.cardType.cardTypeHint(),
                modifier = Modifier.padding(start = 12.dp),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary
            )
            renderSpacer(modifier = Modifier.padding(horizontal = 8.dp))
            // weight(1f) gives the token the leftover width and pushes the selection marker to the
            // row end. A null token shows as empty text.
            Text(
                card.token.cardToken.orEmpty(),
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary
            )
            // The 12dp gap and the marker are added only for a selected card, so unselected rows
            // reserve no space on the right.
            if (card.isSelected) {
                Spacer(modifier = Modifier.width(12.dp))
                Image(
                    painter = painterResource(R.drawable.img_7f08018f),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // The divider sits under the row and is inset 16dp on both sides.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = LocalAppColors.current.divider
            )
        }
    }
}

@Composable
fun CardList(
    modifier: Modifier,
    list: List<SavedCardUi>,
    state: AddNewCardFormData,
    callbacks: CardFormCallbacks,
    selection: CardSelection
) {

    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                LocalAppStrings.current.savedCardsTitle,
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.subtitle,
                color = LocalAppColors.current.textSecondary,
            )

            Spacer(Modifier.width(12.dp))

            // Tapping Edit only forwards to selection.onEditClick. The 1dp padding is applied
            // before clip and clickable, so it falls outside the tappable area.
            Text(
                LocalAppStrings.current.edit,
                modifier = Modifier
                    .padding(1.dp)
                    .clip(LocalAppShapes.current.small)
                    .clickable { selection.onEditClick() },
                style = LocalAppTypography.current.link,
                color = LocalAppColors.current.accent,
            )
        }

        // expanded lives in remember, so it survives recomposition but starts false again once
        // CardList leaves composition.
        var expanded by remember { mutableStateOf(false) }
        // Only the first five cards are shown until the list is expanded
        val visibleCards = if (expanded) list else list.take(5)

        Column(modifier = Modifier.padding(top = 4.dp)) {
            // The last visible row gets no divider. For example, with 8 cards collapsed, rows 0 to
            // 4 show and only rows 0 to 3 have dividers.
            visibleCards.forEachIndexed { index, card ->
                CardItem(
                    card = card,
                    showDivider = index != visibleCards.lastIndex,
                    onClick = selection.onChange
                )
            }
            // The toggle appears only above five cards, so exactly five shows none. With 8 cards
            // collapsed the label is showMore("3"), and once expanded it is showLess.
            if (list.size > 5) {
                Text(
                    if (!expanded) LocalAppStrings.current.showMore((list.size - 5).toString()) else LocalAppStrings.current.showLess,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            expanded = !expanded
                        }
                        .height(26.dp)
                        .padding(horizontal = 16.dp)
                        .clip(LocalAppShapes.current.small),
                    style = LocalAppTypography.current.link,
                    color = LocalAppColors.current.accent
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.divider
        )

        // The form's visibility comes from state.isSelected, independent of the list's expanded
        // flag.
        AnimatedCardForm(
            state = state,
            callbacks = callbacks,
            isVisible = state.isSelected,
        )
    }
}

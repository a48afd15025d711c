/*
 * Lays out the loyalty card, when there is one, above a horizontally scrolling row of navigation
 * buttons, all inside the caller's modifier.
 */
package loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.model.NavigationButton
import app.loyalty.ui.loyaltyInfoContent
import bonus.CardState
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton

/**
 * The dashboard's loyalty block: the loyalty card itself when it carries data (ActualCard), then
 * a row with one button per navigation button.
 */
@Composable
fun LoyaltyInfoCardHost(
    modifier: Modifier,
    navigationButtons: List<NavigationButton>,
    card: CardState,
    onBarcodeClick: () -> Unit,
    onNavigationButtonClick: (NavigationButton) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Any other CardState shows no card, which leaves only the button row.
        if (card is CardState.ActualCard) {
            // The 20dp side padding matches the row's content padding, so the card and the first
            // button line up.
            Column(Modifier.padding(horizontal = 20.dp)) {
                // A tap on the QR code and a tap on the card both report through onBarcodeClick.
                loyaltyInfoContent(domain = card.loyaltyInfo, onQrCodeClick = onBarcodeClick, onCardClick = onBarcodeClick)
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(horizontal = 20.dp)) {
            // No keys are given, so items are tracked by position; each click hands back its own
            // button.
            items(navigationButtons) { button ->
                SecondaryButton(modifier = Modifier, label = button.name, onClick = { onNavigationButtonClick(button) })
            }
        }
    }
}

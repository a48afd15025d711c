/*
 * Renders a read-only ZenriMexState as one vertically scrolling column and turns each tap into one
 * of the callbacks it receives. Apart from the scroll position, it holds no state of its own. The
 * isReserve flag picks between the reservation and order variants in four places: which title,
 * number and hint text appear, whether one badge or a row of badges shows, and whether the
 * orders-page button exists. The push toggle reads its state from pushNotificationToggleState and
 * only reports changes through onSwitch, so the screen never changes that state itself.
 */
package evrovex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkout.payment.CartCountBadge
import app.ui.compose4.ToggleSection
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import zenrimex.ZenriMexState

/**
 * Thanks page after a reservation or an order: close icon, title and "№ number" (the reserve id
 * for a reservation, else the order number), the reserved product or the ordered products with
 * their counts, the push-subscription toggle, and the buttons to the orders page, to the
 * catalogue ("continue shopping") and to the special offers.
 */
@Composable
fun ZenriMexScreen(
    viewState: ZenriMexState,
    onNavigateToOrdersPage: () -> Unit,
    onClose: () -> Unit,
    onNavigateToSpecialOffers: () -> Unit,
    onNavigateToMarket: () -> Unit,
    onSwitch: (Boolean) -> Unit,
) {
    // The theme values are read once per composition from composition locals provided further up
    // the tree. Every text, icon row and background below takes its strings, colours and styles
    // from these three.
    val strings = LocalAppStrings.current
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
            .verticalScroll(rememberScrollState())
    ) {
        // The close icon sits alone in a full-width row so that Arrangement.End pushes it to the
        // right edge. Its contentDescription is null, so it carries no spoken label.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = onClose) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
        // Title, number and hint are centred as one block with a 20 dp side inset, the same inset
        // the badges, toggle and buttons below use.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                if (viewState.isReserve) strings.reservationDetailTitle else strings.orderSuccessTitle,
                modifier = Modifier.fillMaxWidth(),
                color = colors.textPrimary,
                style = typography.title,
                textAlign = TextAlign.Center,
            )
            // The number shows reserveId when isReserve is true and order.id otherwise. For
            // example, an order whose id is 123 shows "№ 123". The order is read only in the
            // non-reserve case.
            Text(
                "№ " + (if (viewState.isReserve) viewState.reserveId else viewState.order.id),
                modifier = Modifier.padding(top = 8.dp),
                color = colors.textPrimary,
                style = typography.body,
            )
            Text(
                if (viewState.isReserve) strings.reservationDetailHint else strings.orderSuccessText,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                color = colors.textSecondary,
                style = typography.bodySmall,
                textAlign = TextAlign.Center,
            )
        }
        // A reservation shows exactly one badge built from reserveProductImg and
        // reserveProductCount. An order shows a horizontal row with one badge per product.
        if (viewState.isReserve) {
            CartCountBadge(
                modifier = Modifier.padding(start = 20.dp, top = 16.dp),
                imageUrl = viewState.reserveProductImg,
                count = viewState.reserveProductCount,
            )
        } else {
            // contentPadding, rather than a padding modifier, keeps the 20 dp inset at both ends
            // of the row while badges can still scroll into that space.
            LazyRow(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 20.dp),
            ) {
                // Each entry of products becomes one badge with its own image and count. An empty
                // list leaves an empty row that still takes its top padding.
                items(viewState.products) { product ->
                    CartCountBadge(imageUrl = product.imageUrl, count = product.count)
                }
            }
        }
        // onSwitch receives the new checked value. The toggle shows whatever
        // pushNotificationToggleState holds on the next composition.
        ToggleSection(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 16.dp, end = 20.dp),
            state = viewState.pushNotificationToggleState,
            onCheckedChange = onSwitch,
        )
        // The orders-page button is built only for orders. A reservation ends with just the two
        // secondary buttons.
        if (!viewState.isReserve) {
            PrimaryButtonWithOptions(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
                label = strings.titleScreen,
                onClick = onNavigateToOrdersPage,
            )
        }
        SecondaryButton(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 20.dp),
            label = strings.continueShopping,
            onClick = onNavigateToMarket,
        )
        // Only this last button carries a bottom padding, which ends the scrolling column with 20
        // dp of space below the final control.
        SecondaryButton(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
            label = strings.PROMOS,
            onClick = onNavigateToSpecialOffers,
        )
    }
}

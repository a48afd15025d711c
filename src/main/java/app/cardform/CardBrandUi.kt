/*
 * Provides Compose pieces for the card form: a two-dot indicator, a card-details block with a
 * title, a divider and a note beside an image, and two `CardType` extensions. One extension picks
 * a localized brand label and the other picks a drawable. The composables read colors, strings and
 * typography from composition locals, so they must run inside a composition that provides those
 * locals. `cardTypeIconRes` reads no locals and can be called from outside a composition.
 */
package app.cardform

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.quasavia.sdk.card.CardType

/**
 * Draws two 5dp circles in the indicator color, 3dp apart, so the row is 13dp wide whatever
 * modifier the caller passes.
 */
@Composable
fun renderSpacer(modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(modifier = Modifier
            .size(5.dp)
            .background(DefaultCache.LocalColors.current.indicator, CircleShape))
        Spacer(Modifier.width(3.dp))
        Box(modifier = Modifier
            .size(5.dp)
            .background(DefaultCache.LocalColors.current.indicator, CircleShape))
    }
}

/**
 * Stacks a title, a full-width divider and a row holding a note and an image; only the divider
 * takes the passed color, and all text uses the secondary text color.
 */
@Composable
fun renderCardInfo(modifier: Modifier, color: Color) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = LocalAppStrings.current.cardDetailsTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 12.dp),
            color = DefaultCache.LocalColors.current.secondaryText,
            style = LocalAppTypography.current.body
        )
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), color = color)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // `weight(1f)` gives the note whatever width the spacer and the image leave, so a long
            // note wraps instead of pushing the image off the row.
            Text(
                text = LocalAppStrings.current.cardDetailsNote,
                modifier = Modifier.weight(1f),
                color = DefaultCache.LocalColors.current.secondaryText,
                style = LocalAppTypography.current.body
            )
            Spacer(Modifier.width(12.dp))
            Image(painter = painterResource(2131231070), contentDescription = null)
        }
    }
}

/**
 * Composable only because it reads `LocalAppStrings`; card types without a mapped label fall into
 * the `else` branch.
 */
@Composable
fun CardType.cardTypeHint(): String {
    val hint = when (this) {
        CardType.VISA -> LocalAppStrings.current.visaLabel
        CardType.MAESTRO -> LocalAppStrings.current.maestroLabel
        CardType.MASTER_CARD -> LocalAppStrings.current.masterCardLabel
        CardType.MIR -> LocalAppStrings.current.mirLabel
        else -> ""
    }

    // Adds a trailing comma only to a non-empty label, so VISA yields the visa label followed by
    // ",", while an unlisted type or an empty label yields "" with no stray comma.
    return if (hint.isNotEmpty()) "$hint," else ""
}

/**
 * Maps the same four brands to their logos; any other `CardType` gets the generic card icon, so
 * the result is always a drawable id.
 */
fun CardType.cardTypeIconRes(): Int {
    return when (this) {
        CardType.VISA -> R.drawable.ic_visa
        CardType.MAESTRO -> R.drawable.ic_maestro
        CardType.MASTER_CARD -> R.drawable.ic_mastercard
        CardType.MIR -> R.drawable.ic_mir
        else -> R.drawable.ic_credit_card_no_logo
    }
}

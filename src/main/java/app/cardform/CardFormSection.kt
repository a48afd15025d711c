/*
 * Renders a card entry form as a column: a header with the brand logo and a title built from the
 * card type, then the input fields, which animate in and out with the visibility flag. The header
 * is tappable only when selection is not ignored, and a tap invokes the heading callback. The
 * header's trailing icon and its tint follow the selected state.
 */
package app.cardform

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.extensions.clickableIf
import app.core.CardFormCallbacks
import ru.quasavia.sdk.card.CardType
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

/**
 * New card form: a header with the card brand, and the input fields shown while [isVisible] is `true`.
 */
@Composable
fun AnimatedCardForm(
    modifier: Modifier = Modifier,
    state: AddNewCardFormData,
    callbacks: CardFormCallbacks = CardFormCallbacks({}, {}, {}, {}, {}, {}, {}),
    isVisible: Boolean = true,
) {
    // Focus manager and keyboard controller are read here once and handed to CardFormContent along
    // with the callbacks.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Same horizontal padding for header and content keeps them aligned; the header adds its own
    // vertical padding on top.
    val contentModifier = Modifier.padding(horizontal = 16.dp)
    Column(modifier) {
        // With ignoreSelection true the header gets no click handler, so onHeadingClick is not
        // fired from it.
        CardFormHeader(
            Modifier.clickableIf(!state.ignoreSelection) { (callbacks.onHeadingClick as () -> Unit)() }
                .then(contentModifier)
                .padding(vertical = 14.dp),
            state,
        )
        // Only the fields animate; the header stays on screen whatever isVisible is.
        AnimatedVisibility(visible = isVisible) {
            CardFormContent(contentModifier, state, callbacks, focusManager, keyboardController)
        }
    }
}

/**
 * Header row with the card brand logo, the title and, unless selection is hidden,
 * the selection indicator icon.
 */
@Composable
fun CardFormHeader(modifier: Modifier, state: AddNewCardFormData) {
    val cardType = state.cardType
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(cardType.cardTypeIconRes()), contentDescription = null)
        Spacer(modifier = Modifier.width(12.dp))
        // Any card type outside these four yields an empty brand name, which selects the generic
        // new-card title below.
        val brandName = when (cardType) {
            CardType.VISA -> LocalAppStrings.current.visa
            CardType.MASTER_CARD -> LocalAppStrings.current.mastercard
            CardType.MAESTRO -> LocalAppStrings.current.maestro
            CardType.MIR -> LocalAppStrings.current.mir
            else -> ""
        }
        // For VISA the title is the visa string, a bullet, then cardTitleSuffix; for an unlisted
        // type it is newCardTitle alone.
        val title = if (brandName.isEmpty()) {
            LocalAppStrings.current.newCardTitle
        } else {
            brandName + " \u2022 " + LocalAppStrings.current.cardTitleSuffix
        }
        Text(
            title,
            Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.body,
        )
        // When selection is ignored, the icon and its spacer are left out, so the weighted title
        // takes the freed width.
        if (!state.ignoreSelection) {
            Spacer(modifier = Modifier.width(12.dp))
            // Selected uses the accent tint, unselected the inactive tint, each with its own
            // drawable.
            val (iconRes, tint) = if (state.isSelected) {
                R.drawable.img_7f08018f to LocalAppColors.current.accent
            } else {
                R.drawable.img_7f0801e6 to LocalAppColors.current.iconInactive
            }
            Icon(
                painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = tint,
            )
        }
    }
}

/*
 * Builds a promo screen. renderPromoContainer creates a full-size, vertically scrolling Column and
 * fills it with renderPromoCard. The card stacks a cropped banner image with a close icon, then a
 * title, a description and a button at the bottom. onFirstClick is bound to the icon in the
 * banner's top-end corner and onSecondClick to the button. Apart from the remembered scroll
 * position, no state is kept.
 */
package app.ui.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.AppLocals
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton

/**
 * Declared as a ColumnScope extension so Modifier.weight is available, which means it can only be
 * called inside a Column's content.
 */
@Composable
fun ColumnScope.renderPromoCard(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    Box {
        // Crop with full width makes the image span the banner, and the close icon is drawn over
        // it because both sit in the same Box.
        Image(
            painter = painterResource(R.drawable.gift_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )

        // Close icon in the top end corner
        Icon(
            painterResource(R.drawable.cross_big),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(top = 16.dp)
                .padding(end = 16.dp)
                .clip(AppLocals.shapes.chip)
                .clickable { onFirstClick() },
            tint = AppLocals.colors.iconTint()
        )
    }

    Text(
        modifier = Modifier.padding(top = 20.dp).padding(horizontal = 20.dp),
        text = AppLocals.strings.promoTitle,
        style = AppLocals.Typography.headline,
        color = AppLocals.colors.textPrimary(),
    )

    Text(
        modifier = Modifier.padding(top = 12.dp).padding(horizontal = 20.dp),
        text = AppLocals.strings.promoDescription,
        style = AppLocals.Typography.subheadline,
        color = AppLocals.colors.textPrimary(),
    )

    // This weighted spacer takes whatever height the Column has left, if any, and places it
    // between the description and the button.
    Spacer(Modifier.weight(1f))

    // fillMaxWidth is applied before the paddings, so the 20.dp horizontal inset narrows the
    // button inside the full width instead of adding to it.
    SecondaryButton(
        modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 12.dp).padding(horizontal = 20.dp),
        label = AppLocals.strings.promoButton,
        onClick = onSecondClick,
    )
}

@Composable
fun renderPromoContainer(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {
    // fillMaxSize lets the Column take the whole screen, and verticalScroll lets the card scroll
    // when it is taller than the viewport.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    )
    {
        // The Column's content lambda provides the ColumnScope receiver that renderPromoCard
        // requires.
        renderPromoCard(onFirstClick, onSecondClick)
    }
}

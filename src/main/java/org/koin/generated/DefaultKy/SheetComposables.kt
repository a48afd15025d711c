package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Stand-ins (no source in the tree) for the pieces of the SDK's two-button
 * bottom sheet (BottomSheetContent): its title beside the close button, its description under the
 * header and its full-width buttons. Sizes are Dimens' named ones.
 */
@Composable
fun SheetTitle(modifier: Modifier = Modifier, text: String) {
    TitleText(
        text,
        modifier.padding(start = Dimens.horizontalPadding.dp, top = Dimens.verticalPadding.dp, end = Dimens.horizontalPadding.dp)
    )
}

@Composable
fun SheetDescription(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(start = Dimens.horizontalPadding.dp, top = Dimens.contentSpacing.dp, end = Dimens.horizontalPadding.dp),
        color = Color.secondaryTextColor()
    )
}

@Composable
fun SheetButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Color.accentColor(),
    text: String,
    textColor: Color = Color.buttonTextColor(),
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.buttonCornerRadius.dp),
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = textColor)
    ) {
        Text(text = text, color = textColor)
    }
}

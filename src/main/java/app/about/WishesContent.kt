package app.about

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.AccentButton
import app.ui.sizing.LocalAppStrings
import app.certificate2.CertificateWishesUi

@Composable
fun showWishes(
   modifier: Modifier,
    wishes: CertificateWishesUi,
    onClick: () -> Unit,
    onCountChange: (CertificateWishesUi) -> Unit,
): Unit {
    Column(modifier = modifier.fillMaxWidth()) {
        // The add button shows only while the text field is hidden, so the two never appear
        // together. The field's appearance and removal are animated.
        if (!wishes.isTextFieldVisible) {
            AccentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                label = LocalAppStrings.current.addWishesButton, onClick = onClick
            )
        }
        AnimatedVisibility(wishes.isTextFieldVisible) { WishesField(wishes, onCountChange) }
    }
}

// The wishes title and a 160 dp field with the x/300 counter; over 300 characters the field shows
// an error and the pay button is disabled (CertificateWishesUi.isTextWithinLimit).
@Composable
private fun WishesField(wishes: CertificateWishesUi, onWishesChange: (CertificateWishesUi) -> Unit) {
    Column {
        Text(
            text = LocalAppStrings.current.wishesTitle,
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.headline
        )
        val length = wishes.text.text.length
        val isOverLimit = length > 300
        TextField(
            value = wishes.text,
            onValueChange = { onWishesChange(wishes.copy(text = it)) },
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth().height(160.dp),
            textStyle = LocalAppTypography.current.input,
            label = WishCountLabel(wishes, length, isOverLimit),
            isError = isOverLimit,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = LocalAppColors.current.fieldBackground,
                unfocusedContainerColor = LocalAppColors.current.fieldBackground
            )
        )
    }
}

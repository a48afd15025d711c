package app.about

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.composables.primitive.AccentButton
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
                text = LocalAppStrings.current.addWishesButton, onClick = onClick, enabled = false
            )
        }
        AnimatedVisibility(wishes.isTextFieldVisible, content = WishesFieldLambda(wishes, 0, onCountChange))
    }
}

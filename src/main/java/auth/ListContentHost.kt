/*
 * Lays out two full-width buttons for signing in and registering, 8dp apart, and forwards each tap
 * to its own callback.
 */
package auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton

/**
 * The dashboard's signed-out prompt: a login button above a registration button.
 */
@Composable
fun ListContentHost(
    modifier: Modifier,
    onLoginClick: () -> Unit,
    onRegistrationClick: () -> Unit,
) {
    // The caller's modifier applies to the column only; both buttons fill its width.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        PrimaryButton(modifier = Modifier.fillMaxWidth(), label = LocalAppStrings.current.signIn, onClick = onLoginClick)
        // Unlike the login label, this label is fixed text and is not read from LocalAppStrings.
        SecondaryButton(modifier = Modifier.fillMaxWidth(), label = "Зарегистрироваться", onClick = onRegistrationClick)
    }
}

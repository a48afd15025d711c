/*
 * Stacks two full-width buttons at the bottom of the available space, the enable button above the
 * postpone one, each calling its own callback.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton

/**
 * The two answers of the onboarding notification step (OnboardingNotificationFragment): turn
 * notifications on, or decide later.
 */
@Composable
fun ActionButtons(
    onEnableAction: () -> Unit,
    onLaterAction: () -> Unit,
) {
    // Bottom alignment in spacedBy pushes the buttons to the bottom of the full-size column and
    // keeps 8 dp between them; 20 dp of padding insets them from every edge.
    Column(
        modifier = Modifier.fillMaxSize().padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
    ) {
        // The labels are literal strings in the code, not resources.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            label = "Включить уведомления",
            onClick = onEnableAction,
        )
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            label = "Позже",
            onClick = onLaterAction,
        )
    }
}

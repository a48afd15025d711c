package errorscreen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.certificate.ui.ErrorState
import app.errors.ParsedError
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.ui.composables.primitive.PaddedButton

/**
 * Full-screen error state: the [ErrorState] block centered on the screen. A [ParsedError] from the
 * server brings its own description and button text; any other error shows the default texts.
 */
@Composable
fun ErrorPlaceholder(modifier: Modifier = Modifier, onRetryClick: () -> Unit, error: Throwable? = null) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val parsedError = error as? ParsedError
        if (parsedError == null) {
            ErrorState(modifier = Modifier, onRefreshClick = onRetryClick)
            return@Box
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = LocalAppStrings.current.errorTitle,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.titleStyle,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = parsedError.text ?: LocalAppStrings.current.errorDescription,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.bodyStyle,
            )
            Spacer(modifier = Modifier.height(24.dp))
            PaddedButton(
                label = parsedError.buttonText ?: LocalAppStrings.current.refresh,
                onClick = onRetryClick
            )
        }
    }
}

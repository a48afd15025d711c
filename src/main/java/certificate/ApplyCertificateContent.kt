package certificate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.certificate.state.ApplyCertificateState
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarHostState
import app.ui.screens2.ContentPaddingLambda
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle

/**
 * The apply-certificate screen as ApplyCertificateFragment calls it: a close bar, the screen's
 * snackbar host and the form of [ContentPaddingLambda] (number, PIN, confirm button). The same
 * Scaffold as the lowered app.ui.screens2.ApplyCertificateScreen.
 */
@Composable
fun ApplyCertificateContent(
    state: ApplyCertificateState,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
    onCertChanged: (TextFieldValue) -> Unit,
    onPinCodeChanged: (TextFieldValue) -> Unit,
    onApplyClick: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { CloseBarWithTitle(onCloseClick = onBackClick, title = LocalAppStrings.current.certificateTitle) },
        snackbarHost = { AppSnackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        ContentPaddingLambda(state, onCertChanged, onPinCodeChanged, onApplyClick)(padding)
    }
}

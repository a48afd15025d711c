package certificate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.input.TextFieldValue
import app.certificate.state.ApplyCertificateState
import app.snackbar.SnackbarHostState
import app.ui.screens2.ApplyCertificateScreen
import app.ui.screens2.ContentPaddingLambda

/**
 * The apply-certificate screen as ApplyCertificateFragment calls it. The screen itself is the lowered
 * app.ui.screens2.ApplyCertificateScreen.ApplyCertificateContent (close bar, the screen's snackbar host,
 * the form of [ContentPaddingLambda]); Kotlin cannot call it with its composer, so this passes the call on.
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
    ApplyCertificateScreen.ApplyCertificateContent(
        state, snackbarHostState, onBackClick, onCertChanged, onPinCodeChanged, onApplyClick, currentComposer, 0,
    )
}

package composeLambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import app.snackbar.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.snackbar.AppSnackbarHost
import app.ui.sizing.AppStrings
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions

/**
 * The corporate-certificate page as AboutCorpCertificateFragment calls it: back bar, the
 * certificate title and note, and the buy button ([onActionClick] opens certificate checkout).
 * [onCallClick] / [onMailClick] take the phone / email to contact; the tree holds no such
 * contacts, so no contact row is shown.
 */
@Composable
fun CorpCertificateScreen(
    snackbarHost: SnackbarHostState,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
    onCallClick: (String) -> Unit,
    onMailClick: (String) -> Unit,
) {
    AboutCertificateScaffold(snackbarHost, onBackClick, onActionClick)
}

/**
 * The plastic-certificate page as AboutPlasticCertificateFragment calls it: back bar, the
 * certificate title and note, and the buy button ([onActionClick] opens certificate checkout).
 */
@Composable
fun CertificateInfoScreen(
    onBackCLick: () -> Unit,
    onActionClick: () -> Unit,
) {
    AboutCertificateScaffold(null, onBackCLick, onActionClick)
}

@Composable
private fun AboutCertificateScaffold(
    snackbarHost: SnackbarHostState?,
    onBackClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Scaffold(
        topBar = {
            NavBarWithTitle(
                modifier = Modifier.background(colors.backgroundPrimary),
                onNavBackClick = onBackClick,
            )
        },
        snackbarHost = { AppSnackbarHost(snackbarHost) },
        bottomBar = {
            PrimaryButtonWithOptions(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp),
                label = AppStrings.buyCertificate,
                onClick = onActionClick,
            )
        },
        containerColor = colors.background,
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
        ) {
            Text(AppStrings.certificateTitle, Modifier.padding(top = 8.dp), colors.textPrimary, style = typography.titleStyle)
            Text(AppStrings.certificateNote, Modifier.padding(top = 12.dp), colors.textPrimary, style = typography.bodyStyle)
        }
    }
}

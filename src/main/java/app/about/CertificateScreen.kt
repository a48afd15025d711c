/*
 * Renders the certificate value picker. It shows a title styled from the app's string, color and
 * typography locals, then a wrapping row of value options. The row hands the whole
 * certificateValue and both callbacks to CertificateValueOptions.
 */
package app.about

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.certificate.ui.CertificateValueOptions
import app.certificate2.CertificateValue
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography as LocalTypography

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showCertificate(
    modifier: Modifier,
    certificateValue: CertificateValue,
    onSelect: (CertificateValue.Value) -> Unit,
    onAction: (CertificateValue) -> Unit
) {
    // The caller's modifier is applied here and then stretched to full width, so any caller
    // padding wraps both the title and the options.
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        Text(
            text = LocalAppStrings.current.certificateValueTitle,
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.title
        )
        // Options wrap onto new rows of at most four, with 12 dp between items on both axes and 12
        // dp below the title.
        FlowRow(
            modifier = Modifier.padding(top = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = 4
        ) {
            CertificateValueOptions(
                amount = certificateValue,
                onSelect = onAction,
                onAction = onSelect
            )
        }
    }
}

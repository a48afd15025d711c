/*
 * Renders the payment card's write-off block: a bonus line with an on/off switch and, when a
 * certificate is present, a divider and a certificate card. An applied certificate takes priority:
 * it dims the bonus text, disables the switch and shows a hint. Changes are only reported through
 * the callbacks; the caller owns the bonus and certificate state and must pass the new values back
 * in.
 */
package app.payment.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.certificate.ui.CertificateCard
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import checkout.ui.CertificateInfoUi

@Composable
fun WriteOffRow(
    modifier: Modifier = Modifier,
    bonusAmount: Int?,
    isBonusApplied: Boolean,
    appliedCert: CertificateInfoUi?,
    onCertApplyChange: (Boolean) -> Unit = {},
    onCertSelect: () -> Unit = {},
    onCertRemove: () -> Unit = {},
    onBonusApply: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier
            .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.small)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
    ) {
        // A null certificate counts as not applied, so the bonus controls stay fully active when
        // no certificate exists.
        val isCertApplied = appliedCert?.isApplied == true
        // Bonus texts are dimmed while a certificate is applied
        val contentAlpha = if (!isCertApplied) 1f else 0.5f
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null bonus amount means no bonuses can be written off; the switch is then not
            // shown at all.
            if (bonusAmount != null) {
                Text(
                    text = "Списать $bonusAmount ${LocalAppStrings.current.formatPlural(bonusAmount)}",
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textPrimary.copy(alpha = contentAlpha),
                    style = LocalAppTypography.current.bodyMedium
                )
                Spacer(Modifier.width(12.dp))
                // Turning off minimum touch-size enforcement lets the switch keep its own size
                // instead of being padded to the minimum interactive size, so the row stays tight.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    Switch(
                        checked = isBonusApplied,
                        onCheckedChange = onBonusApply,
                        enabled = !isCertApplied
                    )
                }
            } else {
                Text(
                    text = LocalAppStrings.current.bonusesUnavailable,
                    modifier = Modifier.weight(1f),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.bodyRegular
                )
            }
        }
        // The hint shows only while a certificate is applied, and contentAlpha is then 0.5, so the
        // hint is always drawn dimmed.
        if (isCertApplied) {
            Text(
                text = LocalAppStrings.current.certificateAppliedHint,
                modifier = Modifier.padding(bottom = 12.dp),
                color = LocalAppColors.current.textSecondary.copy(alpha = contentAlpha),
                style = LocalAppTypography.current.bodyRegular
            )
        }
        // The divider and certificate card appear whenever a certificate object exists, applied or
        // not. The card gets a balance flag from certSum > 0, so zero or less means no balance; an
        // over-limit flag that mirrors the bonus switch; and it is enabled only when a payment
        // method is chosen and it is not cash.
        appliedCert?.let {
            HorizontalDivider(
                modifier = Modifier.padding(top = 12.dp),
                color = LocalAppColors.current.separator
            )
            // The extra line is hidden only for a code of exactly 13 characters.
            CertificateCard(
                showApply = it.isApplied,
                isLoaded = it.isCertificatePaymentPossible,
                hasBalance = it.certSum > 0,
                isOverLimit = isBonusApplied,
                isEnabled = it.isPaymentMethodSelected && it.isPaymentNotByCash,
                isExtraHidden = it.certificate.length == 13,
                totalAmount = it.totalOrderSum,
                usedAmount = it.certSum,
                certificateLastFive = it.formatCode(),
                onCertificateApply = onCertApplyChange,
                onChangeClick = onCertSelect,
                onClearClick = onCertRemove,
            )
        }
    }
}

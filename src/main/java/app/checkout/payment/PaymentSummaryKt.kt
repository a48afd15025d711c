/*
 * Renders the checkout payment block from a PaymentMethodOption and an optional certificate,
 * holding no state of its own and reporting every tap through the given callbacks.
 * renderPaymentSummary sorts the option into cash, not selected, or usable. That decides the
 * header, the content area (a select button, the SBP limit note, or a label with an optional hint)
 * and the alpha of the card. It then passes the cash flag and the certificate's applied flag into
 * renderBonusWriteOff, which lets the bonus checkbox be toggled only when neither is set. A
 * CertificateCard follows only when a certificate is present.
 */
package app.checkout.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.certificate.ui.CertificateCard
import voucher.VoucherInfo
import app.serializers.AppTheme
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import checkout.ui.CertificateInfoUi
import checkout.ui.PaymentMethodOption
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/**
 * Here isApplied is the checkbox's own state. The caller fills isBonusesApplied with whether a
 * certificate is applied, and that flag both locks the checkbox and shows the note at the bottom.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderBonusWriteOff(
    bonusAmount: Int?,
    isApplied: Boolean,
    isPaymentNotByCash: Boolean,
    isBonusesApplied: Boolean,
    onBonusesAppliedChange: (Boolean) -> Unit,
) {
    // For example, a card payment with no certificate gives true. The same card with a certificate
    // applied gives false, and so does any cash payment.
    val canToggle = isPaymentNotByCash && !isBonusesApplied
    // One alpha is used for every text and for the checkbox, so the whole bonus area dims together
    // when toggling is blocked.
    val alpha = if (canToggle) 1f else 0.5f

    // A null or zero amount both mean nothing to write off, so only a caption is drawn and the
    // checkbox is left out.
    if (bonusAmount == null || bonusAmount == 0) {
        // Нет бонусов
        Text(
            text = LocalAppStrings.current.noBonusesText,
            modifier = Modifier.padding(top = 8.dp, bottom = 12.dp),
            style = LocalAppTypography.current.caption,
            color = LocalAppColors.current.textHint.copy(alpha = alpha)
        )
    } else {
        Column {
            // The label's weight(1f, true) takes all the width left over, which keeps the checkbox
            // at its natural size at the right end of the row.
            Row(
                modifier = Modifier.padding(vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Списать + количество бонусов
                Text(
                    modifier = Modifier.weight(1f, true),
                    text = "Списать $bonusAmount ${
                        LocalAppStrings.current.formatBonusCount(bonusAmount)
                    }",
                    style = LocalAppTypography.current.body,
                    color = LocalAppColors.current.textPrimary.copy(alpha = alpha)
                )
                Spacer(Modifier.width(12.dp))
                // Turning off minimum interactive enforcement stops the checkbox from being padded
                // out to the Material touch target, so the row height comes from its 14dp vertical
                // padding.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    // When enabled is false the Checkbox ignores taps, so onBonusesAppliedChange
                    // only fires while canToggle holds.
                    Checkbox(
                        checked = isApplied,
                        onCheckedChange = onBonusesAppliedChange,
                        enabled = canToggle,
                        modifier = Modifier.alpha(alpha),
                    )
                }
            }

            // This appears exactly when a certificate is applied, which is also the case that
            // locks the checkbox above.
            if (isBonusesApplied) {
                Text(
                    text = LocalAppStrings.current.bonusesWithCertificateNote,
                    style = LocalAppTypography.current.caption,
                    color = LocalAppColors.current.textHint.copy(alpha = alpha),
                    modifier = Modifier.padding(bottom = 12.dp)
                )
            }
        }
    }
}

/**
 * The drawing changes only when the caller passes a new option or certificate after one of the
 * callbacks.
 */
@Composable
fun renderPaymentSummary(
    option: PaymentMethodOption, // Type of payment
    certificate: CertificateInfoUi?,
    onSelectTypeOfPaymentClick: () -> Unit, // Clicking on a type of payment
    onBonusesAppliedChange: (Boolean) -> Unit, // Clicking on the bonus checkbox
    onCertApply: (Boolean) -> Unit, // Certificate applied
    onCertChangeClick: () -> Unit, // Changing the selected certificate
    onCertClearClick: () -> Unit, // Clearing the selected certificate
) {
    // Only cash disables the card. With cash, the background, label, hint and bonus row are drawn
    // at half alpha.
    val isCash = option is PaymentMethodOption.CashReady ||
        (option is PaymentMethodOption.Selected && option.kind == PaymentMethodOption.Selected.Kind.CASH)
    // No method chosen, none possible yet, or the chosen one unusable: the button below asks for one.
    val notSelected = option is PaymentMethodOption.Unselected || option is PaymentMethodOption.NoDelivery ||
        option is PaymentMethodOption.Unavailable
    // Only cash clears enabled. The notSelected kinds stay enabled and are drawn at full alpha.
    val enabled = !isCash
    val itemAlpha = if (enabled) 1f else 0.5f
    // The surface is dimmed together with the content, so a cash card looks faded as a whole.
    val backgroundColor = AppTheme.colors.surface.copy(alpha = itemAlpha)
    val strings = LocalAppStrings.current

    // The header row is disabled for notSelected as well as cash. In the notSelected case the
    // button below is the entry point, and it calls the same onSelectTypeOfPaymentClick.
    Column(
        Modifier
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp),
    ) {
        // Header
        TitledChangeRow(
            title = strings.paymentMethodTitle,
            enabled = enabled,
            onChangeButtonClick = onSelectTypeOfPaymentClick,
            modifier = Modifier.padding(top = 12.dp),
            showChange = enabled && !notSelected
        )
        // This fixed gap separates the header from whichever content branch follows.
        Spacer(Modifier.height(12.dp))

        // Content
        if (notSelected) {
            // The notSelected kinds and the cash kinds never overlap, so this button is always
            // drawn at full alpha.
            PrimaryButton(
                label = strings.selectPaymentMethod,
                onClick = onSelectTypeOfPaymentClick,
                modifier = Modifier.fillMaxWidth(),
            )
        } else if (option is PaymentMethodOption.SbpReady &&
            option.sbpError == VoucherInfo.SUM_LESS_THAN_11_AND_ITS_THE_ONLY_ONE
        ) {
            // Only this SBP limit replaces the label with a note. An SBP option with any other
            // limit falls through to the plain label below.
            Column(
                Modifier
                    .background(AppTheme.colors.noteBackground, RoundedCornerShape(4.dp))
                    .padding(12.dp)
            ) {
                // The note is drawn without itemAlpha. SbpReady is never cash, so it would be at
                // full alpha anyway.
                Text(
                    text = strings.limitedPaymentNoteTitle,
                    modifier = Modifier,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.subtitle
                )
                Text(
                    text = strings.limitedPaymentNoteText,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.caption
                )
            }
        } else {
            // The notSelected kinds only keep the when exhaustive, because they are already
            // handled above.
            val label = when (option) {
                is PaymentMethodOption.CardReady -> strings.hintedPaymentLabel
                is PaymentMethodOption.Selected -> if (isCash) strings.cashPaymentLabel else strings.standardPaymentLabel
                is PaymentMethodOption.CashReady -> strings.cashPaymentLabel
                is PaymentMethodOption.Free -> strings.otherPaymentLabel
                is PaymentMethodOption.SbpReady -> strings.limitedPaymentLabel
                is PaymentMethodOption.Unselected, is PaymentMethodOption.NoDelivery, is PaymentMethodOption.Unavailable -> ""
            }
            val labelStyle = LocalAppTypography.current.body
            // For example, Selected with kind CASH sets isCash, so it shows cashPaymentLabel at
            // half alpha. Selected with any other kind shows standardPaymentLabel at full alpha.
            Text(
                text = label,
                color = AppTheme.colors.textPrimary.copy(alpha = itemAlpha),
                style = labelStyle
            )
            // The hint appears only for a card option that replaced SBP (showChangedFromSbpToCard).
            if (option is PaymentMethodOption.CardReady && option.showChangedFromSbpToCard) {
                // The hint uses the accent color with the same itemAlpha as the label. CardReady
                // is never cash, so in practice it is opaque.
                Text(
                    text = strings.paymentHint,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppTheme.colors.accent.copy(alpha = itemAlpha),
                    style = AppTheme.typography.caption
                )
            }
        }
        // This gap comes before the divider, so the content keeps equal spacing above and below
        // whichever branch ran.
        Spacer(Modifier.height(12.dp))

        // Divider
        Spacer(
            Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.divider)
        )
        // Passing enabled as isPaymentNotByCash means cash dims and locks the bonus row even
        // without a certificate. A null certificate gives false through the == true comparison, so
        // the checkbox then depends on cash alone.
        renderBonusWriteOff(
            bonusAmount = option.availableBonuses,
            isApplied = option.isBonusesApplied,
            isPaymentNotByCash = enabled,
            isBonusesApplied = certificate?.isApplied == true,
            onBonusesAppliedChange = onBonusesAppliedChange
        )

        // Render certificate
        if (certificate != null) {
            // This divider is drawn only when a certificate card follows, so a summary without a
            // certificate ends with the bonus row.
            Spacer(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(AppTheme.colors.divider)
            )
            // Enabling here reads only the certificate's own flags, not the option, so the caller
            // must keep isPaymentMethodSelected and isPaymentNotByCash in step with the option.
            // For example, a certSum of 0 passes hasBalance as false. isOverLimit and
            // isExtraHidden are always false from this screen.
            CertificateCard(
                showApply = certificate.isApplied,
                isLoaded = certificate.isCertificatePaymentPossible,
                hasBalance = certificate.certSum > 0,
                isOverLimit = false,
                isEnabled = certificate.isPaymentMethodSelected && certificate.isPaymentNotByCash,
                isExtraHidden = false,
                totalAmount = certificate.totalOrderSum,
                usedAmount = certificate.certSum,
                certificateLastFive = certificate.formatCode(),
                onCertificateApply = onCertApply,
                onChangeClick = onCertChangeClick,
                onClearClick = onCertClearClick,
            )
        }
    }
}

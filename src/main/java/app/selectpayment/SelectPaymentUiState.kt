/*
 * Holds one immutable snapshot of everything the payment selection screen draws, with EMPTY as a
 * neutral starting value.
 */
package app.selectpayment

import checkout.ui.CertificateInfoUi
import app.errors.ParsedError
import voucher.VoucherInfo

public data class SelectPaymentUiState(
  public val isLoading: Boolean,
  public val isActionLoading: Boolean,
  public val paymentMethods: List<PaymentMethod>,
  public val bonuses: Int?,
  public val isBonusesApplied: Boolean,
  public val isFreeOrder: Boolean,
  public val error: ParsedError?,
  public val isContinueButtonAvailable: Boolean,
  public val certificateInfo: CertificateInfoUi?,
  public val sbpError: VoucherInfo?,
) {
  public companion object {
      /**
       * Traced through the content, EMPTY shows the heading, no payment items and a disabled
       * continue button, because error is null and isLoading is false.
       */
      public val EMPTY: SelectPaymentUiState = SelectPaymentUiState(false, false, listOf(),
              null, false, false, null, false, null, null)
  }
}

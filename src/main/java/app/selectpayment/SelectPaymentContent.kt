/*
 * Renders the payment selection screen from one SelectPaymentUiState snapshot and reports each
 * user action back through the constructor callbacks, keeping no screen data of its own. invoke
 * picks one of three bodies (error, loading or the scrolling content) and overlays a bottom
 * continue button whose label depends on showHeader. The content lists payment methods or a
 * warning, then a bonus and certificate row. Three local flags, set by tip and long-click
 * callbacks, decide which explanatory dialog is drawn after the main Box.
 */
package app.selectpayment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.certificate.ui.ErrorState
import app.payment.ui.ConfirmDialog
import app.payment.ui.AlignedIconRow
import app.payment.ui.InfoDialog
import app.payment.ui.PaymentMethodItem
import app.payment.ui.SavedCardItem
import app.payment.ui.RetryDialog
import app.payment.ui.WriteOffRow
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButtonWithOptions
import voucher.VoucherInfo
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Because state is a constructor val, the screen changes only when a new instance is invoked with
 * a newer state.
 */
public class SelectPaymentContent(
  private val state: SelectPaymentUiState,
  private val onRetry: () -> Unit,
  private val onCertificateChanged: (Boolean) -> Unit,
  private val onSubmit: () -> Unit,
  private val onCancel: () -> Unit,
  private val onBonusesToggle: (Boolean) -> Unit,
  private val onPaymentMethodClick: (PaymentMethod) -> Unit,
  private val showHeader: Boolean,
  private val onContinueClick: () -> Unit,
) {
  @Composable
  public operator fun invoke(padding: PaddingValues) {
      // The dialog flags live in remember, so they survive recomposition but reset when this
      // content leaves composition; they are not saved across configuration changes.
      var showPayFailDialog by remember { mutableStateOf(false) }

      var showSbpErrorDialog by remember { mutableStateOf(false) }

      var showCashExplainerDialog by remember { mutableStateOf(false) }
      Box(
          modifier = Modifier.fillMaxSize()
      ) {
          // Branch order sets priority: a non-null error wins even while isLoading is true, and
          // the content appears only when both checks fail.
          when {
              state.error != null -> {
                  ErrorState(
                      modifier = Modifier.align(Alignment.Center),
                      onRefreshClick = onRetry,
                  )
              }

              state.isLoading -> {
                  LoadingSpinner(modifier = Modifier.align(Alignment.Center))
              }

              else -> {
                  // The extra 100 dp of bottom padding keeps the last scrolled item clear of the
                  // continue button, which is drawn over this column at the bottom of the same
                  // Box. The side and top insets add the scaffold padding to the fixed 20 dp.
                  Column(
                      modifier = Modifier.padding(padding).padding(
                          start = 20.dp,
                          top = 20.dp,
                          end = 20.dp,
                          bottom = 0.dp
                      ).padding(bottom = 100.dp).fillMaxSize()
                          .verticalScroll(rememberScrollState()),
                  ) {
                      Text(
                          text = LocalAppStrings.current.SELECT_PAYMENT_METHOD,
                          color = LocalAppColors.current.textPrimary,
                          style = LocalAppTypography.current.heading,
                      )
                      Spacer(Modifier.height(8.dp))
                      // A free order shows only the icon row, so neither payment methods nor the
                      // SBP warning are listed.
                      if (state.isFreeOrder) {
                          AlignedIconRow()
                          Spacer(Modifier.height(12.dp))
                      } else {
                          // When sbpError equals this one VoucherInfo value, the warning block
                          // replaces the whole method list; any other value, including null, falls
                          // through to the list.
                          if (state.sbpError == VoucherInfo.SUM_LESS_THAN_11_AND_ITS_THE_ONLY_ONE) {
                              Column(
                                  modifier = Modifier.background(
                                      LocalAppColors.current.warningBackground,
                                      LocalAppShapes.current.small,
                                  ).padding(
                                      12.dp,
                                  ),
                              ) {
                                  Text(
                                      text = LocalAppStrings.current.SBP_PAY_ERROR,
                                      modifier = Modifier,
                                      color = LocalAppColors.current.warningText,
                                      style = LocalAppTypography.current.bodyBold,
                                  )
                                  Text(
                                      text = LocalAppStrings.current.SBP_PAY_ERROR_HINT,
                                      modifier = Modifier.padding(top = 4.dp),
                                      color = LocalAppColors.current.warningText,
                                      style = LocalAppTypography.current.body,
                                  )
                              }
                          } else {
                              // Each method gets its own item followed by a 12 dp gap, so an empty
                              // list leaves only the heading and the write-off row. Card2, Cash
                              // and Sbp each map to a different item composable and tip action.
                              state.paymentMethods.forEach { item ->
                                  when (item) {
                                      is PaymentMethod.Card2 -> {
                                          // Card items count as selected while no action is
                                          // loading, and their tip opens the pay-fail dialog.
                                          PaymentMethodItem(
                                              paymentMethod = item,
                                              isSelected = !state.isActionLoading,
                                              onCardClick = onPaymentMethodClick,
                                              onSavedCardTipClick = { showPayFailDialog = true },
                                          )
                                      }

                                      is PaymentMethod.Cash -> {
                                          // Cash is drawn with SavedCardItem. Its tip opens the
                                          // cash explainer, and confirming passes the method to
                                          // onPaymentMethodClick.
                                          SavedCardItem(
                                              paymentMethod = item,
                                              isSelected = !state.isActionLoading,
                                              onTipClick = { showCashExplainerDialog = true },
                                              onConfirm = onPaymentMethodClick,
                                          )
                                      }

                                      is PaymentMethod.Sbp -> {
                                          // This item clicks through only while selected is false.
                                          PaymentMethodItem(
                                              Modifier,
                                              paymentMethod = item,
                                              selected = state.isActionLoading,
                                              onClick = onPaymentMethodClick,
                                              onLongClick = { showSbpErrorDialog = true },
                                          )
                                      }
                                  }
                                  Spacer(Modifier.height(12.dp))
                              }
                          }
                      }
                      Spacer(Modifier.height(16.dp))
                      // The bonus and certificate apply toggles are dropped while isActionLoading
                      // is true. Certificate select and remove are forwarded to onSubmit and
                      // onCancel without that check.
                      WriteOffRow(
                          bonusAmount = state.bonuses,
                          isBonusApplied = state.isBonusesApplied,
                          appliedCert = state.certificateInfo,
                          onBonusApply = { enabled ->
                              if (!state.isActionLoading) onBonusesToggle(enabled)
                          },
                          onCertSelect = onSubmit,
                          onCertRemove = onCancel,
                          onCertApplyChange = { applied ->
                              if (!state.isActionLoading) onCertificateChanged(applied)
                          },
                      )
                  }
              }
          }
          // button
          Box(
              modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                  .background(LocalAppColors.current.background)
          ) {
              // The button sits outside the state branches, so it also shows over the error and
              // loading states. Its enabled flag and spinner come straight from the state.
              PrimaryButtonWithOptions(
                  modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
                  label = if (showHeader) {
                      LocalAppStrings.current.HEAD_MENU_BUTTON
                  } else {
                      LocalAppStrings.current.PICK_PAYMENT_METHOD
                  },
                  onClick = onContinueClick,
                  enabled = state.isContinueButtonAvailable,
                  loading = state.isActionLoading,
              )
          }
      }
      // The dialogs are composed after the main Box, so each one appears above the screen and
      // clears its own flag on dismiss.
      if (showPayFailDialog) {
          ConfirmDialog(onDismiss = { showPayFailDialog = false })
      }
      if (showSbpErrorDialog) {
          RetryDialog(onDismiss = { showSbpErrorDialog = false })
      }

      if (showCashExplainerDialog) {
          InfoDialog(onDismiss = { showCashExplainerDialog = false })
      }
  }
}

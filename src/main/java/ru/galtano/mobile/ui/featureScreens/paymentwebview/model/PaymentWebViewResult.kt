/*
 * Closed set of outcomes the payment form screen reports: success, cancellation, or failure with
 * an optional message, all Parcelable for bundles.
 */
package ru.galtano.mobile.ui.featureScreens.paymentwebview.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface PaymentWebViewResult : Parcelable {
    @Parcelize
    object Success : PaymentWebViewResult

    @Parcelize
    object Canceled : PaymentWebViewResult

    @Parcelize
    class Failure(val message: String?) : PaymentWebViewResult
}

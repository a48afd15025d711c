/*
 * Wraps the payment form string as a Parcelable for passing between screens.
 */
package ru.galtano.mobile.ui.featureScreens.paymentwebview.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class PaymentWebViewArgs(val acvForm: String) : Parcelable

package ru.galtano.mobile.ui.featureScreens.cancelorder.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CancelOrderArgs(
    val orderId: String,
    val reasonCode: Int,
    /** Order total shown on the submit action. */
    val price: Int = 0
) : Parcelable

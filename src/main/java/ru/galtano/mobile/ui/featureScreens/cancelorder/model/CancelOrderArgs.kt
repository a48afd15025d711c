package ru.galtano.mobile.ui.featureScreens.cancelorder.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CancelOrderArgs(
    val orderId: String,
    val reasonCode: Int
) : Parcelable

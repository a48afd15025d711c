/*
 * Parcelable holder for an optional preorder product, null by default, passed into checkout.
 */
package ru.galtano.mobile.ui.featureScreens.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct

@Parcelize
class CheckoutArgs(
    val product: PreorderProduct? = null
) : Parcelable

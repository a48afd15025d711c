/*
 * Parcelable navigation arguments carrying a reservation id, a product image and an item count.
 */
package ru.galtano.mobile.ui.featureScreens.zenrimex.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ZenriMexArgs(
    val reserveId: String,
    val reserveProductImage: String,
    val count: Int
) : Parcelable

/*
 * Parcelable holder for one flag that the receiver fragment reads from its navigation arguments.
 */
package ru.galtano.mobile.ui.featureScreens.selectreceiver

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SelectReceiverArgs(
    val allowAddNew: Boolean
) : Parcelable

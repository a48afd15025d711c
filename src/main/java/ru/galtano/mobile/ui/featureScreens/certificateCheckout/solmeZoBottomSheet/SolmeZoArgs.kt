/*
 * Holds one integer value, made parcelable so it can travel in bundles.
 */
package ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SolmeZoArgs(val customValue: Int) : Parcelable

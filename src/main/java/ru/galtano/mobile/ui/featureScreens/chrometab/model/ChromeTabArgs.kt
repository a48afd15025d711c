/*
 * Parcelable wrapper carrying the single URL to open in a Custom Tab.
 */
package ru.galtano.mobile.ui.featureScreens.chrometab.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ChromeTabArgs(val url: String) : Parcelable

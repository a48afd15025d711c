package ru.galtano.mobile.ui.featureScreens.pageSelectionDetail.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Аргументы экрана детальной страницы подборок.
 *
 * @property id Идентификатор подборки.
 */
@Parcelize
class PageSelectionDetailArgs(
    val id: String
) : Parcelable

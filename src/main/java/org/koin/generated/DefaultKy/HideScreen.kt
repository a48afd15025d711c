package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class HideScreen(
    val elkData: ELKData
):ResultModel {
    /**
     * toString reports the name HideScreen and its elkData.
     */
    override fun toString(): String = "HideScreen(elkData=$elkData)"
}

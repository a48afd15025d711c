/*
 * Result model carrying ELKData; toString labels it HideScreen instead of the class name.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class HideScreenAction2(
    val elkData: ELKData
):ResultModel {
    override fun toString(): String = "HideScreen(elkData=$elkData)"
}

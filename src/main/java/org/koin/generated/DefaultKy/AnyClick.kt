/*
 * Bundles an ELK data model, an optional click and the hosting activity into one result.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class AnyClick(
    val elkData: ELKData,
    val click: Click?,
    val activity: androidx.fragment.app.FragmentActivity
) : ResultModel

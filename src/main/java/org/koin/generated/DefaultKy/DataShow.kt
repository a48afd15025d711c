/*
 * A ResultModel that carries the ELKData to be shown.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class DataShow(val elkData : ELKData) : ResultModel

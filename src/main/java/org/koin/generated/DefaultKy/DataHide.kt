package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Результат: скрыть elkData с задержкой hideDelay
 */
data class DataHide(
    val elkData: ELKData,
    val hideDelay: Long
) : ResultModel

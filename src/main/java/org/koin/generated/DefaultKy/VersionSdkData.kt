package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Данные о версии SDK
 */
@Serializable
data class VersionSdkData(
    val androidCheck: AndroidCheck = AndroidCheck()
)

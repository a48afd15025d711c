package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Данные запроса виджета
 */
@Serializable(with = WidgetRequestSerializer::class)
data class WidgetRequest(
    @field:SerializedName("url")
    val url: String,
    @field:SerializedName("urlLite")
    val urlLite: String?
)

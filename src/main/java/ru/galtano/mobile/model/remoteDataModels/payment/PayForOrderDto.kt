/*
 * Result of a pay-for-order call: a nullable success flag and a nullable acvForm string, each
 * defaulting to null.
 */
package ru.galtano.mobile.model.remoteDataModels.payment

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class PayForOrderDto(
    @JsonNameAnnotation(name = "success") val success: Boolean? = null,
    @JsonNameAnnotation(name = "acvForm") val acvForm: String? = null,
    )

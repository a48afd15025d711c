package ru.galtano.mobile.model.remoteDataModels.checkout.shipment

import app.annotations.TypeAnnotation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Адрес доставки. */
@TypeAnnotation
@JsonClass(generateAdapter = true)
public class Address(
    @Json(name = "zip") public val zip: String,
    @Json(name = "city") public val city: String,
    @Json(name = "street") public val street: String?,
    @Json(name = "home") public val home: String,
    @Json(name = "corpus") public val corpus: String?,
    @Json(name = "apartment") public val apartment: String?,
    @Json(name = "full") public val full: String,
)

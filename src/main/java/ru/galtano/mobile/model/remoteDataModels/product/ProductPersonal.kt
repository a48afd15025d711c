/*
 * Models a resource tagged with type productPersonal, holding an id, its type string and an
 * optional earned bonus that defaults to null.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType
import taldarel.Id
import taldarel.Type
import java.math.BigDecimal

@DtoType(type = "productPersonal")
@JsonClass(generateAdapter = true)
class ProductPersonal(
    @Json(name = "id")
    @Id
    val id: String?,

    @Type
    val jsonApiType: String?,

    @Suppress("MemberVisibilityCanBePrivate")
    @Json(name = "earnedBonus")
    val earnedBonus: BigDecimal? = null,

    )

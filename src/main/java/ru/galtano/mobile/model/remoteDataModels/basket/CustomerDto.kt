/*
 * References a customer resource by id alone, which stays null when absent.
 */
package ru.galtano.mobile.model.remoteDataModels.basket

import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as ApiType

@ApiType(type = "customer")
@JsonClass(generateAdapter = true)
class CustomerDto(
    val id: String? = null
)
